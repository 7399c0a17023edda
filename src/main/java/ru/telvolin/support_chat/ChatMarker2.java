/*
 * Marker interface with no members, so it adds no behaviour to its implementers.
 */
package ru.telvolin.support_chat;

public interface ChatMarker2 {}
