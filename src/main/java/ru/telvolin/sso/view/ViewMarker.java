/*
 * Declares a final class with no members, so it holds nothing at all.
 */
package ru.telvolin.sso.view;

public final class ViewMarker {
}
