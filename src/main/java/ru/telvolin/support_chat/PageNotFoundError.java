package ru.telvolin.support_chat;

import ru_telvolin.chat_domain.R;

/**
 * Wraps the cause together with the page-not-found title and description strings.
 */
public final class PageNotFoundError extends ChatSdkException {
    public PageNotFoundError(Exception exception) {
        super(exception, R.string.chat_sdk_page_not_found, R.string.chat_sdk_page_not_found_description, null, 8);
    }
}
