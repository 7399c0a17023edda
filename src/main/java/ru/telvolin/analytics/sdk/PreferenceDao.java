/*
 * A suspending insert and a blocking read of the PreferenceEntity held in the preference store.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PreferenceDao {
    Object insertPreference(PreferenceEntity preferenceEntity, Continuation<? super Unit> continuation);

    PreferenceEntity getPreference();
}
