package ru.telvolin.analytics.sdk;

import java.util.ArrayList;

public interface EventFilter {
    ArrayList filterEvents(ConfigState configState);

    /**
     * Result is a boxed Boolean, so null is a possible value for callers.
     */
    Boolean isEnabled(String str);
}
