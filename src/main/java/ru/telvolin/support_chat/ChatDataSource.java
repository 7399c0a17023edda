/*
 * Declares an empty interface with no members, so implementers take on no methods.
 */
package ru.telvolin.support_chat;

public interface ChatDataSource {}
