package ru.dortavo.smarthome.features.push.outer

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel

/**
 * MessagingService sends Landedex payloads to tryShowLandedexNotification and all other
 * unconsumed pushes to tryToShowNotification.
 */
interface NotificationHandler {

    /**
     * id may be null. By default updatedCallbackIntent returns the intent unchanged; callers pass
     * a transform to add extras.
     */
    fun notify(
        id: Any? = null,
        title: String,
        text: String,
        updatedCallbackIntent: (Intent) -> Intent = { it }
    )

    /**
     * Pass the same id that was given to notify for that notification.
     */
    fun hide(id: Any)

    /** Вызов экрана с уведомлением входящего звонка */
    fun handleDoorOpener(pushData: DoorOpenerPushData, isOngoingCall: Boolean = false)

    /** Показ уведомления по данным */
    fun tryShowLandedexNotification(pushModel: LandedexPushModel)

    /** Показ уведомления по данным */
    fun tryToShowNotification(message: RemoteMessage)

    /**
     * These values must match the keys and values that senders put into intents and push data.
     * Changing a string breaks matching with existing payloads.
     */
    companion object {
        /*Keys for gcm intents */
        const val KEY_GCM_DATA_INVITE = "gcm_invite_data"
        const val KEY_GCM_DATA_CALLING = "gcm_calling"
        const val KEY_GCM_DATA_SECURITY = "gcm_security_data"

        /*Keys for landedex camera intents */
        const val KEY_LANDEDEX_DATA_CAMERA_ARCHIVE = "landedex_camera_archive_data"
        const val KEY_LANDEDEX_DATA_CAMERA_BATTERY = "landedex_camera_battery_data"

        /* Actions  */

        const val NOTIFICATION_ACTION = "NOTIFICATION_ACTION"

        /** id уведомлений, чтобы можно было отменять по id */
        const val ID_INCOMING_CALL_NOTIFICATION = 202

        /** Ключ, по которому определяется событие push'а */
        const val NOTIFICATION_TYPE_KEY = "type"
        /** Значение показа баннера на главной странице */
        const val PROMOTION_BANNER_TYPE_VALUE = "promotionBanner"
        /** Значение показа плашки с кнопкой SOS */
        const val PROMOTION_SOS_BANNER_TYPE_VALUE = "promotionSosButton"
        /** Значение уведомления о необходимости обновить приложение */
        const val NEED_UPDATE_APP_VALUE = "needUpdateApp"
        /** Значение показа экрана с текстом пользовательского соглашения */
        const val SHOW_AGREEMENT_SCREEN_VALUE = "showAgreementScreen"
        /** Значение уведомления о завершении действия пробного периода */
        const val TRIAL_END_NOTIFICATION_VALUE = "trialEndNotification"
    }
}
