/*
 * Integer ids naming binding variables, with 0 used for any-property changes.
 */
package ru.landedex.sossdk;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}
