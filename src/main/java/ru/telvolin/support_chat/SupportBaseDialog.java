/*
 * Abstract base whose int constructor ignores its argument and delegates to the no-argument one.
 */
package ru.telvolin.support_chat;

public abstract class SupportBaseDialog {
    public SupportBaseDialog(int i) {
        this();
    }

    public SupportBaseDialog() {}
}
