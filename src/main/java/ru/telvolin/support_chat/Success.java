/*
 * Singleton ChatState built by passing 0 to SupportBaseModel. Equality is by type only, so any
 * Success equals INSTANCE, with a matching fixed hash code and name.
 */
package ru.telvolin.support_chat;

public final class Success extends SupportBaseModel implements ChatState {

    public static final Success INSTANCE = new Success();

    public Success() {
        super(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Success;
    }

    @Override
    public final int hashCode() {
        return -2141073887;
    }

    @Override
    public final String toString() {
        return "Success";
    }

}
