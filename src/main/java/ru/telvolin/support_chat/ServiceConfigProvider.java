/*
 * Builds a fixed SupportConfig with four service groups. SUPPORT, APPEALS and CALLS share one
 * empty feature group, while CHAT gets its own list of seven features, each passed true.
 */
package ru.telvolin.support_chat;

import kotlin.collections.CollectionsKt;

public final class ServiceConfigProvider {
    /**
     * This one object is reused by three service groups, and its empty list gives those services
     * no features.
     */
    public final GroupWithFeatures defaultFeatures = new GroupWithFeatures(CollectionsKt.emptyList());

    /**
     * Each call builds a new SupportConfig and a new CHAT feature list but reuses defaultFeatures.
     * The groups are listed in the order SUPPORT, CHAT, APPEALS, CALLS.
     */
    public final SupportConfig buildServiceConfig() {
        return new SupportConfig(
            CollectionsKt.listOf(new ServiceGroupKey[]{
                new ServiceGroupKey(
                    ServiceType.SUPPORT,
                    defaultFeatures
                ),
                new ServiceGroupKey(
                    ServiceType.CHAT,
                    new GroupWithFeatures(
                        CollectionsKt.listOf(new AuthFeature[]{
                            new AuthFeature(ChatFeature.SEND_FILE, true),
                            new AuthFeature(ChatFeature.SEND_LOGS, true),
                            new AuthFeature(ChatFeature.SEND_MESSAGE, true),
                            new AuthFeature(ChatFeature.SHOULD_CLEAR_HISTORY_DB, true),
                            new AuthFeature(ChatFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR, true),
                            new AuthFeature(ChatFeature.CAN_SEND_STATUS_ONLINE, true),
                            new AuthFeature(ChatFeature.CAN_SEND_STATUS_TYPING, true)
                        })
                    )
                ),
                new ServiceGroupKey(
                    ServiceType.APPEALS,
                    defaultFeatures
                ),
                new ServiceGroupKey(
                    ServiceType.CALLS,
                    defaultFeatures
                )
            })
        );
    }
}
