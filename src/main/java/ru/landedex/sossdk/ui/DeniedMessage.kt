/*
 * Shows a modal card saying a permission is denied, with a button that opens the app's settings
 * and a cancel button. The activity and fragment manager are held as lambdas and evaluated only
 * when a card is shown or restored. The Fragment constructor therefore uses the fragment's child
 * manager, and the activity constructor uses the support manager. Every card is added under one
 * tag, which lets restore find it again.
 */
package ru.landedex.sossdk.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.briletec.ui.utils.openSettings
import com.briletec.ui.utils.string

import ru.landedex.sossdk.R
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard

internal class DeniedMessage(
    private val activity: () -> FragmentActivity, private val fm: () -> FragmentManager,
    val type: Type, val target: Target = Target.NONE
) {

    constructor(fragment: Fragment, type: Type, target: Target = Target.NONE) : this(
        { fragment.requireActivity() },
        { fragment.childFragmentManager },
        type, target
    )

    constructor(activity: FragmentActivity, type: Type, target: Target = Target.NONE) : this(
        { activity },
        { activity.supportFragmentManager },
        type, target
    )

     /**
      * Both callbacks run after the card is dismissed. When one is null, its button only dismisses
      * the card.
      */
     var onCanceled: (() -> Unit)? = null
     var onSettingsOpened: (() -> Unit)? = null

    companion object {
        private const val TAG = "ru.landedex.sossdk.ui.DeniedMessage.TAG"
    }

    /**
     * Each msg is resolved through string once, when the enum class is first initialized, not each
     * time a card is shown.
     */
    internal enum class Type(val msg: String) {
        CAMERA(string(R.string.sos_sdk_enable_camera_permission_settings)),
        READ_STORAGE(string(R.string.sos_sdk_enable_read_storage_permission_settings)),
    }

    internal enum class Target(val msg: String) {
        NONE(""),
        PASSPORT_PHOTO(string(R.string.sos_sdk_for_passport_photo))
    }

    /**
     * Replaces a card left over from recreation with a fresh one, so the button listeners belong
     * to this instance and its current callbacks. It does nothing when no card with the tag is
     * present.
     */
    fun restore() {
        val fragment = fm().findFragmentByTag(TAG) as? SimpleMTSModalCard
        if (fragment != null) {
            fragment.dismissAllowingStateLoss()
            show()
        }
    }

    fun show() {
        // The card is declared before it is built so the click listeners can refer to it. It is
        // still null during building, but the listeners only run after build has returned.
        var card: SimpleMTSModalCard? = null
        card = MTSModalCard.Builder().let {
            it.title(type.msg)
            it.message(target.msg)

            it.primaryButtonText(string(R.string.sos_sdk_go_to_settings))
            it.primaryButtonClickListener {
                openSettings(activity(), "permission_settings")
                card?.dismissAllowingStateLoss()
                onSettingsOpened?.invoke()
            }

            it.cancelButtonText(string(R.string.sos_sdk_cancel))
            it.cancelButtonClickListener {
                card?.dismissAllowingStateLoss()
                onCanceled?.invoke()
            }

            it.build()
        }

        card.show(fm(), TAG)
    }
}
