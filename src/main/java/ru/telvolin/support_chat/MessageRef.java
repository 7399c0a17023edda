/*
 * Read access to a message's nullable id and an int count.
 */
package ru.telvolin.support_chat;

public interface MessageRef {
   Long getId();

   int getCount();
}
