/*
 * Declares an empty interface; it carries no pattern or any other members.
 */
package ru.telvolin.sso.data.api;

public interface PatternHolder {
}
