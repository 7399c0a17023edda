/*
 * Runs a screen where the user types a Wi-Fi identifier that is shown after a coloured "MTS-"
 * prefix. View model state fills the title, the text, the field value and the loader on the next
 * button. A text watcher rebuilds the field on every edit: it strips the prefix and any
 * non-alphanumerics, puts the prefix back in front and restores the cursor. After each change the
 * cleaned text goes to the view model, and the next button is enabled once the text holds at least
 * 15 allowed characters. An accessibility delegate and a delayed focus listener keep the cursor
 * out of the prefix and hide the edit button while only the prefix is shown.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.design.InputTextWatcher
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.hideKeyboard
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.views.hideKeyboardOnOk
import ru.dortavo.smarthome.databinding.FragmentDaichiEnterWifiIdBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DaichiEnterWifiIdFragment : BaseFragment<DaichiEnterWifiIdViewModel>(
    DaichiEnterWifiIdViewModel::class,
    R.layout.fragment_daichi_enter_wifi_id
) {

    private val binding: FragmentDaichiEnterWifiIdBinding by viewBinding(FragmentDaichiEnterWifiIdBinding::class.java)

    private var ssidTextWatcher: InputTextWatcher? = null

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.collectOnStart { uiState ->

            binding.tvDaichiEnterWifiIdTitle.text = uiState.title
            binding.tvDaichiEnterWifiIdText.apply {
                text = uiState.text
                applyAlignment(uiState.textAlign)
            }

            // The field is set only when its text differs from the state, because setText fires
            // the watcher and would move the cursor on every emission.
            if (binding.inputDaichiEnterWifiId.editText.text.toString() != uiState.wifiId) {
                binding.inputDaichiEnterWifiId.editText.setText(uiState.wifiId)
            }

            if (uiState.isLoading) {
                binding.btnDaichiEnterWifiIdNext.enableLoader()
            } else {
                binding.btnDaichiEnterWifiIdNext.disableLoader()
                // When not loading, the enabled state comes from the field's text, not from the
                // state.
                checkButtonEnabled(binding.inputDaichiEnterWifiId.editText.text)
            }

            binding.inputDaichiEnterWifiId.editText.hideKeyboardOnOk()
        }

        binding.btnDaichiEnterWifiIdNext.setOnSingleClickListener {
            hideKeyboard()
            viewModel.nextStep()
        }

        initInput()
    }

    override fun onStart() {
        super.onStart()
        // Loading is cleared each time the fragment starts.
        viewModel.clearLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ssidTextWatcher = null
    }

    override fun handleArguments() {
        // The request code is read from the parent fragment's arguments, while this fragment's own
        // arguments are handled separately.
        viewModel.getRequestCode(parentFragment?.arguments)
        viewModel.takeArguments(arguments)
    }

    private fun initInput(): Job {
        val editText = binding.inputDaichiEnterWifiId.editText
        formatSsid(editText)
        // On an empty field, setText("") fires the watcher with the cursor at 0. Its empty branch
        // then writes just "MTS-" and puts the cursor at 4.
        if (editText.text.toString().isNotEmpty()) {
            checkButtonEnabled(editText.text)
        } else {
            editText.setText("")
        }
        editText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                super.sendAccessibilityEvent(host, eventType)
                if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                    setSelectionToStart()
                }
            }
        }
        // The focus listener is attached only after 100 ms.
        return viewModel.viewModelScope.launch {
            delay(100L)
            editText.setOnFocusChangeListener { view, hasfocus ->
                if (hasfocus && editText.text.toString() == "MTS-") {
                    hideEditButton()
                }
            }
        }
    }

    // Keeps a collapsed cursor from being placed inside the "MTS-" prefix
    private fun setSelectionToStart() {
        val editText = binding.inputDaichiEnterWifiId.editText
        // The prefix takes positions 0–3. A collapsed cursor at 0–3 is moved to 4, while a
        // selected range such as select-all is left alone.
        if (editText.length() >= 4) {
            if (editText.selectionStart < 4 && editText.selectionStart == editText.selectionEnd) {
                editText.setSelection(4)
            }
        }
    }

    private fun setInput(text: String): SpannableStringBuilder {
        return SpannableStringBuilder().also {
            val spannableStringText = SpannableString(text)
            appendPrefix(it)
            it.append(spannableStringText)
        }
    }

    /**
     * The colour span covers the four prefix characters.
     */
    private fun appendPrefix(builder: SpannableStringBuilder) = builder.apply {
        val color = ContextCompat.getColor(requireContext(), R.color.color_mts_input_hint)
        val spannable = SpannableString("MTS-")
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            4,
            0
        )
        append(spannable)
    }

    private fun formatSsid(editText: EditText) {
        if (ssidTextWatcher == null) {
            // The whole field, prefix included, is capped at 19 characters, which leaves 15 for
            // the identifier.
            editText.filters = arrayOf(InputFilter.LengthFilter(MAX_ID_LENGTH))
            ssidTextWatcher = object : InputTextWatcher() {

                // These hold the cursor position and the cleaned length of the text before the
                // change, and they drive where the cursor goes after the rebuild.
                var currentSelection = -1
                var currentTextLength = -1

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    currentSelection = editText.selectionStart
                    currentTextLength = formatForInput(s.toString()).length
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // The watcher is detached while it calls setText so that the rebuild does
                        // not re-enter it, and both branches attach it again.
                        editText.removeTextChangedListener(this)
                        // An edit inside the prefix (cursor 1–3) only drops three characters. For
                        // example, deleting "S" from "MTS-ABC" gives "MT-ABC", and drop(3) leaves
                        // "ABC".
                        val newText = if (currentSelection == 0 || currentSelection >= 4) {
                            formatForInput(s.toString())
                        } else {
                            s.toString().drop(3)
                        }

                        when {
                            // If no identifier is left, the field is reset to the bare prefix with
                            // the cursor after it, and the button is disabled.
                            newText.isEmpty() -> {
                                binding.btnDaichiEnterWifiIdNext.isEnabled = false
                                editText.setText(setInput(""))
                                editText.setSelection(4)
                                editText.addTextChangedListener(this)
                                hideEditButton()
                                return
                            }

                            else -> {
                                editText.setText(setInput(newText))
                                // A cursor that was at 0 goes to the end, and otherwise it moves
                                // with the length change. For example, typing "C" into "MTS-AB"
                                // with the cursor at 6 grows the cleaned text from 2 to 3, so the
                                // cursor goes to 7.
                                if (currentSelection == 0) {
                                    editText.setSelection(editText.text.length)
                                } else if (newText.length > currentTextLength) {
                                    editText.setSelection(currentSelection + 1)
                                } else if (newText.length == currentTextLength) {
                                    editText.setSelection(currentSelection)
                                } else {
                                    editText.setSelection(currentSelection - 1)
                                }
                                editText.addTextChangedListener(this)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    checkButtonEnabled(s)
                    // A text of four characters or fewer is at most the bare prefix.
                    if (s != null && s.length <= 4) {
                        hideEditButton()
                    }
                }
            }
            editText.addTextChangedListener(ssidTextWatcher)
        }
    }

    /**
     * The edit button is hidden through post, so the change happens after the current event is
     * handled.
     */
    private fun hideEditButton() = binding.inputDaichiEnterWifiId.editButton.apply {
        post {
            visibility = View.GONE
        }
    }

    private fun checkButtonEnabled(s: Editable?) {
        s?.let {
            // Only letters, digits and dashes are kept, so the "MTS-" prefix counts toward the
            // minimum: "MTS-" plus 11 characters makes 15 and enables the button. The prefix is
            // also part of what the view model receives.
            val text = s.replace(Regex("[^A-Za-z0-9-]"), "")
            binding.btnDaichiEnterWifiIdNext.isEnabled = text.count() >= MIN_ID_LENGTH
            viewModel.setEnteredSsid(text)
        }
    }

    /**
     * For example, "MTS-ab-1!" becomes "ab-1!", then "ab1!", then "ab1".
     */
    private fun formatForInput(text: String): String {
        val prefix = "MTS-"
        val dash = "-"
        return text.replace(prefix, "")
            .replace("MTS", "")
            .replace(dash, "")
            .replace(Regex("[^A-Za-z0-9]"), "")
    }

    private companion object {
        private const val MIN_ID_LENGTH = 15
        private const val MAX_ID_LENGTH = 19
    }
}
