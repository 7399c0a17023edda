/*
 * Singleton error state. Every ErrorState compares equal, hashes to one constant and prints as
 * "Error".
 */
package ru.telvolin.support_chat;

public final class ErrorState implements ChatStateMarker2 {
   public static final ErrorState INSTANCE = new ErrorState();

   @Override
   public final int hashCode() {
      return -1871013590;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by type only, so any other ErrorState instance equals INSTANCE.
         return !(other instanceof ErrorState) ? false : true;
      }
   }

   @Override
   public final String toString() {
      return "Error";
   }
}
