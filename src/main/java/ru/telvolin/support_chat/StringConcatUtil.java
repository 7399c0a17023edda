/*
 * Builds an error message by appending a MessageSource's toString to a prefix; a null value
 * appends the text null.
 */
package ru.telvolin.support_chat;

public abstract class StringConcatUtil {
    public static String appendValue(String prefix, MessageSource value) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
