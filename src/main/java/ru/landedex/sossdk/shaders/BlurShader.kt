/*
 * Blur shader loaded from a raw resource, with its uniforms exposed as properties. Each setter
 * writes its uniform and then reapplies the effect to the bound view, if there is one. While the
 * shader is bound, the size uniform follows the view's dimensions through a size-change callback,
 * and unbind removes that callback.
 */
package ru.landedex.sossdk.shaders

import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.briletec.ui.utils.addOnSizeChangedCallback
import ru.landedex.sossdk.R
import ru.landedex.sossdk.utils.rawAsText

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class BlurShader : BindableShader(rawAsText(R.raw.sos_sdk_blur)) {

    var radius: Float = 0f
        set(value) {
            field = value
            setFloatUniform("blurRadius", value)
            notifyPropertyChanged()
        }
    var size: PointF = PointF(0f, 0f)
        set(value) {
            field = value
            setFloatUniform("size", value.x, value.y)
            notifyPropertyChanged()
        }
    var clipRect: RectF = RectF(0f, 0f, 0f, 0f)
        set(value) {
            field = value
            setFloatUniform("clipRect", value.left, value.top, value.right, value.bottom)
            notifyPropertyChanged()
        }
    var clipRectRoundRadius: Float = 0f
        set(value) {
            field = value
            setFloatUniform("clipRectRoundRadius", value)
            notifyPropertyChanged()
        }

    private var callback: View.OnLayoutChangeListener? = null

    /**
     * Values given in the property declarations skip the custom setters, so each property is
     * assigned again here.
     */
    init {
        // Push the initial values into the shader uniforms
        radius = 0f
        size = PointF()
        clipRect = RectF()
        clipRectRoundRadius = 0f
    }

    override fun bind(view: View) {
        super.bind(view)
        // Sets size from the current layout. Before the first layout, width and height are both 0.
        size = PointF(view.width.toFloat(), view.height.toFloat())
        callback = view.addOnSizeChangedCallback { _, _, width, height ->
            size = PointF(width.toFloat(), height.toFloat())
        }
    }

    override fun unbind() {
        // This must run before super.unbind, which sets view to null and would leave the listener
        // attached.
        callback?.let { view?.removeOnLayoutChangeListener(it) }
        super.unbind()
    }

}
