/*
 * Singleton ErrorType2 value printed as LoadingHistory; equals accepts any LoadingHistoryState and
 * hashCode returns a fixed constant, so every instance compares equal and hashes the same.
 */
package ru.telvolin.support_chat;

public final class LoadingHistoryState implements ErrorType2 {
    public static final LoadingHistoryState INSTANCE = new LoadingHistoryState();

    @Override
    public String toString() {
        return "LoadingHistory";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingHistoryState)) return false;
        LoadingHistoryState other = (LoadingHistoryState) o;
        return true;
    }

    @Override
    public int hashCode() {
        return 1570531957;
    }
}
