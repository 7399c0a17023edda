// Stand-in for the Calvinex player SDK (absent): hears the player's events.
package com.calvinex.cloudsdk.Interfaces;

import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;

public interface ICloudPlayerCallback {
    void onStatus(CloudPlayerEvent event, ICloudObject obj);
}
