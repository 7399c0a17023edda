/*
 * Turns ChatMarker7 events into effects on a DemoSupportChat. Text and button events become chat
 * messages sent into its messageChannel, flag events set its failure switches and connection
 * state, NPS requests post a survey, and file attachments go to its sendAttachment. Messages go
 * out through trySendBlocking, which blocks the collecting thread until the channel takes the
 * element or is closed. Each message gets a random UUID and the current time from the model's
 * dateTimeHelper, and event types not matched below are ignored.
 */
package ru.telvolin.support_chat

import java.util.UUID
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ChatEventCollector(private val viewModel: DemoSupportChat) : FlowCollector<ChatMarker7> {
    override suspend fun emit(event: ChatMarker7) {
        when (event) {
            is TextContent2 -> {
                // The same id is used for the outer message and its inner text item, so both share
                // one identifier.
                val id = UUID.randomUUID().toString()
                // fromUser picks the message shape: true wraps the text in a BotMessage holding
                // one BotText, while false makes an OperatorTextMessage2 from a fixed Agent.
                viewModel.messageChannel.trySendBlocking(
                    if (event.fromUser) BotMessage(
                        BotMessageInfo(
                            id,
                            listOf(
                                BotText(
                                    id,
                                    null,
                                    viewModel.dateTimeHelper.getCurrentTimeMillis(),
                                    true,
                                    MessageStatus.DELIVERED,
                                    null,
                                    0,
                                    event.text
                                )
                            ),
                            null
                        )
                    )
                    else OperatorTextMessage2(
                        OperatorTextEvent(
                            id,
                            null,
                            viewModel.dateTimeHelper.getCurrentTimeMillis(),
                            true,
                            MessageStatus.DELIVERED,
                            Agent(
                                "123",
                                null,
                                "FakeOperator"
                            ),
                            event.text
                        )
                    )
                )
            }

            is ChatFlags -> {
                // isEnabled sets send failure and isVisible sets download failure; both are
                // overwritten on every ChatFlags event.
                viewModel.shouldFailSend = (event.isEnabled)
                viewModel.shouldFailDownload = (event.isVisible)
                if (event.isExpanded) {
                    // Only a true isExpanded touches connectionState, and false leaves the current
                    // state as it is instead of resetting it.
                    viewModel.connectionState.update { SocketState.ID_TOKEN_ERROR }
                }
            }

            is NpsRequested -> {
                // operatorRequested is cleared before the survey is posted.
                viewModel.operatorRequested.set(false)
                viewModel.messageChannel.trySendBlocking(
                    SurveyMessage(
                        Survey2(
                            UUID.randomUUID().toString(),
                            viewModel.dateTimeHelper.getCurrentTimeMillis(),
                            true,
                            MessageStatus.DELIVERED,
                            QuestionType.NPS,
                            "Порекомендуете ли вы друзьям чат ExampleTel для решения вопросов?",
                            null,
                            "",
                            1,
                            2
                        )
                    )
                )
            }

            is FileAttachment -> {
                viewModel.sendAttachment(event)
            }

            is MessagesResult -> {
                // One id is shared by the message and its button group.
                val id = UUID.randomUUID().toString()
                // zip stops at the shorter list, so 3 items with 2 files give 2 buttons. Null
                // items are skipped, and null files give an empty list.
                viewModel.messageChannel.trySendBlocking(
                    BotMessage(
                        BotMessageInfo(
                            id,
                            null,
                            BotButtons(
                                id,
                                null,
                                viewModel.dateTimeHelper.getCurrentTimeMillis(),
                                true,
                                // Pairs each item with the file at the same position
                                event.items?.zip(event.files ?: emptyList()) { item, file ->
                                    item?.let { BotButton(it as String, file as String?) }
                                }?.filterNotNull()
                            )
                        )
                    )
                )
            }

            else -> {}
        }
    }
}
