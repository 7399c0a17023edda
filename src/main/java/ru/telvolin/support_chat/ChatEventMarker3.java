/*
 * Empty interface with no members; implementing it only tags a type.
 */
package ru.telvolin.support_chat;

public interface ChatEventMarker3 {

}
