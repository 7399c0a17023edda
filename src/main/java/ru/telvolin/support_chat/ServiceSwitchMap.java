/*
 * Fills two int arrays when the class loads that turn HostSupportConfig enum ordinals into branch
 * numbers for switch statements over ServiceName and FeatureName. Each array is sized to the
 * enum's value count at run time. Constants that get no assignment here keep the default 0.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.HostSupportConfig;

// Maps the ordinals of the host config enums to switch branch numbers.
public abstract class ServiceSwitchMap {
    /**
     * Indexed by ServiceName.ordinal(): APPEALS gives 1, CALLS 2, CHAT 3 and SUPPORT 4.
     */
    public static final int[] $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$ServiceName;
    /**
     * Indexed by FeatureName.ordinal(), six feature constants map to 1 through 6, in the order
     * SEND_FILE to CAN_SEND_STATUS_ONLINE.
     */
    public static final int[] $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$FeatureName;

    static {
        // Sizing by values().length lets every ordinal index the array. For example, if
        // ServiceName had five constants, the fifth one's slot would stay 0.
        int[] serviceNames = new int[HostSupportConfig.ServiceName.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one missing constant skips only
        // that entry and the others are still filled.
        try {
            serviceNames[HostSupportConfig.ServiceName.APPEALS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            serviceNames[HostSupportConfig.ServiceName.CALLS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            serviceNames[HostSupportConfig.ServiceName.CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            serviceNames[HostSupportConfig.ServiceName.SUPPORT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$ServiceName = serviceNames;
        // The feature table is built the same way, but from FeatureName's own value count.
        int[] featureNames = new int[HostSupportConfig.FeatureName.values().length];
        try {
            featureNames[HostSupportConfig.FeatureName.SEND_FILE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            featureNames[HostSupportConfig.FeatureName.SEND_LOGS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            featureNames[HostSupportConfig.FeatureName.SEND_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            featureNames[HostSupportConfig.FeatureName.SHOULD_CLEAR_HISTORY_DB.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            featureNames[HostSupportConfig.FeatureName.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            featureNames[HostSupportConfig.FeatureName.CAN_SEND_STATUS_ONLINE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$FeatureName = featureNames;
    }
}
