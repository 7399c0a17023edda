/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package ru.telvolin.support_chat;

public interface ChatMarker4 {
}
