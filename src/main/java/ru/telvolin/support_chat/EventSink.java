/*
 * Interface declaring no methods; it only serves as a type.
 */
package ru.telvolin.support_chat;

public interface EventSink {
}
