/*
 * Shared single instance of a SupportBaseDialog subclass, built with argument zero.
 */
package ru.telvolin.support_chat;

public final class InitialState extends SupportBaseDialog {
    public static final InitialState INSTANCE = new InitialState();

    public InitialState() {
        super(0);
    }
}
