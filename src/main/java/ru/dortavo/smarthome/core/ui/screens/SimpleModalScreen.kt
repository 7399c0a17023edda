/*
 * Builds a modal card fragment from an optional title, message, image and up to three actions, and
 * wires each button to run its action and then close the card unless the action sets
 * shouldSkipDialogDismiss. The button handlers and a lifecycle observer share the isButtonClicked
 * flag, which on destroy tells a button close apart from any other close. The dismissAction lambda
 * starts as plain fragment dismissal and is replaced on ON_CREATE when the card has a tag.
 * Companion factories build preset error and coming-soon screens.
 */
package ru.dortavo.smarthome.core.ui.screens

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.hideDim
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.SimpleModalCardScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

/**
 * Универсальная модалка, реализованная на основе [MTSModalCard.Builder]
 */
class SimpleModalScreen(
    private val title: String? = null,
    private val message: String? = null,
    private val drawable: Drawable? = null,
    private val primaryAction: ActionUi? = null,
    private val secondaryAction: ActionUi? = null,
    private val cancelAction: ActionUi? = null,
    private val isCancelable: Boolean = true,
    private val isPrimaryClickLoaderEnabled: Boolean = false,
    private val onDismiss: (() -> Unit)? = null,
    private val onSwipeOrTouchOutside: (() -> Unit)? = null,
    private val buttonStatesModel: ButtonStatesModel? = null,
) : SimpleModalCardScreen() {

    /**
     * Uses the card's shared tag when it is set, otherwise the inherited screenKey.
     */
    override fun getScreenKey(): String {
        return MTSModalCard.TAG ?: screenKey
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun getFragment(): Fragment {
        // Every button handler sets this and each ON_START resets it; ON_DESTROY reads it to
        // decide whether onSwipeOrTouchOutside runs.
        var isButtonClicked = false
        lateinit var dismissAction: () -> Unit
        val card = MTSModalCard.Builder().apply {
            title?.let(::title)
            message?.let(::message)
            drawable(this@SimpleModalScreen.drawable)
            buttonStatesModel?.let { buttonStatesModel(it) }
            // Only the text is set here; the primary click listener is attached in the lifecycle
            // observer on ON_START.
            primaryAction?.let { primaryButtonText(it.title) }
            secondaryAction?.let { action ->
                secondaryButtonText(action.title)
                secondaryButtonClickListener {
                    isButtonClicked = true
                    action.invoke()
                    if (!action.shouldSkipDialogDismiss) dismissAction()
                }
            }
            cancelAction?.let { action ->
                cancelButtonText(action.title)
                cancelButtonClickListener {
                    isButtonClicked = true
                    action.invoke()
                    if (!action.shouldSkipDialogDismiss) dismissAction()
                }
            }
        }.build()

        // Runs on the main dispatcher so the loader and animation start on the UI thread; awaiting
        // the async block delays dismissal until onClick has returned.
        val onPrimaryClick: () -> Unit = {
            CoroutineScope(Dispatchers.Main).launch {
                isButtonClicked = true
                card.requestLoadingState()
                async { primaryAction?.onClick?.invoke() }.await()
                if (primaryAction != null && !primaryAction.shouldSkipDialogDismiss) dismissAction()
            }
        }

        // The observer is registered only when the shared tag is non-null; without it, onDismiss
        // and onSwipeOrTouchOutside are not invoked from this method and the primary button gets
        // no listener here.
        if (MTSModalCard.TAG != null) {
            card.lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_CREATE) {
                        val activity = card.requireActivity() as AppCompatActivity
                        // The isAdded check stops a card that is no longer attached from being
                        // dismissed through the activity again.
                        dismissAction = { if (card.isAdded) activity.dismissMTSModalCard() }
                    }
                    if (event == Lifecycle.Event.ON_START) {
                        // Each start begins with no button clicked, and the listener and
                        // cancelable flag are applied again on every start.
                        isButtonClicked = false
                        card.isCancelable = isCancelable
                        if (primaryAction != null) {
                            card.primaryButton?.setOnSingleClickListener { onPrimaryClick() }
                        }
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onDismiss?.invoke()
                        // Example: pressing cancel sets the flag, so only onDismiss runs; a swipe
                        // leaves it false, so onDismiss and then onSwipeOrTouchOutside both run.
                        if (!isButtonClicked) {
                            onSwipeOrTouchOutside?.invoke()
                        }
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // When the status bar colour is 0 (fully transparent), the dim is left
                        // untouched.
                        if (card.activity?.window?.statusBarColor == 0) return@LifecycleEventObserver
                        card.activity?.hideDim(0)
                    }
                }
            )
        }
        // Default dismissal; getFragment returns before the card is created, so the ON_CREATE
        // assignment replaces this one when the observer exists.
        dismissAction = { card.dismissAllowingStateLoss() }
        return card
    }

    /**
     * Does nothing unless the loader is enabled; the secondary button is animated only while it is
     * visible.
     */
    private fun SimpleMTSModalCard.requestLoadingState() {
        if (!isPrimaryClickLoaderEnabled) return
        primaryButton?.enableLoader()
        if (secondaryButton?.visibility == View.VISIBLE) {
            secondaryButton?.animator(false)?.start()
        }
    }

    companion object {
        /**
         * With primaryAction the card shows a retry button plus a close button that only
         * dismisses; without it, a single close button runs singleCancelAction.
         * onSwipeOrTouchOutside defaults to singleCancelAction, so a swipe behaves like close.
         */
        fun error(
            resources: ResourcesProvider,
            message: String? = null,
            primaryAction: (() -> Unit)? = null,
            singleCancelAction: (() -> Unit)? = null,
            onSwipeOrTouchOutside: (() -> Unit)? = singleCancelAction,
        ): SimpleModalScreen {
            val title = resources.getString(R.string.something_went_wrong_title)
            val description = message ?: resources.getString(R.string.something_went_wrong_description)
            val drawable = resources.getDrawable(R.drawable.ic_default_error)
            val primaryButtonAction = if (primaryAction != null) {
                ActionUi(
                    title = resources.getString(R.string.something_went_wrong_repeat),
                ) { primaryAction.invoke() }
            } else {
                ActionUi(
                    title = resources.getString(R.string.close),
                ) { singleCancelAction?.invoke() }
            }

            val cancelAction =
                if (primaryAction != null) {
                    ActionUi(
                        title = resources.getString(R.string.close),
                    ) {}
                } else {
                    null
                }
            return SimpleModalScreen(
                title = title,
                message = description,
                drawable = drawable,
                primaryAction = primaryButtonAction,
                cancelAction = cancelAction,
                onSwipeOrTouchOutside = onSwipeOrTouchOutside,
            )
        }

        fun comingSoon(resources: ResourcesProvider): SimpleModalScreen {
            // Shows only a title and one acknowledge button whose action is empty, so pressing it
            // just closes the card.
            return SimpleModalScreen(
                title = resources.getString(R.string.coming_soon_dialog_title),
                primaryAction = ActionUi(title = resources.getString(R.string.understood)) {}
            )
        }
    }
}
