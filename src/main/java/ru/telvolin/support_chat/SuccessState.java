/*
 * Singleton ChatError for success: any two SuccessState instances are equal and share one fixed
 * hash, and toString gives Success.
 */
package ru.telvolin.support_chat;

public final class SuccessState implements ChatError {

    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -327447727;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
