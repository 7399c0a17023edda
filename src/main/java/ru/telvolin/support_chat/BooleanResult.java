/*
 * ChatError variant that carries a single boolean value.
 */
package ru.telvolin.support_chat;

public final class BooleanResult implements ChatError {
   public final boolean value;

   public BooleanResult(boolean value) {
      this.value = value;
   }
}
