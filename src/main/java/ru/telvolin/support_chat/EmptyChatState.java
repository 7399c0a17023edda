/*
 * Defines a ChatSdkException subtype built only from fixed constructor arguments.
 */
package ru.telvolin.support_chat;

public final class EmptyChatState extends ChatSdkException {
    public EmptyChatState() {
        super(null, 0, 0, null, 14);
    }
}
