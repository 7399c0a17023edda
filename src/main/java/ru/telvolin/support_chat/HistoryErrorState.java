/*
 * Represents a history error as an ErrorType2 singleton whose equality depends only on type, with
 * a fixed hash code and the text HistoryError.
 */
package ru.telvolin.support_chat;

public final class HistoryErrorState implements ErrorType2 {
    public static final HistoryErrorState INSTANCE = new HistoryErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryErrorState)) {
            return false;
        }
        HistoryErrorState historyErrorState = (HistoryErrorState) obj;
        // Any two instances compare equal, which agrees with the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2122362833;
    }

    @Override
    public final String toString() {
        return "HistoryError";
    }
}
