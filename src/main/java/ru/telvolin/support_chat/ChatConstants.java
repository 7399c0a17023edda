/*
 * Final class with no members, so it carries no values or behavior.
 */
package ru.telvolin.support_chat;

public final class ChatConstants {
}
