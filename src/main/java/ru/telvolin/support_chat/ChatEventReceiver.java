/*
 * Turns broadcast intents into chat events. Each recognised action string is read into one event
 * object built from the intent's extras, and that object is pushed with tryEmit onto the shared
 * flow held by the registrar passed to the constructor. Unknown actions, a null intent and a null
 * action emit nothing. tryEmit does not suspend, so onReceive returns at once, and whether a value
 * is kept when the flow cannot take it depends on how that flow was set up.
 */
package ru.telvolin.support_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChatEventReceiver extends BroadcastReceiver {
    public final ChatEventReceiverRegistrar eventBus;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            switch (action) {
                case "ru.telvolin.chat_app.message_event_action":
                    boolean booleanExtra = intent.getBooleanExtra("from_chat_bot", false);
                    String stringExtra = intent.getStringExtra("message");
                    // A message broadcast without its text extra emits nothing; from_chat_bot
                    // falls back to false when absent.
                    if (stringExtra != null) {
                        this.eventBus.events.tryEmit(new TextContent2(stringExtra, booleanExtra));
                        return;
                    }
                    return;
                case "ru.telvolin.chat_app.buttons_event_action":
                    // Either list is null when its extra is absent; both are passed on without a
                    // check.
                    this.eventBus.events.tryEmit(new MessagesResult(intent.getStringArrayListExtra("button_label_key"), intent.getStringArrayListExtra("button_link_key")));
                    return;
                case "ru.telvolin.chat_app.close_chat_event_action":
                    this.eventBus.events.tryEmit(NpsRequested.INSTANCE);
                    return;
                case "ru.telvolin.chat_app.settings_event_action":
                    // Missing extras take their defaults: is_appeal_enable becomes true, and each
                    // error flag becomes false.
                    this.eventBus.events.tryEmit(new ChatFlags(intent.getBooleanExtra("is_appeal_enable", true), intent.getBooleanExtra("is_appeals_error", false), intent.getBooleanExtra("is_error_message", false), intent.getBooleanExtra("is_error_download_attachment", false), intent.getBooleanExtra("is_error_id_token", false)));
                    return;
                case "ru.telvolin.chat_app.file_message_event_action":
                    MutableSharedFlow flow = this.eventBus.events;
                    String stringExtra2 = intent.getStringExtra("file_url");
                    // An absent URL or name becomes an empty string and an absent size becomes 0,
                    // so FileAttachment always gets non-null text; the constructor takes the name
                    // before the URL.
                    if (stringExtra2 == null) {
                        stringExtra2 = "";
                    }
                    String stringExtra3 = intent.getStringExtra("file_name");
                    if (stringExtra3 == null) {
                        stringExtra3 = "";
                    }
                    flow.tryEmit(new FileAttachment(stringExtra3, stringExtra2, intent.getLongExtra("file_size", 0)));
                    return;
                default:
                    return;
            }
        }
    }

    public ChatEventReceiver(ChatEventReceiverRegistrar chatEventReceiverRegistrar) {
        this.eventBus = chatEventReceiverRegistrar;
    }
}
