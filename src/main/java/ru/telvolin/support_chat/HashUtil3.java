/*
 * Adds a boolean's hash to a running hash, then multiplies.
 */
package ru.telvolin.support_chat;

public abstract class HashUtil3 {
   /**
    * For example, hashCombine(true, 5, 31) = (1231 + 5) * 31 = 38316.
    */
   public static int hashCombine(boolean value, int hash, int multiplier) {
      return (Boolean.hashCode(value) + hash) * multiplier;
   }
}
