/*
 * Empty marker interface; implementing types share only this common type.
 */
package ru.telvolin.support_chat;

public interface ChatEventMarker {}
