/*
 * Appends a string and a char to the builder and returns all of its text.
 */
package ru.telvolin.support_chat;

public abstract class StringBuilderUtils {
    public static String appendToString(StringBuilder sb, String s, char ch) {
        sb.append(s);
        sb.append(ch);
        return sb.toString();
    }
}
