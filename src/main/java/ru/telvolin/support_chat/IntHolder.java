/*
 * Immutable holder for one int value, set once in the constructor.
 */
package ru.telvolin.support_chat;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
