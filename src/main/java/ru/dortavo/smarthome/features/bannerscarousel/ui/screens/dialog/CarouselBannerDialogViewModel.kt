/*
 * Shows a banner's modal action and handles its buttons. obtainArguments reads the action data
 * from the arguments Bundle into a state flow, and obtainArguments must run first: until it does,
 * the state flow emits nothing and both click handlers do nothing. The main button wraps the data
 * in a Click and passes the modal page and analytics name to BannerActionHandler. The promo-code
 * button copies the code to the clipboard and may also emit a toast event.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.toast.ToastUi
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.bannerscarousel.impl.R
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannerActionHandler
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerAction.ActionData
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerAction.Click
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerActionParamsUi

/**
 * Delegating ResourcesProvider to the injected resources lets getString be called directly on the
 * view model, as onPromoCodeClick does when it builds the copied message.
 */
class CarouselBannerDialogViewModel @Inject constructor(
    private val actionHandler: BannerActionHandler,
    private val copyToClipboardHandler: CopyToClipboardHandler,
    private val resources: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Stays null until obtainArguments runs; the click handlers read its current value directly
     * instead of collecting it.
     */
    private val _state = MutableStateFlow<ActionData?>(value = null)

    /**
     * With no replay or buffer, toast events emitted while nothing collects are dropped, and emit
     * suspends until the current collectors have taken the event.
     */
    private val _toastEvents = MutableSharedFlow<ToastUi>()

    /**
     * filterNotNull hides the null start, so collectors get their first value only after
     * obtainArguments sets the data.
     */
    val state: Flow<ActionData>
        get() = _state.filterNotNull()

    val toastEvents: Flow<ToastUi>
        get() = _toastEvents

    override fun obtainArguments(arguments: Bundle?) {
        // A null Bundle throws IllegalArgumentException here, before any parcel lookup.
        requireNotNull(arguments)
        // From API 33 the typed getParcelable overload is used; older releases fall back to the
        // untyped, deprecated call under the same "data" key.
        val data: ActionData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", ActionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("data")
        }

        // Throws NullPointerException when the Bundle has no ActionData under "data", so the state
        // is never left null once this returns.
        _state.value = data!!
    }

    /**
     * Expects the action params to be ModalActionParamsUi; the cast throws ClassCastException for
     * any other params type.
     */
    fun onMainButtonClick() {
        _state
            .value
            ?.let(::Click)
            ?.let { clickData ->
                val actionParams =
                    clickData.data.actionParams as CarouselBannerActionParamsUi.ModalActionParamsUi
                actionHandler.handleAction(
                    modalParams = actionParams.page,
                    analyticsName = clickData.data.analyticsName,
                )
            } ?: return
    }

    fun onPromoCodeClick() {
        launchSuspendCatching {
            // The safe cast makes this null when the params are not modal, when there is no page,
            // or when the page has no promocode.
            val promocode = _state.value?.let { data ->
                ((data.actionParams as? CarouselBannerActionParamsUi.ModalActionParamsUi)?.page?.promocode)
            }
            if (promocode == null) return@launchSuspendCatching

            // The promocode is inserted into the formatted string resource, and the same text is
            // used as the clipboard handler's toast text and as the emitted toast.
            val message = getString(R.string.promotion_banner_promo_code_copied, promocode)
            copyToClipboardHandler.copyToClipboard(text = promocode, toastText = message)

            // Show the toast only up to Android 12L
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                _toastEvents.emit(ToastUi(message = message, type = ToastUi.Type.SUCCESS))
            }
        }
    }

    fun onCloseClick() {
        router.back()
    }
}
