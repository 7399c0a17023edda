/*
 * Builds a case table indexed by CommandType ordinal that gives DEBUG_MODE_ON, DEBUG_MODE_OFF,
 * OPERATOR_CONNECTED_TO_THE_CHAT and SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR case numbers 1 to 4;
 * other constants stay 0 and match no case.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.CommandType;

public abstract class CommandTypeSwitchMapping {
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType;

    static {
        int[] mapping = new int[CommandType.values().length];
        // Each entry has its own try, so a constant missing at runtime skips only that entry.
        try {
            mapping[CommandType.DEBUG_MODE_ON.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CommandType.DEBUG_MODE_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CommandType.OPERATOR_CONNECTED_TO_THE_CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType = mapping;
    }
}
