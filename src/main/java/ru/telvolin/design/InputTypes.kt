/*
 * Defines the enums that configure an Input field and the text watchers the field attaches. Each
 * enum maps an integer from an XML attribute to its entry and falls back to a default when the
 * integer is out of range, and each entry carries the drawable, colour or dimension resources the
 * field applies. The watchers are lambda adapters over a no-op base, a rule for when the edit
 * button shows, a decimal key listener, and two formatters for money and phone numbers. Both
 * formatters rewrite the field's text and pass each callback on to the Input's additional actions,
 * and each guards itself against re-entering its own setText.
 */
package ru.telvolin.design

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import java.util.Locale
import ru.telvolin.design.input.R
import ru.telvolin.design.input.databinding.LayoutMtsInputBinding
import ru.telvolin.design.colors.R as ColorsR

/** What an [Input] takes, with the icon of its edit button and where the cursor starts. */
enum class InputTextType(@DrawableRes val editButtonDrawableId: Int, val defaultCursorPosition: Int) {
    TEXT(R.drawable.ic_close_outline_24, 0),
    /**
     * Only PASSWORD uses the show-password icon for its edit button; every other type gets the
     * close icon.
     */
    PASSWORD(R.drawable.ic_mts_input_password_show, 0),
    MONEY(R.drawable.ic_close_outline_24, 0),
    /**
     * The cursor starts at the length of Input.PHONE_DEFAULT_CODE, which puts it just after that
     * code when the text begins with it.
     */
    PHONE_NUMBER(R.drawable.ic_close_outline_24, Input.PHONE_DEFAULT_CODE.length),
    DATE(R.drawable.ic_close_outline_24, 0),
    TIME(R.drawable.ic_close_outline_24, 0),
    DECIMAL(R.drawable.ic_close_outline_24, 0);

    companion object {
        /** By ordinal (the XML attribute's value); unknown values give [TEXT]. */
        fun valueOf(value: Int): InputTextType = entries.getOrNull(value) ?: TEXT
    }
}

/** The action button of an [Input]. */
enum class InputActionType(@DrawableRes val drawableId: Int, @StringRes val description: Int) {
    /**
     * A zero here means no icon and no description, since 0 is never a valid resource id.
     */
    NONE(0, 0),
    CALENDAR(R.drawable.ic_mts_edit_text_calendar, R.string.input_action_calendar),
    CONTACTS(R.drawable.ic_mts_edit_text_contacts, R.string.input_action_contacts),
    INFO(R.drawable.ic_mts_input_info, R.string.input_button_info);

    companion object {
        fun valueOf(value: Int): InputActionType = entries.getOrNull(value) ?: NONE
    }
}

/** Backgrounds of an [Input] field: plain, on an error, and of its optional label. */
enum class InputBackgroundType(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val errorBackgroundRes: Int,
    @DrawableRes val optionalBackgroundRes: Int,
) {
    PRIMARY(R.drawable.mts_edit_text_background, R.drawable.mts_edit_text_background_error, R.drawable.mts_edit_text_optional_background),
    SECONDARY(
        R.drawable.mts_edit_text_background_elevated,
        R.drawable.mts_edit_text_background_error_elevated,
        R.drawable.mts_edit_text_optional_background_elevated,
    );

    companion object {
        fun valueOf(value: Int): InputBackgroundType = entries.getOrNull(value) ?: PRIMARY
    }
}

/** Validation state of an [Input]: its state icon, label colour and field background. */
enum class InputState(@DrawableRes val drawableId: Int, @ColorRes val labelColor: Int) {
    NONE(0, ColorsR.color.text_secondary),
    ERROR(R.drawable.ic_mts_edit_text_error, ColorsR.color.text_negative),
    SUCCESS(R.drawable.ic_mts_edit_text_success, ColorsR.color.text_secondary);

    /**
     * Only ERROR switches to the error background, so SUCCESS and NONE look the same here. For
     * example, ERROR with SECONDARY gives mts_edit_text_background_error_elevated.
     */
    @DrawableRes
    fun editTextBackground(type: InputBackgroundType): Int =
        if (this == ERROR) type.errorBackgroundRes else type.backgroundRes

    companion object {
        fun valueOf(value: Int): InputState = entries.getOrNull(value) ?: NONE
    }
}

/** Height of an [Input] field. */
enum class InputSize(@DimenRes val inputHeight: Int) {
    MEDIUM(R.dimen.mts_input_height_medium),
    LARGE(R.dimen.mts_input_height_large);

    companion object {
        /**
         * Unlike the other enums, the fallback here is the second entry: valueOf(0) gives MEDIUM,
         * while valueOf(7) or valueOf(-1) gives LARGE.
         */
        fun valueOf(value: Int): InputSize = entries.getOrNull(value) ?: LARGE
    }
}

/** A [TextWatcher] whose callbacks do nothing unless overridden. */
abstract class InputTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable) = Unit
}

/**
 * Each of these three adapters routes one callback to its lambda and leaves the other two as the
 * base's no-ops.
 */
internal class BeforeTextChangedWatcher(private val action: (CharSequence, Int, Int, Int) -> Unit) : InputTextWatcher() {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = action(text, start, count, after)
}

internal class OnTextChangedWatcher(private val action: (CharSequence, Int, Int, Int) -> Unit) : InputTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = action(s, start, before, count)
}

internal class AfterTextChangedWatcher(private val action: (Editable) -> Unit) : InputTextWatcher() {
    override fun afterTextChanged(s: Editable) = action(s)
}

/** Shows the clear button while the focused field holds text and has no state. */
internal class DefaultActionTextWatcher(
    private val binding: LayoutMtsInputBinding,
    private val input: Input,
) : InputTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // A disabled Input always shows the button. Otherwise an ERROR or SUCCESS state hides it,
        // even when the field is focused and holds text.
        binding.editButton.isVisible = !input.isEnabled ||
            (binding.editText.hasFocus() && s.isNotEmpty() && input.state == InputState.NONE)
    }
}

/** Digits with one decimal separator. */
internal class InputDecimalFilter : DigitsKeyListener(Locale.getDefault(), false, true)

/**
 * Keeps a money field formatted: the digits typed are hundredths of the currency unit, shown as
 * the locale formats the amount ("12345" → "$123.45" in the US).
 */
internal class CurrencyTextWatcher(
    private val editText: EditText,
    private val input: Input,
    private var current: String,
    private val locale: Locale,
) : InputTextWatcher() {

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        input.additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This skips an update whose text already equals the last formatted string, so the same
        // amount is not formatted twice.
        if (s.toString() == current) return
        // Currency signs, group separators and the decimal separator are all dropped, so the
        // amount is read again from the digits alone. For example, "$123.45" with a "6" typed
        // becomes "123456".
        val digits = s.filter { it.isDigit() }.toString()
        // If no digits are left, the field is cleared rather than showing a zero amount.
        current = if (digits.isEmpty()) "" else input.convertMoneyValueToString(digits.toDouble(), locale)
        // The watcher is detached around setText so that its own change does not call this method
        // again. It is attached again afterwards.
        editText.removeTextChangedListener(this)
        editText.setText(current)
        editText.setSelection(current.length)
        editText.addTextChangedListener(this)
        // The extra callback gets the formatted text, but start, before and count still describe
        // the user's raw edit.
        input.additionalDoOnTextChangedAction?.invoke(current, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        input.additionalDoAfterTextChangedAction?.invoke(s)
    }
}

/** Keeps a phone field as "+7 XXX XXX-XX-XX", with the prefix that can't be erased. */
internal class PhoneTextWatcher(
    private val editText: EditText,
    private val input: Input,
    private val prefix: String,
) : InputTextWatcher() {

    /**
     * This watcher stays attached while it calls setText, so this flag makes the nested
     * afterTextChanged return at once. The nested pass therefore skips the calls below, and the
     * outer pass makes them once.
     */
    private var formatting = false

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        input.additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        input.additionalDoOnTextChangedAction?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = format(s.toString())
        // The text is only rewritten when formatting changes it, which also stops the nested pass
        // from looping.
        if (formatted != s.toString()) {
            formatting = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            formatting = false
        }
        input.tryingToErasePhoneCode()
        // The callback gets the field's text after any rewrite, or s if the field's text is null.
        input.additionalDoAfterTextChangedAction?.invoke(editText.text ?: s)
    }

    private fun format(text: String): String {
        // The prefix is stripped only when the text starts with all of it. If part of the prefix
        // was erased, any digits left from it count among the ten. Digits past the tenth are
        // dropped.
        val digits = text.removePrefix(prefix).filter { it.isDigit() }.take(PHONE_DIGITS)
        val out = StringBuilder(prefix)
        // A space goes before digits 0 and 3 and a dash before digits 6 and 8. For example,
        // "9161234567" becomes the prefix followed by " 916 123-45-67", "9161" becomes the prefix
        // followed by " 916 1", and no digits give the bare prefix.
        digits.forEachIndexed { index, c ->
            when (index) {
                0, 3 -> out.append(' ')
                6, 8 -> out.append('-')
            }
            out.append(c)
        }
        return out.toString()
    }

    private companion object {
        const val PHONE_DIGITS = 10
    }
}
