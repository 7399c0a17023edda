/*
 * Hosts dialogs whose ViewModel comes from an injected factory: subclasses inject dependencies at
 * creation, the ViewModel then receives the fragment arguments, each start reports the screen name
 * to the logger, and errors are forwarded to the ViewModel.
 */
package ru.dortavo.smarthome.core.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import kotlin.reflect.KClass
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager

/**
 * Base [DialogFragment] with dependency injection and [BaseViewModel] binding.
 *
 * @param VM ViewModel type extending [BaseViewModel]
 * @param viewModelClass Kotlin class of the ViewModel
 */
abstract class BaseDialogFragment<VM : BaseViewModel>(
    viewModelClass: KClass<VM>,
    @LayoutRes layoutId: Int = 0,
) : DialogFragment(layoutId), FlowLifecycleBinder {

    @Inject
    lateinit var logsManager: LogsManager

    @Inject
    lateinit var viewModelFactory: ProviderViewModelFactory<VM>

    /**
     * Created lazily from the injected factory on first access, so it must not be read before
     * injectDependencies has run.
     */
    protected val viewModel: VM by createViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = { viewModelStore },
        factoryProducer = { viewModelFactory },
    )

    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        // This is the first access to viewModel, and it comes after injection has set
        // viewModelFactory.
        viewModel.takeArguments(arguments)
    }

    override fun onStart() {
        // Logs the runtime subclass name, not BaseDialogFragment.
        logsManager.setCurrentScreen(javaClass.simpleName)
        super.onStart()
    }

    /** Performs dependency injection. Called before super.onCreate(). */
    abstract fun injectDependencies()

    override fun onError(throwable: Throwable) = viewModel.onError(throwable)
}
