/*
 * Declares the coroutine-facing contract for an analytics data repository, covering clearing data,
 * device info, advertising id, config, install referrers, sessions, user profile, settings and app
 * state. Methods taking a Continuation and returning Object follow the Kotlin suspend convention,
 * where the result arrives directly or later through the continuation. observeState and
 * getInstallReferrerFlow expose streams instead.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface AnalyticsRepository {
    Object clearAll(Continuation<? super Unit> continuation);

    Object collectDeviceInfo(boolean z, Continuation<? super HashMap<String, Object>> continuation);

    Object getAdvertisingId(Continuation<? super String> continuation);

    Object getConfig(String str, Continuation<? super ConfigResult> continuation);

    Object getInstallReferrer(Continuation<? super String> continuation);

    Object getInstallReferrers(Continuation<? super List<Installation>> continuation);

    Object getLastSession(Continuation<? super SessionInfo> continuation);

    String getSessionId();

    MutableSharedFlow getInstallReferrerFlow();

    Object getUserProfile(Continuation<? super ScreenData> continuation);

    Object loadSettings(Continuation<? super InstallationState> continuation);

    StateFlow<AppState> observeState();

    Object requestConfig(boolean z, Continuation continuation);
}
