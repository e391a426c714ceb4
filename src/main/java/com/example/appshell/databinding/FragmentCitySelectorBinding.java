/*
 * Binds the city selector layout's status view and view stub to fields, inflating the layout
 * itself when asked.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.example.appshell.R;
import com.example.appshell.widget.CommonStatusView;

public final class FragmentCitySelectorBinding {
  private final LinearLayout rootView;

  public final CommonStatusView commonStatus;

  public final ViewStub viewStub;

  private FragmentCitySelectorBinding(View root) {
    // The cast fails unless the layout's root is a LinearLayout, and findViewById leaves a field
    // null if its id is absent.
    rootView = (LinearLayout) root;
    commonStatus = root.findViewById(R.id.common_status);
    viewStub = root.findViewById(R.id.view_stub);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCitySelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root as the inflated layout rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_city_selector, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentCitySelectorBinding(root);
  }
}
