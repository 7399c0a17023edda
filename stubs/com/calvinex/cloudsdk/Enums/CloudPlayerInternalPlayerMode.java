// Stand-in for the Calvinex player SDK (absent): what the internal player decodes.
package com.calvinex.cloudsdk.Enums;

public enum CloudPlayerInternalPlayerMode {
    ALL(0), VIDEO(1), AUDIO(2);

    private final int value;

    CloudPlayerInternalPlayerMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
