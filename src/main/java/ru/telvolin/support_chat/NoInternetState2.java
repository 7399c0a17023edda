/*
 * Stateless singleton: equals treats any two NoInternetState2 objects as equal and hashCode is a
 * fixed constant, so they match in sets and maps; toString gives NoInternet.
 */
package ru.telvolin.support_chat;

/**
 * Represents the error state when there is no internet connection.
 */
public final class NoInternetState2 implements ErrorType2 {
  public static final NoInternetState2 instance;

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof NoInternetState2)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return -1622722209;
  }

  @Override
  public String toString() {
    return "NoInternet";
  }

  static {
    instance = new NoInternetState2();
  }
}
