/*
 * Base for screens that inject dependencies, get a ViewModel from an injected factory and pass it
 * the fragment arguments in onCreate. On each start it reports the screen name to the logger, and
 * it offsets the inflated view by system bar insets. Errors reaching onError go to the ViewModel.
 */
package ru.dortavo.smarthome.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import kotlin.reflect.KClass
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.SystemBarsOffsetHandler

/**
 * Base [Fragment] with dependency injection, ViewModel binding and system insets handling.
 *
 * @param VM ViewModel type extending [BaseViewModel]
 * @param viewModelClass Kotlin class of the ViewModel
 */
abstract class BaseFragment<VM : BaseViewModel>(
    viewModelClass: KClass<VM>,
    @LayoutRes layoutId: Int = 0,
) : Fragment(layoutId), FlowLifecycleBinder, SystemBarsOffsetHandler {

    @Inject
    lateinit var logsManager: LogsManager

    @Inject
    lateinit var viewModelFactory: ProviderViewModelFactory<VM>

    val viewModel: VM by createViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = { viewModelStore },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Flow collection is tied to the view lifecycle, so reading this before onCreateView or after
     * the view is destroyed throws.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        // Runs after injection, so the lazy viewModel can be built from viewModelFactory.
        handleArguments()
    }

    override fun onStart() {
        logsManager.setCurrentScreen(javaClass.simpleName)
        super.onStart()
    }

    /**
     * With layoutId 0 the superclass returns null, and no insets offset is applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState)
            ?.also { offsetViewByInsets(it) }

    /**
     * Open so subclasses can change how arguments reach the ViewModel.
     */
    protected open fun handleArguments() = viewModel.takeArguments(arguments)

    /** Performs dependency injection. Called before super.onCreate(). */
    protected abstract fun injectDependencies()

    override fun onError(throwable: Throwable) = viewModel.onError(throwable)

    /**
     * The cast throws if the fragment is detached or hosted by another activity type.
     */
    protected val appCompatActivity get() = activity as AppCompatActivity
}
