/*
 * Five app store kinds, each holding a readable displayName, such as "Rustore" for RUSTORE.
 */
package ru.telvolin.analytics.sdk;

public enum StoreType {
    HUAWEI("Huawei"),
    GOOGLE("Google"),
    RUSTORE("Rustore"),
    GET_APPS("GetApps"),
    GALAXY("Galaxy");

    public final String displayName;

    StoreType(String displayName) {
        this.displayName = displayName;
    }
}
