/*
 * Shared base for SDK screens: it inflates a data-bound layout in onCreate, sets the status bar
 * icon style, and routes progress and error display to SdkView's default implementations.
 * Subclasses supply the layout id and binding type and may override the icon style.
 */
package ru.landedex.sossdk.activites

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import moxy.MvpAppCompatActivity
import moxy.viewstate.strategy.StateStrategyType
import ru.landedex.sossdk.R
import ru.landedex.sossdk.views.SdkView

abstract class BaseActivity<T : ViewDataBinding>(
    private val layoutResId: Int
) : MvpAppCompatActivity(layoutResId), SdkView {

    /**
     * Set only in onCreate; reading it before super.onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T
    protected var inState: Bundle? = null

    /**
     * Reads the is_night boolean resource, so the icon style follows whatever value that resource
     * resolves to for the current configuration.
     */
    open val isLightStatusBarIcons: Boolean
        get() = boolean_(R.bool.is_night)

    override fun onCreate(inState: Bundle?) {
        this.inState = inState
        super.onCreate(inState)

        binding = DataBindingUtil.setContentView(this, layoutResId)
        window.setLightStatusBarIconsCompat(isLightStatusBarIcons)
    }

    /**
     * Both progress commands carry the same state-strategy tag so they are tracked together.
     */
    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() = super.dismissProgress()

    override fun showError(info: ResponseInfo<*>) = super.showError(info)

    override fun showError(message: String?) = super.showError(message)
}
