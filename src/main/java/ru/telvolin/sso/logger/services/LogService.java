/*
 * Declares an empty interface with no methods, constants or default behavior.
 */
package ru.telvolin.sso.logger.services;

public interface LogService {
}
