/*
 * Android navigation bar built on FrameLayout that inflates one binding layout and drives its
 * child views through property setters. The setters cover the title, subtitle, labels, back
 * button, search view, menu icons and profile header. Each setter writes straight into the views,
 * and several setters read each other's current values, so the order of assignment decides
 * visibility. Examples are the back button against the left label, and the right label against the
 * menu container. XML attributes are applied once by replaying the setters. Saved state replays a
 * subset of them. The title container fades in and out through a shared hide animator, so a stale
 * fade-out cannot hide it.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity

import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.enums.NavBarBackgroundType
import ru.telvolin.design.enums.NavBarHeaderState
import ru.telvolin.design.enums.NavBarSearchViewState
import ru.telvolin.design.enums.NavBarTitlePositionState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.navbar.R
import ru.telvolin.design.navbar.databinding.LayoutMtsNavBarBinding
import ru.telvolin.design.navbar.databinding.LayoutMtsNavBarIconButtonBinding

class NavBar : FrameLayout {

  // Init

  private lateinit var binding: LayoutMtsNavBarBinding

  /**
   * Without attributes no setter runs, so every child view keeps its layout defaults until a
   * property is assigned.
   */
  constructor(context: Context) : super(context) {
    initView()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initView()
    readAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    initView()
    readAttributes(attrs)
  }

  private fun initView() {
    // The root is inflated with no parent and then added without params, so FrameLayout gives it
    // default MATCH_PARENT params and the root's own layout size attributes are dropped.
    binding = LayoutMtsNavBarBinding.inflate(LayoutInflater.from(context))
    addView(binding.root)
  }

  /**
   * Non-null only while backgroundType is NEUTRAL.
   */
  private var blurView: BlurView? = null

  var backgroundType: NavBarBackgroundType = NavBarBackgroundType.TRANSPARENT
    set(value) {
      field = value
      // A repeated NEUTRAL does nothing because of the null check. Any other value removes the
      // blur view and drops the reference.
      if (value == NavBarBackgroundType.NEUTRAL) {
        if (blurView == null) {
          addBlurViewAndStartBlur()
        }
      } else {
        blurView?.let {
          removeView(it)
          blurView = null
        }
      }
    }

  private fun addBlurViewAndStartBlur() {
    // Inflated with attachToRoot false so its XML layout params survive. It is then inserted at
    // index 0, so it draws beneath the binding root added in initView.
    blurView = LayoutInflater.from(context).inflate(R.layout.mts_nav_bar_blur_view, this, false) as BlurView
    blurView?.let { addView(it, 0) }
    // If the context chain has no activity, the blur view stays added but is never set up or
    // enabled.
    context.getActivity()?.let { activity ->
      blurView?.let {
        it.setupBlurView(
          activity,
          it.resources.getInteger(R.integer.mts_nav_bar_blur_strength)
        )
        it.setBlurEnabled(true)
      }
    }
  }

  /**
   * Each assignment runs its setter immediately, so order matters. backIcon runs while
   * backIconEnabled is still true. leftLabel then hides the back button if it is non-blank, and
   * backIconEnabled re-checks the label. titlePositionState TITLE_ACTION overrides the back-icon
   * attribute. headerState comes before the profile fields so setProfileData sees PROFILE. menuId
   * comes last so it can hide the right label.
   */
  private fun readAttributes(attrs: AttributeSet) {
    with(context.obtainStyledAttributes(attrs, R.styleable.NavBar)) {
      try {
        title = getString(R.styleable.NavBar_navBarTitle) ?: ""
        subtitle = getString(R.styleable.NavBar_navBarSubtitle) ?: ""

        backIcon = ContextCompat.getDrawable(
          context,
          getResourceId(R.styleable.NavBar_navBarBackIcon, R.drawable.ic_mts_nav_bar_back)
        )

        // The stored integer, defaulting to TRANSPARENT's ordinal, is mapped back through the
        // enum's own valueOf(Int).
        backgroundType = NavBarBackgroundType.valueOf(
          getInteger(R.styleable.NavBar_navBarBackgroundType, NavBarBackgroundType.TRANSPARENT.ordinal)
        )

        leftLabel = getString(R.styleable.NavBar_navBarLeftLabel) ?: ""
        rightLabel = getString(R.styleable.NavBar_navBarRightLabel) ?: ""
        leftLabelEnabled = getBoolean(R.styleable.NavBar_navBarLeftLabelEnabled, true)
        backIconEnabled = getBoolean(R.styleable.NavBar_navBarBackIconEnabled, true)
        rightLabelEnabled = getBoolean(R.styleable.NavBar_navBarRightLabelEnabled, true)

        searchViewState =
          NavBarSearchViewState.valueOf(getInteger(R.styleable.NavBar_navBarSearchView, 0))
        // These fallbacks apply only when the attribute is absent. An explicitly empty string is
        // kept as is.
        searchViewCancelText = getString(R.styleable.NavBar_navBarSearchViewCancelText) ?: "Отмена"
        searchViewHint = getString(R.styleable.NavBar_navBarSearchViewHint) ?: "Поиск"
        searchViewText = getString(R.styleable.NavBar_navBarSearchViewText) ?: ""

        titleColor = getColor(
          R.styleable.NavBar_navBarTitleColor,
          ContextCompat.getColor(context, R.color.text_primary)
        )
        subtitleColor = getInteger(
          R.styleable.NavBar_navBarSubtitleColor,
          ContextCompat.getColor(context, R.color.text_secondary)
        )
        leftLabelColor = getInteger(
          R.styleable.NavBar_navBarLeftLabelColor,
          ContextCompat.getColor(context, R.color.text_primary)
        )
        rightLabelColor = getInteger(
          R.styleable.NavBar_navBarRightLabelColor,
          ContextCompat.getColor(context, R.color.text_primary)
        )

        titlePositionState = NavBarTitlePositionState.valueOf(getInteger(R.styleable.NavBar_navBarTitlePosition, 0))

        headerState = NavBarHeaderState.valueOf(getInteger(R.styleable.NavBar_navBarHeaderType, 0))
        profilePlaceholder = getDrawable(R.styleable.NavBar_navBarProfilePlaceholder)
        profileName = getString(R.styleable.NavBar_navBarProfileName) ?: ""
        profilePhone = getString(R.styleable.NavBar_navBarProfilePhone) ?: ""

        // An absent attribute gives 0, not null. The menuId setter skips inflation for
        // non-positive ids but still marks the container visible.
        menuId = getResourceId(R.styleable.NavBar_navBarMenu, 0)
      } finally {
        // Recycling in finally returns the TypedArray even if a setter throws.
        recycle()
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Runs on every attach. The bound lambda reads onBackIconClick at click time, so a listener
    // set later still takes effect.
    initParams()
  }

  /**
   * The default walks the ContextWrapper chain to a FragmentActivity and dispatches back. With no
   * activity a click does nothing.
   */
  private var onBackIconClick: () -> Unit = { context.activity()?.onBackPressedDispatcher?.onBackPressed() }
  fun setOnBackIconClickListener(onBackIconClick: () -> Unit) {
    this.onBackIconClick = onBackIconClick
  }

  private fun initParams() {
    binding.backButton.setOnSingleClickListener { onBackIconClick() }
  }

  /**
   * Colors, icons, search texts, the profile placeholder and listeners are not saved. After
   * restore they keep whatever the constructor set.
   */
  override fun onSaveInstanceState(): Parcelable {
    // Focus on the search field is switched off while saving. onVisibilityChanged turns it back
    // on.
    binding.searchView.editText.isFocusableInTouchMode = false
    binding.searchView.editText.isFocusable = false
    val bundle = NavBarSavedState(super.onSaveInstanceState())

    // Enums are stored as ordinals and rebuilt with valueOf(Int) on restore.
    bundle.searchViewState = searchViewState.ordinal
    bundle.rightLabelEnabled = rightLabelEnabled
    bundle.leftLabelEnabled = leftLabelEnabled
    bundle.backIconEnabled = backIconEnabled
    bundle.rightLabel = rightLabel
    bundle.leftLabel = leftLabel
    bundle.subtitle = subtitle
    bundle.title = title
    bundle.titlePositionState = titlePositionState.ordinal
    // Only a non-null id is copied into the state.
    menuId?.let { bundle.menuId = it }
    bundle.headerState  = headerState.ordinal
    bundle.profileName = profileName
    bundle.profilePhone = profilePhone
    bundle.backgroundType = backgroundType
    return bundle
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // Fires for changes on this view or an ancestor. Focus is restored only on VISIBLE, not on
    // INVISIBLE or GONE.
    if (visibility == VISIBLE) {
      binding.searchView.editText.isFocusableInTouchMode = true
      binding.searchView.editText.isFocusable = true
    }
  }

  /**
   * Setters replay in an order that keeps dependent visibility right. rightLabel precedes menuId
   * so a menu hides the label again. title precedes titlePositionState. headerState precedes the
   * profile fields. backgroundType re-adds the blur when it is NEUTRAL.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state is NavBarSavedState) {
      super.onRestoreInstanceState(state.superState)

      searchViewState = NavBarSearchViewState.valueOf(state.searchViewState)
      rightLabelEnabled = state.rightLabelEnabled
      leftLabelEnabled = state.leftLabelEnabled
      backIconEnabled = state.backIconEnabled
      rightLabel = state.rightLabel
      leftLabel = state.leftLabel
      subtitle = state.subtitle
      title = state.title
      titlePositionState = NavBarTitlePositionState.valueOf(state.titlePositionState)
      menuId = state.menuId
      headerState = NavBarHeaderState.valueOf(state.headerState)
      profileName = state.profileName
      profilePhone = state.profilePhone
      backgroundType = state.backgroundType
    } else {
      // Any other state type is passed up untouched.
      super.onRestoreInstanceState(state)
    }
  }

  @ColorInt
  var titleColor: Int = ContextCompat.getColor(context, R.color.text_primary)
    set(value) {
      field = value
      binding.title.setTextColor(field)
      with(binding.titleAction) {
        setTextColor(field)
        // Compound drawables of the action title are tinted to match its text.
        setTextViewDrawableColor(this, field)
      }
    }

  @ColorInt
  var subtitleColor: Int = ContextCompat.getColor(context, R.color.text_secondary)
    set(value) {
      field = value
      binding.subtitle.setTextColor(field)
    }

  @ColorInt
  var leftLabelColor: Int = ContextCompat.getColor(context, R.color.text_primary)
    set(value) {
      field = value
      binding.leftLabel.setTextColor(field)
    }

  @ColorInt
  var rightLabelColor: Int = ContextCompat.getColor(context, R.color.text_primary)
    set(value) {
      field = value
      binding.rightLabel.setTextColor(field)
    }

  var leftLabel: String = ""
    set(value) {
      field = value

      with(binding.leftLabel) {
        // A blank value hides the label. isVisible on the next statement reads this result.
        visibility = if (value.isNotBlank()) VISIBLE else GONE
      }

      with(binding.backButton) {
        // The back button shows only when the label is hidden and the icon is enabled. For
        // example, "Close" with the icon enabled gives a visible label and a gone button.
        visibility = if (binding.leftLabel.isVisible || !backIconEnabled) {
          GONE
        } else {
          VISIBLE
        }
      }

      with(binding.leftLabel) {
        text = value
        // The accessibility delegate is reinstalled because it captures the enabled flag at
        // install time.
        updateLabelContentDescription(this, leftLabelEnabled)
      }
    }

  var rightLabel: String = ""
    set(value) {
      field = value
      with(binding.rightLabel) {
        visibility = if (value.isNotBlank()) VISIBLE else GONE
      }

      with(binding.rightItemsContainer) {
        // The icon container shows only when the label is hidden and a menu id is set.
        visibility = if (binding.rightLabel.isVisible || menuId == null) GONE else VISIBLE
      }
      with(binding.rightLabel) {
        text = value
        updateLabelContentDescription(this, rightLabelEnabled)
      }
    }

  var leftLabelEnabled: Boolean = true
    set(value) {
      field = value
      with(binding.leftLabel) {
        isEnabled = value
        // A disabled label stays visible at half opacity, and being disabled stops it from
        // performing clicks.
        alpha = if (value) 1f else 0.5f
        updateLabelContentDescription(this, value)
      }
    }

  var rightLabelEnabled: Boolean = true
    set(value) {
      field = value
      with(binding.rightLabel) {
        isEnabled = value
        alpha = if (value) 1f else 0.5f
        updateLabelContentDescription(this, value)
      }
    }

  // BackIcon

  var backIcon: Drawable? = null
    set(value) {
      field = value
      with(binding.backButton) {
        // A null drawable leaves the previous image. A drawable set while disabled is ignored, so
        // later enabling shows the older image.
        if (value != null && backIconEnabled) {
          imageView.setImageDrawable(value)
        }
        // This visibility ignores leftLabel, unlike the backIconEnabled setter.
        visibility = if (backIconEnabled) VISIBLE else GONE
      }
    }

  var backIconEnabled: Boolean = true
    set(value) {
      field = value
      with(binding.backButton) {
        // Visible only if enabled and no left label text is set.
        visibility = if (value && leftLabel.isBlank()) VISIBLE else GONE
      }
    }


  // Search View

  val searchView: Search get() = binding.searchView

  var searchViewState: NavBarSearchViewState = NavBarSearchViewState.DISABLED
    set(value) {
      field = value
      with(binding.searchView) {
        // Only ENABLED shows the search view. Every other state removes it from layout.
        visibility = if (value == NavBarSearchViewState.ENABLED) VISIBLE else GONE
      }
    }

  var searchViewCancelText: String = ""
    set(value) {
      field = value
      binding.searchView.setCancelButtonText(value)
    }

  var searchViewHint: String = ""
    set(value) {
      field = value
      binding.searchView.setHint(value)
    }

  var searchViewText: String = ""
    set(value) {
      field = value
      // Replaces whatever the user has typed in the field.
      binding.searchView.editText.setText(value)
    }

  // Label click listener

  fun setOnLeftLabelClickListener(onLeftLabelClick: () -> Unit) {
    binding.leftLabel.setOnSingleClickListener {
      onLeftLabelClick()
    }
  }

  fun setOnRightLabelClickListener(onRightLabelClick: () -> Unit) {
    binding.rightLabel.setOnSingleClickListener {
      onRightLabelClick()
    }
  }

  fun setOnTitleClickListener(onTitleClick: () -> Unit) {
    // The same callback is bound to both the title and the action title, so it fires in every
    // title position state.
    binding.title.setOnSingleClickListener {
      onTitleClick()
    }
    binding.titleAction.setOnSingleClickListener {
      onTitleClick()
    }
  }

  fun setOnSubtitleClickListener(onSubtitleClick: () -> Unit) {
    binding.subtitle.setOnSingleClickListener {
      onSubtitleClick()
    }
  }

  override fun setOnClickListener(onClickListener: OnClickListener?) {
    // The listener goes to the inner root container, not to this FrameLayout, so the NavBar's own
    // click state stays unset.
    binding.rootContainer.setOnSingleClickListener(onClickListener)
  }

  // Title

  var title: String = ""
    set(value) {
      field = value
      with(binding.title) {
        visibility = if (value.isNotBlank()) VISIBLE else GONE
      }
      with(binding.title) {
        text = value
        // lineCount is valid only after layout, so margins are computed in a one-shot global
        // layout listener. The listener removes itself first, and each title change adds a new
        // one.
        viewTreeObserver.addOnGlobalLayoutListener(
          object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              binding.title.viewTreeObserver.removeOnGlobalLayoutListener(this)
              setMarginsForTitleContainer(binding)
            }
          }
        )
      }

      with(binding.titleAction) {
        // The action title mirrors the title whatever the position state.
        text = value
      }
    }

  var titlePositionState: NavBarTitlePositionState = NavBarTitlePositionState.TITLE_TOP
    set(value) {
      field = value
      when (value) {
        // TITLE_ACTION also forces backIconEnabled to false. The other states hide the action
        // title but do not re-show title or subtitle, which stay gone until their text setters run
        // again.
        NavBarTitlePositionState.TITLE_ACTION -> {
          backIconEnabled = false
          with(binding) {
            title.visibility = View.GONE
            subtitle.visibility = View.GONE
            titleAction.visibility = View.VISIBLE
          }
        }
        NavBarTitlePositionState.TITLE_TOP -> {
          binding.titleAction.visibility = View.GONE
          with(binding.titleContainer) {
            // Removing both views and re-adding them by index sets their order in the container.
            // Weights are set before re-adding so both share the space equally. SUBTITLE_TOP
            // leaves the weights unchanged.
            removeView(binding.subtitle)
            removeView(binding.title)
          }
          (binding.title.layoutParams as LinearLayout.LayoutParams).weight = 1f;
          (binding.subtitle.layoutParams as LinearLayout.LayoutParams).weight = 1f;
          with(binding.titleContainer) {
            addView(binding.title, 0)
            addView(binding.subtitle, 1)
          }
        }
        NavBarTitlePositionState.SUBTITLE_TOP -> {
          binding.titleAction.visibility = View.GONE
          with(binding.titleContainer) {
            removeView(binding.subtitle)
            removeView(binding.title)
            addView(binding.subtitle, 0)
            addView(binding.title, 1)
          }
        }
      }
    }


  /**
   * Holds the current fade-out. show cancels it, and its end callback checks identity so a
   * superseded fade-out does not hide the container.
   */
  private var titleHideAnimator: Animator? = null

  fun showTitleContainer() {
    // A running fade-out is cancelled, so it cannot hide the container after this show.
    val runningHide = titleHideAnimator?.takeIf { it.isStarted }
    // Cleared before cancel. Cancelling also calls onAnimationEnd, and the identity check there
    // must fail so the container stays visible.
    titleHideAnimator = null
    runningHide?.cancel()
    // Skips when already visible with nothing fading. If a fade-out was running, the fade-in
    // restarts from alpha 0. For example, a hide cancelled at 0.5 jumps to 0 and then rises to 1.
    if (binding.titleContainer.isVisible && runningHide == null) return
    val fadeInAlpha = ObjectAnimator.ofFloat(binding.titleContainer, View.ALPHA, 0f, 1f)
    fadeInAlpha.duration = 100
    val animatorSet = AnimatorSet()
    animatorSet.play(fadeInAlpha)
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        // Visibility is set at start so a GONE container is shown for the fade.
        binding.titleContainer.isVisible = true
      }

      override fun onAnimationEnd(animation: Animator) {

      }

      override fun onAnimationCancel(animation: Animator) {

      }

      override fun onAnimationRepeat(animation: Animator) {

      }

    })
    animatorSet.start()
  }

  fun hideTitleContainer() {
    // A second hide during a running one replaces titleHideAnimator. Only the newest hide sets
    // GONE, and alpha stays 0 until a later show.
    if (binding.titleContainer.isVisible) {
      val fadeOutAlpha = ObjectAnimator.ofFloat(binding.titleContainer, View.ALPHA, 1f, 0f)
      fadeOutAlpha.duration = 100
      val animatorSet = AnimatorSet()
      animatorSet.play(fadeOutAlpha)
      animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
          if (animation === titleHideAnimator) binding.titleContainer.isVisible = false
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

      })
      titleHideAnimator = animatorSet
      animatorSet.start()
    }

  }

  var subtitle: String = ""
    set(value) {
      field = value
      with(binding.subtitle) {
        // A blank subtitle is hidden, the same rule as the title.
        visibility = if (value.isNotBlank()) VISIBLE else GONE
      }
      with(binding.subtitle) {
        text = value
      }
    }

  // Menu

  var menuId: Int? = null
    set(value) {
      field = value
      with(binding.rightItemsContainer) {
        // Old icons are cleared first so repeated assignments do not accumulate buttons.
        removeAllViewsInLayout()
      }
      value?.let {
        if (it > 0) {
          // PopupMenu serves only as a source of an empty Menu to inflate into. The popup is never
          // shown.
          val wrapper = PopupMenu(context, this)
          val menu = wrapper.menu
          // With no FragmentActivity in the context chain, the inflater is null and no icons are
          // added.
          val inflater = context.activity()?.menuInflater
          inflater?.inflate(it, menu)
          with(binding.rightLabel) {
            // Any positive id hides the right label, even if inflation yields no items.
            visibility = GONE
          }
          // At most two menu items are shown
          for (item in menu) {
            val iconBinding =
              LayoutMtsNavBarIconButtonBinding.inflate(LayoutInflater.from(context))
            with(iconBinding.icon) {
              // The view id is set to the item id so the click callback reports which menu item
              // was tapped.
              this.id = item.itemId
              imageView.setImageDrawable(item.icon)
              setOnSingleClickListener {
                onMenuItemClick?.invoke(it.id)
              }
            }
            with(iconBinding.notification) {
              // The item's checked flag is reused to show the notification dot.
              visibility = if (item.isChecked) VISIBLE else GONE
            }
            with(binding.rightItemsContainer) {
              addView(iconBinding.root)
            }
            // For example, with three items the first two are added and the loop stops.
            if (binding.rightItemsContainer.childCount >= 2) break
          }
        }
      }

      with(binding.rightItemsContainer) {
        // Depends only on the value being non-null. An id of 0 gives a visible, empty container.
        visibility = if (value != null) VISIBLE else GONE
      }
      // With exactly two icons, the first gets an end margin to space it from the second. The
      // children are freshly inflated, so the margin is not applied twice.
      if (binding.rightItemsContainer.childCount == 2) {
        val firstChild = binding.rightItemsContainer.children.toList()[0]
        val params = firstChild.layoutParams as LinearLayout.LayoutParams


        params.setMargins(0, 0,
          resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_menu_item_margin), 0)
      }

      // The width of the right side changed, so both title layouts recompute their margins.
      setMarginsForTitleContainer(binding)
      setupActionTitleMargins()
    }

  /**
   * Null until set, so menu icon taps do nothing.
   */
  private var onMenuItemClick: ((Int) -> Unit)? = null

  fun setOnMenuItemClickListener(onMenuItemClick: (Int) -> Unit) {
    this.onMenuItemClick = onMenuItemClick
  }

  // Profile

  val profileImage: ImageView
    get() {
      // Exposes the inner ImageView so callers can load a profile picture into it.
      return binding.profileImage.imageView
    }

  var headerState: NavBarHeaderState = NavBarHeaderState.NAVBAR
    set(value) {
      field = value
      with(binding.profileContainer) {
        // This does not rerun setProfileData, so name and phone visibility set earlier under
        // another state is left as it was.
        visibility = if (value == NavBarHeaderState.PROFILE) {
          VISIBLE
        } else {
          GONE
        }
      }
    }

  var profilePlaceholder: Drawable? = null
    set(value) {
      field = value
      with(binding.profileImage) {
        setButtonDrawable(value)
      }
    }

  var profileName: String = ""
    set(value) {
      field = value
      with(binding.profileName) {
        text = value
      }
      // Each profile setter passes the pair to setProfileData with the current other value.
      setProfileData(value, profilePhone)
    }

  var profilePhone: String = ""
    set(value) {
      field = value
      with(binding.profilePhone) {
        text = value
      }
      setProfileData(profileName, value)
    }

  fun setOnProfileNameClickListener(onProfileNameClick: () -> Unit) {
    binding.profileName.setOnSingleClickListener { onProfileNameClick() }
  }

  fun setOnProfileClickListener(onProfileClickListener: () -> Unit) {
    binding.profileContainer.setOnSingleClickListener { onProfileClickListener() }
  }

  private fun setProfileData(name: String, phone: String) {
    // Ignored unless the header is PROFILE. Both values must be non-empty to show. For example, a
    // name with an empty phone hides both fields.
    if (headerState != NavBarHeaderState.PROFILE) return
    if (name.isEmpty() || phone.isEmpty()) {
      binding.profileName.visibility = GONE
      binding.profilePhone.visibility = GONE
    } else {
      binding.profileName.visibility = VISIBLE
      binding.profilePhone.visibility = VISIBLE
      // Title views hidden here are not re-shown when a profile value is cleared later.
      binding.title.visibility = GONE
      binding.subtitle.visibility = GONE
      binding.titleAction.visibility = GONE
    }
  }

  /**
   * Обновляет контент дескрипшн лейбла для доступности.
   *
   * @param label view лейбла
   * @param isEnabled флаг состояния доступности
   */
  private fun updateLabelContentDescription(label: View, isEnabled: Boolean) {
    label.apply {
      // Makes screen readers announce the label as a clickable button. The polite live region
      // announces text changes, and the enabled state is the flag captured at this call.
      ViewCompat.setAccessibilityDelegate(
        label,
        object : AccessibilityDelegateCompat() {
          override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.isImportantForAccessibility = true
            info.isClickable = true
            info.className = "android.widget.Button"
            info.liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE
            info.isEnabled = isEnabled
          }
        }
      )
    }
  }

  /**
   * The start margin is always the horizontal margin. The end margin is horizontal when the right
   * side is empty, the big-menu size when it is big, and the default otherwise. It is called only
   * from the menuId setter, so changing rightLabel alone does not update it.
   */
  private fun setupActionTitleMargins() {
    (binding.titleActionContainer.layoutParams as FrameLayout.LayoutParams).apply {
      setMargins(
        resources.getDimension(R.dimen.mts_nav_bar_horizontal_margin).toInt(),
        0,
        when {
          isEmptyRightPartMenu() -> resources.getDimension(R.dimen.mts_nav_bar_horizontal_margin)
          isBigRightPartMenu() -> resources.getDimension(R.dimen.mts_nav_bar_action_title_margin_end_big_menu)
          else -> resources.getDimension(R.dimen.mts_nav_bar_action_title_margin_end_default)
        }.toInt(),
        0
      )
      // Reassigning the params makes the new margins take effect in the next layout.
      binding.titleActionContainer.layoutParams = this
    }
  }

  /**
   * Both margins switch together on isBigTitleWithBigMenu. Nothing is written when they already
   * match, which avoids an extra layout pass from inside the global layout callback.
   */
  private fun setMarginsForTitleContainer(binding: LayoutMtsNavBarBinding) {
    val leftMargin = if (isBigTitleWithBigMenu()) {
      resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_text_container_two_menu_items_left_margin)
    } else {
      resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_text_container_default_margin)
    }

    val rightMargin = if(isBigTitleWithBigMenu()){
      resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_text_container_two_menu_items_margin)
    } else {
      resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_text_container_default_margin)
    }
    val textContainerParams = (binding.titleContainer.layoutParams as ViewGroup.MarginLayoutParams)
    val currentLeftMargin = textContainerParams.leftMargin
    val currentRightMargin = textContainerParams.rightMargin
    val marginsMatch = leftMargin == currentLeftMargin && rightMargin == currentRightMargin
    if (marginsMatch) {
      return
    }
    textContainerParams.setMargins(leftMargin, 0, rightMargin, 0)
    binding.titleContainer.layoutParams = textContainerParams
  }

  private fun isBigTitleWithBigMenu(): Boolean {
    // For example, with two menu icons, a 20-character title counts as big even on one line.
    // Before the first layout, lineCount is 0, so only the length test applies.
    return isBigRightPartMenu() && (binding.title.lineCount >= 2 || binding.title.length() >= 20)
  }

  private fun isBigRightPartMenu(): Boolean =
    binding.rightItemsContainer.childCount >= 2 || binding.rightLabel.text.length > 3

  private fun isEmptyRightPartMenu(): Boolean =
    binding.rightItemsContainer.childCount == 0 && binding.rightLabel.text.isEmpty()

  private fun Context.activity(): FragmentActivity? =
    (this as? FragmentActivity) ?: (this as? ContextWrapper)?.baseContext?.activity()

  private fun setTextViewDrawableColor(textView: TextView, color: Int) {
    for (drawable in textView.compoundDrawablesRelative) {
      // SRC_IN keeps each drawable's shape and replaces its colour. Empty slots in the start, top,
      // end, bottom array are null and skipped.
      drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
  }
}
