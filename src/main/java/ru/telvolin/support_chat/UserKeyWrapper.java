/*
 * Holds one user key string, set at construction and never changed.
 */
package ru.telvolin.support_chat;

public final class UserKeyWrapper {
    public final String value;

    public UserKeyWrapper(String str) {
        this.value = str;
    }
}
