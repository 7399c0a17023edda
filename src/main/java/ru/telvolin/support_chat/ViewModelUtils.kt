/*
 * Launches coroutines in a ViewModel's scope with ChatExceptionHandler installed. Uncaught
 * failures reach that handler, and the jobs are cancelled when the ViewModel is cleared. The
 * extension function below offers the same call on the ViewModel receiver.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ViewModelUtils {
    @JvmStatic
    fun launchInViewModel(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(ChatExceptionHandler) { block() }
}

/** [ViewModelUtils.launchInViewModel] for callers outside the object. */
fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job =
    ViewModelUtils.launchInViewModel(this, block)
