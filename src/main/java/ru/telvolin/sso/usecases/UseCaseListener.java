/*
 * Declares an empty interface with no listener methods, constants or defaults.
 */
package ru.telvolin.sso.usecases;

public interface UseCaseListener {
}
