package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Sorts ChatMessage by createdAt, ascending; compareValues puts a null createdAt first.
        return ComparisonsKt.compareValues(((ChatMessage) obj).getCreatedAt(), ((ChatMessage) obj2).getCreatedAt());
    }
}
