/*
 * Empty interface that extends ChatStateMarker and adds no members.
 */
package ru.telvolin.support_chat;

public interface ChatStateMarker2 extends ChatStateMarker
{
}
