/*
 * Shows a filterable city list in a RecyclerView with a letter index bar, and returns the picked
 * city to the hosting activity. Every selectable row binder shares one selection listener. The
 * list comes from CitySelectorViewModel's data LiveData, while this fragment pushes the filter
 * text and the current location into that view model. Picking a city hides the keyboard,
 * optionally posts the city on RxBus and stores it in SPManage, then sets it as the activity
 * result and finishes the activity. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.example.appshell.module.searchstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.FragmentCitySelectorBinding;
import com.example.appshell.entity.NewCity;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.module.searchstore.item.CityViewBinder;
import com.example.appshell.module.searchstore.item.Group;
import com.example.appshell.module.searchstore.item.GroupViewBinder;
import com.example.appshell.module.searchstore.item.HotCities;
import com.example.appshell.module.searchstore.item.HotCitiesViewBinder;
import com.example.appshell.module.searchstore.item.PositioningCity;
import com.example.appshell.module.searchstore.item.PositioningCityViewBinder;
import com.example.appshell.storerelated.event.HomeFragmentEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.widget.index.QuickIndexBar;

import dagger.hilt.android.AndroidEntryPoint;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

@AndroidEntryPoint(Fragment.class)
public class CitySelectorFragment extends Hilt_CitySelectorFragment {
    @BindView(R.id.rv_cities)
    RecyclerView rvCities;
    @BindView(R.id.quick_index_bar)
    QuickIndexBar quickIndexBar;
    @BindView(R.id.et_city_filter)
    EditText etCityFilter;
    @BindView(R.id.tv_city_filter_hint)
    TextView tvCityFilterHint;
    Unbinder unbinder;

    private MultiTypeAdapter adapter;

    private CitySelectorViewModel viewModel;

    private OnCitySelectedListener onCitySelectedListener;

    private FragmentCitySelectorBinding binding;

    private ViewStub viewStub;

    private PositioningCity positioningCity = PositioningCity.POSITIONING;

    private View emptyView = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCitySelectorBinding.inflate(inflater, container, false);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        viewStub = binding.viewStub;
        // The view model is scoped to this fragment's own ViewModelStore, so it lives as long as
        // this fragment, not as long as the activity.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(CitySelectorViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        adapter = new MultiTypeAdapter();

        Bundle bd=getArguments();
        // Saving is on by default and only a no_save flag set to true turns it off. For example, a
        // null bundle or a bundle without the key gives shouldSave true.
        final boolean shouldSave= bd==null||!bd.getBoolean("no_save",false);
        // One listener serves every row type, so each way of picking a city ends the same way.
        onCitySelectedListener = selectedCity -> {
            // 关闭键盘
            final FragmentActivity activity = requireActivity();
            UIUtil.hideKeyboard(activity);
            if (shouldSave){
                RxBus.post(new HomeFragmentEvent(selectedCity));
                SPManage.getInstance(getActivity()).setSelectedCity(selectedCity);
            }
            // The chosen city is returned under the "city" extra with RESULT_OK, whether or not it
            // was saved.
            Intent data = new Intent();
            data.putExtra("city", selectedCity);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        };

        // Each item class that can appear in the list needs a registered binder, otherwise the
        // adapter cannot bind rows of that class.
        adapter.register(PositioningCity.class, new PositioningCityViewBinder(onCitySelectedListener));
        adapter.register(HotCities.class, new HotCitiesViewBinder(onCitySelectedListener));
        adapter.register(Group.class, new GroupViewBinder());
        adapter.register(City.class, new CityViewBinder(onCitySelectedListener));
        adapter.register(NewCities.class,new NewHotCitiesViewBinder(onCitySelectedListener));
        adapter.register(NewCity.class,new NewCityViewBinder(onCitySelectedListener));
        rvCities.setAdapter(adapter);

        // Observed with the view lifecycle, so updates stop once the view is gone. A null or empty
        // list shows the empty state but is still handed to the adapter, and the whole list is
        // then rebound.
        viewModel.getData().observe(getViewLifecycleOwner(), list -> {
            if (list==null||list.size()==0){
                binding.commonStatus.setEmpty();
            }else {
                binding.commonStatus.clearState();
            }
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        });

        // Hides the soft keyboard as soon as the user starts dragging the list, so the keyboard
        // does not cover the rows.
        rvCities.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UIUtil.hideKeyboard(requireActivity());
                }
            }
        });

        quickIndexBar.color=Color.parseColor("#4a95ca");
        quickIndexBar.setIndexChangedListener(text -> {
            // Both label checks assume fixed rows at positions 0 and 1. Every other label is
            // looked up as a Group header name.
            if (text.equals("历史")) {//点击‘历史’ 则定位到title
                rvCities.scrollToPosition(0);
                return;
            }
            if (text.equals("热门")) {//点击‘热门’ 则定位到title
                rvCities.scrollToPosition(1);
                return;
            }
            // A linear search for the first Group whose name equals the tapped label. If none
            // matches, the list does not scroll.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                Object obj = adapter.getItems().get(i);
                if (obj instanceof Group && ((Group) obj).name.equals(text)) {
                    rvCities.scrollToPosition(i);
                    final int position = i;
                    // scrollToPosition only brings the header into view, often at the bottom edge.
                    // After layout, scrolling by the header's top offset moves it to the top edge:
                    // a header laid out at top 420 px makes the list scroll 420 px further.
                    rvCities.post(() -> {
                        RecyclerView.ViewHolder vh =
                                rvCities.findViewHolderForAdapterPosition(position);
                        if (vh != null) {
                            rvCities.scrollBy(0, vh.itemView.getTop());
                        }
                    });
                    break;
                }
            }
        });

        etCityFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows only while the box is empty. Every change, including clearing the
                // box, is sent as the new filter value.
                if (s.toString().isEmpty()) {
                    tvCityFilterHint.setVisibility(View.VISIBLE);
                } else {
                    tvCityFilterHint.setVisibility(View.GONE);
                }
                viewModel.getFilter().setValue(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These labels must match Group names exactly, because the index listener compares them
        // with equals.
        quickIndexBar.setIndexs(new String[]{"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z"});
        quickIndexBar.setVisibility(View.VISIBLE);

        positioning();
    }

    /**
     * Feeds the view model's location from the cached location if there is one, otherwise from the
     * first location the data source emits. The subscription is disposed on ON_DESTROY. If the
     * source errors, the callback receives a null location, and that null is still posted.
     */
    private void positioning() {
        LocationDataSource data = LocationDataSource.getInstance();
        BDLocation location = data.getLocation();
        if (location != null) {
            viewModel.getLocation().postValue(location);
        } else {
            data.dataObservable()
                    .firstOrError()
                    .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe((newLocation, throwable) -> viewModel.getLocation().postValue(newLocation));
        }

    }
    /**
     * Clears the ButterKnife view references so they do not outlive the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The header back control closes the keyboard first, then finishes the activity without
     * setting a result.
     */
    @OnClick(R.id.tv_head_title_return)
    public void onViewClicked() {
        UIUtil.hideKeyboard(requireActivity());
        requireActivity().finish();
    }

}
