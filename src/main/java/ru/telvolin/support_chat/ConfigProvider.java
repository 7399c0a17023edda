/*
 * Supplies a PermissionRequestContract through its single getConfig method.
 */
package ru.telvolin.support_chat;

public interface ConfigProvider {
    PermissionRequestContract getConfig();
}
