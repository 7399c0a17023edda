package com.calvinex.ui.listeners;

/** Told when the device goes online (true) or offline (false). */
public interface NetworkListener {
    void onNetwork(boolean connected);
}
