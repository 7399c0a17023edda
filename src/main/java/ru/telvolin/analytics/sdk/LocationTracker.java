/*
 * Receives location updates through two suspending calls: one takes two nullable Doubles and the
 * other an Android Location. It also reports the current LocationState.
 */
package ru.telvolin.analytics.sdk;

import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationTracker {
    Object onCoordinatesChanged(Double d, Double d2, Continuation<? super Unit> continuation);

    Object onLocationChanged(Location location, Continuation<? super Unit> continuation);

    LocationState getLocationState();
}
