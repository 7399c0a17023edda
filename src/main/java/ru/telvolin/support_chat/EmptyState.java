/*
 * Singleton state object built with 0 passed to its base. Every EmptyState compares equal, shares
 * one constant hash and prints as "Empty".
 */
package ru.telvolin.support_chat;

public final class EmptyState extends SupportBaseModel {
   public static final EmptyState INSTANCE = new EmptyState();

   public EmptyState() {
      super(0);
   }

   @Override
   public final int hashCode() {
      return 1691878123;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by type only, so a separately constructed EmptyState also equals INSTANCE.
         return !(other instanceof EmptyState) ? false : true;
      }
   }

   @Override
   public final String toString() {
      return "Empty";
   }
}
