/*
 * Reformats a text field through an optional mask after every edit and reports each change to one
 * listener. After each edit the TextWatcher runs applyMask. applyMask strips the mask's literals,
 * keeps letters and digits, lays them into the "#" slots and rewrites the field. The isFormatting
 * flag stops that rewrite from re-entering the watcher, so each user edit is reported once, with
 * its formatted text.
 */
package ru.telvolin.paysdkuikit.mask

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that may carry a [mask] ("#" a digit, any other character kept as typed). Each
 * change reports the text without the mask's own characters and the text as shown.
 */
open class PaySdkUIKitInputMaskEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var mask: String? = null
        set(value) {
            // The field is stored before applyMask reads it; setting null leaves the current text
            // untouched.
            field = value
            applyMask()
        }

    /** Called with (unmasked text, text as shown) after every change. */
    var onCompleteTextChanged: ((String, String) -> Unit)? = null

    /**
     * True only while applyMask calls setText, so the nested afterTextChanged returns at once.
     */
    private var isFormatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (isFormatting) return
                applyMask()
                // Read after applyMask, so the listener sees the formatted text.
                val shown = text?.toString().orEmpty()
                onCompleteTextChanged?.invoke(unmask(shown), shown)
            }
        })
    }

    @JvmName("setOnCompleteTextChangedListener")
    fun setOnCompleteTextChanged(listener: (String, String) -> Unit) {
        onCompleteTextChanged = listener
    }

    private fun unmask(shown: String): String {
        val m = mask ?: return shown
        // A character is dropped only at a literal position where it is whitespace or equals that
        // literal. With mask "## ##", "12 34" becomes "1234", and text past the mask's length is
        // kept.
        return shown.filterIndexed { i, c -> i >= m.length || m[i] == '#' || !c.isWhitespace() && c != m[i] }
    }

    private fun applyMask() {
        val m = mask ?: return
        val raw = unmask(text?.toString().orEmpty()).filter { it.isLetterOrDigit() }
        val out = StringBuilder()
        var r = 0
        for (c in m) {
            // Stops at the first position once the input runs out, so trailing literals are not
            // added. With mask "## ##", "123" becomes "12 3", "12" stays "12", and extra digits
            // are dropped.
            if (r >= raw.length) break
            if (c == '#') out.append(raw[r++]) else out.append(c)
        }
        // Rewrites only on a difference, so an edit that already matches keeps the cursor where
        // the user put it.
        if (out.toString() != text?.toString()) {
            isFormatting = true
            setText(out)
            // After a rewrite the cursor always moves to the end of the formatted text.
            setSelection(out.length)
            isFormatting = false
        }
    }
}

