/*
 * Holds one immutable string value.
 */
package ru.telvolin.support_chat;

public final class UserDataWrapper {
   public final String value;

   public UserDataWrapper(String value) {
      this.value = value;
   }
}
