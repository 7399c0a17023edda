/*
 * Abstract yes-or-no check whose subclasses supply isAvailable; it holds no state of its own.
 */
package ru.telvolin.support_chat;

public abstract class AbstractBooleanCheckBase {

    /**
     * Delegates to the no-argument constructor without keeping the int, so both constructors build
     * identical objects.
     */
    public AbstractBooleanCheckBase(int marker) {
        this();
    }

    public AbstractBooleanCheckBase() {}

    public abstract boolean isAvailable();

}
