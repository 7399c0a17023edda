/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package ru.telvolin.support_chat;

public final class ChatLibraryMarker {}
