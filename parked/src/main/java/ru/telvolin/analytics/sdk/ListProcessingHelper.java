/*
 * Static shortcut that calls ListProcessor.INSTANCE.process with the list, a null second argument
 * and the callback.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

public final class ListProcessingHelper {
    public static Object process(List list, ListCallback listCallback) {
        return ListProcessor.INSTANCE.process(list, null, listCallback);
    }
}
