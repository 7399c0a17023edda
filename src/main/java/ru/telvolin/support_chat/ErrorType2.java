/*
 * Empty interface for error kinds; UnknownError is one implementation.
 */
package ru.telvolin.support_chat;

public interface ErrorType2 {
}
