/*
 * Binding adapters for the design Input and its inner EditText: two-way text, callbacks, labels,
 * state, input settings, and watchers or filters for spacing and names. Each watcher-based adapter
 * keeps its watcher in a view tag and removes the watcher from the previous bind before adding a
 * new one, so rebinding does not stack duplicate watchers. The textCompat setter, getter and
 * AttrChanged adapter together make up the two-way text binding.
 */
package ru.landedex.sossdk.binding

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import ru.landedex.sossdk.R
import ru.landedex.sossdk.dependencies.ValidatorsDep
import ru.landedex.sossdk.textwatchers.SymbolTextFormatter
import ru.landedex.sossdk.utils.ExecutionGuard
import ru.telvolin.design.Input
import ru.telvolin.design.InputState

@BindingAdapter("bind:textCompat")
internal fun Input.setInputText(text: String) {
    // An empty value clears the editable in place instead of setting new text.
    if(text.isEmpty()) {
        this.editText.text?.clear()
    } else if (this.text != text) {
        runCatching {
            this.editText.setText(text)
            this.text = text
        }
    }
}

@InverseBindingAdapter(attribute = "bind:textCompat")
internal fun Input.getInputText(): String? {return  this.text }

@BindingAdapter("bind:textCompatAttrChanged")
internal fun Input.setInputTextChangeListener(attrChange: InverseBindingListener) {
    // Removes the watcher from an earlier bind, so only one watcher notifies data binding.
    val oldTextWatcher = this.editText.getTag(R.string.sos_sdk_tag_text_change_callback) as? TextWatcher
    oldTextWatcher?.also { editText.removeTextChangedListener(it) }

    object: TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Makes data binding read the text back through getInputText.
            attrChange.onChange()
        }
    }.also {
        editText.addTextChangedListener(it)
        this.editText.setTag(R.string.sos_sdk_tag_text_change_callback, it)
    }
}

@BindingAdapter("bind:input_onTextChanged")
internal fun Input.setInputOnTextChanged(textChanged: ((String?) -> Unit)?) {
    val oldTextWatcher = this.editText.getTag(R.string.sos_sdk_tag_on_text_changed) as? TextWatcher
    oldTextWatcher?.also {
        editText.removeTextChangedListener(it)
        // The tag is cleared so that a null callback leaves no watcher behind.
        editText.setTag(R.string.sos_sdk_tag_on_text_changed, null)
    }

    textChanged?.also { block ->
        object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Passes the current text, or null when the editable is null.
                block.invoke(s?.toString())
            }
        }.also {
            editText.addTextChangedListener(it)
            editText.setTag(R.string.sos_sdk_tag_on_text_changed, it)
        }
    }
}

@BindingAdapter("bind:onFocusChangeCompat")
internal fun Input.setInputOnFocusChanged(onChanged: ((Boolean) -> Unit)?) {
    // Replaces any earlier focus action. When focus is gained, the cursor moves to the end of the
    // text before the callback runs.
    additionalFocusChangeAction = { isFocused ->
        if(isFocused) {
            editText.setSelection(text.length)
        }
        onChanged?.invoke(isFocused)
    }
}

@BindingAdapter("bind:topLabelCompat")
internal fun Input.setInputTopLabel(label: String) {
    topLabel = label
}

@BindingAdapter("bind:bottomLabelCompat")
internal fun Input.setInputBottomLabel(label: String) {
    bottomLabel = label
}

@BindingAdapter("bind:stateCompat")
internal fun Input.setInputState(state: InputState) {
    this.state = state
}

@BindingAdapter("bind:onActionIconClick")
internal fun Input.setInputOnActionClick(onClick: (() -> Unit)?) {
    mainButtonAction = onClick
}

@BindingAdapter("bind:spaceIndexCompat", "bind:maxLengthCompat", requireAll = false)
internal fun Input.setInputSpaceIndex(spaceIndex: Int?, maxLengthRaw: Int?) {
    // A missing max length means no practical limit, Int.MAX_VALUE.
    val maxLength = maxLengthRaw ?: Int.MAX_VALUE
    // This tag is kept on the Input itself, while the watcher is attached to its EditText.
    val oldWatcher = getTag(R.string.sos_sdk_tag_space_text_formatter) as? SymbolTextFormatter
    oldWatcher?.apply {
        // Keeps the existing formatter when the index and the max length are both unchanged; a
        // null index always removes it.
        if(spaceIndex != null && this.spaceIndex == spaceIndex && this.maxLength == maxLength) {
            return
        }
        editText.removeTextChangedListener(this)
        this@setInputSpaceIndex.setTag(R.string.sos_sdk_tag_space_text_formatter, null)
    }

    // With a null index no formatter is installed; otherwise a SymbolTextFormatter is built from a
    // space character, the index and the max length.
    spaceIndex?.also {
        SymbolTextFormatter(' ', spaceIndex, maxLength).also {
            editText.addTextChangedListener(it)
            setTag(R.string.sos_sdk_tag_space_text_formatter, it)
        }
    }
}

@BindingAdapter("bind:inputImeOptions")
internal fun Input.setInputImeOptions(flags: Int) {
    editText.imeOptions = flags
}

@BindingAdapter("bind:inputHintCompat")
internal fun Input.setInputHint(hint: String?) {
    // A null hint is shown as empty text.
    this.hint = hint ?: ""
    editText.imeOptions
}

@BindingAdapter("bind:inputTypeCompat")
internal fun Input.setInputType(inputType: Int) {
    editText.inputType = inputType
}

@BindingAdapter("bind:onNonNameSymbolTyped")
internal fun Input.setInputOnNonNameSymbolTyped(onNonNameSymbolTyped: ((NonNameSymbolType) -> Unit)?) {
    // The name regex and the allowed special symbols come from ValidatorsDep.
    val nameRegex = ValidatorsDep.nameValidator()
    val specialSymbols = ValidatorsDep.nameSpecialSymbols()
    val filter = object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Reports at most one NonLetter per call, because the loop stops at the first
            // character that is neither a letter nor a listed special symbol.
            var hasNonLetter = false
            source?.also {
                for (i in 0 until it.length)
                    if (!it[i].isLetter() && !specialSymbols.contains(it[i])) {
                        onNonNameSymbolTyped?.invoke(NonNameSymbolType.NonLetter)
                        hasNonLetter = true
                        break
                    }
            }

            // A non-Cyrillic symbol is reported only when no non-letter symbol was reported
            if (!hasNonLetter && !nameRegex.matcher(source ?: "").matches()) {
                onNonNameSymbolTyped?.invoke(NonNameSymbolType.NonCyrillic)
            }

            // Each character is tested on its own against the regex, and only matching ones are
            // kept; a null source yields empty text.
            return source?.filter { nameRegex.matcher(it.toString()).matches() } ?: ""

        }
    }

    // Replaces any existing filters with a 255-character length limit followed by the name filter,
    // even when no callback is bound.
    editText.filters = arrayOf(InputFilter.LengthFilter(255), filter)
}

@BindingAdapter("bind:nameFormatterEnabled")
internal fun Input.setInputTextNameFormatter(enabled: Boolean?) {
    val oldTextWatcher =
        this.editText.getTag(R.string.sos_sdk_tag_name_formatter_text_change_callback) as? TextWatcher
    // Removes the formatter from an earlier bind; the tag is not cleared here, and a new watcher
    // overwrites it.
    oldTextWatcher?.also { editText.removeTextChangedListener(it) }
    // A null or false value leaves no name formatter installed.
    if (enabled != true) return

    val nameValidator = object {
        private val idleGuard = ExecutionGuard()

        // Formatting runs through idleGuard.runIfIdle, because the edits below fire
        // afterTextChanged again while it runs.
        fun startFormatting(editable: Editable?) = idleGuard.runIfIdle {
            editable?.also { s ->
                // Text without any letter is cleared
                if (s.none { it.isLetter() }) {
                    // A single pass deletes the whole text when it has no letter at all.
                    s.delete(0, s.length)
                }
            }

            editable?.also {
                // Collapses each run of two or more whitespace characters into one space until
                // none is left, so "a   b" becomes "a b".
                val regex = "\\s{2,}".toRegex()
                while (regex.containsMatchIn(it)) {
                    regex.find(it)?.also { result ->
                        it.replace(result.range.first, result.range.last + 1, " ")
                    }
                }
            }
        }
    }

    object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            nameValidator.startFormatting(s)
        }
    }.also {
        editText.addTextChangedListener(it)
        this.editText.setTag(R.string.sos_sdk_tag_name_formatter_text_change_callback, it)
    }
}
