package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Sorts ChatItem2 by createdAt, ascending; compareValues puts a null createdAt first.
        return ComparisonsKt.compareValues(((ChatItem2) obj).getCreatedAt(), ((ChatItem2) obj2).getCreatedAt());
    }
}
