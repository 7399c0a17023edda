/*
 * Returns the HostConfigMapper object itself on every call and creates nothing new.
 */
package ru.telvolin.support_chat

object ItemFactory : () -> HostConfigMapper {
    override fun invoke(): HostConfigMapper {
        return HostConfigMapper
    }
}
