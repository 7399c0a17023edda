/*
 * Orders ChatMessage objects by creation time, newest first, by swapping the arguments before
 * compareValues, so null timestamps sort after non-null ones.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingByKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ChatMessage messageEvent = (ChatMessage) obj2;
        ChatMessage messageEvent2 = (ChatMessage) obj;
        return ComparisonsKt.compareValues(messageEvent.getCreatedAt(), messageEvent2.getCreatedAt());
    }
}
