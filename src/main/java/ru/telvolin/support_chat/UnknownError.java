/*
 * Singleton error kind that acts as a value: equals accepts any UnknownError, hashCode returns a
 * fixed constant and toString returns its name.
 */
package ru.telvolin.support_chat;

public final class UnknownError implements ErrorType2 {
    public static final UnknownError INSTANCE = new UnknownError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof UnknownError;
        }
    }

    @Override
    public final int hashCode() {
        return -1529787941;
    }

    @Override
    public final String toString() {
        return "UnknownError";
    }
}
