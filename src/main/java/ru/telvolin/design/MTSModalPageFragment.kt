/*
 * Builds two kinds of modal page in code: a bottom-sheet dialog with a title bar above a child
 * content fragment, and a plain fragment with an optional title above a child content fragment.
 * Each gives its content box a generated view id. That id is saved in the instance state and read
 * back in onCreate, so that on recreation the child fragment the manager restores finds a box with
 * the same id. The content fragment is only added when there is no saved state. The lookup helpers
 * walk up the parent fragments and then search the fragment managers for the last page added, and
 * the dismiss helpers dismiss it while allowing state loss.
 */
package ru.telvolin.design

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.design.colors.R as ColorsR

/** How the screen under a modal dialog or page is covered. */
enum class BackgroundState { DIM, BLUR }

/**
 * A modal page: a bottom sheet with a title bar (title, subtitle, close icon) over a content
 * fragment, which is added as its child.
 */
class MTSModalPageFragment(
    title: String = "",
    subtitle: String = "",
    private val showCloseIcon: Boolean = false,
    private val forceTitle: Boolean = false,
    isCancelable: Boolean = true,
    private val isMultiState: Boolean = false,
    private val keepHeightStable: Boolean = false,
    private val heightRatio: Float = 1.0f,
    private val isHandleVisible: Boolean = false,
    private val isBlurButtonsAvailable: Boolean = true,
    private val backgroundColor: Int? = null,
    private val fragment: Fragment? = null,
    private val backgroundState: BackgroundState = BackgroundState.DIM,
    private val needStatusBarAnimation: Boolean = true,
) : BottomSheetDialogFragment() {

    /**
     * The fragment manager recreates the page through this constructor, so a recreated page has
     * every default, including no title and no content fragment. Only what the saved state holds
     * comes back.
     */
    constructor() : this(title = "")

    /**
     * The constructor's title is stored under another name because title is the TextView property
     * below.
     */
    private val pageTitle = title
    private val pageSubtitle = subtitle

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    /** The content box's id, kept for the page's life: its child fragment stays in that box when the view is made again. */
    private var contentId = View.generateViewId()

    /** The title bar's title; null before the view exists. */
    val title: TextView? get() = titleView

    /** The title bar's subtitle; only valid while the view exists. */
    val subtitle: TextView get() = requireNotNull(subtitleView) { "The page has no view" }

    init {
        // The constructor parameter shadows the DialogFragment property, so this. is needed to set
        // the property.
        this.isCancelable = isCancelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read before super.onCreate and so before onCreateView builds the box. The
        // restored child is placed back into the view with the id it was added under, so the box
        // must get that same id.
        savedInstanceState?.let { contentId = it.getInt(KEY_CONTENT_ID, contentId) }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTENT_ID, contentId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // A multi-state sheet opens collapsed and can rest there. Any other sheet skips the
            // collapsed state and opens expanded.
            behavior.skipCollapsed = !isMultiState
            behavior.state = if (isMultiState) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Here backgroundColor is used as a colour value, whereas
            // MTSModalPageBottomSheetFragment treats its backgroundColor as a colour resource id.
            setBackgroundColor(backgroundColor ?: ContextCompat.getColor(context, ColorsR.color.background_modal))
        }
        val bar = FrameLayout(context).apply { minimumHeight = (56 * density).toInt() }
        val titles = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        titleView = TextView(context).apply {
            text = pageTitle
            // forceTitle shows the title view even when the title is empty.
            isVisible = text.isNotEmpty() || forceTitle
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary))
        }
        subtitleView = TextView(context).apply {
            text = pageSubtitle
            isVisible = text.isNotEmpty()
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, ColorsR.color.text_secondary))
        }
        titles.addView(titleView)
        titles.addView(subtitleView)
        // The titles keep clear of the close icon (32 dp at the end) on both sides, so they stay centred,
        // and of the sheet's edges without one.
        val side = ((if (showCloseIcon) 40 else 16) * density).toInt()
        bar.addView(titles, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            leftMargin = side
            rightMargin = side
        })
        if (showCloseIcon) {
            bar.addView(
                IconButton(context).apply {
                    buttonType = IconButtonType.GHOST
                    buttonSize = IconButtonSize.SMALL
                    setDrawable(ru.telvolin.design.modaldialog.R.drawable.ic_close_outline_24)
                    // Dismissing while allowing state loss means a tap after the state has been
                    // saved does not throw.
                    setOnClickListener { dismissAllowingStateLoss() }
                },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL),
            )
        }
        root.addView(bar)
        val content = FragmentContainerView(context).apply { id = contentId }
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // On recreation the manager restores the child into this box itself. commitNow attaches
        // the child before the view is returned.
        if (savedInstanceState == null && fragment != null) {
            childFragmentManager.beginTransaction().replace(content.id, fragment).commitNow()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        if (keepHeightStable) {
            // The height is a share of the screen height. For example, 2000 px × 0.8 gives 1600
            // px, and the default ratio of 1.0 gives the full height.
            val height = (resources.displayMetrics.heightPixels * heightRatio).toInt()
            view?.layoutParams = view?.layoutParams?.apply { this.height = height }
        }
    }

    override fun onDestroyView() {
        // The views are released because the fragment can outlive its view.
        titleView = null
        subtitleView = null
        super.onDestroyView()
    }

}

/**
 * A page-like panel made of a bottom sheet inside a screen's own layout: it shows [content] with an
 * optional [title], on [backgroundColor] (a colour resource).
 */
class MTSModalPageBottomSheetFragment<T : Fragment>(
    private val title: String? = null,
    private val backgroundColor: Int? = null,
    private val isPeekHeightStatic: Boolean = false,
    private val content: T? = null,
) : Fragment() {

    /**
     * This works the same way as contentId in MTSModalPageFragment, including being saved under
     * the same key in this fragment's own bundle.
     */
    private var boxId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { boxId = it.getInt(KEY_CONTENT_ID, boxId) }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTENT_ID, boxId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // backgroundColor is taken as a colour resource id and resolved through getColor.
            setBackgroundColor(ContextCompat.getColor(context, backgroundColor ?: ColorsR.color.background_modal))
        }
        // A null title adds no view, but an empty string still adds an empty TextView.
        title?.let {
            root.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary))
            })
        }
        val box = FragmentContainerView(context).apply { id = boxId }
        root.addView(box, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The content is added only on first creation, just as in MTSModalPageFragment.
        if (savedInstanceState == null && content != null) {
            childFragmentManager.beginTransaction().replace(box.id, content).commitNow()
        }
        return root
    }
}

/** The bottom-sheet behaviour of this view (a child of a CoordinatorLayout). */
fun <V : View> V.getBehaviour(): BottomSheetBehavior<V> = BottomSheetBehavior.from(this)

/**
 * The modal page this fragment sits in or, from the screen beneath, the page shown over it (in its own, its parent's
 * or its activity's manager), if any.
 */
fun Fragment.findMTSModalPage(): MTSModalPageFragment? {
    var current: Fragment? = this
    // Walking up the parents lets a content fragment nested inside a page find that page.
    while (current != null) {
        if (current is MTSModalPageFragment) return current
        current = current.parentFragment
    }
    // A fragment that is not added has no parent manager to search, and parentFragmentManager
    // would throw.
    if (!isAdded) return null
    // The managers are searched in order: own child manager, then parent manager, then the
    // activity's manager. In each, the most recently added page wins.
    return childFragmentManager.findPage() ?: parentFragmentManager.findPage() ?: activity?.supportFragmentManager?.findPage()
}

private fun FragmentManager.findPage(): MTSModalPageFragment? = fragments.lastOrNull { it is MTSModalPageFragment } as? MTSModalPageFragment

private const val KEY_CONTENT_ID = "ru.telvolin.design.content_id"

fun Fragment.dismissMTSModalPage() {
    // This does nothing when no page is found.
    findMTSModalPage()?.dismissAllowingStateLoss()
}

/**
 * The extension above also compiles to a static method taking a Fragment, so this JvmName keeps
 * the two JVM signatures apart.
 */
@JvmName("dismissMTSModalPageOf")
fun dismissMTSModalPage(fragment: Fragment) = fragment.dismissMTSModalPage()
