/*
 * Exposes a stateless singleton INSTANCE of a memberless class implementing UtilsMarker.
 */
package ru.telvolin.sso.utils;

public final class DefaultHelper implements UtilsMarker {
    public static final DefaultHelper INSTANCE = new DefaultHelper();
}
