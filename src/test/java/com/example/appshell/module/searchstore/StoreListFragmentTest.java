/*
 * Robolectric tests of StoreListFragment's paging. The fragment is added to a bare
 * FragmentActivity with commitNow, the looper is idled, and the store list is read. Scrolling to
 * the last loaded item is what pulls the next page, so scrollToEnd is used both to load more and
 * to show that nothing is added once every store is in.
 */
package com.example.appshell.module.searchstore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreListFragmentTest {
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    private RecyclerView show(StoreListFragment fragment) {
        // commitNow runs the add at once; the idle then lets posted loading and layout work
        // finish.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.rv_stores);
    }

    private void scrollToEnd(RecyclerView list) {
        // Targets the last loaded item, the position that triggers loading the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pagesLoadAsTheListScrollsToTheEnd() {
        // With these arguments 14 stores match: the first page shows 10, the next scroll adds the
        // other 4, and a further scroll adds none.
        RecyclerView list = show(StoreListFragment.newInstance(1, null, -1, -1, "经典", 0));
        assertEquals("共14家门店", ((TextView) activity.findViewById(R.id.tv_store_count)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(14, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void noMatchShowsEmpty() {
        // With 31 as the third argument, nothing matches, so the list is empty and the empty view
        // shows.
        RecyclerView list = show(StoreListFragment.newInstance(2, null, 31, -1, "经典", 0));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }
}
