/*
 * Edits a signature in a full-screen layout, seeded with the points passed in SignLandIn. The
 * clear button fades in or out as the signature gains or loses content. The collapse button and
 * system back both end in one back callback, which returns the current points with RESULT_OK and
 * finishes.
 */
package ru.landedex.sossdk.activites

import android.os.Bundle
import androidx.activity.addCallback
import com.briletec.databinding.setFadeVisibility
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivitySignLandBinding

class SignLandActivity : BaseActivity<SosSdkActivitySignLandBinding>(R.layout.sos_sdk_activity_sign_land) {
    /**
     * Lazy, so the intent is parsed on first use in onCreate.
     */
    private val args by lazy {
        SignLandIn.fromIntent(intent)
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        window.setupEdgeToEdgeAsGeneral(binding.root, binding.root, binding.root)

        binding.signatureView.changeTo(args.points)

        binding.btnClear.setOnGroupSingleTap {
            binding.signatureView.clear()
        }

        // Initial visibility comes from the passed points, so an empty starting signature hides
        // the clear button.
        binding.btnClear.setFadeVisibility(args.points.isNotEmpty(), false, null, null, null)
        // Keeps the clear button in step after drawing or after clear() empties the view.
        binding.signatureView.onSignatureChanged = { isNotEmpty ->
            binding.btnClear.setFadeVisibility(isNotEmpty, null, null, null, null)
        }

        binding.btnCollapse.setOnGroupSingleTap {
            onBackPressedDispatcher.onBackPressed()
        }

        // Replaces the default back handling, so the result is set before finishing. It is always
        // RESULT_OK, even when the signature is empty or unchanged.
        onBackPressedDispatcher.addCallback(this) {
            SignLandOut(points = binding.signatureView.signaturePoints).toIntent().run {
                setResult(RESULT_OK, this)
                // Finishes through any exit transition rather than cutting away at once.
                finishAfterTransition()
            }
        }
    }
}
