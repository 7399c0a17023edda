/*
 * Shared SupportBaseDialog instance created by passing 0 to the base constructor.
 */
package ru.telvolin.support_chat;

public final class Idle extends SupportBaseDialog {

    public static final Idle INSTANCE = new Idle();

    public Idle() {
        super(0);
    }

}
