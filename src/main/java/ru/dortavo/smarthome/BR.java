/*
 * Fixed integer ids for the data-binding variables model and viewModel, plus _all.
 */
package ru.dortavo.smarthome;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}
