/*
 * Declares no members; it serves only as a shared type for whatever implements it.
 */
package ru.telvolin.support_chat;

public interface ChatMarker {
}
