/*
 * Declares an empty interface; it defines no result methods or other members.
 */
package ru.telvolin.sso.usecases;

public interface ResultMarker {
}
