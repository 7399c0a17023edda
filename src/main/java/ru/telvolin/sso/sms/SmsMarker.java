/*
 * Declares an empty interface; implementing it adds no methods or obligations.
 */
package ru.telvolin.sso.sms;

public interface SmsMarker {
}
