/*
 * Single-method interface for anything that reports how many items it holds.
 */
package ru.telvolin.support_chat;

public interface ItemCountProvider {
   int getItemCount();
}
