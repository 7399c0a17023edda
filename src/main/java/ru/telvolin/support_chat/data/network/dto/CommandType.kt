/*
 * Enumerates chat commands: handing the dialog to an operator, an operator connecting, and turning
 * debug mode on or off.
 */
package ru.telvolin.support_chat.data.network.dto

enum class CommandType {
    SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
    OPERATOR_CONNECTED_TO_THE_CHAT,
    DEBUG_MODE_ON,
    DEBUG_MODE_OFF,
}
