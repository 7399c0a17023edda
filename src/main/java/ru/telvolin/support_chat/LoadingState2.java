/*
 * Singleton ChatState value printed as Loading; any two LoadingState2 objects are equal and share
 * one fixed hash code, so comparisons hold even for a second instance.
 */
package ru.telvolin.support_chat;

public final class LoadingState2 implements ChatState {
    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public String toString() {
        return "Loading";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingState2)) return false;
        LoadingState2 other = (LoadingState2) o;
        return true;
    }

    @Override
    public int hashCode() {
        return -541184280;
    }
}
