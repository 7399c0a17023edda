/*
 * A ChatError value whose instances all compare equal, with a constant hashCode to match. LOADING
 * is the shared instance and prints as "Loading".
 */
package ru.telvolin.support_chat;

public final class LoadingPlaceholder implements ChatError {
    public static final LoadingPlaceholder LOADING = new LoadingPlaceholder();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoadingPlaceholder) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1876372618;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Loading";
    }
}
