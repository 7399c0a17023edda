/*
 * Empty interface with no members; it only tags implementing types.
 */
package ru.telvolin.support_chat;

public interface DateHeaderHelper
{
}
