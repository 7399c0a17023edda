/*
 * Wraps a boolean as a ValueHolder whose asString renders it as "true" or "false".
 */
package ru.telvolin.analytics.sdk;

public final class BooleanValue extends ValueHolder<Boolean> {
  public final boolean value;

  public BooleanValue(boolean value) {
    this.value = value;
  }

  @Override
  public final String asString() {
    boolean v = this.value;
    return String.valueOf(v);
  }
}
