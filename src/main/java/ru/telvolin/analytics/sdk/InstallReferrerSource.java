/*
 * Declares a suspend-style source for the list of install referrers.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface InstallReferrerSource {
    Object getReferrers(Continuation<? super List<Installation>> continuation);
}
