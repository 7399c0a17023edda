/*
 * Stateless ChatError for unknown failures. equals accepts any instance of this type and hashCode
 * is fixed, so all instances compare and hash alike.
 */
package ru.telvolin.support_chat;

public final class UnknownErrorType implements ChatError {
    public static final UnknownErrorType INSTANCE;

    static {
        INSTANCE = new UnknownErrorType();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof UnknownErrorType;
    }

    @Override
    public final int hashCode() {
        return 0x4078E950;
    }

    @Override
    public final String toString() {
        return "UnknownError";
    }
}
