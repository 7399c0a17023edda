/*
 * Shared singleton SupportBaseDialog built with the argument 0.
 */
package ru.telvolin.support_chat;

public final class DefaultState extends SupportBaseDialog {
   public static final DefaultState INSTANCE = new DefaultState();

   public DefaultState() {
      super(0);
   }
}
