/*
 * Supplies a single string through getText, with no arguments.
 */
package ru.telvolin.analytics.sdk;

public interface TextProvider {
    String getText();
}
