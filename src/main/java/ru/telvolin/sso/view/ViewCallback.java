/*
 * Declares an empty interface with no callback methods or constants at all.
 */
package ru.telvolin.sso.view;

public interface ViewCallback {
}
