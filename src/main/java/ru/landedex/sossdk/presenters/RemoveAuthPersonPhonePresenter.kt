/*
 * Removes one phone from an authorized person by sending an edit that carries only the phone slots
 * whose value changed, then hands the outcome to the view. remove() compares the old and new phone
 * lists held in args, calls the repository's edit, and folds its Result into a Removed or Failure
 * output for viewState.sendResult. The whole job runs under withProgress with ProgressMode.ACTION,
 * and the repository defaults to one built from the access token in args.
 */
package ru.landedex.sossdk.presenters

import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneOut
import ru.landedex.sossdk.models.authpersons.EditAuthPerson
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepository
import ru.landedex.sossdk.views.RemoveAuthPersonPhoneView

class RemoveAuthPersonPhonePresenter(
    private val args: RemoveAuthPersonPhoneIn,
    private val repository: AuthPersonsRepository = RepositoriesDep.authPersons(args.accessToken)
) : SdkPresenter<RemoveAuthPersonPhoneView>() {
    /**
     * Both getters read args on each access, so they always match the arguments the presenter was
     * built with.
     */
    val authPersonId get() = args.authPersonId

    val reqCode get() = args.reqCode

    fun remove(): Job = presenterScope.launchHere {
        // The first old phone that is no longer in the new list; nothing to do if there is none
        val removedPhone = args.oldPhones.firstOrNull { it !in args.newPhones } ?: return@launchHere
        // Slots are compared by position, and getOrNull gives null past either list's end. With
        // old [A, B, C] and new [A, C], slot 0 is equal, slot 1 goes from B to C and slot 2 from C
        // to null, so phone1 stays null, phone2 becomes EditValue(C), phone3 becomes
        // EditValue(null) and the removed phone is B.
        val p1Updated = args.newPhones.getOrNull(0) != args.oldPhones.getOrNull(0)
        val p2Updated = args.newPhones.getOrNull(1) != args.oldPhones.getOrNull(1)
        val p3Updated = args.newPhones.getOrNull(2) != args.oldPhones.getOrNull(2)
        // Only the phone slots that changed are sent
        repository.edit(
            args.objectId,
            args.authPersonId,
            EditAuthPerson(
                name = null,
                phone1 = if (p1Updated) EditAuthPerson.EditValue(args.newPhones.getOrNull(0)) else null,
                phone2 = if (p2Updated) EditAuthPerson.EditValue(args.newPhones.getOrNull(1)) else null,
                phone3 = if (p3Updated) EditAuthPerson.EditValue(args.newPhones.getOrNull(2)) else null,
            )
        ).fold(
            onSuccess = {
                viewState.sendResult(
                    RemoveAuthPersonPhoneOut(
                        authPersonId = args.authPersonId,
                        result = RemoveAuthPersonPhoneOut.Result.Removed(removedPhone)
                    )
                )
            },
            onFailure = {
                viewState.sendResult(
                    RemoveAuthPersonPhoneOut(
                        authPersonId = args.authPersonId,
                        result = RemoveAuthPersonPhoneOut.Result.Failure(it)
                    )
                )
            }
        )
    }.withProgress(ProgressMode.ACTION)
}
