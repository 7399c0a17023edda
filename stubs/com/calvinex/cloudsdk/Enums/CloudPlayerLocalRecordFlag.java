// Stand-in for the Calvinex player SDK (absent): local recording setup flags.
package com.calvinex.cloudsdk.Enums;

public enum CloudPlayerLocalRecordFlag {
    NO_START(0), AUTO_START(1);

    private final int value;

    CloudPlayerLocalRecordFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
