/*
 * Declares an empty interface that DefaultFormatter and DefaultHelper implement without members.
 */
package ru.telvolin.sso.utils;

public interface UtilsMarker {
}
