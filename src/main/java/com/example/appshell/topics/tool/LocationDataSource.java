/*
 * Process-wide holder that feeds each location from the client into a BehaviorSubject. init must
 * run first, as App does, because until then the other methods hit null fields.
 */
package com.example.appshell.topics.tool;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** The latest location from Baidu's LocationClient, which starts when locations are first asked for. */
public class LocationDataSource {
    private static final LocationDataSource INSTANCE = new LocationDataSource();

    private BehaviorSubject<BDLocation> locations;
    private LocationClient client;

    public static LocationDataSource getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        locations = BehaviorSubject.create();
        client = new LocationClient(context);
        client.registerLocationListener(locations::onNext);
    }

    public BDLocation getLocation() {
        // Null until the first location arrives.
        return locations.getValue();
    }

    public Observable<BDLocation> dataObservable() {
        if (!client.isStarted()) client.start();
        // New subscribers get the latest location at once, then each later one.
        return locations;
    }
}
