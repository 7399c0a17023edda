package ru.telvolin.support_chat;

public final class WrappedException extends ChatSdkException {
    // Bit 0 of the mask means the cause was left out.
    public WrappedException(Throwable th, int mask) {
        // The message is always null on this path.
        this((mask & 1) != 0 ? null : th, null);
    }

    public WrappedException(Throwable th) {
        this(th, null);
    }

    public WrappedException(Throwable th, String str) {
        super(th, 0, 0, str, 6);
    }
}
