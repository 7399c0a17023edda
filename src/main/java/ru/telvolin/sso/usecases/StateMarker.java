/*
 * Declares an empty interface with no state, methods or constants at all.
 */
package ru.telvolin.sso.usecases;

public interface StateMarker {
}
