/*
 * Folds a string's hashCode into a running hash by adding, then multiplying; int overflow wraps
 * silently.
 */
package ru.telvolin.support_chat;

public abstract class HashUtil2 {
    public static int hashCombine(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}
