/*
 * Defines a stateless Route with a shared instance. Any two RouteChat objects compare equal, so
 * comparisons also hold for extra instances.
 */
package ru.telvolin.support_chat;

public final class RouteChat implements Route {
    public static final RouteChat INSTANCE = new RouteChat();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteChat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return 1114174624;
    }

    @Override
    public final String toString() {
        return "RouteChat";
    }
}
