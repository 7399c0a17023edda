/*
 * Provides one shared ChatEventBase instance constructed with argument 0.
 */
package ru.telvolin.support_chat;

public final class EmptyPageSource extends ChatEventBase {
    public static final EmptyPageSource INSTANCE = new EmptyPageSource();

    public EmptyPageSource() {
        super(0);
    }
}
