/*
 * Shows a message screen whose empty state sits over a soft, blurred oval glow. The presenter is
 * built from the launching MessageIn and feeds a view model to init for binding. Back and other
 * exits go through exitWithResult, which returns a MessageResult in the result intent and finishes
 * after the transition.
 */
package ru.landedex.sossdk.activites

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.activity.addCallback
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import com.briletec.utils.dp
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityMessageBinding
import ru.landedex.sossdk.presenters.MessagePresenter
import ru.landedex.sossdk.utils.Drawable
import ru.landedex.sossdk.viewmodels.MessageViewModel
import ru.landedex.sossdk.views.MessageView

internal class MessageActivity : BaseActivity<SosSdkActivityMessageBinding>(R.layout.sos_sdk_activity_message), MessageView {
    private val presenter by moxyPresenter { MessagePresenter(MessageIn.fromIntent(intent)) }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // Pads the root by the status-bar top inset and the navigation-bar bottom inset so content
        // clears the system bars.
        window.setupEdgeToEdge(binding.root) { insets, _ ->
            binding.root.setPaddingTopCompat(insets.statusBar().top)
            binding.root.setPaddingBottomCompat(insets.navigationBars().bottom)
            insets
        }

        val paint = Paint().apply {
            color = -0x9C7B20
            // A 120dp blur radius spreads the oval's edge far beyond its 172x348dp bounds.
            maskFilter = BlurMaskFilter(120f.dp, BlurMaskFilter.Blur.NORMAL)
        }
        val w = 172f.dp
        val h = 348f.dp

        // Index 1 places the glow right after emptyScreen's first child.
        binding.emptyScreen.addView(
            View(this).apply {
                background = Drawable { canvas ->
                    val l = (width - w) * 0.5f
                    val t = (height - h) * 0.5f
                    canvas.drawOval(l, t, l + w, t + h, paint)
                }
                alpha = 0.30f
                // BlurMaskFilter is not drawn under hardware acceleration, so this view renders in
                // software.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            },
            1,
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT),
        )

        // Back is consumed here, so it ends the screen with a CANCELED result instead of the
        // default finish.
        onBackPressedDispatcher.addCallback { exitWithResult(MessageResult.CANCELED) }
    }

    override fun init(model: MessageViewModel) = binding.run {
        this.model = model
        executePendingBindings()
    }

    override fun exitWithResult(result: MessageResult) {
        // The code is RESULT_OK for every outcome; the actual choice travels in the intent.
        setResult(RESULT_OK, result.toIntent())
        finishAfterTransition()
    }
}
