/*
 * Moxy view contract for secret-code editing; the failure, success and no-connection commands run
 * once, while init is kept and replayed on reattach.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel

@OneExecution
interface EditSecretCodeView : SdkView {
    @AddToEndSingle
    fun init(viewModel: EditSecretCodeViewModel)

    fun showFailure()

    fun showSuccess()

    fun showNoConnection()
}
