// Stand-in for the Calvinex player SDK (absent): lets a long synchronous call stop early.
package com.calvinex.cloudsdk.Interfaces;

public interface IInterruptedCallback {
    boolean isInterrupted();
}
