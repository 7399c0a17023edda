/*
 * Singleton ChatError for a missing connection: any NoInternetState equals any other, and all
 * share one constant hash, so equals and hashCode agree; toString gives NoInternet.
 */
package ru.telvolin.support_chat;

public final class NoInternetState implements ChatError {

    public static final NoInternetState INSTANCE = new NoInternetState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoInternetState)) {
            return false;
        }
        NoInternetState noInternetState = (NoInternetState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1338651156;
    }

    @Override
    public final String toString() {
        return "NoInternet";
    }
}
