/*
 * Robolectric tests of CitySelectorActivity: picking a city, the no_save mode, a denied location
 * permission, filtering, a located city and the quick index bar. start builds the activity,
 * optionally granting location first, and finds the city list. click searches the view tree for
 * exact text, and pick taps a row and reads the city back from the result intent. Effects outside
 * the screen are read from the sp_manage preferences and from HomeFragmentEvent posts on RxBus.
 */
package com.example.appshell.module.searchstore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.module.searchstore.item.Group;
import com.example.appshell.storerelated.event.HomeFragmentEvent;
import com.example.appshell.topics.tool.RxBus;

import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CitySelectorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Subscribed when the test instance is built, before any activity exists, so it catches every
     * event posted during the test.
     */
    private final TestObserver<HomeFragmentEvent> events = RxBus.toObservable(HomeFragmentEvent.class).test();
    private Activity activity;
    private RecyclerView list;

    private void start(Intent intent, boolean granted) {
        // The grant must come before build; without it the list is not there yet after setup, as
        // the denied test shows.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(CitySelectorActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // Stays null when the list has not been inflated, as in the denied case.
        list = activity.findViewById(R.id.rv_cities);
    }

    /**
     * Searches depth-first in child order. A matching TextView returns performClick's result,
     * which is true only if a click listener ran; otherwise the search goes on to later siblings.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the row and returns the city the finished screen hands back. */
    private String pick(String row) {
        // Only rows laid out on screen are RecyclerView children, so the row must be visible
        // without scrolling.
        assertTrue(click(list, row));
        shadowOf(getMainLooper()).idle();
        // Picking must finish the screen with RESULT_OK and a city extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("city");
    }

    private String savedCity() {
        // Mode 0 is MODE_PRIVATE; null means nothing was saved under selected_city.
        return app.getSharedPreferences("sp_manage", 0).getString("selected_city", null);
    }

    private List<Object> filter(String text) {
        ((EditText) activity.findViewById(R.id.et_city_filter)).setText(text);
        // Idles so the adapter has taken the filtered items before they are read.
        shadowOf(getMainLooper()).idle();
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    @Test
    public void pickingACitySavesPostsAndReturnsIt() {
        start(new Intent(), true);
        assertEquals("安庆", pick("安庆"));
        assertEquals("安庆", savedCity());
        assertEquals("安庆", events.values().get(0).city);
    }

    @Test
    public void noSaveOnlyReturnsTheHotCity() {
        start(new Intent().putExtra("no_save", true), true);
        assertEquals("北京", pick("北京"));
        assertNull(savedCity());
        events.assertNoValues();
    }

    @Test
    public void deniedLocationToastsAndShowsSelectorAnyway() {
        start(new Intent(), false);
        // Without the grant, the list is not built until the permission answer arrives.
        assertNull(list);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Two -1 (PERMISSION_DENIED) answers, one for each requested location permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        shadowOf(getMainLooper()).idle();
        assertEquals("功能所需定位权限被禁用,请打开后尝试", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.rv_cities));
    }

    @Test
    public void filterMatchesNameOrPinyinStartOrShowsEmpty() {
        start(new Intent(), true);
        List<Object> items = filter("SU");
        // The items include group headers: the first is the S header, so 2 items means one header
        // and one city.
        assertEquals(2, items.size());
        assertEquals("S", ((Group) items.get(0)).name);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_city_filter_hint).getVisibility());
        // Here the match is on the name, and the 10 items count headers as well as cities.
        assertEquals(10, filter("州").size());
        // No match gives an empty list, with the status view shown instead.
        assertEquals(0, filter("hz").size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_status).getVisibility());
        // Clearing the text brings back the hint and hides the status view.
        filter("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_city_filter_hint).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.common_status).getVisibility());
    }

    /**
     * Robolectric shadow for Geocoder: any coordinates resolve to one address whose locality is
     * 杭州市.
     */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(null);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void locatedCityShowsFirstAndCanBePicked() {
        // Gives the location lookup a last known location to find, which the shadow above turns
        // into 杭州市.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation("gps", new Location("gps"));
        start(new Intent(), true);
        // The located row shows a prefix before the city, but the result carries only the bare
        // locality.
        assertEquals("杭州市", pick("定位城市：杭州市"));
    }

    @Test
    public void indexBarMovesTheListToTheLetter() {
        start(new Intent(), true);
        View bar = activity.findViewById(R.id.quick_index_bar);
        // "S" is the 20th of the 27 indexes
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 19.5f / 27, 0));
        shadowOf(getMainLooper()).idle();
        // The touch y is the middle of slot 20 (index 19 plus half); for example, on a 540 px bar
        // it is 390 px. After the jump, the first visible item must be the S header.
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("S", ((Group) ((MultiTypeAdapter) list.getAdapter()).getItems().get(first)).name);
    }
}
