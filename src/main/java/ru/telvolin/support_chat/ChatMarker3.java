/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package ru.telvolin.support_chat;

public interface ChatMarker3 {
}
