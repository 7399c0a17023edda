/*
 * Builds an EventPublisher from the local account store and the listener from
 * AccountGlobals.eventListener().
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.metrica.EventPublisher

internal val EventPublisherProvider = {
    EventPublisher(
        AccountGlobals.localAccountStore.value,
        AccountGlobals.eventListener(),
    )
}
