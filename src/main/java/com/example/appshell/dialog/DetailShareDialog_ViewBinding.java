/*
 * Binds DetailShareDialog's share list field and its no-argument onClick method to a given layout,
 * and clears both in unbind.
 */
package com.example.appshell.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class DetailShareDialog_ViewBinding implements Unbinder {
  private DetailShareDialog target;

  private View view7f0904ea;

  public DetailShareDialog_ViewBinding(final DetailShareDialog target, View source) {
    this.target = target;

    View view;
    target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
    // The cancel view is not stored on the target; it is held only here so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_shareCancel, "method 'onClick'");
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view argument, so the clicked view is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DetailShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShare = null;

    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
  }
}
