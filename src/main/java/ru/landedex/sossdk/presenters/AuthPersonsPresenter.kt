/*
 * Shows the authorized persons of one object and lets the user add, edit, remove and reorder them.
 * The list is loaded from the repository, and each person is mapped to a cell view model wired
 * with drag, remove and click callbacks. The list authPersonViewModels is the working copy, and
 * updateViewModel rebuilds the screen's items from it after each change. The positions map holds
 * the last known order, which cancel restores and Done compares against before saving. Results
 * returned from the create, edit and remove screens update the list and renumber it.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.setValue
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.AuthPersonIn
import ru.landedex.sossdk.activites.AuthPersonMode
import ru.landedex.sossdk.activites.AuthPersonResult
import ru.landedex.sossdk.activites.AuthPersonsIn
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.models.authpersons.AuthPerson
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepository
import ru.landedex.sossdk.utils.transferTo
import ru.landedex.sossdk.viewmodels.AuthPersonCellViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonsInfoViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonsViewModel
import ru.landedex.sossdk.viewmodels.BaseViewModel
import ru.landedex.sossdk.views.AuthPersonsView

class AuthPersonsPresenter(
    private val args: AuthPersonsIn,
    private val repository: AuthPersonsRepository = RepositoriesDep.authPersons(args.accessToken)
) : SdkPresenter<AuthPersonsView>() {

    /**
     * The position shown as the cell number is 0 for locally built persons, but the callers
     * overwrite it right after by renumbering. Null phones are dropped, and the visible phone text
     * joins phone1 to phone3 with the default ", " separator.
     */
    private fun AuthPerson.mapToViewModel(): AuthPersonCellViewModel {
        val model = AuthPersonCellViewModel(id, phones.filterNotNull())
        model.number.setValue(position.toString())
        model.name.setValue(name.orEmpty())
        model.phoneNumber.setValue(listOfNotNull(phone1, phone2, phone3).joinToString())

        model.onStartDrag.setValue {
            onStartDrag(model)
        }

        model.onRemoveClick.setValue {
            onRemoveClick(model)
        }

        model.onItemClick.setValue {
            onItemClick(model)
        }

        return model
    }

    private fun onStartDrag(model: AuthPersonCellViewModel) {
        // The index is taken from viewModel.items, which starts with the info row, so the first
        // person cell is at index 1.
        viewState.startDrag(viewModel.items.indexOfFirst { it.serial == model.serial })
    }

    private fun onItemClick(model: AuthPersonCellViewModel) {
        viewState.showAuthPerson(
            AuthPersonIn(
                args.accessToken,
                args.objectId,
                AuthPersonMode.Edit(model.serial, model.name.getValue(), model.phoneNumbers, remainLastAuthPerson)
            )
        )
    }

    private fun onRemoveClick(model: AuthPersonCellViewModel) {
        // Removal is refused while exactly one person is left, so the list never becomes empty
        // through this screen.
        if (remainLastAuthPerson) {
            viewState.showMessage(
                string(R.string.sos_sdk_remove_auth_person_error_title),
                string(R.string.sos_sdk_remove_auth_person_error_message)
            )
        } else {
            viewState.showRemoveItemDialog(
                RemoveAuthPersonIn(args.accessToken, args.objectId, model.serial)
            )
        }
    }

    private var isInEditMode = false

    // view models
    private val viewModel = AuthPersonsViewModel()

    private val infoViewModel = AuthPersonsInfoViewModel("info")
    private val authPersonViewModels = arrayListOf<AuthPersonCellViewModel>()

    /**
     * Maps each serial to its 1-based position in the last loaded or saved order, for example
     * {a:1, b:2, c:3}.
     */
    private var positions = mapOf<String, Int>()

    private val remainLastAuthPerson get() = authPersonViewModels.size == 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init(viewModel)
        this.setupViewModel()
        this.updateViewModel()
        load()
    }

    fun cancelEditing() {
        // Restores the saved order after an unsaved drag. A serial missing from positions yields a
        // null key, which sortBy places first.
        authPersonViewModels.sortBy { positions[it.serial] }

        updateViewModel()
        toViewMode()
    }

    fun onItemRemoved(authPersonId: String) {
        authPersonViewModels.removeAll { it.serial == authPersonId }
        // The order is rebuilt from what remains, so removing b from {a:1, b:2, c:3} gives {a:1,
        // c:2}, and the cells are renumbered to match.
        positions = authPersonViewModels.mapIndexed { index, model -> model.serial to index + 1 }.associate { it }
        authPersonViewModels.forEachIndexed { index, model -> model.number.setValue("${index + 1}") }
        updateViewModel()
        viewState.showSuccessMessage(string(R.string.sos_sdk_auth_person_deleted))
    }

    fun onItemCreated(created: AuthPersonResult.Created) {
        // Position 0 is a placeholder. The new person is appended, and renumbering gives it the
        // next number, for example "4" after three others.
        val model = AuthPerson(created.authPersonId, 0, created.name, created.phone1, created.phone2, created.phone3)
        authPersonViewModels.add(model.mapToViewModel())
        authPersonViewModels.forEachIndexed { index, model -> model.number.setValue("${index + 1}") }
        positions = authPersonViewModels.mapIndexed { index, model -> model.serial to index + 1 }.associate { it }
        updateViewModel()
        viewState.showSuccessMessage(string(R.string.sos_sdk_auth_person_created))
    }

    fun onItemEdited(edited: AuthPersonResult.Edited) {
        val model = AuthPerson(edited.authPersonId, 0, edited.name, edited.phone1, edited.phone2, edited.phone3)
        val viewModel = model.mapToViewModel()
        // The new cell copies the screen's current edit mode so it looks like its neighbours.
        viewModel.isInEditMode.setValue(this.viewModel.isInEditMode.getValue())
        // If no cell has this id, nothing is replaced, but the list is still renumbered and
        // redrawn.
        authPersonViewModels.firstOrNull { it.serial == edited.authPersonId }?.changeTo(viewModel)
        authPersonViewModels.forEachIndexed { index, model -> model.number.setValue("${index + 1}") }
        positions = authPersonViewModels.mapIndexed { index, model -> model.serial to index + 1 }.associate { it }
        updateViewModel()

        // No success message is shown when the edit only removed a phone.
        if (!edited.phoneRemovedOnly) {
            viewState.showSuccessMessage(string(R.string.sos_sdk_changes_saved))
        }
    }

    private fun load() = launchHere(presenterScope) {
        viewModel.hasProgress.setValue(true)
        val result = repository.getList(args.objectId)

        // Success is judged by the lack of an exception, so getOrThrow cannot throw here. On
        // failure the old list is kept and a critical error is shown. Progress is cleared in both
        // cases.
        if (result.exceptionOrNull() == null) {
            val authPersons = result.getOrThrow()
            authPersonViewModels.clear()
            authPersonViewModels.addAll(authPersons.persons.map { it.mapToViewModel() })
            positions = authPersons.persons.associate { it.id to it.position }
        } else {
            viewState.showCriticalError()
        }

        viewModel.hasProgress.setValue(false)
        updateViewModel()
    }

    private fun saveChanges() = launchHere(presenterScope) {
        val newPositions = authPersonViewModels.mapIndexed { index, model -> model.serial to index + 1 }.associate { it }

        // If the order has not changed, no request is sent and the screen simply leaves edit mode.
        if (newPositions == positions) {
            toViewMode()
            return@launchHere
        }

        viewModel.hasProgress.setValue(true)
        val result =
            repository.changePositions(args.objectId, newPositions)

        if (result.exceptionOrNull() == null) {
            authPersonViewModels.forEachIndexed { index, baseViewModel ->
                baseViewModel.number.setValue("${index + 1}")
            }

            positions = authPersonViewModels.mapIndexed { index, model -> model.serial to index + 1 }
                .associate { it.first to it.second }

            viewState.showSuccessMessage(string(R.string.sos_sdk_changes_saved))
            updateViewModel()
            toViewMode()
        } else {
            viewState.showError()
        }

        viewModel.hasProgress.setValue(false)
    }

    private fun setupViewModel() {
        viewModel.onAddClick.setValue {
            // No more than ten persons can be added. At ten the user gets a message instead of the
            // create screen.
            if (authPersonViewModels.size >= 10) {
                viewState.showMessage(
                    string(R.string.sos_sdk_add_auth_person_error_title),
                    string(R.string.sos_sdk_add_auth_person_error_message)
                )
            } else {
                AuthPersonIn(args.accessToken, args.objectId, AuthPersonMode.CreateNew).let(viewState::showAuthPerson)
            }
        }

        viewModel.onEditClick.setValue {
            isInEditMode = true
            viewModel.isInEditMode.setValue(true)
            viewModel.hasAdd.setValue(false)
            viewModel.hasEditToolbar.setValue(true)
            // Only person cells get the edit flag, because the info row is filtered out.
            viewModel.items
                .filterIsInstance<AuthPersonCellViewModel>()
                .forEach { it.isInEditMode.setValue(true) }
        }

        viewModel.onEditCancelClick.setValue {
            cancelEditing()
        }

        viewModel.onEditDoneClick.setValue {
            saveChanges()
        }

        // Only person cells can be dragged, so the info row stays at the top.
        viewModel.canItemMove.setValue { it is AuthPersonCellViewModel }

        // The move is applied to the shown items first. authPersonViewModels is then sorted to the
        // shown order, so later calls to updateViewModel keep the drag, and tick tells the view to
        // refresh.
        viewModel.onItemMoved.setValue { from, to ->
            viewModel.items.move(from, to)
            val list = viewModel.items.filterIsInstance<AuthPersonCellViewModel>()

            authPersonViewModels.sortBy { model -> list.indexOfFirst { it.serial == model.serial } }

            viewState.tick()
        }
    }

    private fun toViewMode() {
        isInEditMode = false

        viewModel.isInEditMode.setValue(false)
        viewModel.hasAdd.setValue(true)
        viewModel.hasEditToolbar.setValue(false)
        viewModel.items.filterIsInstance<AuthPersonCellViewModel>().forEach { it.isInEditMode.setValue(false) }
    }

    /**
     * The list is always rebuilt as the info row followed by the persons in their current order,
     * and transferTo moves it into the observable items.
     */
    private fun updateViewModel() {
        val items = arrayListOf<BaseViewModel<*>>()
        items.add(infoViewModel)
        items.addAll(authPersonViewModels)
        viewModel.items.transferTo(items)
    }
}
