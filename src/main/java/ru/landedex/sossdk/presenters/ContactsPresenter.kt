/*
 * Drives the contact form through one ContactsViewModel. onFirstViewAttach fills it from args,
 * wires the focus and symbol callbacks and observes the three text flows, and each of these paths
 * ends in updateViewModel. updateViewModel recomputes the input states, bottom labels and
 * nextEnabled from the current text plus shared state: wasFocused, focused and secretError. Focus
 * changes also move the view between constraint sets through a single cancellable focusJob, and
 * blockState keeps the last set so attachView can restore it on a new view.
 */
package ru.landedex.sossdk.presenters

import android.util.Patterns
import androidx.annotation.IdRes
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.dependencies.ValidatorsDep
import ru.landedex.sossdk.fragments.ContactsIn
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.utils.getDigitsOnly
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.ContactsViewModel
import ru.landedex.sossdk.views.ContactsView
import ru.telvolin.design.InputState

/**
 * Contact step: phone (11 digits), e-mail (empty or well formed) and secret word (Cyrillic
 * capitals, length in secretWordRange). Next is enabled only while all three pass; an error shows
 * on a field only after it has had focus and lost it.
 */
class ContactsPresenter(val args: ContactsIn) : SdkPresenter<ContactsView>() {

    /**
     * Each block names a constraint set in the view; ALL is the set used while no field has focus.
     */
    enum class Block(@IdRes val constraintSetId: Int) {
        PHONE(R.id.phone),
        EMAIL(R.id.email),
        SECRET(R.id.secret),
        ALL(R.id.all)
    }

    /**
     * Tracks focus per input; Block adds ALL, which belongs to no field.
     */
    enum class Field { PHONE, EMAIL, SECRET }

    private val viewModel = ContactsViewModel()
    /**
     * secretRange.first and .last feed both secretIsValid and the length messages in
     * updateViewModel.
     */
    private val secretRange = ValidatorsDep.secretWordRange()
    private val secretValidator = ValidatorsDep.secretWordValidator()

    /**
     * Holds the running focus transition so a newer focus event can cancel it.
     */
    private var focusJob: Job? = null
    private var blockState = Block.ALL
    /**
     * Entries are only added, so once a field has been focused it stays eligible to show errors.
     */
    private val wasFocused: MutableSet<Field> = mutableSetOf()
    private var focused: Field? = null

    /** The symbol error of the last rejected tap in the secret word; any edit drops it. */
    private var secretError: String? = null

    /**
     * Starts false and is reassigned at the end of every updateViewModel.
     */
    val nextEnabled = MutableStateFlow(false)
    val nextText = MutableStateFlow(string(R.string.sos_sdk_next))

    /**
     * Built fresh on each read from the current text, so it reflects every edit made so far.
     */
    val contacts: ContactsModel
        get() = ContactsModel(viewModel.phone.value, viewModel.email.value, viewModel.secret.value)

    private fun initFromArgs() = with(viewModel) {
        // Saved answers win; the host's values fill in only what was never answered.
        phone.value = args.default?.phone ?: args.external?.phone ?: ""
        // Same precedence as the phone: saved value, then host value, then empty.
        email.value = args.default?.email ?: args.external?.email ?: ""
        // The secret word has no host value, so it comes only from saved answers or starts empty.
        secret.value = args.default?.keyword ?: ""
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Text is filled before the observers below are attached.
        initFromArgs()
        with(viewModel) {
            onPhoneFocusChanged = { onFocusChanged(it, Block.PHONE, Field.PHONE) }
            onEmailFocusChanged = { onFocusChanged(it, Block.EMAIL, Field.EMAIL) }
            onSecretFocusChanged = { onFocusChanged(it, Block.SECRET, Field.SECRET) }
            // The symbol error stays until the secret flow next changes, which sets it back to
            // null.
            onNonLetterTaps = {
                secretError = string(R.string.sos_sdk_has_special_symbols_error)
                updateViewModel()
            }
            onNonCyrillicLetterTaps = {
                secretError = string(R.string.sos_sdk_has_no_cyrillic_symbols_error)
                updateViewModel()
            }
            // Each text change reruns the whole validation, so Next follows every edit.
            phone.observeAndGetCurrent(presenterScope) { updateViewModel() }
            email.observeAndGetCurrent(presenterScope) { updateViewModel() }
            secret.observeAndGetCurrent(presenterScope) {
                secretError = null
                updateViewModel()
            }
        }
        // Hands the model to the view only after its callbacks and initial text are in place.
        viewState.init(viewModel)
    }

    override fun attachView(view: ContactsView?) {
        super.attachView(view)
        // Restores the current block without animation when a view is attached again.
        viewState.jumpToState(blockState.constraintSetId)
    }

    private fun onFocusChanged(hasFocus: Boolean, block: Block, field: Field) {
        // A newer focus event cancels one still running, so rapid hops between fields end in the
        // state of the latest event.
        focusJob?.cancel()
        focusJob = launchUI(presenterScope) {
            // Moves to the focused field's block, or to ALL on focus loss, with
            // args.main.animDuration as an Int duration.
            viewState.changeState((if (hasFocus) block else Block.ALL).constraintSetId, args.main.animDuration.toInt())
            // Remembered so attachView can jump straight to it without animation.
            blockState = if (hasFocus) block else Block.ALL
            if (hasFocus) {
                wasFocused.add(field)
                focused = field
            } else {
                // Clears focused only when it still names this field, so a late loss from the
                // previous field cannot wipe a newer focus.
                if (focused == field) focused = null
                // Leaving a field drops focus and hides the keyboard, matching the ALL layout.
                viewState.clearFocus()
                viewState.hideIme()
            }
            // Runs after focused and wasFocused are updated, so a field that has just lost focus
            // shows its error at once.
            updateViewModel()
        }
    }

    /**
     * Compares the length of getDigitsOnly(phone) with ValidatorsDep.phoneNumberSize(); any other
     * length fails.
     */
    private fun phoneIsValid() = getDigitsOnly(viewModel.phone.value).length == ValidatorsDep.phoneNumberSize()

    /**
     * Empty text passes; otherwise the whole text must match Android's EMAIL_ADDRESS pattern.
     */
    private fun emailIsValid() = viewModel.email.value.let { it.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    private fun secretIsValid() = viewModel.secret.value.let {
        // Needs both a length inside secretRange and a full match of the validator pattern.
        it.length in secretRange && secretValidator.matcher(it).matches()
    }

    /** A field that had focus and lost it shows its error; the focused one stays neutral. */
    private fun showsError(field: Field) = field in wasFocused && focused != field

    private fun updateViewModel() = with(viewModel) {
        // An invalid phone counts as an error only when showsError allows it; until then the help
        // text stays.
        val phoneError = showsError(Field.PHONE) && !phoneIsValid()
        phoneState.value = if (phoneError) InputState.ERROR else InputState.NONE
        phoneBottomLabel.value = string(if (phoneError) R.string.sos_sdk_incorrect_phone else R.string.sos_sdk_contact_phone_help)

        val emailError = showsError(Field.EMAIL) && !emailIsValid()
        emailState.value = if (emailError) InputState.ERROR else InputState.NONE
        emailBottomLabel.value = string(if (emailError) R.string.sos_sdk_incorrect_email else R.string.sos_sdk_contact_email_help)

        // A symbol error outranks length messages; too short shows only after focus leaves.
        val secretText = secret.value
        // Example with a range of 4..20: after leaving the field with "АБ", the label is the min
        // template with 4. Twenty-one letters give the max template even while the field has
        // focus. Empty text gives no length label.
        val secretLabel = secretError ?: when {
            secretText.isNotEmpty() && showsError(Field.SECRET) && secretText.length < secretRange.first ->
                string(R.string.sos_sdk_secret_word_min_length_error_template, secretRange.first)
            secretText.length > secretRange.last ->
                string(R.string.sos_sdk_secret_word_max_length_error_template, secretRange.last)
            else -> null
        }
        // A shown field that is invalid but has no label, such as an empty secret after focus
        // left, still gets ERROR alongside the help text.
        secretState.value = if (secretLabel != null || (showsError(Field.SECRET) && !secretIsValid())) InputState.ERROR else InputState.NONE
        secretBottomLabel.value = secretLabel ?: string(R.string.sos_sdk_secret_word_help)

        // Ignores focus, so valid prefilled values enable Next before any field is touched.
        nextEnabled.value = phoneIsValid() && emailIsValid() && secretIsValid()
    }
}
