/*
 * Keeps one process-wide AMap location client polling on a repeating schedule and passes its
 * results on. Each result goes through handleLocation. A fix with nonzero latitude and longitude
 * updates the stored location, posts a LocationChangeEvent and calls every registered
 * LocationListener. A failure passes the reported address to listeners and shortens the polling
 * interval based on the time since the last success. The single clientOption object is reused by
 * every client the class builds, so interval changes carry across restartClient, and stopClient
 * leaves locationClient null so the next restartClient skips destroying it.
 */
package com.seldaren.kratos.manager;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.annimon.stream.Stream;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.request.LatLong;
import com.seldaren.kratos.event.LocationChangeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * loc manager
 */
public class KratosLocationManager {

    /**
     * Normal polling period, 10 × 60 × 1000 = 600,000 ms (ten minutes). adjustInterval also falls
     * back to it once a failure streak reaches that age.
     */
    public static final long LOCATION_INTERVAL_MS = 10 * 60 * 1000;

    /**
     * loc status enum
     */
    public enum LocationStatus {
        /**
         * on success
         */
        SUCCESS,
        /**
         * on failed
         */
        FAIL,
        /**
         * on loading
         */
        LOADING
    }

    /**
     * loc open status
     */
    public enum LocationOpenStatus {
        /**
         * all opened
         */
        ALL_OPENED,
        /**
         * only wlan closed
         */
        WLAN_CLOSE_ONLY,
        /**
         * only gps closed
         */
        GPS_CLOSE_ONLY,
        /**
         * all closed
         */
        ALL_CLOSED
    }

    /**
     * location listener
     */
    public interface LocationListener {
        /**
         * on loc updated
         *
         * @param latLong the loc data
         */
        void onLocation(LatLong latLong);

        /**
         * on failed location
         *
         * @param address the text reported by the failed location
         */
        void onAddress(String address);
    }

    /**
     * Created lazily by getInstance while holding the class lock.
     */
    private static KratosLocationManager instance;

    /**
     * Set to SUCCESS in onLocationSuccess and to FAIL on any rejected result in handleLocation.
     */
    private LocationStatus locationStatus = LocationStatus.LOADING; // default loading

    private LocationOpenStatus openStatus = LocationOpenStatus.ALL_OPENED;

    /**
     * Listeners are notified in registration order, and addListener keeps the entries unique.
     */
    private List<LocationListener> listeners = new ArrayList<>();

    /**
     * Time of the last accepted fix, or of construction before any fix; adjustInterval measures
     * failure streaks from it.
     */
    private long lastUpdateTime = 0;
    /**
     * -1 means no failure since the last success; otherwise it holds the error code of the latest
     * failure.
     */
    private int lastResultCode = -1;
    /**
     * Only compared by reference in onLocationSuccess.
     */
    private LatLong lastLatLong;

    /**
     * Held in a field so that the same listener object is registered on each new client and can be
     * unregistered in stopClient.
     */
    private com.amap.api.location.AMapLocationListener locationListener = this::handleLocation;

    /**
     * Reused by the clients built in the constructor and in restartClient, so interval changes
     * carry from one client to the next.
     */
    private AMapLocationClientOption clientOption = new AMapLocationClientOption();
    private com.amap.api.location.AMapLocationClient locationClient;

    /**
     * default private constructor
     */
    private KratosLocationManager() {
        // Continuous mode with address lookup requested; that address text is what failures hand
        // to LocationListener.onAddress.
        clientOption.setInterval(LOCATION_INTERVAL_MS);
        clientOption.setOnceLocation(false);
        clientOption.setNeedAddress(true);
        // Starting the clock here means failures soon after startup fall into the fastest,
        // 10-second retry step.
        lastUpdateTime = System.currentTimeMillis();

        locationClient = new com.amap.api.location.AMapLocationClient(KratosApplication.getAppContext().getApplicationContext());
        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(locationListener);

        // restartClient destroys the client just built and creates a fresh one from the same
        // options before starting it.
        restartClient();
    }

    private void handleLocation(AMapLocation loc) {
        // Zero in either coordinate is treated as no fix and takes the failure branch, as does a
        // null result.
        if (loc != null && loc.getLatitude() != 0 && loc.getLongitude() != 0) {
            LatLong latLong = new LatLong(loc.getLatitude(), loc.getLongitude());
            // Shared state and the event bus are updated before listeners are called.
            onLocationSuccess(latLong);

            Stream.of(listeners).forEach(listener -> notifyLocationChanged(latLong, listener));
            // A success resets the failure code and the clock and returns polling to the
            // ten-minute period, undoing any shortening by adjustInterval. The option must be set
            // on the client again for the change to apply.
            lastResultCode = -1;
            lastUpdateTime = System.currentTimeMillis();
            clientOption.setInterval(LOCATION_INTERVAL_MS);
            locationClient.setLocationOption(clientOption);
        } else {
            locationStatus = LocationStatus.FAIL;
            if (loc != null) {
                // With a null result, listeners are not called and the interval stays as it was.
                Stream.of(listeners).forEach(listener -> notifyAddressChanged(loc, listener));
                adjustInterval(loc.getErrorCode());
            }
        }
    }

    /**
     * notify lat change
     *
     * @param latLong  the lat long
     * @param listener the listener
     */
    static void notifyLocationChanged(LatLong latLong, LocationListener listener) {
        listener.onLocation(latLong);
    }

    /**
     * notify addr change
     *
     * @param loc      the location
     * @param listener the listener
     */
    private static void notifyAddressChanged(AMapLocation loc, LocationListener listener) {
        listener.onAddress(loc.getAddress());
    }

    /**
     * get instance
     *
     * @return the instance
     */
    public static synchronized KratosLocationManager getInstance() {
        // Because the method is synchronized, concurrent first calls construct one manager only,
        // and that manager starts location updates when created.
        if (instance == null) {
            instance = new KratosLocationManager();
        }
        return instance;
    }

    /**
     * show dialog status
     *
     * @param status openStatus
     */
    public static void showOpenStatusDialog(LocationOpenStatus status, Context context) {
        // ALL_OPENED matches no case, so no dialog is shown.
        switch (status) {
            case ALL_CLOSED:
                getInstance().createOpenStatusDialog(LocationOpenStatus.ALL_CLOSED, context).show();
                break;
            case WLAN_CLOSE_ONLY:
                getInstance().createOpenStatusDialog(LocationOpenStatus.WLAN_CLOSE_ONLY, context).show();
                break;
            case GPS_CLOSE_ONLY:
                getInstance().createOpenStatusDialog(LocationOpenStatus.GPS_CLOSE_ONLY, context).show();
                break;
        }
    }

    /**
     * is location service opened
     *
     * @param context context
     * @return locationState boolean
     */
    public static boolean isLocationEnabled(Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsProvider = false;
        // A provider whose query throws is counted as disabled.
        try {
            isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignore) {
        }

        boolean isNetworkProvider = false;
        try {
            isNetworkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignore) {
        }

        // Either the GPS provider or the network provider is enough to count as enabled.
        return isGpsProvider || isNetworkProvider;
    }


    /**
     * has location permission
     *
     * @param context context
     * @return boolean has
     */
    public static boolean hasLocationPermission(Context context) {
        // Only coarse location permission is checked.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * adjust intervak
     *
     * @param resultCode the result code
     */
    private void adjustInterval(int resultCode) {
        lastResultCode = resultCode;

        long currentTime = System.currentTimeMillis();

        // Worked example: a failure 3 minutes after the last success is at least 2 minutes but
        // under 5, so the next request comes in 20 s. After 12 minutes, the ten-minute period is
        // restored.
        if (currentTime - lastUpdateTime < 2 * 60 * 1000) {
            clientOption.setInterval(10 * 1000L); // 10 sec
        } else if (currentTime - lastUpdateTime < 5 * 60 * 1000) {
            clientOption.setInterval(20 * 1000L); // 20 sec
        } else if (currentTime - lastUpdateTime < LOCATION_INTERVAL_MS) {
            clientOption.setInterval(30 * 1000L); // 30 sec
        } else {
            clientOption.setInterval(LOCATION_INTERVAL_MS);
        }
        // The changed option takes effect only once it is passed back to the client.
        locationClient.setLocationOption(clientOption);
    }

    /**
     * restart loc client
     */
    public void restartClient() {
        // the client is null after stopClient()
        if (locationClient != null) {
            // Any existing client is destroyed before a new one replaces it.
            locationClient.onDestroy();
        }

        locationClient = new com.amap.api.location.AMapLocationClient(KratosApplication.getAppContext().getApplicationContext());

        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(locationListener);

        // A cached last known fix with nonzero coordinates is pushed to listeners at once, before
        // a fresh request starts. Unlike handleLocation, this path calls listeners before
        // onLocationSuccess.
        AMapLocation loc = locationClient.getLastKnownLocation();
        if (loc != null && loc.getLatitude() != 0 && loc.getLongitude() != 0) {
            LatLong latLong = new LatLong(loc.getLatitude(), loc.getLongitude());
            Stream.of(listeners).forEach(listener -> notifyLocationRestored(latLong, listener));
            onLocationSuccess(latLong);
        }

        // Started only after the option and listener are in place on the new client.
        locationClient.startLocation();
    }

    /**
     * notify loc changed
     *
     * @param latLong  the latlong
     * @param listener listener
     */
    static void notifyLocationRestored(LatLong latLong, LocationListener listener) {
        listener.onLocation(latLong);
    }

    /**
     * add loc listener
     *
     * @param listener the listener
     */
    public void addListener(LocationListener listener) {
        // Adding the same listener twice has no effect, so it is notified once per fix.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * remove loc listener
     *
     * @param listener the listener
     */
    public void removeListener(LocationListener listener) {
        // Removing a listener that was never added does nothing.
        if (listeners.contains(listener))
            listeners.remove(listener);
    }

    /**
     * on loc success
     */
    private void onLocationSuccess(LatLong latLong) {
        locationStatus = LocationStatus.SUCCESS;
        Log.d("location", "location:" + latLong.toString());
        // The comparison is by identity, and handleLocation and restartClient each build a new
        // LatLong per fix. So every accepted fix updates the application location and posts a
        // LocationChangeEvent, even when the coordinates are unchanged.
        if (latLong != lastLatLong) {
            this.lastLatLong = latLong;
            KratosApplication.setLocation(latLong);
            org.greenrobot.eventbus.EventBus.getDefault().post(new LocationChangeEvent(latLong));
        }
    }

    /**
     * get last result code
     *
     * @return int
     */
    public int getLastResultCode() {
        return lastResultCode;
    }

    /**
     * restart loc
     */
    public void restart() {
        // stopClient leaves the client null, so restartClient builds a new one without destroying
        // anything first.
        stopClient();
        restartClient();
    }

    /**
     * stop client
     */
    public void stopClient() {
        if (locationClient != null) {
            // Only a running client is stopped, and the listener is unregistered before the client
            // is destroyed.
            if (locationClient.isStarted())
                locationClient.stopLocation();

            if (locationListener != null)
                locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
        }
        // Null marks the manager as stopped until restartClient or restart builds a new client.
        locationClient = null;
    }

    /**
     * format latlong to string
     *
     * @param latLong loc
     * @return string
     */
    public String formatLatLong(LatLong latLong) {
        if (latLong != null) {
            // Longitude comes first, then latitude, each cut to at most five decimals; a null
            // input gives null.
            return truncateDecimal(String.valueOf(latLong.getLongitude())) + "," + truncateDecimal(String.valueOf(latLong.getLatitude()));
        }
        return null;
    }

    private String truncateDecimal(String value) {
        int i = value.indexOf(".");
        // Keeps five digits after the point. For "121.4737021" the point is at 3 and 3 + 6 = 9 <
        // 11, so the result is "121.47370". Shorter values, and strings with no point or with a
        // point at index 0, come back unchanged.
        if (i > 0 && i + 6 < value.length()) {
            value = value.substring(0, i + 6);
        }

        return value;
    }

    /**
     * create loc dialog according status
     *
     * @param status loc status
     * @return dialog
     */
    public Dialog createOpenStatusDialog(LocationOpenStatus status, Context context) {
        Intent intent = null;
        // ALL_CLOSED and WLAN_CLOSE_ONLY both map to the Wi-Fi settings screen and GPS_CLOSE_ONLY
        // maps to location source settings; ALL_OPENED leaves the intent null.
        if (status == LocationOpenStatus.ALL_CLOSED) {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        } else if (status == LocationOpenStatus.GPS_CLOSE_ONLY) {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else if (status == LocationOpenStatus.WLAN_CLOSE_ONLY) {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }
        return null;
    }
}
