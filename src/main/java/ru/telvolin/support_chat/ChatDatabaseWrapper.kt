/*
 * Forwards every ChatComponent store getter to the ChatDatabaseImpl passed to the constructor and
 * returns that result unchanged. The implementation is held only as a ChatComponent, so the
 * wrapper reaches nothing beyond the interface's methods. Nothing is cached and no logic is added
 * between caller and database.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl

class ChatDatabaseWrapper(
    chatDatabase: ChatDatabaseImpl
) : ChatComponent {
    /**
     * Assigning a ChatDatabaseImpl to a ChatComponent field compiles only because the
     * implementation is itself a ChatComponent. Every override below calls through this one field.
     */
    private val chatDatabase: ChatComponent = chatDatabase

    override fun getCommonMessageStore(): DialogListener =
        chatDatabase.getCommonMessageStore()

    override fun getSessionStore(): ChatMarker8 =
        chatDatabase.getSessionStore()

    override fun getDialogStore(): OperatorTextMessageDao =
        chatDatabase.getDialogStore()

    override fun getSurveyStore(): ChatDaoProvider2 =
        chatDatabase.getSurveyStore()

    override fun getUserStore(): ChatStateListener =
        chatDatabase.getUserStore()

    override fun getMarker(): ChatMarker6 =
        chatDatabase.getMarker()

    override fun getSettingsStore(): ChatListener =
        chatDatabase.getSettingsStore()

    override fun getNetworkStore(): ChatViewMarker =
        chatDatabase.getNetworkStore()

    override fun getAuthStore(): ChatActionHandler =
        chatDatabase.getAuthStore()

    override fun getFileStore(): ChatMarkerInterface2 =
        chatDatabase.getFileStore()

    override fun getImageStore(): ChatListener2 =
        chatDatabase.getImageStore()

    override fun getTransactionalMessageDao(): ChatCommand =
        chatDatabase.getTransactionalMessageDao()

    override fun getTextStore(): ChatMarker9 =
        chatDatabase.getTextStore()

    override fun getAnalyticsStore(): ChatMarker4 =
        chatDatabase.getAnalyticsStore()

    override fun getLoggerStore(): ChatMessageHandler =
        chatDatabase.getLoggerStore()
}
