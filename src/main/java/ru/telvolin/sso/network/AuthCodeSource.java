/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package ru.telvolin.sso.network;

public interface AuthCodeSource {
}
