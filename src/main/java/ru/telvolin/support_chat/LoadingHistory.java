/*
 * Stateless ChatError singleton whose instances all equal one another by type. The fixed hash code
 * stays consistent with that equality.
 */
package ru.telvolin.support_chat;

public final class LoadingHistory implements ChatError {

    public static final LoadingHistory INSTANCE = new LoadingHistory();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof LoadingHistory;
    }

    @Override
    public final int hashCode() {
        return -1378221910;
    }

    @Override
    public final String toString() {
        return "LoadingHistory";
    }

}
