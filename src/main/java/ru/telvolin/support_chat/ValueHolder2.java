/*
 * Mutable holder for a single untyped value, null until assigned.
 */
package ru.telvolin.support_chat;

public final class ValueHolder2 {
    public Object value;
}
