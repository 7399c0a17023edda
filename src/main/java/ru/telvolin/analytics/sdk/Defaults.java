/*
 * Declares a final class with no fields and no methods.
 */
package ru.telvolin.analytics.sdk;

public final class Defaults {
}
