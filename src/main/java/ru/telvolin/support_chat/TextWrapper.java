/*
 * Immutable holder for one String, set at construction; nothing here rejects null.
 */
package ru.telvolin.support_chat;

public final class TextWrapper {
    public final String value;

    public TextWrapper(String value) {
        this.value = value;
    }
}
