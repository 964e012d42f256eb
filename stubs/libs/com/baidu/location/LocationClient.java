// Stand-in for the Baidu location SDK (com.baidu.location), not served by any registry here: only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Backed by Android's LocationManager: start() takes the newest last known fix of the enabled
 * providers, or asks for a single update; the fix is turned into an address by Geocoder off the
 * main thread and delivered to the listener on the main thread, unless stop() came first.
 */
public class LocationClient {
    private final Context context;
    private BDAbstractLocationListener listener;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private LocationListener pending;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // this provider needs a permission the app does not hold
            }
        }
        if (best != null) {
            deliver(best);
            return;
        }
        // If neither provider here is enabled and permitted, start() returns without calling the
        // listener, whereas the Baidu SDK reports a failure through onReceiveLocation with an
        // error location type.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (!providers.contains(provider)) {
                continue;
            }
            try {
                pending = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                manager.requestSingleUpdate(provider, pending, Looper.getMainLooper());
                return;
            } catch (SecurityException e) {
                // try the next provider
            }
        }
    }

    /** Drops a pending update request; no fix is delivered after this. */
    public void stop() {
        started = false;
        if (pending != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(pending);
            pending = null;
        }
    }

    private void deliver(final Location location) {
        final BDAbstractLocationListener target = listener;
        final boolean needAddress = option.needAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation result = new BDLocation();
                if (needAddress) {
                    fillAddress(result, location);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            target.onReceiveLocation(result);
                        }
                    }
                });
            }
        }).start();
    }

    private void fillAddress(BDLocation result, Location location) {
        List<Address> addresses;
        try {
            addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        result.country = address.getCountryName();
        result.province = address.getAdminArea();
        result.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        result.district = address.getSubLocality();
        // adCode and town are never set here, so they stay null; the Baidu SDK fills them when an
        // address is requested.
        result.street = address.getThoroughfare();
    }
}
