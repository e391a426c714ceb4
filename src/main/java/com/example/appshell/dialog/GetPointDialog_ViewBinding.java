/*
 * Binds GetPointDialog's title and confirm views and routes confirm clicks, through a debouncing
 * listener, to onViewClicked; unbind clears the fields and detaches the listener.
 */
package com.example.appshell.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class GetPointDialog_ViewBinding implements Unbinder {
  private GetPointDialog target;

  private View view7f090240;

  public GetPointDialog_ViewBinding(final GetPointDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The confirm view is both stored on the target and kept here, since unbind must reach it
    // after the target reference is cleared.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetPointDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCommit = null;

    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
