/*
 * Anything that exposes a string label through getLabel.
 */
package ru.telvolin.analytics.sdk;

public interface LabeledItem {
    String getLabel();
}
