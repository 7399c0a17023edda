/*
 * Empty interface that declares no methods and carries no behavior.
 */
package ru.telvolin.support_chat;

public interface ChatMarkerInterface {}
