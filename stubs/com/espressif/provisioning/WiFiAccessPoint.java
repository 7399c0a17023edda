// Stand-in for ESP provisioning (com.github.espressif:esp-idf-provisioning-android), not served: a scanned network.
package com.espressif.provisioning;

public class WiFiAccessPoint {
    private String wifiName;
    private int rssi;
    private int security;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }
}
