package ru.telvolin.support_chat

/** The chat history source, [HistoryRepositoryImpl], under the name its use cases give it. */
typealias HistoryRepository = HistoryRepositoryImpl

/** History items that only carry the bot's buttons; they are shown, never stored. */
typealias HistoryEventButtons = BotButtons

/** The messages sent before the message [id] (the oldest one loaded so far). */
suspend fun HistoryRepository.get(id: String): ServerResult = FetchByKeyJob(this, id).run()

/** The latest page of the chat's history. */
suspend fun HistoryRepository.getInitial(chatId: String): ServerResult = SurveyStatusLambda(this, chatId)()
