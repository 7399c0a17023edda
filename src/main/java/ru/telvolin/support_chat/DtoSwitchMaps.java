/*
 * Builds four static lookup tables at class load, one for each network DTO enum. Each table is
 * indexed by ordinal and holds the case number a switch uses for that constant. Slots for
 * constants not listed stay 0. A constant missing at run time raises NoSuchFieldError, which is
 * caught, so that slot also stays 0 and class setup continues.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.EventType;
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto;
import ru.telvolin.support_chat.data.network.dto.OperationTypeDto;
import ru.telvolin.support_chat.data.network.dto.Sender;

public abstract class DtoSwitchMaps {
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$EventType;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$Sender;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$OperationTypeDto;

    static {
        // EventType: PUSH gets 1, UPDATE gets 2 and PATCH gets 3.
        int[] eventTypes = new int[EventType.values().length];
        try {
            eventTypes[EventType.PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypes[EventType.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypes[EventType.PATCH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$EventType = eventTypes;
        // MessageTypeDto gets cases 1 to 6 in the order TEXT, FILE, COMMAND, SURVEY, SUGGESTION,
        // CLOSE_CHAT; for example, the slot at SURVEY.ordinal() holds 4.
        int[] messageTypes = new int[MessageTypeDto.values().length];
        try {
            messageTypes[MessageTypeDto.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            messageTypes[MessageTypeDto.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            messageTypes[MessageTypeDto.COMMAND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            messageTypes[MessageTypeDto.SURVEY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            messageTypes[MessageTypeDto.SUGGESTION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            messageTypes[MessageTypeDto.CLOSE_CHAT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto = messageTypes;
        // Sender: CLIENT gets 1, OPERATOR gets 2, SYSTEM gets 3 and BOT gets 4.
        int[] senders = new int[Sender.values().length];
        try {
            senders[Sender.CLIENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            senders[Sender.OPERATOR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            senders[Sender.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            senders[Sender.BOT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$Sender = senders;
        // Only UPDATE_STATUS is mapped, to 1; any other OperationTypeDto constant reads 0 and so
        // matches no case.
        int[] operationTypes = new int[OperationTypeDto.values().length];
        try {
            operationTypes[OperationTypeDto.UPDATE_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$OperationTypeDto = operationTypes;
    }
}
