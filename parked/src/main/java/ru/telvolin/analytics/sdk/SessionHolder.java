/*
 * Exposes the current SessionData and a reset method.
 */
package ru.telvolin.analytics.sdk;

public interface SessionHolder {

     SessionData getSession();

     void reset();
}
