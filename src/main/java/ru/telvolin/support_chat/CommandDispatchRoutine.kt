/*
 * Acts on a system command by its type. Debug commands start or reset the network source. An
 * operator-connected command may load a log archive before connecting. A dialog-switch command
 * stores the message.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

internal suspend fun CommandDispatchRoutine(handler: ChatRepository, command: SystemMessage3) {
    val chatService = handler.serviceDao.findByServiceName(ServiceType.CHAT)
    // A missing service or a missing SEND_LOGS feature counts as enabled, so only an explicit
    // disable skips the log archive.
    val sendLogsResponse = chatService?.groupWithFeatures?.authFeatures
        ?.firstOrNull { it.featureName == ChatFeature.SEND_LOGS }
        ?.isEnabled ?: true

    var exportFiles: ExportFiles? = null

    when (command.commandType) {
        CommandType.DEBUG_MODE_ON -> {
            handler.chatNetworkSource.start()
            return
        }
        CommandType.DEBUG_MODE_OFF -> {
            handler.chatNetworkSource.reset()
            return
        }
        CommandType.OPERATOR_CONNECTED_TO_THE_CHAT -> {
            when (sendLogsResponse) {
                true -> exportFiles = handler.extraDeps?.createLogArchive()
                false -> {
                    handler.chatNetworkSource.connect()
                    return
                }
            }
        }
        CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR -> {
            handler.systemMessageDao.insertMessage(command)
            return
        }
        else -> return
    }

    // Only the operator-connected case with logs enabled reaches this point; a null archive skips
    // loading but still connects.
    exportFiles?.let { handler.chatNetworkSource.loadSettings(it) }
    handler.chatNetworkSource.connect()
}
