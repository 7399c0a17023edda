/*
 * Singleton MessageListener with no members of its own.
 */
package ru.telvolin.support_chat;

public final class LoadingState3 implements MessageListener {
   public static final LoadingState3 INSTANCE = new LoadingState3();
}
