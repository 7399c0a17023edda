/*
 * Holds the poll URL from the "data" argument and closes the screen by routing back.
 */
package ru.dortavo.smarthome.features.polls.ui

import android.os.Bundle
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class PollsViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Empty until obtainArguments runs. A null bundle or a missing "data" key makes it null.
     */
    private var args: String? = ""
    val url: String?
        get() = args

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        args = arguments?.getString("data")
    }

    fun closePolls() {
        router.back()
    }
}
