/*
 * Declares no members; it only gives implementing types a shared type.
 */
package ru.telvolin.support_chat;

public interface ChatCommand {
}
