package ru.telvolin.analytics.sdk;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the current ConfigState and exposes it both as a snapshot and as a StateFlow.
 */
public interface StateHolder {
    ConfigState getCurrentState();

    Map<String, Object> getParams();

    StateFlow<ConfigState> getStateFlow();

    void reset();

    void setState(ConfigState configState);
}
