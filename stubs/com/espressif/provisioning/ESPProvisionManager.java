// Stand-in for ESP provisioning (com.github.espressif:esp-idf-provisioning-android), not served. No BLE hardware here:
// a scan finds no device and completes after its scan period.
package com.espressif.provisioning;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.espressif.provisioning.listeners.BleScanListener;

public class ESPProvisionManager {
    private static final long SCAN_PERIOD_MS = 5000;
    private static ESPProvisionManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ESPDevice espDevice;
    private Runnable pendingScanEnd;

    private ESPProvisionManager() {
    }

    /**
     * The context is ignored in this stub.
     */
    public static synchronized ESPProvisionManager getInstance(Context context) {
        if (instance == null) instance = new ESPProvisionManager();
        return instance;
    }

    public ESPDevice createESPDevice(ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        espDevice = new ESPDevice(transportType, securityType);
        return espDevice;
    }

    public ESPDevice getEspDevice() {
        return espDevice;
    }

    /**
     * The prefix is ignored and onPeripheralFound is never called, so a listener only ever sees
     * scanCompleted.
     */
    public void searchBleEspDevices(String prefix, BleScanListener listener) {
        stopBleScan();
        pendingScanEnd = () -> {
            pendingScanEnd = null;
            listener.scanCompleted();
        };
        main.postDelayed(pendingScanEnd, SCAN_PERIOD_MS);
    }

    public void stopBleScan() {
        if (pendingScanEnd != null) {
            main.removeCallbacks(pendingScanEnd);
            pendingScanEnd = null;
        }
    }
}
