/*
 * Splits a chat text into chunks and sends each one through sendNewMessageUseCase, one after
 * another. Splits and failed sends are reported to metrics. Empty text still produces one empty
 * part that is sent.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun ChatViewModel.splitTextMessage(text: String, isNew: Boolean) {
    // The text is sent in parts of at most 500 characters, cut after the last space where possible
    val list = mutableListOf<String>()
    var dTmp = text
    while (dTmp.length > 500) {
        val dstTmp: String = dTmp.substring(0, 500)
        val i = dstTmp.lastIndexOf(' ')
        // x is the cut length. For example, if the last space in the first 500 characters is at
        // index 489, the part is 490 characters and keeps the space, and a 1200-character text
        // continues with 710. With no space at all, the cut falls at exactly 500. Text of exactly
        // 500 characters is never cut.
        val x = if (i != -1) i + 1 else 500
        val newText: String = dTmp.substring(0, x)
        list.add(newText)
        dTmp = dTmp.substring(x)
    }
    list.add(dTmp)
    // The split event fires only when more than one part was produced.
    if (list.size > 1) {
        supportAppMetrica.sendEvent(ChatMetricaEvent.SplitTextMessageSuccess)
    }
    // A failed send is only reported, and the loop goes on to the next part. The survey check runs
    // after every part.
    list.forEach {
        val result = sendNewMessageUseCase.process(TextWithFlag(it, isNew))
        if (result is ErrorResult) {
            supportAppMetrica.sendEvent(ChatMetricaEvent.SendMessageFailure(result.exception.message.toString()))
        }
        closeSurveyIfFinished()
    }
}
