/*
 * Singleton Route2 value with a fixed string form and a fixed hash. Its equals treats any RouteFaq
 * as equal, so separate instances still compare equal.
 */
package ru.telvolin.support_chat;

public final class RouteFaq implements Route2 {
        public static final RouteFaq INSTANCE = new RouteFaq();

        @Override
        public final String toString() {
            return "RouteFaq";
        }

        @Override
        public final int hashCode() {
            // A constant hash stays consistent with an equals that ignores state.
            return -1210982194;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RouteFaq)) {
                return false;
            } else {
                RouteFaq route = (RouteFaq)other;
                return true;
            }
        }
    }
