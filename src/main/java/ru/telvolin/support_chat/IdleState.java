/*
 * Singleton MessageListener with no members of its own.
 */
package ru.telvolin.support_chat;

public final class IdleState implements MessageListener {
   public static final IdleState INSTANCE = new IdleState();
}
