/*
 * Declares an empty interface with no methods, constants or default behavior.
 */
package ru.telvolin.sso.data.api;

public interface ApiResponse {
}
