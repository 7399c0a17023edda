/*
 * Attaches a runtime shader to a View as its render effect, and records in a view tag which shader
 * each view carries. Subclasses change uniforms and then call notifyPropertyChanged, which
 * reapplies a newly built effect to the bound view.
 */
package ru.landedex.sossdk.shaders

import android.graphics.RenderEffect
import android.graphics.RuntimeShader
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import ru.landedex.sossdk.R

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
open class BindableShader(shader: String, val uniformShaderName: String = "background") : RuntimeShader(shader) {

    protected var view: View? = null

    fun buildShaderEffect(): RenderEffect = RenderEffect.createRuntimeShaderEffect(this, uniformShaderName)

    open fun bind(view: View) {
        // A view holds one shader at a time, so the shader in the tag is unbound first, which
        // clears its effect and its tag.
        view.boundShader?.unbind()
        this.view = view
        view.setRenderEffect(buildShaderEffect())
        view.boundShader = this
    }

    open fun unbind() {
        view?.setRenderEffect(null)
        view?.boundShader = null
        view = null
    }

    protected fun notifyPropertyChanged() {
        view?.setRenderEffect(buildShaderEffect())
    }
}

internal var View.boundShader: BindableShader?
    get() = getTag(R.string.sos_sdk_tag_shader) as? BindableShader
    set(value) = setTag(R.string.sos_sdk_tag_shader, value)
