/*
 * Builds integer lookup tables, indexed by enum ordinal, that give enum constants case numbers
 * starting at 1, and publishes the ChatFeature table through the one static field. The static
 * initializer runs once when the class loads, so the field is set before any read. Each assignment
 * sits in its own try block, so a NoSuchFieldError on one constant leaves the other entries in
 * place.
 */
package ru.telvolin.support_chat;

/**
 * Ordinal lookup tables for switches over enums.
 */
public abstract class EnumSwitchMaps {
    /**
     * Holds the table built from ChatFeature in the initializer; a slot left at 0 means no case
     * number was given for that ordinal.
     */
    public static final int[] $SwitchMap$ru$mts$support_chat$PermissionStatus;

    static {
        // Sized to the number of constants, so the fixed indexes 0 to 3 below need at least four
        // PermissionStatus constants; an ArrayIndexOutOfBoundsException is not caught by these
        // blocks and would stop class initialization.
        int[] permissionStatusMap = new int[PermissionStatus.values().length];
        try {
            permissionStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus status = PermissionStatus.GRANTED;
            permissionStatusMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus status = PermissionStatus.GRANTED;
            permissionStatusMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus status = PermissionStatus.GRANTED;
            permissionStatusMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] toggleStateMap = new int[ToggleState.values().length];
        try {
            toggleStateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ToggleState state = ToggleState.ON;
            toggleStateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] resultStatusMap = new int[ResultStatus.values().length];
        try {
            resultStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ResultStatus status = ResultStatus.SUCCESS;
            resultStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ResultStatus status = ResultStatus.SUCCESS;
            resultStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] onlineStatusMap = new int[OnlineStatus.values().length];
        try {
            onlineStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OnlineStatus status = OnlineStatus.ONLINE;
            onlineStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] chatFeatureMap = new int[ChatFeature.values().length];
        try {
            // Keyed by ordinal() rather than a fixed index, so SEND_MESSAGE maps to 2 wherever it
            // is declared in ChatFeature.
            chatFeatureMap[ChatFeature.SEND_FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            chatFeatureMap[ChatFeature.SEND_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            chatFeatureMap[ChatFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            chatFeatureMap[ChatFeature.CAN_SEND_STATUS_ONLINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            chatFeatureMap[ChatFeature.CAN_SEND_STATUS_TYPING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Publishes the ChatFeature table, so a lookup by CAN_SEND_STATUS_TYPING.ordinal() yields
        // 5 and an ordinal not listed above yields 0.
        $SwitchMap$ru$mts$support_chat$PermissionStatus = chatFeatureMap;
    }
}
