package ru.telvolin.support_chat;

/**
 * Case table for switching on ConnectionMode; indexes that are not filled stay 0 and match no case.
 */
public abstract class MessageTypeSwitchMapping {
    public static final int[] $SwitchMap$ru$mts$support_chat$MessageType;

    static {
        int[] mapping = new int[ConnectionMode.values().length];
        try {
            ConnectionMode type = ConnectionMode.REGULAR;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConnectionMode type = ConnectionMode.REGULAR;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$mts$support_chat$MessageType = mapping;
    }
}
