/*
 * Orders ChatMessage objects by creation time, oldest first; compareValues places a null timestamp
 * before any non-null one.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AscendingByKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ChatMessage messageEvent = (ChatMessage) obj;
        ChatMessage messageEvent2 = (ChatMessage) obj2;
        return ComparisonsKt.compareValues(messageEvent.getCreatedAt(), messageEvent2.getCreatedAt());
    }
}
