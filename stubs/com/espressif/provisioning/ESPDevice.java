// Stand-in for ESP provisioning (com.github.espressif:esp-idf-provisioning-android), not served. A device stand-in
// (no BLE hardware here): connecting fails, and every session call reports failure as with no device in range.
package com.espressif.provisioning;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.ResponseListener;
import com.espressif.provisioning.listeners.WiFiScanListener;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ESPDevice {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ESPConstants.TransportType transportType;
    private ESPConstants.SecurityType securityType;
    private String deviceName;
    private String userName;
    private String versionInfo;
    private final List<String> deviceCapabilities = new ArrayList<>();

    ESPDevice(ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        this.transportType = transportType;
        this.securityType = securityType;
    }

    public void connectBLEDevice(BluetoothDevice device, String primaryServiceUuid) {
        deviceName = null;
        // Both arguments are ignored, and the failure event is posted on a later main-thread turn,
        // so it never arrives during this call.
        main.post(() -> EventBus.getDefault().post(new DeviceConnectionEvent(ESPConstants.EVENT_DEVICE_CONNECTION_FAILED)));
    }

    /**
     * Does nothing here, whereas the library closes its transport connection.
     */
    public void disconnectDevice() {
    }

    public void scanNetworks(WiFiScanListener listener) {
        main.post(() -> listener.onWiFiScanFailed(new RuntimeException("No device connected")));
    }

    public void provision(String ssid, String passphrase, ProvisionListener listener) {
        main.post(() -> listener.createSessionFailed(new RuntimeException("No device connected")));
    }

    public void sendDataToCustomEndPoint(String path, byte[] data, ResponseListener listener) {
        main.post(() -> listener.onFailure(new RuntimeException("No device connected")));
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getVersionInfo() {
        // Never set in this stub, so always null.
        return versionInfo;
    }

    public List<String> getDeviceCapabilities() {
        return deviceCapabilities;
    }

    public ESPConstants.TransportType getTransportType() {
        return transportType;
    }

    public ESPConstants.SecurityType getSecurityType() {
        return securityType;
    }

    public void setSecurityType(ESPConstants.SecurityType securityType) {
        this.securityType = securityType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
