/*
 * Holds a single int that the constructor sets once.
 */
package ru.telvolin.support_chat;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
