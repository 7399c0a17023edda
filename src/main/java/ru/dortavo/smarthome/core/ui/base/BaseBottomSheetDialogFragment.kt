/*
 * Base bottom sheet dialog tied to a BaseViewModel. The subclass injects its dependencies first;
 * the view model is then created lazily through the injected factory and given the fragment
 * arguments. The dialog gets a custom style and a colored navigation bar. Flow binding follows the
 * view lifecycle, and errors go to the view model.
 */
package ru.dortavo.smarthome.core.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlin.reflect.KClass
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.R

abstract class BaseBottomSheetDialogFragment<VM : BaseViewModel>(
    viewModelClass: KClass<VM>,
    @LayoutRes layoutId: Int = 0,
) : BottomSheetDialogFragment(layoutId), FlowLifecycleBinder {

    open val navigationBarColorResId: Int = R.color.background_primary

    @Inject
    lateinit var logsManager: LogsManager

    @Inject
    lateinit var viewModelFactory: ProviderViewModelFactory<VM>

    /**
     * The view lifecycle is valid only while the view exists, so flows bound through it stop when
     * the view is destroyed.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * The view model is scoped to this fragment's own store, and the factory is read on first
     * access, which has to come after injection.
     */
    protected val viewModel: VM by createViewModelLazy(viewModelClass, { viewModelStore }, factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the view model is touched just below, or the lateinit factory
        // access throws.
        injectDependencies()
        super.onCreate(savedInstanceState)
        viewModel.takeArguments(arguments)

        // The style is set here so it is already in place when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onStart() {
        // The logged name is the simple name of the runtime subclass.
        logsManager.setCurrentScreen(this::class.java.simpleName)
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = ContextCompat.getColor(requireContext(), navigationBarColorResId)
        }

        return dialog
    }

    abstract fun injectDependencies()

    override fun onError(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
