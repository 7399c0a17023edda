/*
 * A ChatSdkException subtype built with fixed superclass arguments; it adds no state of its own.
 */
package ru.telvolin.support_chat;

public final class EmptyItem extends ChatSdkException {

    public EmptyItem() {
        super(null, 0, 0, null, 14);
    }

}
