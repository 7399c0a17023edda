/*
 * A configurable toolbar view: each property setter stores its value and at once updates the text,
 * visibility, color or children of one inflated layout binding. XML attributes reach the views
 * through those same setters in initView. Their order matters because several setters read state
 * that earlier ones set: labels against the back button and menu, and header type against profile
 * data. A menu resource becomes at most two icon buttons, and all of them report item ids to one
 * callback. A global layout listener on the title widens the title container's margins when a long
 * title sits beside two buttons. On restore, saved state is replayed through the setters, and the
 * background and alpha are reapplied each time the view attaches.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.FragmentActivity
import ru.telvolin.design.toolbar.R
import ru.telvolin.design.toolbar.databinding.LayoutMtsToolbarBinding


/**
 * Only the attribute constructors run any setter, so a toolbar built in code starts with the
 * layout's own defaults.
 */
open class Toolbar : FrameLayout {

    /**
     * Background alpha in 0..0xFF; initParams reapplies it only when it is below 0xFF.
     */
    private var rootAlpha = 0xFF
    /**
     * A rootBackground resource id that may name a color or a drawable, which setAlpha treats
     * differently; DEFAULT_RESOURCE_ID means none was given.
     */
    private var rootBackgroundId = 0
    /**
     * Holds the hide fade currently in charge; its end callback hides the container only while it
     * is still this value.
     */
    private var titleHideAnimator: Animator? = null
    /**
     * One shared instance, so the title setter can remove it before adding it and keep a single
     * registration; it fires on every global layout.
     */
    private val titleLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { setMarginsForTitleContainer(binding) }

    /**
     * By default dispatches a back press through the hosting FragmentActivity; without one in the
     * context chain it does nothing.
     */
    private var onBackIconClick: () -> Unit = { activity(context)?.onBackPressedDispatcher?.onBackPressed() }
    /**
     * Gets the item id of a tapped menu button; taps are dropped while this is null.
     */
    private var onMenuItemClick: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    /**
     * Color setters push the value to their view straight away; these initial values reach no view
     * until a setter runs.
     */
    @ColorInt
    var rightLabelColor: Int = ContextCompat.getColor(context, R.color.text_headline)
        set(value) {
            field = value
            binding.rightLabelTextView.setTextColor(rightLabelColor)
        }

    @ColorInt
    var leftLabelColor: Int = ContextCompat.getColor(context, R.color.text_primary)
        set(value) {
            field = value
            binding.leftLabelTextView.setTextColor(leftLabelColor)
        }

    @ColorInt
    var subtitleColor: Int = ContextCompat.getColor(context, R.color.text_secondary)
        set(value) {
            field = value
            binding.toolbarSubtitle.setTextColor(subtitleColor)
        }

    @ColorInt
    var titleColor: Int = ContextCompat.getColor(context, R.color.text_primary)
        set(value) {
            field = value
            binding.toolbarTitle.setTextColor(titleColor)
        }

    var searchViewState = ToolbarSearchViewState.DISABLED
        set(value) {
            field = value
            binding.searchView.isVisible = searchViewState == ToolbarSearchViewState.ENABLED
        }

    var searchViewCancelText = ""
        set(value) {
            field = value
            binding.searchView.setCancelButtonText(searchViewCancelText)
        }

    var searchViewHint = ""
        set(value) {
            field = value
            binding.searchView.setHint(searchViewHint)
        }

    var searchViewText = ""
        set(value) {
            field = value
            binding.searchView.editText.setText(searchViewText)
        }

    /**
     * A disabled label stays visible but ignores clicks, e.g. false gives isEnabled false and
     * alpha 0.5.
     */
    var rightLabelEnabled = true
        set(value) {
            field = value
            binding.rightLabelTextView.isEnabled = rightLabelEnabled
            binding.rightLabelTextView.alpha = if (rightLabelEnabled) 1.0f else 0.5f
        }

    var leftLabelEnabled = true
        set(value) {
            field = value
            binding.leftLabelTextView.isEnabled = leftLabelEnabled
            binding.leftLabelTextView.alpha = if (leftLabelEnabled) 1.0f else 0.5f
        }

    /**
     * Empty text hides the label. The menu container is gone while the label shows or menuId is
     * null, so the right side holds either the label or menu buttons.
     */
    var rightLabel = ""
        set(value) {
            field = value
            binding.rightLabelTextView.isVisible = rightLabel.isNotEmpty()
            binding.rightItemsContainer.isGone = binding.rightLabelTextView.isVisible || menuId == null
            binding.rightLabelTextView.text = rightLabel
        }

    /**
     * A null drawable keeps the current image. Visibility here follows backIconEnabled alone; the
     * leftLabel and backIconEnabled setters, which initView runs later, also account for the left
     * label.
     */
    var backIcon: Drawable? = null
        set(value) {
            field = value
            if (value != null && backIconEnabled) {
                binding.backButton.imageView.setImageDrawable(value)
            }
            binding.backButton.isVisible = backIconEnabled
        }

    /**
     * The back button and the left label share one slot: the button shows only when it is enabled
     * and no left label is visible.
     */
    var backIconEnabled = true
        set(value) {
            field = value
            binding.backButton.isVisible = backIconEnabled && binding.leftLabelTextView.isVisible.not()
        }

    /**
     * Any non-empty text hides the back button even when backIconEnabled is true; empty text
     * brings it back if it is enabled.
     */
    var leftLabel = ""
        set(value) {
            field = value
            binding.leftLabelTextView.isVisible = leftLabel.isNotEmpty()
            binding.backButton.isVisible = binding.leftLabelTextView.isVisible.not() && backIconEnabled
            binding.leftLabelTextView.text = leftLabel
        }

    var subtitle = ""
        set(value) {
            field = value
            binding.toolbarSubtitle.isVisible = subtitle.isNotEmpty()
            binding.toolbarSubtitle.text = subtitle
        }

    /**
     * The listener is re-registered so the margins are recomputed after the new text is laid out,
     * because lineCount is only known then.
     */
    var title = ""
        set(value) {
            field = value
            binding.toolbarTitle.isVisible = title.isNotEmpty()
            binding.toolbarTitle.text = title
            binding.toolbarTitle.viewTreeObserver.removeOnGlobalLayoutListener(titleLayoutListener)
            binding.toolbarTitle.viewTreeObserver.addOnGlobalLayoutListener(titleLayoutListener)
        }

    /**
     * Reorders the same two views and keeps their layout params; only the TITLE_TOP branch resets
     * both weights to 1.
     */
    var titlePositionState = ToolbarTitlePositionState.TITLE_TOP
        set(value) {
            field = value
            // Both children are detached first so they can be re-added at indexes 0 and 1 without
            // already having a parent.
            binding.titleContainer.removeAllViews()
            if (titlePositionState == ToolbarTitlePositionState.SUBTITLE_TOP) {
                binding.titleContainer.addView(binding.toolbarSubtitle, 0)
                binding.titleContainer.addView(binding.toolbarTitle, 1)
            } else {
                (binding.toolbarTitle.layoutParams as LinearLayout.LayoutParams)
                    .weight = 1f

                (binding.toolbarSubtitle.layoutParams as LinearLayout.LayoutParams)
                    .weight = 1f

                binding.titleContainer.addView(binding.toolbarTitle, 0)
                binding.titleContainer.addView(binding.toolbarSubtitle, 1)
            }
        }

    /** Sets [menuId]; null or 0 shows no menu buttons. */
    @JvmName("setMenuIdValue")
    fun setMenuId(@MenuRes id: Int?) {
        // JvmName avoids a clash with the property's generated setter, which has the same JVM
        // signature.
        menuId = id
    }

    @set:MenuRes
    var menuId: Int? = null
        set(value) {
            field = value
            // Previous buttons are cleared without this call itself requesting a layout.
            binding.rightItemsContainer.removeAllViewsInLayout()

            // Only positive ids build buttons; null, 0 and negative values leave the container
            // empty.
            if (menuId != null && menuId!! > 0) {
                binding.rightItemsContainer.apply {
                    // The PopupMenu is never shown and only supplies an empty Menu for the
                    // activity's inflater. Inside this apply, context, childCount and addView
                    // belong to rightItemsContainer.
                    val popupMenu = PopupMenu(context, this@Toolbar)
                    val res = popupMenu.menu
                    activity(context)?.menuInflater?.inflate(menuId!!, res)
                    // The right label is hidden whenever menu buttons are built, whatever its
                    // text.
                    binding.rightLabelTextView.isGone = true
                    // at most two menu items are shown
                    for (item in res) {
                        val button = IconButton(context).apply {
                            buttonSize = IconButtonSize.SMALL
                            buttonType = IconButtonType.GHOST
                            // This id is the button's own, set to the menu item id so the click
                            // listener can report it through view.id.
                            id = item.itemId
                            imageView.setImageDrawable(item.icon)
                            layoutParams = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            setOnClickListener { view -> onMenuItemClick?.invoke(view.id) }
                        }
                        addView(button)

                        // Stops at the second button: a five-item menu yields buttons for the
                        // first two items only.
                        if (childCount >= 2) {
                            break
                        }
                    }
                }
            }

            // Visible for any positive id, even when inflation added no buttons.
            binding.rightItemsContainer.isVisible = menuId != null && menuId!! > 0

            // With exactly two buttons, the first gets a right margin to space them apart.
            if (binding.rightItemsContainer.childCount == 2) {
                (binding.rightItemsContainer.children.toList()[0].layoutParams as LinearLayout.LayoutParams).setMargins(
                    0,
                    0,
                    resources.getDimensionPixelOffset(R.dimen.mts_toolbar_menu_item_margin),
                    0
                )
            }
            // The button count feeds isBigTitleWithBigMenu, so the margins are updated now rather
            // than at the title's next layout.
            setMarginsForTitleContainer(binding)
        }

    /**
     * Only PROFILE shows the profile block; title and subtitle visibility change in
     * setProfileData.
     */
    var headerState = ToolbarHeaderState.TOOLBAR
        set(value) {
            field = value
            binding.profileContainer.isVisible = headerState == ToolbarHeaderState.PROFILE
        }

    var profilePlaceholder: Drawable? = null
        set(value) {
            field = value
            binding.profileImageView.buttonDrawable = profilePlaceholder
        }

    /**
     * Both the name and phone setters go through setProfileData, so the profile texts appear only
     * once both are non-empty.
     */
    var profileName = ""
        set(value) {
            field = value
            binding.profileNameTextView.text = profileName
            setProfileData(profileName, profilePhone)
        }

    var profilePhone = ""
        set(value) {
            field = value
            binding.profilePhoneTextView.text = profilePhone
            setProfileData(profileName, profilePhone)
        }

    /**
     * The View constructor can call setBackground and setAlpha before this is assigned, which is
     * why they check isInitialized.
     */
    private lateinit var binding: LayoutMtsToolbarBinding

    private fun initView() {
        binding = LayoutMtsToolbarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun initView(attrs: AttributeSet) {
        initView()
        // Order matters here: the labels come before menuId so a menu hides the right label,
        // backIcon precedes the back-button flags, and headerState comes before the profile
        // fields.
        context.obtainStyledAttributes(attrs, R.styleable.Toolbar).apply {
            try {
                // Only stored here; initParams applies it on attach.
                rootBackgroundId = getResourceId(
                    R.styleable.Toolbar_rootBackground,
                    DEFAULT_RESOURCE_ID
                )
                title = getString(R.styleable.Toolbar_title) ?: ""
                subtitle = getString(R.styleable.Toolbar_subtitle) ?: ""
                // Falls back to the bundled back arrow when no backIcon attribute is given.
                backIcon = ContextCompat.getDrawable(
                    context,
                    getResourceId(
                        R.styleable.Toolbar_backIcon,
                        R.drawable.ic_mts_toolbar_back
                    )
                )
                leftLabel = getString(R.styleable.Toolbar_leftLabel) ?: ""
                rightLabel = getString(R.styleable.Toolbar_rightLabel) ?: ""

                leftLabelEnabled = getBoolean(R.styleable.Toolbar_leftLabelEnabled, true)
                backIconEnabled = getBoolean(R.styleable.Toolbar_backIconEnabled, true)
                rightLabelEnabled = getBoolean(R.styleable.Toolbar_rightLabelEnabled, true)

                // Enum attributes are read as integers, default 0, and mapped through each enum's
                // valueOf(Int).
                searchViewState =
                    ToolbarSearchViewState.valueOf(getInteger(R.styleable.Toolbar_searchView, 0))
                searchViewCancelText = getString(R.styleable.Toolbar_searchViewCancelText) ?: "Отмена"
                searchViewHint = getString(R.styleable.Toolbar_searchViewHint) ?: "Поиск"
                searchViewText = getString(R.styleable.Toolbar_searchViewText) ?: ""

                titleColor = getColor(R.styleable.Toolbar_titleColor, ContextCompat.getColor(context, R.color.text_headline))
                subtitleColor = getInteger(R.styleable.Toolbar_subtitleColor, ContextCompat.getColor(context, R.color.text_secondary))
                leftLabelColor =
                    getInteger(R.styleable.Toolbar_leftLabelColor, ContextCompat.getColor(context, R.color.text_primary))
                rightLabelColor =
                    getInteger(R.styleable.Toolbar_rightLabelColor, ContextCompat.getColor(context, R.color.text_primary))

                titlePositionState =
                    ToolbarTitlePositionState.valueOf(getInteger(R.styleable.Toolbar_titlePosition, 0))

                headerState = ToolbarHeaderState.valueOf(getInteger(R.styleable.Toolbar_headerType, 0))
                profilePlaceholder = getDrawable(R.styleable.Toolbar_profilePlaceholder)
                profileName = getString(R.styleable.Toolbar_profileName) ?: ""
                profilePhone = getString(R.styleable.Toolbar_profilePhone) ?: ""

                // Runs last, so the buttons it adds are counted when the margins are set.
                menuId = getResourceId(
                    R.styleable.Toolbar_menu,
                    DEFAULT_RESOURCE_ID
                )

            } finally {
                // The TypedArray is recycled even if a setter throws.
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so restored background and alpha values take effect here.
        initParams()
    }

    private fun initParams() {
        // The lambda reads onBackIconClick on each click, so a listener set after attach is still
        // used.
        binding.backButton.setOnClickListener { onBackIconClick.invoke() }
        if (rootBackgroundId != DEFAULT_RESOURCE_ID) {
            binding.rootContainer.background = ContextCompat.getDrawable(context, rootBackgroundId)
        }
        // Runs after the background is set, because setAlpha rebuilds the background with the
        // stored alpha.
        if (rootAlpha != 0xFF) {
            setAlpha(rootAlpha)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Search focusability is off while state is saved; onVisibilityChanged turns it back on
        // once the view is visible.
        binding.searchView.editText.isFocusableInTouchMode = false
        binding.searchView.editText.isFocusable = false
        val superState = super.onSaveInstanceState()
        val savedState = ToolbarSavedState(superState)
        savedState.alpha = rootAlpha
        savedState.backgroundId = rootBackgroundId
        savedState.searchViewState = searchViewState.ordinal
        savedState.rightLabelEnabled = rightLabelEnabled
        savedState.leftLabelEnabled = leftLabelEnabled
        savedState.backIconEnabled = backIconEnabled
        savedState.rightLabel = rightLabel
        savedState.leftLabel = leftLabel
        savedState.subtitle = subtitle
        savedState.title = title
        savedState.titlePositionState = titlePositionState.ordinal
        // A null menuId is not written, so ToolbarSavedState keeps its own default for it.
        menuId?.let { savedState.menuId = it }
        savedState.headerState = headerState.ordinal
        savedState.profileName = profileName
        savedState.profilePhone = profilePhone
        return savedState
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            binding.searchView.editText.isFocusableInTouchMode = true
            binding.searchView.editText.isFocusable = true
        }
    }

    /**
     * Values are replayed through the setters, in the same order as initView, which rebuilds
     * labels, title order and menu buttons; rootAlpha and rootBackgroundId only update fields
     * until the next attach.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ToolbarSavedState) {
            super.onRestoreInstanceState(state.superState)
            rootAlpha = state.alpha
            rootBackgroundId = state.backgroundId
            searchViewState = ToolbarSearchViewState.valueOf(state.searchViewState)
            rightLabelEnabled = state.rightLabelEnabled
            leftLabelEnabled = state.leftLabelEnabled
            backIconEnabled = state.backIconEnabled
            rightLabel = state.rightLabel
            leftLabel = state.leftLabel
            subtitle = state.subtitle
            title = state.title
            titlePositionState = ToolbarTitlePositionState.valueOf(state.titlePositionState)
            menuId = state.menuId
            headerState = ToolbarHeaderState.valueOf(state.headerState)
            profileName = state.profileName
            profilePhone = state.profilePhone
            return
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Backgrounds go to rootContainer, never to the FrameLayout; calls made before the binding
     * exists are dropped.
     */
    override fun setBackground(background: Drawable?) {
        if (this::binding.isInitialized) {
            binding.rootContainer.background = background
        }
    }

    /**
     * Overloads View alpha but changes only the background. The value is clamped to 0..0xFF (300
     * becomes 0xFF, -5 becomes 0), and rootContainer's background becomes a solid ColorDrawable
     * with that alpha, or, for a rootBackground that is not a color, that drawable with that alpha.
     * Before binding exists the call is ignored and rootAlpha is not recorded.
     */
    open fun setAlpha(alpha: Int) {
        if (this::binding.isInitialized) {
            rootAlpha = when {
                alpha < 0 -> 0
                alpha > 0xFF -> 0xFF
                else -> alpha
            }
            // A drawable resource is mutated before its alpha changes, so the change stays on this
            // instance and not on others sharing its state.
            binding.rootContainer.background = if (rootBackgroundId != DEFAULT_RESOURCE_ID &&
                resources.getResourceTypeName(rootBackgroundId) != "color"
            ) {
                ContextCompat.getDrawable(context, rootBackgroundId)?.mutate()?.also { it.alpha = rootAlpha }
            } else ColorDrawable(
                ColorUtils.setAlphaComponent(
                    if (rootBackgroundId ==
                        DEFAULT_RESOURCE_ID
                    ) {
                        // With no rootBackground the color is background_primary, e.g. alpha 0x80
                        // gives that color at about half opacity.
                        ContextCompat.getColor(
                            context,
                            R.color.background_primary
                        )
                    } else {
                        ContextCompat.getColor(context, rootBackgroundId)
                    },
                    rootAlpha
                )
            )
        }
    }

    override fun setAlpha(alpha: Float) {
        // Float alpha is scaled and truncated, e.g. 0.5f gives 127; only the background changes,
        // not the view's alpha.
        setAlpha((alpha * 255).toInt())
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.rootContainer.setOnClickListener(onClickListener)
    }

    open fun getProfileImage(): ImageView {
        // Exposes the profile button's inner ImageView so callers can load a picture into it.
        return binding.profileImageView.getImageView()
    }

    open fun setOnBackIconClickListener(onBackIconClick: () -> Unit) {
        // Only stored, because the back button's listener from initParams reads this field on each
        // click.
        this.onBackIconClick = onBackIconClick
    }

    open fun setOnLeftLabelClickListener(onLeftLabelClick: () -> Unit) {
        binding.leftLabelTextView.setOnClickListener { onLeftLabelClick.invoke() }
    }

    open fun setOnRightLabelClickListener(onRightLabelClick: () -> Unit) {
        binding.rightLabelTextView.setOnClickListener { onRightLabelClick.invoke() }
    }

    open fun setOnTitleClickListener(onTitleClick: () -> Unit) {
        binding.toolbarTitle.setOnClickListener { onTitleClick.invoke() }
    }

    open fun setOnSubtitleClickListener(onSubtitleClick: () -> Unit) {
        binding.toolbarSubtitle.setOnClickListener { onSubtitleClick.invoke() }
    }

    open fun getSearchView(): Search {
        return binding.searchView
    }

    open fun setOnMenuItemClickListener(onMenuItemClick: (id: Int) -> Unit) {
        // Covers buttons already built and any built later, since each button reads this field
        // when tapped.
        this.onMenuItemClick = onMenuItemClick
    }

    open fun setOnProfileNameClickListener(onProfileNameClick: () -> Unit) {
        binding.profileNameTextView.setOnClickListener { onProfileNameClick.invoke() }
    }

    open fun setOnProfileClickListener(onProfileClickListener: () -> Unit) {
        binding.profileContainer.setOnClickListener { onProfileClickListener.invoke() }
    }

    /**
     * Visibility is set when the fade starts so the fade-in is seen. A container that is already
     * visible and not fading out returns at once.
     */
    open fun showTitleContainer() {
        // Only a started hide counts. The field is cleared before cancel because cancelling also
        // fires onAnimationEnd, and its identity check then fails and leaves the container shown.
        val runningHide = titleHideAnimator?.takeIf { it.isStarted }
        titleHideAnimator = null
        runningHide?.cancel()
        // A hide that was cut off mid-fade falls through and fades in again from alpha 0.
        if (binding.titleContainer.isVisible && runningHide == null) {
            return
        }
        val appearAlphaAnimator =
            ObjectAnimator.ofFloat(binding.titleContainer, ALPHA, 0f, 1f)
                .apply {
                    duration = 100
                }
        AnimatorSet()
            .apply {
                play(appearAlphaAnimator)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        // Visibility is set at the start, so a gone container shows while its
                        // alpha rises.
                        binding.titleContainer.isVisible = true
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        /* do nothing */
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        /* do nothing */
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        /* do nothing */
                    }
                })
            }.start()
    }

    open fun hideTitleContainer() {
        // A visible container fades from 1 to 0 over 100 ms and becomes gone only at the end.
        if (binding.titleContainer.isVisible.not()) {
            return
        }

        val disappearAlphaAnimator =
            ObjectAnimator.ofFloat(
                binding.titleContainer,
                ALPHA,
                1f,
                0f
            ).apply {
                duration = 100
            }

        // Stored so that showTitleContainer can cancel it; a later hide replaces it.
        titleHideAnimator = AnimatorSet().apply {
            play(disappearAlphaAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    /* do nothing */
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Fails once show has cleared the field or another hide has replaced it, so a
                    // cancelled or superseded fade never hides the container.
                    if (animator === titleHideAnimator) {
                        binding.titleContainer.isVisible = false
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    /* do nothing */
                }

                override fun onAnimationRepeat(animator: Animator) {
                    /* do nothing */
                }
            })
        }
        titleHideAnimator?.start()
    }

    private fun setProfileData(profileName: String, profilePhone: String) {
        // Outside PROFILE the name and phone texts are still set, but no visibility changes.
        if (headerState != ToolbarHeaderState.PROFILE) return

        // Both values are needed: a name with an empty phone hides both texts, and once the phone
        // arrives both show while title and subtitle go.
        if (profileName.isEmpty() || profilePhone.isEmpty()) {
            binding.profileNameTextView.isGone = true
            binding.profilePhoneTextView.isGone = true
            return
        }
        binding.profileNameTextView.isVisible = true
        binding.profilePhoneTextView.isVisible = true
        binding.toolbarTitle.isGone = true
        binding.toolbarSubtitle.isGone = true
    }

    private fun setMarginsForTitleContainer(binding: LayoutMtsToolbarBinding) {

        val titleContainerLeftMargin = if (isBigTitleWithBigMenu()) {
            resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_two_menu_items_left_margin)
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_default_margin)
        }

        val titleContainerRightMargin = if (isBigTitleWithBigMenu()) {
            resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_two_menu_items_margin)
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_default_margin)
        }

        val titleContainerLayoutParams = binding.titleContainer.layoutParams as MarginLayoutParams

        // Returns early when the margins already match: assigning layoutParams requests a layout,
        // which would fire the title's global layout listener and repeat endlessly.
        if (titleContainerLayoutParams.leftMargin == titleContainerLeftMargin &&
            titleContainerLayoutParams.rightMargin == titleContainerRightMargin
        ) {
            return
        }

        titleContainerLayoutParams.setMargins(
            titleContainerLeftMargin,
            0,
            titleContainerRightMargin, 0
        )

        binding.titleContainer.layoutParams = titleContainerLayoutParams
    }

    private fun isBigTitleWithBigMenu(): Boolean {
        // Two or more buttons and a title that wraps or has 20 or more characters, e.g. a
        // 25-character one-line title gives true and a 12-character one gives false.
        return binding.rightItemsContainer.childCount >= 2 &&
            (binding.toolbarTitle.lineCount >= 2 || binding.toolbarTitle.text.length >= 20)
    }

    // unwraps ContextWrappers until the hosting FragmentActivity is found
    private tailrec fun activity(context: Context): FragmentActivity? {
        // Stops at the first FragmentActivity, or returns null at a context that is not a
        // ContextWrapper.
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> activity(context.baseContext)
            else -> null
        }
    }
}
