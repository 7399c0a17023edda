/*
 * Singleton ErrorType2 value with fixed equality, hash and text.
 */
package ru.telvolin.support_chat;

public final class IdTokenError implements ErrorType2 {
    public static final IdTokenError INSTANCE = new IdTokenError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Every IdTokenError instance counts as equal, not just INSTANCE, matching the
            // constant hashCode.
            return !(other instanceof IdTokenError) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -1048251129;
    }

    @Override
    public final String toString() {
        return "IdTokenError";
    }
}
