/*
 * Abstract checked exception for chat SDK errors that keeps a cause and an optional detail string;
 * the other constructors take title and description resources and delegate to the two-argument
 * one.
 */
package ru.telvolin.support_chat;

import ru_telvolin.chat_domain.R;

public abstract class ChatSdkException extends Exception {
    public final String detail;

    public ChatSdkException(Throwable cause, int titleRes, int descriptionRes, String detail) {
        this(cause, detail);
    }

    // Set bits of defaultsMask pick the generic title, the generic description and a null detail
    public ChatSdkException(Throwable cause, int titleRes, int descriptionRes, String detail, int defaultsMask) {
        // For example a mask of 10 sets bits 2 and 8, so the generic title is chosen and detail
        // becomes null, while descriptionRes is kept.
        this(cause, (defaultsMask & 2) != 0 ? R.string.chat_sdk_generic_error_title : titleRes,
                (defaultsMask & 4) != 0 ? R.string.chat_sdk_generic_error_description : descriptionRes,
                (defaultsMask & 8) != 0 ? null : detail);
    }

    public ChatSdkException(Throwable cause, String detail) {
        super(cause);
        this.detail = detail;
    }
}
