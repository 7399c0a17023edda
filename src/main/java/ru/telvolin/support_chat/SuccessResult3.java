/*
 * Stateless singleton ChatStateMarker2 standing for success; toString prints "Success" and all
 * instances compare equal.
 */
package ru.telvolin.support_chat;

public final class SuccessResult3 implements ChatStateMarker2 {
   public static final SuccessResult3 INSTANCE = new SuccessResult3();

   @Override
   public final String toString() {
      return "Success";
   }

   @Override
   public final int hashCode() {
      // The constant hash matches equals, under which every SuccessResult3 is equal.
      return 1159055013;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof SuccessResult3) {
            return true;
         } else {
            return false;
         }
      }
   }
}
