/*
 * A LoadingState built with constructor argument 0 whose instances all compare equal, so LOADING
 * and any new instance can be used interchangeably. hashCode returns a constant to stay consistent
 * with that equals.
 */
package ru.telvolin.support_chat;

public final class LoadingState4 extends LoadingState {
    public static final LoadingState4 LOADING = new LoadingState4();

    public LoadingState4() {
        super(0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoadingState4) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 62746458;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Loading";
    }
}
