/*
 * Gives screen view models shared plumbing: a coroutine scope tied to the view model's lifetime,
 * router-backed navigation and error modals, event logging, and a result protocol for screens
 * opened for a result. takeArguments reads the request code from the arguments once. That code
 * then decides whether setOkResult, setCancelResult, setResult and unregisterResultListener reach
 * the router at all. The isClosed flag is shared by close and onCleared, so a second close, or a
 * close after clearing, does not call router.exit again. The injected logsManager and router must
 * be set before the methods that use them run.
 */
package ru.dortavo.smarthome.core.ui.base

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Closeable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.infra.logger.model.LogEvent
import ru.dortavo.smarthome.core.ui.navigation.route.ModalScreenEmitter
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.navigation.route.SimpleModalCardScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.terrakok.cicerone.android.support.SupportAppScreen
import timber.log.Timber

/**
 * Base class of view models.
 */
abstract class BaseViewModel : ViewModel(), Closeable, CoroutineScope, ModalScreenEmitter {

    @Inject
    lateinit var logsManager: LogsManager

    @Inject
    lateinit var router: Router

    /**
     * Delegating to viewModelScope means every launch here, including safeCollect, is cancelled
     * when the view model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Null unless the arguments carried a request code; a non-null value marks this screen as
     * opened for a result.
     */
    private var requestCode: Int? = null

    protected val isForResult: Boolean
        get() = requestCode != null

    override fun showModal(screen: SimpleModalCardScreen) {
        router.showModal(screen)
    }

    private var isArgumentsObtained = false

    /**
     * Only the first call takes effect, so arguments delivered again to the same view model
     * neither reset the request code nor re-run obtainArguments.
     */
    fun takeArguments(arguments: Bundle?) {
        if (!isArgumentsObtained) {
            isArgumentsObtained = true
            requestCode = router.getRequestCode(arguments)
            obtainArguments(arguments)
        }
    }

    open fun obtainArguments(arguments: Bundle?) {}

    override fun onCleared() {
        super.onCleared()
        // A pending result request is ended with RESULT_CANCELED, but the listener stays
        // registered and close is skipped, so clearing never triggers router.exit.
        if (requestCode != null) {
            setCancelResult(close = false, removeListener = false)
        }
        isClosed = true
    }

    @Volatile
    private var isClosed = false

    override fun close() {
        if (!isClosed) {
            isClosed = true
            router.exit()
        }
    }

    suspend fun sendEvent(event: LogEvent) {
        try {
            // If logsManager is not injected yet, this waits 100 ms once. If it is still unset,
            // the access throws and, like any other failure here, is only logged.
            if (!::logsManager.isInitialized) {
                delay(100)
            }
            logsManager.sendEvent(event)
        } catch (exception: Throwable) {
            Timber.e(exception)
        }
    }

    fun showError(
        resources: ResourcesProvider,
        primaryAction: (() -> Unit)? = null,
        singleCancelAction: (() -> Unit)? = null,
    ) {
        router.navigateTo(
            SimpleModalScreen.error(
                resources = resources,
                message = null,
                primaryAction = primaryAction,
                singleCancelAction = singleCancelAction,
            ),
        )
    }

    fun showError(
        resources: ResourcesProvider,
        primaryAction: (() -> Unit)?,
        singleCancelAction: (() -> Unit)?,
        message: String,
    ) {
        router.navigateTo(
            SimpleModalScreen.error(
                resources = resources,
                message = message,
                primaryAction = primaryAction,
                singleCancelAction = singleCancelAction,
            ),
        )
    }

    fun onError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun navigateTo(screen: SupportAppScreen) {
        router.navigateTo(screen)
    }

    /**
     * Returns the Job launched in this scope; the default onError only logs through Timber.
     */
    protected fun <T> Flow<T>.safeCollect(
        onError: FlowCollector<T>.(throwable: Throwable) -> Unit = { throwable -> this@BaseViewModel.onError(throwable) },
        onContent: suspend (subject: T) -> Unit,
    ) = launch {
        // Errors from upstream flows are passed to onError; errors in downstream operators or in the collector are not handled here.
        catch { cause -> onError(this, cause) }.collect { subject ->
            onContent(subject)
        }
    }

    protected fun setOkResult(
        data: Bundle? = null,
        close: Boolean = true,
        removeListener: Boolean = true,
    ) {
        setResult(
            resultCode = RESULT_OK,
            data = data,
            close = close,
            removeListener = removeListener,
        )
    }

    protected fun setCancelResult(
        data: Bundle? = null,
        close: Boolean = true,
        removeListener: Boolean = true,
    ) {
        setResult(
            resultCode = RESULT_CANCELED,
            data = data,
            close = close,
            removeListener = removeListener,
        )
    }

    protected fun setResult(
        resultCode: Int,
        data: Bundle? = null,
        close: Boolean = true,
        removeListener: Boolean = true,
    ) {
        // The screen is closed before the result is delivered; with no request code, only the
        // close happens.
        if (close) {
            close()
        }
        requestCode?.let { requestCode: Int ->
            router.setResult(
                requestCode = requestCode,
                resultCode = resultCode,
                data = data,
                autoRemove = removeListener,
            )
        }
    }

    protected fun unregisterResultListener() {
        requestCode?.let { requestCode: Int ->
            router.unregisterResultListener(requestCode = requestCode)
        }
    }

    /**
     * Reads the Parcelable stored under the key "data", using the class-typed getter from API 33
     * and the deprecated one below that. A null bundle fails requireNotNull, and a missing value
     * fails the final !!.
     */
    protected inline fun <reified T : Parcelable> Bundle?.getData(): T =
        requireNotNull(this).let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", T::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<T>("data")
            }
        }!!

    /**
     * Same contract for the String under "id": throws on a null bundle or a missing key.
     */
    protected fun Bundle?.getId(): String =
        requireNotNull(this).getString("id")!!
}
