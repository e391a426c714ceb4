/*
 * Shows a list of retail stores with a total-count label and an empty view, as the view side of
 * AbsSearchStoresFragment. That base class calls the show and hide hooks below and supplies
 * loadMore. The search criteria arrive in the arguments built by newInstance. They are copied into
 * the base class's fields in onViewCreated, before the list and its load-more delegate are set up.
 */
package com.example.appshell.module.searchstore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.utils.loadmore.LoadMoreDelegate;

import java.util.List;

public class StoreListFragment extends AbsSearchStoresFragment {
	private static final String TAG = "StoreListFragment";
	@BindView(R.id.rv_stores)
	RecyclerView rvStores;
	@BindView(R.id.tv_store_count)
	TextView tvStoreCount;

	private LoadMoreDelegate loadMoreDelegate;
	private RetailStoreAdapter adapter;

	@BindView(R.id.empty)
	View empty;

	/**
	 * Packs the search criteria into the arguments bundle, and these keys must match the ones read
	 * in onViewCreated.
	 */
	public static StoreListFragment newInstance(int type, String name, int provinceId, int cityId, String brand, int pos) {
		Bundle bundle = new Bundle();
		bundle.putInt("store_type", type);
		bundle.putString("store_name", name);
		bundle.putInt("province_id", provinceId);
		bundle.putInt("city_id", cityId);
		bundle.putString("brand", brand);
		bundle.putInt("key_store_position", pos);
		StoreListFragment instance = new StoreListFragment();
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		// Defaults apply when a key is absent: type 1, and -1 for province, city and position.
		if (getArguments() != null) {
			storeType = getArguments().getInt("store_type", 1);
			storeName = getArguments().getString("store_name");
			provinceId = getArguments().getInt("province_id", -1);
			cityId = getArguments().getInt("city_id", -1);
			brand = getArguments().getString("brand");
			position = getArguments().getInt("key_store_position", -1);
		}
		rvStores.setLayoutManager(new LinearLayoutManager(requireContext()));
		adapter = new RetailStoreAdapter();
		rvStores.setAdapter(adapter);
		loadMoreDelegate = new LoadMoreDelegate(rvStores, this::loadMore);
	}

	@Override
	protected void showStores(List<WRetailStoreVO> stores, boolean append) {
		if (append) {
			loadMoreDelegate.loadMoreComplete();
		} else {
			loadMoreDelegate.loadMoreNoMore();
		}
		adapter.clear();
		adapter.addAll(stores);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void showEmpty(boolean show) {
		if (show) {
			empty.setVisibility(View.VISIBLE);
		} else {
			empty.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onError() {
		loadMoreDelegate.loadMoreError();
	}

	@Override
	protected void showTotalCount(int totalCount) {
		// Cancels any fade-out still running from hideTotalCount and restores full opacity,
		// otherwise the new count could fade away as it is shown.
		tvStoreCount.animate().cancel();
		tvStoreCount.setAlpha(1f);
		tvStoreCount.setText(String.format("共%d家门店", totalCount));
	}

	@Override
	protected void hideTotalCount() {
		// Fades the label out over 300 ms. It only becomes transparent and stays laid out.
		tvStoreCount.animate().alpha(0f).setDuration(300L).start();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_store_list;
	}
}
