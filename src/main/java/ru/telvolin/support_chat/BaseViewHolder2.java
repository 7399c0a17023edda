/*
 * Abstract ChatMessage base; both constructors call super(0), ignoring any int argument.
 */
package ru.telvolin.support_chat;

public abstract class BaseViewHolder2 extends ChatMessage {
    public BaseViewHolder2() {
        super(0);
    }

    public BaseViewHolder2(int marker) {
        this();
    }
}
