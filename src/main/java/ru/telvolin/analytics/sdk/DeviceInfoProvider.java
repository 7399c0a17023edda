/*
 * Supplies device details as strings: id, manufacturer, model and OS version.
 */
package ru.telvolin.analytics.sdk;

public interface DeviceInfoProvider {
    String getDeviceId();

    String getManufacturer();

    String getModel();

    String getOsVersion();
}
