package ru.telvolin.support_chat;

/**
 * Lets a plain Exception be used where a Failure is expected.
 */
public final class ExceptionFailure extends ChatSdkException {
    public ExceptionFailure(Exception e) {
        // Only the exception is given; the other arguments take their defaults.
        super(e, 0, 0, null, 14);
    }
}
