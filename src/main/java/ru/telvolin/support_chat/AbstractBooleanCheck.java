/*
 * Base type for a yes-or-no check that subclasses answer by implementing isAvailable.
 */
package ru.telvolin.support_chat;

public abstract class AbstractBooleanCheck {

    /**
     * The int is not stored; this constructor delegates to the no-argument one, so both build the
     * same object.
     */
    public AbstractBooleanCheck(int marker) {
        this();
    }

    public AbstractBooleanCheck() {}

    public abstract boolean isAvailable();

}
