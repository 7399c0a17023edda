// Stand-in for the Calvinex player SDK (absent): the object an event is about.
package com.calvinex.cloudsdk.Interfaces;

public interface ICloudObject {
    /** The last call's result code (negative: an error). */
    default int getResultInt() { return 0; }

    /** The last call's error text. */
    default String getResultStr() { return ""; }

    default boolean hasError() { return getResultInt() < 0; }
}
