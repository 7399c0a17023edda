/*
 * Holds the host version, chat URL and product id, and implements MessageListener.
 */
package ru.telvolin.support_chat

class ChatConfig2(
  val hostVersion: String,
  val chatUrl: String,
  val productId: String
) : MessageListener
