// Stand-in for ESP provisioning (com.github.espressif:esp-idf-provisioning-android), not served.
package com.espressif.provisioning.listeners;

public interface ResponseListener {
    void onSuccess(byte[] returnData);

    void onFailure(Exception e);
}
