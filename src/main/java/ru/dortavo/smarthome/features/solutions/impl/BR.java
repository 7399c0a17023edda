/*
 * Integer ids for the data-binding variables model and viewModel; _all (0) signals every property.
 */
package ru.dortavo.smarthome.features.solutions.impl;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}
