/*
 * Fills CitySelectorFragment's city list, index bar, filter field and hint fields from the view,
 * and routes clicks on the return view to onViewClicked. unbind must run once, after which those
 * fields are null again; a second call throws.
 */
package com.example.appshell.module.searchstore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.index.QuickIndexBar;

public class CitySelectorFragment_ViewBinding implements Unbinder {
  private CitySelectorFragment target;

  private View viewTvHeadTitleReturn;

  public CitySelectorFragment_ViewBinding(final CitySelectorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvCities = Utils.findRequiredViewAsType(source, R.id.rv_cities, "field 'rvCities'", RecyclerView.class);
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quick_index_bar, "field 'quickIndexBar'", QuickIndexBar.class);
    target.etCityFilter = Utils.findRequiredViewAsType(source, R.id.et_city_filter, "field 'etCityFilter'", EditText.class);
    target.tvCityFilterHint = Utils.findRequiredViewAsType(source, R.id.tv_city_filter_hint, "field 'tvCityFilterHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_title_return, "method 'onViewClicked'");
    viewTvHeadTitleReturn = view;
    // Debouncing ignores rapid repeated clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared so that its view fields can
    // still be reset.
    CitySelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCities = null;
    target.quickIndexBar = null;
    target.etCityFilter = null;
    target.tvCityFilterHint = null;

    viewTvHeadTitleReturn.setOnClickListener(null);
    viewTvHeadTitleReturn = null;
  }
}
