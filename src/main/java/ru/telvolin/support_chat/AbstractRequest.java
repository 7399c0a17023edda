/*
 * Base for chat messages that can produce an Agent; subclasses supply createRequest.
 */
package ru.telvolin.support_chat;

public abstract class AbstractRequest extends ChatMessage {
    public AbstractRequest() {
        super(0);
    }

    public AbstractRequest(int flags) {
        this();
    }

    public abstract Agent createRequest();
}
