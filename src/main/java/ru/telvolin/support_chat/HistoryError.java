/*
 * Stateless singleton ChatError; every HistoryError instance equals every other, and toString
 * gives its name.
 */
package ru.telvolin.support_chat;

public final class HistoryError implements ChatError {
   public static final HistoryError INSTANCE = new HistoryError();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof HistoryError) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash keeps hashCode consistent with equals, which treats all instances as equal.
      return 438849350;
   }

   @Override
   public final String toString() {
      return "HistoryError";
   }
}
