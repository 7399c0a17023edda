/*
 * Pairs a fixed value with a mutable flag that starts false.
 */
package ru.telvolin.support_chat;

public final class ValueHolder {
  public final Object value;

  public boolean flag;

  public ValueHolder(final Object value) {
    this.value = value;
  }
}
