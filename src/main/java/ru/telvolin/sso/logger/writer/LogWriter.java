/*
 * Declares an empty interface; it defines no write methods or other members.
 */
package ru.telvolin.sso.logger.writer;

public interface LogWriter {
}
