/*
 * Deletes an authorized person from an object and reports the outcome to the view. remove() calls
 * the repository's delete with the object and person ids from args. It then folds the Result into
 * a RemoveAuthPersonOut that holds either Removed or Failure and carries the same authPersonId in
 * both cases, and sends it through viewState.sendResult. The job runs under withProgress with
 * ProgressMode.ACTION.
 */
package ru.landedex.sossdk.presenters

import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonOut
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepository
import ru.landedex.sossdk.views.RemoveAuthPersonView

class RemoveAuthPersonPresenter(
    private val args: RemoveAuthPersonIn,
    private val repository: AuthPersonsRepository = RepositoriesDep.authPersons(args.accessToken)
) : SdkPresenter<RemoveAuthPersonView>() {
    val authPersonId get() = args.authPersonId

    val reqCode get() = args.reqCode

    fun remove(): Job = presenterScope.launchHere {
        // The repository defaults to one built from args.accessToken. A failed delete yields
        // Failure with no error attached, so the cause is not passed on to the view.
        repository.delete(
            objId = args.objectId,
            authPersonId = args.authPersonId
        ).fold(
            onSuccess = {
                viewState.sendResult(
                    RemoveAuthPersonOut(
                        authPersonId = args.authPersonId,
                        result = RemoveAuthPersonOut.Result.Removed
                    )
                )
            },
            onFailure = {
                viewState.sendResult(
                    RemoveAuthPersonOut(
                        authPersonId = args.authPersonId,
                        result = RemoveAuthPersonOut.Result.Failure
                    )
                )
            }
        )
    }.withProgress(ProgressMode.ACTION)
}
