package ru.telvolin.sso.usecases;

/**
 * Final and empty, so it holds no constants and cannot be subclassed.
 */
public final class UseCaseConstants {
}
