/*
 * Case table sized to ResultStatus's constants that sets index 0 to case 1; other slots stay 0,
 * and a missing SUCCESS constant leaves every slot 0.
 */
package ru.telvolin.support_chat;

public abstract class ResultStatusSwitchMapping {
    public static final int[] $SwitchMap$ru$mts$support_chat$ResultStatus;

    static {
        int[] mapping = new int[ResultStatus.values().length];
        try {
            ResultStatus status = ResultStatus.SUCCESS;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$mts$support_chat$ResultStatus = mapping;
    }
}
