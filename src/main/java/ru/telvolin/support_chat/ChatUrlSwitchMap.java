/*
 * Builds, once at class load, a table indexed by ChatUrl ordinal that gives MOCK, DEV, DEMO, STAGE
 * and PROD the case numbers 1 to 5, so a switch can branch on small ints.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.settings.ChatUrl;

public abstract class ChatUrlSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$publicapi$settings$ChatUrl;

    static {
        int[] chatUrls = new int[ChatUrl.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is swallowed and leaves its
        // slot at 0, a value no case uses.
        try {
            chatUrls[ChatUrl.MOCK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            chatUrls[ChatUrl.DEV.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            chatUrls[ChatUrl.DEMO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            chatUrls[ChatUrl.STAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            chatUrls[ChatUrl.PROD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$publicapi$settings$ChatUrl = chatUrls;
    }
}
