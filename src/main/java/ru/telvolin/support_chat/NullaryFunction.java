/*
 * Provides one shared BaseFunction instance, built by passing 0 upward.
 */
package ru.telvolin.support_chat;

public final class NullaryFunction extends BaseFunction {
    public static final NullaryFunction INSTANCE = new NullaryFunction();

    public NullaryFunction() {
        super(0);
    }
}
