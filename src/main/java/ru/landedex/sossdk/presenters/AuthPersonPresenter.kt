/*
 * Drives a screen that either creates a new auth person or edits an existing one, depending on
 * args.mode. The presenter keeps a name row, a list of phone rows, an add button and, in edit
 * mode, a remove button as item view models. setupViewModel fills these and wires their callbacks,
 * and updateViewModel republishes them to the view, recomputing the name label and whether save is
 * enabled. Saving runs in presenterScope, calls the repository's create or edit, and finishes with
 * a view command that carries the result or shows an error. In edit mode, remotePhoneNumbers and
 * remotePhoneNumberCells keep the stored phones so that changes and removals can be detected.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.observe
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere

import moxy.presenterScope

import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.AuthPersonIn
import ru.landedex.sossdk.activites.AuthPersonMode
import ru.landedex.sossdk.activites.AuthPersonResult
import ru.landedex.sossdk.binding.NonNameSymbolType
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.dependencies.ValidatorsDep
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneIn
import ru.landedex.sossdk.models.authpersons.CreateNewAuthPerson
import ru.landedex.sossdk.models.authpersons.EditAuthPerson
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepository
import ru.landedex.sossdk.utils.transferTo
import ru.landedex.sossdk.viewmodels.BaseViewModel
import ru.landedex.sossdk.viewmodels.AddPhoneViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonViewModel
import ru.landedex.sossdk.viewmodels.RemoveViewModel
import ru.landedex.sossdk.views.AuthPersonView
import ru.telvolin.design.InputState

/**
 * repository defaults to the one RepositoriesDep builds for args.accessToken.
 */
internal class AuthPersonPresenter(
    private val args: AuthPersonIn,
    private val repository: AuthPersonsRepository = RepositoriesDep.authPersons(args.accessToken)
) : SdkPresenter<AuthPersonView>() {

    private val viewModel = AuthPersonViewModel()
    private val nameViewModel = AuthPersonNameViewModel("name")
    /**
     * List order sets the phone1..phone3 positions sent on save and the numbered row titles.
     */
    private val phoneViewModels = mutableListOf<AuthPersonPhoneViewModel>()
    private val addViewModel = AddPhoneViewModel("add")
    private val removeViewModel = RemoveViewModel("remove")
    /**
     * Message for a rejected non-name symbol. It takes priority in the name label and is cleared
     * on every name change.
     */
    private var nameError: String? = null
    private var nameFocused: Boolean = false
    private val nameRange: IntRange = ValidatorsDep.nameRange()
    private val maxPhoneCount: Int = ValidatorsDep.authPersonMaxPhoneCount()
    private val phoneNumberSize: Int = ValidatorsDep.phoneNumberSize()

    /**
     * Serial source for phone rows. Serials are never reused, so a removed row's serial cannot
     * match a later row.
     */
    private var idCounter = 0
    /**
     * Once set, edit() calls exit() instead of exitWithNothing when nothing else changed, because
     * updateResultAsEdited has already reported the removal.
     */
    private var anyPhoneWasRemoved = false
    /**
     * Stored phones paired with the serial of the row showing them. Filled in setupViewModel,
     * shrunk by onPhoneRemoved, and compared against the rows in updateSaveEnabled and the remove
     * handler.
     */
    private var remotePhoneNumbers: List<PhoneItem> = emptyList()

    /**
     * Stored phones by slot, with null slots kept. onPhoneRemoved nulls a slot instead of
     * shifting, e.g. [A, B, C] with B removed becomes [A, null, C].
     */
    private var remotePhoneNumberCells: List<String?> = (args.mode as? AuthPersonMode.Edit)?.phones.orEmpty()

    /**
     * Only letters count toward the length limits, so spaces or hyphens in the name do not help
     * reach nameRange.first.
     */
    private val nameLetters
        get() = nameViewModel.name.value.filter { it.isLetter() }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view must receive viewModel before setupViewModel creates rows and updateViewModel
        // publishes them.
        viewState.init(viewModel)
        setupViewModel()
        updateViewModel()
    }

    /**
     * Receives a number for the row whose serial was passed to pickContactFor. An unknown id is
     * ignored.
     */
    fun onNewPhoneNumber(id: String, number: String) {
        val viewModel = phoneViewModels.find { it.serial == id }
        if (viewModel != null) {
            viewModel.number.value = number
            viewModel.state.value = if (number.phoneIsValid()) InputState.NONE else InputState.ERROR
            // The label is emptied when the number is valid, replacing any earlier error text.
            viewModel.label.value = if (number.phoneIsValid()) "" else string(R.string.sos_sdk_error_incorrect_number)
        }
    }

    /**
     * Applies a phone removal that has already been done for this person, and only in edit mode.
     * Every row and stored entry with that exact number is dropped. At least one row must remain,
     * because phone1 reads phones[0].
     */
    fun onPhoneRemoved(removedPhone: String) {
        val editMode = args.mode as? AuthPersonMode.Edit ?: return
        remotePhoneNumbers = remotePhoneNumbers.filter { it.number != removedPhone }
        remotePhoneNumberCells = remotePhoneNumberCells.map { if (it == removedPhone) null else it }
        phoneViewModels.removeAll { it.number.value == removedPhone }
        val phones = phoneViewModels.map { it.number.value }
        updateViewModel()
        // Titles are renumbered so the remaining rows read 1..n without gaps.
        phoneViewModels.forEachIndexed { index, phoneViewModel ->
            phoneViewModel.title.value = string(R.string.sos_sdk_phone_number_template, index + 1)
        }
        anyPhoneWasRemoved = true
        // Reports the new phone list without leaving the screen. name is the original name, not
        // any unsaved edit.
        viewState.updateResultAsEdited(
            AuthPersonResult.Edited(
                authPersonId = editMode.authPersonId,
                name = editMode.name,
                phone1 = phones[0],
                phone2 = phones.getOrNull(1),
                phone3 = phones.getOrNull(2),
                phoneRemovedOnly = true
            )
        )
    }

    /**
     * Add and remove are disabled while the request runs. The flags are restored after create or
     * edit returns, whether it succeeded or failed.
     */
    private fun save() = presenterScope.launchHere {
        viewModel.hasSaveProgress.value = true
        removeViewModel.enabled.value = false
        addViewModel.enabled.value = false
        when (val mode = args.mode) {
            is AuthPersonMode.CreateNew -> createNew()
            is AuthPersonMode.Edit -> edit(authPerson = mode)
        }
        addViewModel.enabled.value = true
        removeViewModel.enabled.value = true
        viewModel.hasSaveProgress.value = false
    }

    private suspend fun createNew() {
        // Rows with at most one digit are skipped as empty. phones[0] relies on updateSaveEnabled
        // allowing save only when at least one row is valid.
        val phones = phoneViewModels.mapNotNull { it.number.value.takeUnless { it.phoneIsEmpty() } }
        val createNewAuthPerson = CreateNewAuthPerson(
            name = nameViewModel.name.value,
            phone1 = phones[0],
            phone2 = phones.getOrNull(1),
            phone3 = phones.getOrNull(2)
        )
        // On success, it is the id of the new auth person.
        repository.create(args.objectId, createNewAuthPerson)
            .fold(
                onSuccess = {
                    viewState.exitWithCreatedItem(
                        AuthPersonResult.Created(
                            authPersonId = it,
                            name = createNewAuthPerson.name,
                            phone1 = createNewAuthPerson.phone1,
                            phone2 = createNewAuthPerson.phone2,
                            phone3 = createNewAuthPerson.phone3
                        )
                    )
                },
                onFailure = { viewState.showError() }
            )
    }

    /**
     * Only valid rows are sent. They are compared slot by slot with remotePhoneNumberCells: with
     * cells [A, null, C] and rows [A, C], slots 2 and 3 both differ.
     */
    private suspend fun edit(authPerson: AuthPersonMode.Edit) {
        val currentName = nameViewModel.name.value
        val currentPhones = phoneViewModels.mapNotNull { it.number.value.takeIf { it.phoneIsValid() } }
        val sameName = currentName == authPerson.name
        val samePhone1 = currentPhones.getOrNull(0) == remotePhoneNumberCells.getOrNull(0)
        val samePhone2 = currentPhones.getOrNull(1) == remotePhoneNumberCells.getOrNull(1)
        val samePhone3 = currentPhones.getOrNull(2) == remotePhoneNumberCells.getOrNull(2)
        // If nothing changed, the screen closes without a request.
        if (sameName && samePhone1 && samePhone2 && samePhone3) {
            if (anyPhoneWasRemoved) {
                viewState.exit()
            } else {
                viewState.exitWithNothing(AuthPersonResult.Nothing)
            }
            return
        }
        // A null field means unchanged. EditValue(null) clears that slot, e.g. stored [A, B] and
        // rows [A] gives phone2 = EditValue(null).
        val editAuthPerson = EditAuthPerson(
            name = if (sameName) null else EditAuthPerson.EditValue(currentName),
            phone1 = if (samePhone1) null else EditAuthPerson.EditValue(currentPhones.getOrNull(0)),
            phone2 = if (samePhone2) null else EditAuthPerson.EditValue(currentPhones.getOrNull(1)),
            phone3 = if (samePhone3) null else EditAuthPerson.EditValue(currentPhones.getOrNull(2))
        )
        repository.edit(args.objectId, authPerson.authPersonId, editAuthPerson)
            .fold(
                onSuccess = {
                    viewState.exitWithEditedItem(
                        AuthPersonResult.Edited(
                            authPersonId = authPerson.authPersonId,
                            name = currentName,
                            phone1 = currentPhones[0],
                            phone2 = currentPhones.getOrNull(1),
                            phone3 = currentPhones.getOrNull(2)
                        )
                    )
                },
                onFailure = { viewState.showError() }
            )
    }

    /**
     * Runs when the name loses focus. The min-length message appears only for a too-short name; a
     * too-long name gets the error state with an empty label.
     */
    private fun checkNameErrors() {
        if (!nameIsValid) {
            nameError = null
            nameViewModel.state.value = InputState.ERROR
            nameViewModel.label.value =
                if (nameLetters.length < nameRange.first)
                    string(R.string.sos_sdk_name_min_length_error_template, nameRange.first)
                else
                    ""
        } else {
            nameError = null
            // A valid name goes through updateViewModel, which resets state and recomputes the
            // label and save enablement.
            updateViewModel()
        }
    }

    /**
     * Refuses to remove the only row and shows a message instead.
     */
    private fun removePhone(id: String) {
        if (phoneViewModels.size == 1) {
            viewState.showMessage(
                title = string(R.string.sos_sdk_remove_phone_error_title),
                message = string(R.string.sos_sdk_remove_phone_error_message)
            )
        } else {
            phoneViewModels.removeAll { it.serial == id }
            updateViewModel()
        }
    }

    private val nameIsValid: Boolean get() = nameLetters.length in nameRange
    /**
     * Counts digits only, so formatting is ignored: "12-34" and "1234" both count 4.
     */
    private fun String.phoneIsValid() = count { it.isDigit() } == phoneNumberSize
    /**
     * At most one digit counts as empty. A number can be neither valid nor empty, for example a
     * partly typed one.
     */
    private fun String.phoneIsEmpty() = count { it.isDigit() } <= 1
    /**
     * Post-increment, so the first serial is "0".
     */
    private fun generateNewPhoneSerial() = idCounter++.toString()

    /**
     * number is the 1-based position used in the row title.
     */
    private fun buildPhoneViewModel(
        serial: String,
        number: Int,
        phoneNumber: String
    ): AuthPersonPhoneViewModel {
        return AuthPersonPhoneViewModel(serial = serial)
            .also {
                it.title.value = string(R.string.sos_sdk_phone_number_template, number)
                it.number.value = phoneNumber.trim()
                it.state.value = InputState.NONE
                // While the row is focused its error is hidden. On blur the number is validated.
                it.onFocusChanged.value = { hasFocus ->
                    if (hasFocus) {
                        it.state.value = InputState.NONE
                        it.label.value = ""
                    } else {
                        val valid = it.number.value.phoneIsValid()
                        if (!valid) {
                            it.state.value = InputState.ERROR
                            it.label.value = string(R.string.sos_sdk_error_incorrect_number)
                        } else {
                            it.state.value = InputState.NONE
                            it.label.value = ""
                        }
                    }
                }
                it.onNumberChanged.value = {
                    updateSaveEnabled()
                }
                it.onPickContactClick.value = {
                    viewState.pickContactFor(it.serial)
                }
                // Rows can be removed only in edit mode.
                it.hasRemove.value = args.mode is AuthPersonMode.Edit
                // Reads remotePhoneNumbers at click time. A row absent from it was added on this
                // screen and is dropped locally. If only one stored phone remains, removal is
                // refused. Otherwise a dialog receives the old and new stored lists, and
                // onPhoneRemoved later applies the result.
                it.onRemoveClick.value = onRemoveClick@{
                    val editMode = args.mode as? AuthPersonMode.Edit ?: return@onRemoveClick
                    val phones = remotePhoneNumbers
                    val withoutRemoved = phones.filter { it.serial != serial }
                    when {
                        phones.size == withoutRemoved.size -> {
                            phoneViewModels.removeAll { it.serial == serial }
                            phoneViewModels.forEachIndexed { index, phoneViewModel ->
                                phoneViewModel.title.value = string(R.string.sos_sdk_phone_number_template, index + 1)
                            }
                            updateViewModel()
                        }
                        remotePhoneNumbers.size == 1 -> {
                            viewState.showMessage(
                                title = string(R.string.sos_sdk_remove_phone_error_title),
                                message = string(R.string.sos_sdk_remove_phone_error_message)
                            )
                        }
                        else -> {
                            viewState.showRemovePhoneDialog(
                                RemoveAuthPersonPhoneIn(
                                    accessToken = args.accessToken,
                                    objectId = args.objectId,
                                    authPersonId = editMode.authPersonId,
                                    oldPhones = phones.map { it.number },
                                    newPhones = withoutRemoved.map { it.number }
                                )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Edit mode prefills from args. filterNotNull compacts slots, so stored [A, null, C] gives
     * rows 1 and 2 showing A and C, while remotePhoneNumberCells keeps [A, null, C].
     */
    private fun setupViewModel() {
        (args.mode as? AuthPersonMode.Edit)?.apply {
            nameViewModel.name.value = name
            val items = mutableListOf<PhoneItem>()
            phones.filterNotNull().forEachIndexed { index, phone ->
                val phoneViewModel = buildPhoneViewModel(
                    serial = generateNewPhoneSerial(),
                    number = index + 1,
                    phoneNumber = phone
                )
                phoneViewModels.add(phoneViewModel)
                items.add(PhoneItem(phoneViewModel.serial, phone))
            }
            remotePhoneNumbers = items
        }

        nameViewModel.onNonNameSymbolTyped.value = {
            nameError = when (it) {
                NonNameSymbolType.NonLetter -> string(R.string.sos_sdk_has_special_symbols_error)
                NonNameSymbolType.NonCyrillic -> string(R.string.sos_sdk_has_no_cyrillic_symbols_error)
            }
            updateViewModel()
        }
        // Any change to the name drops the symbol error and refreshes.
        nameViewModel.name.observe(presenterScope) {
            nameError = null
            updateViewModel()
        }
        // Blur validates the name; focus only refreshes the label.
        nameViewModel.onFocusChanged.value = {
            nameFocused = it
            if (!it) checkNameErrors() else updateViewModel()
        }
        // Create mode starts with one empty row.
        if (args.mode is AuthPersonMode.CreateNew) {
            phoneViewModels.add(buildPhoneViewModel(serial = generateNewPhoneSerial(), number = 1, phoneNumber = ""))
        }
        // number is the new row's 1-based position. No row is added past maxPhoneCount, though the
        // list is still refreshed.
        addViewModel.onAddClick.value = {
            val number = phoneViewModels.size + 1

            if (number <= maxPhoneCount) {
                phoneViewModels.add(buildPhoneViewModel(serial = generateNewPhoneSerial(), number = number, phoneNumber = ""))
            }

            updateViewModel()
        }

        viewModel.onSaveClick.value = {
            save()
        }

        // The remove-person button exists only in edit mode. The last auth person cannot be
        // removed, and a message is shown instead.
        if (args.mode is AuthPersonMode.Edit) {
            val mode = args.mode as AuthPersonMode.Edit
            removeViewModel.onRemoveClick.value = {
                if (!mode.isLastAuthPerson) {
                    viewState.showRemoveDialog(
                        RemoveAuthPersonIn(
                            accessToken = args.accessToken,
                            objectId = args.objectId,
                            authPersonId = (args.mode as AuthPersonMode.Edit).authPersonId
                        )
                    )
                } else {
                    viewState.showMessage(
                        string(R.string.sos_sdk_remove_auth_person_error_title),
                        string(R.string.sos_sdk_remove_auth_person_error_message)
                    )
                }
            }
        }
    }

    // Save is enabled when the name is valid, at least one phone is valid, no phone is partially filled,
    // and the name or the filled phones differ from the remote ones.
    private fun updateSaveEnabled() {
        val name = (args.mode as? AuthPersonMode.Edit)?.name
        // The list is copied before checking. An empty list disables save.
        viewModel.saveEnabled.value =
            nameIsValid && phoneViewModels.toList().takeIf { it.isNotEmpty() }?.let { phones: List<AuthPersonPhoneViewModel> ->
                when {
                    phones.none { it.number.value.phoneIsValid() } -> false
                    phones.any { !it.number.value.phoneIsValid() && !it.number.value.phoneIsEmpty() } -> false
                    // Filled numbers are compared in order after trimming, so reordering counts as
                    // a change. In create mode the stored list is empty, so any valid phone
                    // enables save here.
                    phones.filter { !it.number.value.phoneIsEmpty() }.map { it.number.value.trim() } != remotePhoneNumbers.map { it.number.trim() } -> true
                    // In create mode name is null, but the branch above already decided the
                    // result.
                    nameViewModel.name.value != name -> true
                    else -> false
                }
            } ?: false
    }

    private fun updateViewModel() {
        // Items are rebuilt in a fixed order: name, phones, add, then remove in edit mode.
        mutableListOf<BaseViewModel<*>>().apply {
            add(nameViewModel)
            addAll(phoneViewModels)
            add(addViewModel)
            if (args.mode is AuthPersonMode.Edit) {
                add(removeViewModel)
            }
        }.run { viewModel.items.transferTo(this) }
        // Add is disabled once the row count reaches maxPhoneCount.
        addViewModel.enabled.value = phoneViewModels.size < maxPhoneCount
        // Resetting to NONE means an ERROR set by checkNameErrors lasts only until the next
        // refresh.
        nameViewModel.state.value = InputState.NONE
        // Priority: symbol error, then a hint for an empty unfocused name in create mode or an
        // unfocused name with enough letters, otherwise the min-length message, which also shows
        // while focused.
        nameViewModel.label.value =
            when {
                !nameError.isNullOrBlank() -> nameError.orEmpty()
                !nameFocused && args.mode is AuthPersonMode.CreateNew && nameViewModel.name.value.isEmpty() -> string(R.string.sos_sdk_auth_person_name_hint)
                !nameFocused && nameLetters.length >= nameRange.first -> string(R.string.sos_sdk_auth_person_name_hint)
                else -> string(R.string.sos_sdk_name_min_length_error_template, nameRange.first)
            }

        updateSaveEnabled()
    }

    /**
     * Links a stored phone to the serial of the row showing it, so removal can find it by serial.
     */
    private data class PhoneItem(val serial: String, val number: String)
}
