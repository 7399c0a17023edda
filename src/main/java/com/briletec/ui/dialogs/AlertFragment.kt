/*
 * Shows a Material alert dialog whose whole setup comes from the arguments Bundle that the
 * companion's args builds: title, message, up to three buttons, an optional plain, single-choice
 * or multi-choice list, a theme and icons. onCreateDialog turns those arguments into a dialog.
 * Item taps update selectedItem and multiChoiceSelection, which onSaveInstanceState and
 * savedInstanceState carry across recreation. Each exit path ends in setResult, which publishes an
 * AlertResult both as a fragment result under the request key and as a local broadcast, then sets
 * resultSent so onDismiss does not report again. The setAlertResultListener extensions register on
 * the matching FragmentManager and decode results with AlertResult.fromBundle.
 */
package com.briletec.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.briletec.ui.R
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.sendLocalBroadcast
import com.briletec.ui.utils.string
import com.briletec.ui.utils.textArray
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/**
 * Holds no configuration fields of its own; each getter reads arguments on every access, so absent
 * keys fall back to null, false, 0 or empty arrays.
 */
class AlertFragment : DialogFragment() {
    /**
     * Indices currently checked in a MULTI_CHOICE list; seeded from defaultCheckedIndices, changed
     * by checkbox taps, and sent with the result only for MULTI_CHOICE.
     */
    private val multiChoiceSelection = mutableSetOf<Int>()
    /**
     * Index picked in a SIMPLE or SINGLE_CHOICE list; null means nothing picked, and when set it
     * replaces the positive button's own id in the result.
     */
    private var selectedItem: Int? = null

    /**
     * Set by setResult so that a dialog already closed by a button or the back key is not reported
     * a second time from onDismiss.
     */
    private var resultSent = false

    /**
     * Null when the caller gave none; setResult then falls back to REQ_ALERT.
     */
    val requestKey
        get() = arguments?.getString(KEY_REQUEST_KEY)

    val title
        get() = arguments?.getCharSequence(KEY_TITLE)

    val message
        get() = arguments?.getCharSequence(KEY_MESSAGE)

    val positiveText
        get() = arguments?.getCharSequence(KEY_POSITIVE_TEXT)

    val positiveIcon
        get() = extractImageArg(KEY_POSITIVE_ICON)

    val negativeText
        get() = arguments?.getCharSequence(KEY_NEGATIVE_TEXT)

    val negativeIcon
        get() = extractImageArg(KEY_NEGATIVE_ICON)

    /**
     * The negative button appears only when this is true and negativeText is non-null, so the
     * default Cancel text from args is not enough by itself.
     */
    val hasNegative
        get() = arguments?.getBoolean(KEY_HAS_NEGATIVE) ?: false

    val neutralText
        get() = arguments?.getCharSequence(KEY_NEUTRAL_TEXT)

    val neutralIcon
        get() = extractImageArg(KEY_NEUTRAL_ICON)

    val hasNeutral
        get() = arguments?.getBoolean(KEY_HAS_NEUTRAL) ?: false

    val items
        get() = arguments?.getCharSequenceArray(KEY_ITEMS)

    /**
     * Bundle.getSerializable with a class argument exists only from API 33, so older versions use
     * the deprecated form with a safe cast, which yields null on a type mismatch instead of
     * throwing.
     */
    val itemsType
        get() = arguments?.run {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    getSerializable(KEY_ITEMS_TYPE, AlertItemsType::class.java)

                else ->
                    @Suppress("DEPRECATION")
                    getSerializable(KEY_ITEMS_TYPE) as? AlertItemsType
            }
        }

    /**
     * Unlike the index restored from saved state, this may lie outside the item range;
     * onCreateDialog checks it before treating it as a pick.
     */
    val defaultCheckedIndex
        get() = arguments?.getInt(KEY_CHECKED_INDEX) ?: 0

    val defaultCheckedIndices
        get() = arguments?.getIntArray(KEY_CHECKED_INDICES) ?: intArrayOf()

    /**
     * With three items and defaultCheckedIndices [1, 5] this gives [false, true, false]:
     * out-of-range indices never match, and no items gives an empty array.
     */
    val defaultCheckedBooleans
        get() = items?.let { item ->
            item.indices.map { defaultCheckedIndices.contains(it) }.toBooleanArray()
        } ?: BooleanArray(0)

    val canceledOnTouchOutside
        get() = arguments?.getBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE) ?: false

    /**
     * args stores the key only for a non-null themeId, so containsKey separates "no theme" from a
     * stored one, which getInt alone could not since it returns 0 when the key is missing.
     */
    val themeId: Int?
        get() = arguments?.let {
            if (it.containsKey(KEY_THEME)) it.getInt(KEY_THEME)
            else null
        }

    /**
     * Gives each new instance a non-null Bundle, so the getters fall back to their defaults rather
     * than null when no arguments were put in.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = dialogBuilder().apply {
            title?.let { setTitle(it) }
            message?.let { setMessage(it) }
            positiveText?.let {
                // BUTTON_POSITIVE is -1 while item indices start at 0, so a listener can tell a
                // confirmed pick (e.g. 2) from a plain OK (-1).
                setPositiveButton(it) { _, which -> setResult(selectedItem ?: which) }
                positiveIcon?.let { setPositiveButtonIcon(it) }
            }
            if (hasNegative) {
                negativeText?.let {
                    setNegativeButton(it) { _, which -> setResult(which) }
                    negativeIcon?.let { setNegativeButtonIcon(it) }
                }
            }
            if (hasNeutral) {
                neutralText?.let {
                    setNeutralButton(it) { _, which -> setResult(which) }
                    neutralIcon?.let { setNeutralButtonIcon(it) }
                }
            }

            // Items with a null itemsType reach the else branch and are not shown.
            items?.let {
                when (itemsType) {
                    // A tap here only records the index; the dialog closes itself after a plain
                    // item tap, and onDismiss reports the index because no button has set
                    // resultSent.
                    AlertItemsType.SIMPLE ->
                        setItems(it) { _, which -> selectedItem = which }

                    AlertItemsType.SINGLE_CHOICE -> {
                        val size = it.size
                        // Only an in-range default becomes selectedItem: with 4 items a default of
                        // 4 leaves it null, so the positive button reports BUTTON_POSITIVE, while
                        // the raw value is still passed to the list as its checked position.
                        val which = defaultCheckedIndex.also { which ->
                            if (which in 0 until size) selectedItem = which
                        }

                        setSingleChoiceItems(it, which) { _, i -> selectedItem = i }
                    }

                    AlertItemsType.MULTI_CHOICE -> {
                        // Out-of-range defaults are dropped here; with three items, defaults [0,
                        // 7] leave the set as {0}.
                        multiChoiceSelection.addAll(
                            defaultCheckedIndices.filter { index ->
                                index in it.indices
                            }
                        )

                        setMultiChoiceItems(it, defaultCheckedBooleans) { _, i, isChecked ->
                            if (isChecked) multiChoiceSelection.add(i)
                            else multiChoiceSelection.remove(i)
                        }
                    }

                    else -> Unit
                }
            }

            // Runs after the defaults above, so on recreation the saved picks replace them; a
            // missing saved index resets selectedItem to null.
            savedInstanceState?.let { savedState ->
                selectedItem =
                    if (savedState.containsKey(KEY_CHECKED_INDEX))
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                                savedState.getSerializable(KEY_CHECKED_INDEX, Int::class.javaObjectType)

                            else ->
                                @Suppress("DEPRECATION")
                                savedState.getSerializable(KEY_CHECKED_INDEX) as? Int
                        }
                    else null

                // Cleared first because the MULTI_CHOICE branch has already added the defaults.
                multiChoiceSelection.clear()
                multiChoiceSelection.addAll(
                    (savedState.getIntArray(KEY_CHECKED_INDICES) ?: intArrayOf()).toTypedArray()
                )
            }
        }

        return builder.create().apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Back chooses a result from the configured buttons: neutral if touch-outside cancel
            // or a neutral button is enabled, else negative if it is enabled, else positive; e.g.
            // hasNegative alone gives BUTTON_NEGATIVE.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    setResult(
                        if (canceledOnTouchOutside || hasNeutral) BUTTON_NEUTRAL
                        else if (hasNegative) BUTTON_NEGATIVE
                        else BUTTON_POSITIVE
                    )
                }
                // Returning false leaves the key to the dialog's normal handling as well.
                false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-null pick is saved, so its absence restores as null.
        selectedItem?.let { outState.putInt(KEY_CHECKED_INDEX, it) }
        outState.putIntArray(KEY_CHECKED_INDICES, multiChoiceSelection.toIntArray())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val selectedItem = selectedItem
        // A button handler has already set resultSent, so this fires only for other dismissals (a
        // plain item tap, touch outside) and reports the picked index or BUTTON_NEUTRAL. A
        // single-choice tap does not close the dialog, so that case always reports BUTTON_NEUTRAL.
        // It passes false because the dialog is already closing.
        if (!resultSent) setResult(
            if (itemsType == AlertItemsType.SINGLE_CHOICE) BUTTON_NEUTRAL
            else selectedItem ?: BUTTON_NEUTRAL,
            false
        )
    }

    /**
     * Applies the stored style only when one was given; otherwise the builder uses its default
     * theme.
     */
    private fun dialogBuilder() =
        themeId?.let {
            MaterialAlertDialogBuilder(requireContext(), it)
        } ?: MaterialAlertDialogBuilder(requireContext())

    // An icon is stored either as a Drawable class to instantiate or as a drawable resource id.
    private fun extractImageArg(fieldName: String) =
        arguments?.let { args ->
            if (args.containsKey(fieldName)) {
                // A stored class is built through createInstance, which needs a constructor
                // callable without arguments; an Int stored under the key fails the Class lookup,
                // so icon is null and the resource id is tried.
                val icon = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        args.getSerializable(fieldName, Class::class.java)

                    else ->
                        @Suppress("DEPRECATION")
                        args.getSerializable(fieldName) as? Class<*>
                }?.kotlin?.createInstance() as? Drawable

                icon ?: drawableOrNull(args.getInt(fieldName))
            } else null
        }

    /**
     * Shared by the buttons, the back key and onDismiss; dismiss is false only from onDismiss,
     * where the dialog is already closing.
     */
    private fun setResult(id: Int, dismiss: Boolean = true) {
        // tag.toString() gives "null" when the fragment was shown without a tag; the selection is
        // attached only for MULTI_CHOICE and is null for other types.
        val result = AlertResult(
            id,
            tag.toString(),
            if (itemsType == AlertItemsType.MULTI_CHOICE) multiChoiceSelection else null
        )

        // Without a request key the result goes out under REQ_ALERT, the same string the listener
        // extensions use as their default.
        parentFragmentManager.setFragmentResult(
            requestKey ?: REQ_ALERT,
            result.toBundle(arguments)
        )
        // The same result also goes out as an ACTION_ALERT broadcast, but only while context is
        // non-null; once detached, only the fragment result is sent.
        context?.sendLocalBroadcast(result.toIntent(ACTION_ALERT, arguments))

        // Set before dismissing, so the onDismiss triggered by dismissAllowingStateLoss sees it
        // and sends nothing more.
        resultSent = true

        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        if (dismiss) dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Default request key; it must stay equal to the literal used by the
         * setAlertResultListener extensions, or those listeners stop receiving results.
         */
        const val REQ_ALERT = "com.briletec.dialogs.AlertFragment.REQ_ALERT"
        const val ACTION_ALERT = "com.briletec.dialogs.AlertFragment.ACTION_ALERT"

        private const val KEY_REQUEST_KEY = "requestKey"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE_TEXT = "positiveText"
        private const val KEY_POSITIVE_ICON = "positiveIcon"
        private const val KEY_NEGATIVE_TEXT = "negativeText"
        private const val KEY_NEGATIVE_ICON = "negativeIcon"
        private const val KEY_HAS_NEGATIVE = "hasNegative"
        private const val KEY_NEUTRAL_TEXT = "neutralText"
        private const val KEY_NEUTRAL_ICON = "neutralIcon"
        private const val KEY_HAS_NEUTRAL = "hasNeutral"
        private const val KEY_ITEMS = "items"
        private const val KEY_ITEMS_TYPE = "itemsType"
        private const val KEY_CHECKED_INDEX = "checkedIndex"
        private const val KEY_CHECKED_INDICES = "checkedIndices"
        private const val KEY_THEME = "theme"
        private const val KEY_CANCELED_ON_TOUCH_OUTSIDE = "canceledOnTouchOutside"

        /**
         * Each text has a literal and a resource-id form, and where both are given the id wins;
         * the same holds for icons and items. Defaults give an app-name title, an OK button and a
         * Cancel label that stays hidden unless hasNegative is true.
         */
        fun args(
            requestKey: String? = null,
            title: CharSequence? = string(R.string.app_name),
            @StringRes titleId: Int? = null,
            message: CharSequence? = null,
            @StringRes messageId: Int? = null,
            positiveText: CharSequence? = string(android.R.string.ok),
            @StringRes positiveTextId: Int? = null,
            positiveIcon: KClass<out Drawable>? = null,
            @DrawableRes positiveIconId: Int? = null,
            negativeText: CharSequence? = string(android.R.string.cancel),
            @StringRes negativeTextId: Int? = null,
            negativeIcon: KClass<out Drawable>? = null,
            @DrawableRes negativeIconId: Int? = null,
            hasNegative: Boolean = false,
            neutralText: CharSequence? = null,
            @StringRes neutralTextId: Int? = null,
            neutralIcon: KClass<out Drawable>? = null,
            @DrawableRes neutralIconId: Int? = null,
            hasNeutral: Boolean = false,
            items: Array<CharSequence>? = null,
            @ArrayRes itemsId: Int? = null,
            itemsType: AlertItemsType = AlertItemsType.SIMPLE,
            defaultCheckedIndex: Int = 0,
            defaultCheckedIndices: IntArray = intArrayOf(),
            canceledOnTouchOutside: Boolean = false,
            @StyleRes themeId: Int? = null,
        ) = bundleOf(
            KEY_REQUEST_KEY to requestKey,
        ).apply {
            putTextArg(KEY_TITLE, title, titleId)
            putTextArg(KEY_MESSAGE, message, messageId)

            putTextArg(KEY_POSITIVE_TEXT, positiveText, positiveTextId)
            putImageArg(KEY_POSITIVE_ICON, positiveIcon, positiveIconId)

            putTextArg(KEY_NEGATIVE_TEXT, negativeText, negativeTextId)
            putImageArg(KEY_NEGATIVE_ICON, negativeIcon, negativeIconId)
            putBoolean(KEY_HAS_NEGATIVE, hasNegative)

            putTextArg(KEY_NEUTRAL_TEXT, neutralText, neutralTextId)
            putImageArg(KEY_NEUTRAL_ICON, neutralIcon, neutralIconId)
            putBoolean(KEY_HAS_NEUTRAL, hasNeutral)

            putCharSequenceArray(KEY_ITEMS, itemsId?.let { textArray(it) } ?: items)
            putSerializable(KEY_ITEMS_TYPE, itemsType)

            putBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside)
            putInt(KEY_CHECKED_INDEX, defaultCheckedIndex)
            putIntArray(KEY_CHECKED_INDICES, defaultCheckedIndices)

            themeId?.let { putInt(KEY_THEME, it) }
        }

        /**
         * Text ids are resolved here, so the Bundle holds text rather than ids.
         */
        private fun Bundle.putTextArg(tag: String, text: CharSequence?, @StringRes textId: Int?) {
            putCharSequence(tag, textId?.let { string(it) } ?: text)
        }

        /**
         * Nothing is stored when both are null, so extractImageArg finds no key and returns null.
         */
        private fun Bundle.putImageArg(tag: String, icon: KClass<out Drawable>?, @DrawableRes iconId: Int?) {
            when {
                iconId != null -> putInt(tag, iconId)
                icon != null -> putSerializable(tag, icon.java)
            }
        }
    }
}

fun FragmentActivity.setAlertResultListener(listener: (AlertResult) -> Unit) {
    setAlertResultListener(null, listener)
}

fun FragmentActivity.setAlertResultListener(requestKey: String?, listener: (AlertResult) -> Unit) {
    // Bound to this activity's lifecycle; listener runs only for a bundle that
    // AlertResult.fromBundle decodes to a non-null result.
    supportFragmentManager.setFragmentResultListener(
        requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        AlertResult.fromBundle(bundle)?.also(listener)
    }
}

fun Fragment.setAlertResultListener(listener: (AlertResult) -> Unit) {
    setAlertResultListener(null, listener)
}

/**
 * Registers on this fragment's parentFragmentManager, so it receives only alerts whose own
 * parentFragmentManager is that same manager and whose request key matches.
 */
fun Fragment.setAlertResultListener(requestKey: String?, listener: (AlertResult) -> Unit) {
    parentFragmentManager.setFragmentResultListener(
           requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        AlertResult.fromBundle(bundle)?.also(listener)
    }
}
