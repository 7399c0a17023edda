/*
 * Mixes a long into a running hash as prime times (Long.hashCode(value) plus initHash).
 */
package ru.telvolin.support_chat;

public abstract class HashUtil {
    public static int combineHash(long value, int initHash, int prime) {
        return prime * (Long.hashCode(value) + initHash);
    }
}
