package ru.telvolin.support_chat;

/**
 * Case table for switching on MessageType; indexes that are not filled stay 0 and match no case.
 */
public abstract class MessageTypeSwitchMapping {
    public static final int[] $SwitchMap$ru$mts$support_chat$MessageType;

    static {
        int[] mapping = new int[MessageType.values().length];
        try {
            MessageType type = MessageType.REGULAR;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MessageType type = MessageType.REGULAR;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$mts$support_chat$MessageType = mapping;
    }
}
