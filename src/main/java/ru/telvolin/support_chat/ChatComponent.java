/*
 * Gathers fifteen getters, each returning one chat dependency, so code holding a ChatComponent
 * reaches every store through one object; for example getTransactionalMessageDao returns
 * ChatCommand, which TransactionalMessageDao implements.
 */
package ru.telvolin.support_chat;

public interface ChatComponent {

    DialogListener getCommonMessageStore();

    ChatMarkerInterface2 getFileStore();

    ChatViewMarker getNetworkStore();

    ChatMarker9 getTextStore();

    ChatDaoProvider2 getSurveyStore();

    ChatMarker6 getMarker();

    OperatorTextMessageDao getDialogStore();

    ChatListener2 getImageStore();

    ChatMarker8 getSessionStore();

    ChatMessageHandler getLoggerStore();

    ChatActionHandler getAuthStore();

    ChatCommand getTransactionalMessageDao();

    ChatMarker4 getAnalyticsStore();

    ChatListener getSettingsStore();

    ChatStateListener getUserStore();

}
