/*
 * Represents a loading state through a shared INSTANCE. equals accepts any LoadingState and
 * hashCode is a constant, so all instances compare equal.
 */
package ru.telvolin.support_chat;

public final class LoadingState implements ErrorType2 {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return 1342267679;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
