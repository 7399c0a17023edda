// Stand-in for the Calvinex player SDK (absent): what the player reports to its callbacks.
package com.calvinex.cloudsdk.Enums;

public enum CloudPlayerEvent {
    CONNECTING, CONNECTED, STARTED, PAUSED, STOPPED, CLOSED, SEEK_COMPLETED, OUT_OF_RANGE, EOS, ERROR
}
