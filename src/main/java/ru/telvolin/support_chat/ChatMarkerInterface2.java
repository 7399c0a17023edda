package ru.telvolin.support_chat;

/**
 * Marker type with no members; implementing it requires no methods.
 */
public interface ChatMarkerInterface2 {}
