/*
 * Wires the agree and close buttons of PermissionsServiceDialog to its click methods and undoes
 * that on unbind. Each view is required: a missing id throws at bind time, with the method name in
 * the message.
 */
package com.example.appshell.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class PermissionsServiceDialog_ViewBinding implements Unbinder {
  private PermissionsServiceDialog target;

  private View viewBtnAgree;

  private View viewBtnClose;

  public PermissionsServiceDialog_ViewBinding(final PermissionsServiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onBtnAgreeClicked'");
    viewBtnAgree = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap calls the
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; clearing the listeners and references lets the dialog and its views
    // be garbage collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
