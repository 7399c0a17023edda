/*
 * Defines the analytics events and how they are delivered. SSOCommonEvent adds the shared action
 * fields to the base bundle, and each subclass fixes its action type, group and interaction type.
 * SSOEventPublisher and SSOEventListener describe how events are delivered. SDKEventListener turns
 * each event into a stored log entry through LogMessageFactory and the logger service.
 */
package ru.telvolin.sso.metrica

import android.os.Bundle
import ru.telvolin.sso.logger.SSOLogCategory

/** An analytics event with the common action fields; null fields are left out of the bundle. */
open class SSOCommonEvent(
    val actionType: String,
    actionGroup: String,
    val actionText: String? = null,
    val category: SSOLogCategory? = null,
    val interactionType: String? = null,
    val actionState: String? = null,
    val deviceId: String? = null,
    val actionLocation: String? = null,
    val actionNote: String? = null,
    val actionButton: String? = null,
) : SSOEvent(actionGroup) {
    /**
     * The base bundle is built first and these keys are added on top. Null fields are skipped, so
     * such keys are absent rather than empty. The category is written by its enum name.
     */
    override fun toBundle(): Bundle = super.toBundle().apply {
        mapOf(
            "actionType" to actionType,
            "actionText" to actionText,
            "category" to category?.name,
            "interactionType" to interactionType,
            "actionState" to actionState,
            "deviceId" to deviceId,
            "actionLocation" to actionLocation,
            "actionNote" to actionNote,
            "actionButton" to actionButton,
        ).forEach { (key, value) -> if (value != null) putString(key, value) }
    }
}

/** Receives every analytics event the SDK publishes. */
fun interface SSOEventListener {
    fun onNewEvent(event: SSOEvent)
}

/** Fills the account fields of an event and passes it to the listeners. */
interface SSOEventPublisher {
    fun onNewEvent(event: SSOEvent)

    fun setListener(listener: SSOEventListener?)
}

/**
 * actionGroup is passed up to SSOEvent, and only actionType and the optional fields are written
 * here. For example, EventDeleteAccount gives actionType "element_tap", actionButton
 * "delete_account" and interactionType "interactions", with every other action key absent.
 */
class EventAccountDialogOpened : SSOCommonEvent("element_show", "accounts_dialog", interactionType = "non_interactions")

class EventAccountSelected(state: String?) :
    SSOCommonEvent("element_tap", "accounts_dialog", actionButton = "account", actionState = state, interactionType = "interactions")

class EventAddAccount(state: String?) :
    SSOCommonEvent("element_tap", "accounts_dialog", actionButton = "add_account", actionState = state, interactionType = "interactions")

class EventAddAccountError(details: String) :
    SSOCommonEvent("rejected", "add_account", actionText = details, category = SSOLogCategory.ACCOUNT_MANAGER, interactionType = "non_interactions")

class EventDeleteAccount :
    SSOCommonEvent("element_tap", "accounts_dialog", actionButton = "delete_account", interactionType = "interactions")

class EventDeleteAccountCancel :
    SSOCommonEvent("element_tap", "delete_account", actionButton = "cancel", interactionType = "interactions")

class EventDeleteAccountConfirm :
    SSOCommonEvent("element_tap", "delete_account", actionButton = "confirm", interactionType = "interactions")

class EventDeleteAccountSuccess :
    SSOCommonEvent("confirmed", "delete_account", category = SSOLogCategory.ACCOUNT_MANAGER, interactionType = "conversions")

/**
 * The group value is used exactly as written.
 */
class EventLoginNewSuccess :
    SSOCommonEvent("confirmed", "uspeshnyi_vhod", category = SSOLogCategory.ACCOUNT_MANAGER, interactionType = "conversions")

/**
 * Unlike the fixed events, the state and category come from the caller.
 */
class EventStartLogin(state: String?, category: SSOLogCategory) :
    SSOCommonEvent("element_show", "login", actionState = state, category = category, interactionType = "non_interactions")

/** Writes every published event to the SDK's log store. */
internal class SDKEventListener(
    private val logMessageFactory: ru.telvolin.sso.logger.LogMessageFactory,
    private val loggerService: ru.telvolin.sso.logger.services.LoggerService,
) : SSOEventListener {
    override fun onNewEvent(event: SSOEvent) {
        // The factory gives the entry the level "EVENT", and the insert is submitted to the
        // dispatcher instead of being run here.
        loggerService.submit(ru.telvolin.sso.logger.services.LogInsertTask(loggerService, logMessageFactory.create(event)))
    }
}
