/*
 * Declares a final class with no members, so it holds nothing at all.
 */
package ru.telvolin.sso.usecases;

public final class UseCaseHolder {
}
