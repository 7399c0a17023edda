/*
 * Supplies a SlaveId wrapping the config's chat subtitle, or null when there is no subtitle.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.SlaveId

class SlaveIdProvider(
  private val session: SupportChatConfig
) : () -> SlaveId? {
  override fun invoke(): SlaveId? = session.chatSubtitle?.let { SlaveId(it) }
}
