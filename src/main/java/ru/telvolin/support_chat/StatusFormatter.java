/*
 * Joins a prefix with the status's string form; a null status appends the text "null".
 */
package ru.telvolin.support_chat;

public abstract class StatusFormatter {
    public static final String concatStatus(String prefix, MessageStatus status) {
        return prefix + status;
    }
}
