/*
 * Declares an empty interface with no methods, constants or default members.
 */
package ru.telvolin.sso.network.http;

public interface HttpMarker {
}
