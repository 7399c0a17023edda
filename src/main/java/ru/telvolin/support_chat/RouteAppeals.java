/*
 * Singleton route value: every RouteAppeals equals every other, and hashCode and toString are
 * constants, so INSTANCE can be compared like an enum constant.
 */
package ru.telvolin.support_chat;

public final class RouteAppeals implements Route2 {
    public static final RouteAppeals INSTANCE = new RouteAppeals();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RouteAppeals);
    }

    @Override
    public final int hashCode() {
        return -663511428;
    }

    @Override
    public final String toString() {
        return "RouteAppeals";
    }
}
