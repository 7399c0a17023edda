/*
 * Single-method interface that hands back an untyped result object on demand.
 */
package ru.telvolin.support_chat;

public interface ChatResultProvider {
    Object provideResult();
}
