/*
 * Exposes one MutableStateFlow whose value can be both read and set.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface MutableStateHolder {
    MutableStateFlow getState();
}
