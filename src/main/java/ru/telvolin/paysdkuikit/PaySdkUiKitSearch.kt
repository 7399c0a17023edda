/*
 * Search bar view that inflates its layout and connects an edit field, a clear icon and a cancel
 * label. Focus on the edit field shows or hides the icon and label together. The keyboard's search
 * action hides the keyboard and passes the current query to onIconSearchClick. Every text change,
 * whether typed, set through setText or cleared by the icon, sends the full text to
 * onCompleteTextChanged.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkHideKeyboard

class PaySdkUiKitSearch(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val editText: AppCompatEditText
    private val buttonClear: ImageView
    private val textViewCancel: TextView

    var onIconSearchClick: ((query: String) -> Unit)? = null

    var onCompleteTextChanged: ((query: String) -> Unit)? = null

    init {
        inflate(context, R.layout.mts_pay_sdk_uikit_search, this)
        // Top and bottom padding come from the dimension resource, while left and right keep
        // whatever padding the attributes set.
        setPadding(
            paddingLeft,
            dimenInt(context, R.dimen.mts_pay_sdk_uikit_search_vertical_padding),
            paddingRight,
            dimenInt(context, R.dimen.mts_pay_sdk_uikit_search_vertical_padding)
        )

        editText = findViewById(R.id.paySdkUiKitSearchEditText)
        buttonClear = findViewById(R.id.paySdkUiKitSearchButtonClear)
        textViewCancel = findViewById(R.id.paySdkUiKitSearchTextViewCancel)
        // This must run after the three lookups above, because its listeners use buttonClear and
        // textViewCancel.
        initEditText()
        buttonClear.setOnClickListener {
            // The cleared text passes through the text watcher, so onCompleteTextChanged receives
            // "".
            editText.setText("")
        }

        textViewCancel.setOnClickListener {
            // Cancel only hides the keyboard and leaves the text and the focus listener's state as
            // they are.
            editText.extPaySdkHideKeyboard()
        }
    }

    /**
     * Puts the cursor after the new text: for "abc" the selection becomes 3. Nothing is selected
     * when the text is empty.
     */
    fun setText(text: String) {
        editText.setText(text)

        val editable = editText.text
        val length = editable?.length ?: 0

        if (editable?.isNotEmpty() == true) {
            editText.setSelection(length)
        }
    }

    private fun initEditText() {
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            buttonClear.visibility = if (hasFocus) VISIBLE else GONE
            textViewCancel.visibility = if (hasFocus) VISIBLE else GONE
        }

        editText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        editText.extPaySdkHideKeyboard()
                        onIconSearchClick?.invoke(editText.text?.toString() ?: "")
                        // Returning true consumes the search action. Any other action returns
                        // false and gets the default handling.
                        true
                    }
                    else -> false
                }
            }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Receives the whole text once the edit is applied, or "" if the editable is null.
                onCompleteTextChanged?.invoke(editable?.toString() ?: "")
            }
        })
    }

    /**
     * The cancel label keeps its own enabled state and stays clickable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        buttonClear.isEnabled = enabled
    }

}
