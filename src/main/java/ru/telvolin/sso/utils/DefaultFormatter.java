/*
 * Exposes a stateless singleton INSTANCE of a memberless class implementing UtilsMarker.
 */
package ru.telvolin.sso.utils;

public final class DefaultFormatter implements UtilsMarker {
	public static final DefaultFormatter INSTANCE = new DefaultFormatter();
}
