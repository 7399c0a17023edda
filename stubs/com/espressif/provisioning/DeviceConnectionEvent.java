// Stand-in for ESP provisioning (com.github.espressif:esp-idf-provisioning-android), not served: a connection event
// posted on EventBus.
package com.espressif.provisioning;

public class DeviceConnectionEvent {
    private final short eventType;

    public DeviceConnectionEvent(short eventType) {
        this.eventType = eventType;
    }

    public short getEventType() {
        return eventType;
    }
}
