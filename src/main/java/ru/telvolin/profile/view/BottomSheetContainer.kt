/*
 * Shows one fragment inside a bottom sheet dialog, under a title read from the arguments.
 * setFragment only stores the fragment in pending, and onViewCreated later places it in the
 * content frame that onCreateView builds, so setFragment must be called before the view exists.
 * findFragment reads the child fragment manager once the sheet is added, and pending before that.
 * The dialog is a ContainerBottomSheetDialog that is given this sheet.
 */
package ru.telvolin.profile.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing one fragment of the SDK under the title given as "arg_title". Back steps
 * through the fragment's own history first (ContainerBottomSheetDialog).
 */
class BottomSheetContainer : BottomSheetDialogFragment() {
    /**
     * Holds the fragment until onViewCreated adds it to the frame.
     */
    private var pending: Fragment? = null

    fun setFragment(fragment: Fragment) {
        pending = fragment
    }

    /** The fragment shown in the sheet, once added. */
    fun findFragment(): Fragment? = if (isAdded) childFragmentManager.findFragmentById(CONTENT_ID) else pending

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ContainerBottomSheetDialog(this, requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A missing bundle or key gives an empty title.
            addView(TextView(context).apply { text = arguments?.getString(ARG_TITLE).orEmpty() })
            addView(FrameLayout(context).apply { id = CONTENT_ID })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = pending ?: return
        // Leaves a fragment already in the frame in place instead of replacing it with pending.
        if (childFragmentManager.findFragmentById(CONTENT_ID) == null) {
            // commitNow adds the fragment at once, so findFragment sees it as soon as the view is
            // created.
            childFragmentManager.beginTransaction().replace(CONTENT_ID, fragment).commitNow()
        }
    }

    companion object {
        const val ARG_TITLE = "arg_title"
        /**
         * Generated once and shared by every sheet; both the transaction and findFragment look up
         * the frame by it.
         */
        private val CONTENT_ID = View.generateViewId()
    }
}
