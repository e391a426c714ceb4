/*
 * Base fragment that searches a bundled store list and shows it page by page through hooks the
 * subclass implements. The filter fields must be set before onActivityCreated, which loads the
 * first page, and each later loadMore call shows one more page. Every call re-reads and re-filters
 * the whole file, and page advances only after a search succeeds.
 */
package com.example.appshell.module.searchstore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.example.appshell.entity.WRetailStoreVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;

/** Searches the stores matching the fields (-1 or no name for any), in pages of 10. */
public abstract class AbsSearchStoresFragment extends Fragment {
    private static final int PAGE_SIZE = 10;

    protected int storeType;
    protected String storeName;
    protected int provinceId;
    protected int cityId;
    protected String brand;
    protected int position;

    private Unbinder unbinder;
    private int page;

    protected abstract int getLayoutResourceId();

    protected abstract void showStores(List<WRetailStoreVO> stores, boolean append);

    protected abstract void showEmpty(boolean show);

    protected abstract void onError();

    protected abstract void showTotalCount(int totalCount);

    protected abstract void hideTotalCount();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadMore();
    }

    /** showStores gets the stores so far and whether another page follows. */
    protected void loadMore() {
        try {
            List<WRetailStoreVO> found = search();
            // end grows by ten per page: with 23 matches, pages 0, 1 and 2 give 10, 20 and 23
            // stores, and only the last reports that nothing follows.
            int end = Math.min(found.size(), (page + 1) * PAGE_SIZE);
            // The total and the empty state are shown on the first page only, and every later page
            // hides the total.
            if (page == 0) {
                showTotalCount(found.size());
                showEmpty(found.isEmpty());
            } else {
                hideTotalCount();
            }
            page++;
            // The list passed is cumulative rather than just the new page, and it is copied
            // because subList is a view over found.
            showStores(new ArrayList<>(found.subList(0, end)), end < found.size());
        } catch (RuntimeException e) {
            // When search throws, page has not been advanced, so the next call retries the same
            // page.
            onError();
        }
    }

    private List<WRetailStoreVO> search() {
        List<WRetailStoreVO> found = new ArrayList<>();
        // Each line of res/raw/stores: name,address,type,brand,provinceId,cityId
        Scanner scanner = new Scanner(getResources().openRawResource(R.raw.stores), "UTF-8");
        while (scanner.hasNextLine()) {
            // The file is read as UTF-8, and a line with fewer than six comma-separated fields or
            // a non-integer number throws, which loadMore turns into onError.
            String[] fields = scanner.nextLine().split(",");
            WRetailStoreVO store = new WRetailStoreVO();
            store.name = fields[0];
            store.address = fields[1];
            store.type = Integer.parseInt(fields[2]);
            store.brand = fields[3];
            store.provinceId = Integer.parseInt(fields[4]);
            store.cityId = Integer.parseInt(fields[5]);
            // Type and brand must always match exactly, and the name test is a case-sensitive
            // substring, so storeName ab matches xabc but not AB.
            if (store.type == storeType && Objects.equals(store.brand, brand)
                    && (provinceId == -1 || store.provinceId == provinceId)
                    && (cityId == -1 || store.cityId == cityId)
                    && (TextUtils.isEmpty(storeName) || store.name.contains(storeName))) {
                found.add(store);
            }
        }
        return found;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
