/*
 * Abstract base whose int constructor discards its argument and calls the no-argument constructor.
 */
package ru.telvolin.support_chat;

public abstract class SupportBaseModel {
    public SupportBaseModel(int i) {
        this();
    }

    public SupportBaseModel() {}
}
