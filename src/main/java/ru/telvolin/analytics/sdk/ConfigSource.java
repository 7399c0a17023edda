/*
 * Describes a named config source with string key-value params and an enabled flag.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.Pair;

public interface ConfigSource {
    String getName();

    List<Pair<String, String>> getParams();

    boolean isEnabled();
}
