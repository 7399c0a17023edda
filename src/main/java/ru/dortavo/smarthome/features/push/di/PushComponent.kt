/*
 * Dagger component for the push feature that exposes PushApi. It fills the @Inject fields of the
 * receiver, the messaging service and the token worker, which Dagger does not construct.
 */
package ru.dortavo.smarthome.features.push.di

import dagger.Component

import ru.dortavo.smarthome.app.di.app.FirebaseModule
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.push.PushApi
import ru.dortavo.smarthome.features.push.PushDependencies
import ru.dortavo.smarthome.features.push.domain.SendPushTokensWorker
import ru.dortavo.smarthome.features.push.outer.MessagingService
import ru.dortavo.smarthome.features.push.receiver.NotificationReceiver

/**
 * Any type the two modules use but do not provide, such as Context or AuthApi, must come from
 * PushDependencies or FirebaseModule.
 */
@Component(
    dependencies = [PushDependencies::class],
    modules = [
        PushModule::class,
        FirebaseModule::class
    ],
)
@PerFeature
interface PushComponent : PushApi {

    fun inject(handler: NotificationReceiver)
    fun inject(service: MessagingService)
    fun inject(sendPushTokensWorker: SendPushTokensWorker)

}
