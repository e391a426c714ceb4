/*
 * Registers itself on the list when constructed; after each request the owner must call one of the
 * completion methods, or no further page is asked for.
 */
package com.example.appshell.utils.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks for the next page when the last row of the list comes into view. */
public class LoadMoreDelegate extends RecyclerView.OnScrollListener {
    private final Runnable onLoadMore;
    private boolean loading;
    private boolean noMore;

    public LoadMoreDelegate(RecyclerView recyclerView, Runnable onLoadMore) {
        this.onLoadMore = onLoadMore;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager. With 10 items, showing position 9 fires the
        // request, and an empty list fires too, since no visible position is -1.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!loading && !noMore && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            loading = true;
            onLoadMore.run();
        }
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreNoMore() {
        loading = false;
        // noMore is never cleared, so from here on this delegate stops asking.
        noMore = true;
    }

    public void loadMoreError() {
        loading = false;
    }
}
