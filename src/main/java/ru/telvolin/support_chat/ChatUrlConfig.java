/*
 * Turns an optional ChatUrl setting into a host name, with separate fallbacks when the setting is
 * null.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.settings.ChatUrl;

public final class ChatUrlConfig {
    public final ChatUrl chatUrl;

    public ChatUrlConfig(ChatUrl chatUrl) {
        this.chatUrl = chatUrl;
    }

    public final String getHost() {
        // A null setting falls back to ChatUrl.PROD before asking for its host.
        ChatUrl effective = chatUrl != null ? chatUrl : ChatUrl.PROD;
        return effective.getHost();
    }

    public final String resolveUrl() {
        // A null setting gives kind -1; the switch map turns the enum ordinal into cases 1 to 4,
        // and any other kind, including -1, returns support.example.
        final int kind = chatUrl == null ? -1 : ChatUrlSwitchMap.$SwitchMap$ru$mts$support_chat$publicapi$settings$ChatUrl[chatUrl.ordinal()];
        if (kind == 1) {
            return "mock.online-chat.example";
        } else if (kind == 2) {
            return "dev.online-chat.example";
        } else if (kind == 3) {
            return "demo.online-chat.example";
        } else if (kind == 4) {
            return "stage.online-chat.example";
        }
        return "support.example";
    }
}
