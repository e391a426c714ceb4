// Stand-in for Baidu's location SDK (not served by any registry): on start it reports Android's last
// known location, with its city from Android's Geocoder, and reports nothing where there is none.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class LocationClient {
    private final Context context;
    private BDLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    listener.onReceiveLocation(new BDLocation(addresses.isEmpty() ? null : addresses.get(0).getLocality()));
                    return;
                }
            }
        } catch (SecurityException | IOException e) {
            // nothing to report
        }
    }
}
