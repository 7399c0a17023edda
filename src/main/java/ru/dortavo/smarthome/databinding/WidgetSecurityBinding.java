/*
 * Holds typed references to the views of the widget_security layout, whose root is a Card. The
 * inflate methods always inflate without attaching, add the root to the parent themselves when
 * asked, and then hand the root to bind. bind looks up each of the fifteen child views by id and
 * passes them with the root to the private constructor, so every public field is non-null once a
 * binding exists. If any lookup fails, bind stops at the first missing view and throws a
 * NullPointerException naming that view's resource.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telvolin.design.Card;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.security.main_widget.ui.view.BackgroundWidgetView;
import ru.dortavo.smarthome.features.security.main_widget.ui.view.WidgetControlView;
import ru.dortavo.smarthome.features.security.main_widget.ui.view.WidgetStateView;

public final class WidgetSecurityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it was given to Card, so a root of another type
   * fails with ClassCastException, but only after all lookups have succeeded.
   */
  private final Card rootView;

  public final TextView alarmTime;

  public final BlurView bgAlarmTime;

  public final Guideline bottomLine;

  public final ImageView cardBackground;

  public final ImageView fireState;

  public final ImageView gasState;

  public final ImageView leakState;

  public final Guideline leftGuideline;

  public final ProgressBar progressBar;

  public final Guideline rightGuideline;

  public final WidgetControlView securityControl;

  public final LottieAnimationView securityWidgetBackgroundAnimation;

  public final Guideline topGuidline;

  public final WidgetStateView widgetState;

  public final BackgroundWidgetView widgetWaves;

  /**
   * Private, so instances come only from bind, which has already checked each view for null before
   * calling this.
   */
  private WidgetSecurityBinding(Card rootView, TextView alarmTime,
      BlurView bgAlarmTime, Guideline bottomLine,
      ImageView cardBackground, ImageView fireState,
      ImageView gasState, ImageView leakState, Guideline leftGuideline,
      ProgressBar progressBar, Guideline rightGuideline,
      WidgetControlView securityControl,
      LottieAnimationView securityWidgetBackgroundAnimation,
      Guideline topGuidline, WidgetStateView widgetState,
      BackgroundWidgetView widgetWaves) {
    this.rootView = rootView;
    this.alarmTime = alarmTime;
    this.bgAlarmTime = bgAlarmTime;
    this.bottomLine = bottomLine;
    this.cardBackground = cardBackground;
    this.fireState = fireState;
    this.gasState = gasState;
    this.leakState = leakState;
    this.leftGuideline = leftGuideline;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.securityControl = securityControl;
    this.securityWidgetBackgroundAnimation = securityWidgetBackgroundAnimation;
    this.topGuidline = topGuidline;
    this.widgetState = widgetState;
    this.widgetWaves = widgetWaves;
  }

  @Override
  public Card getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  public static WidgetSecurityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetSecurityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the returned root is always the layout's
    // own root. With true, inflater.inflate would return the parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_security, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from this layout. Lookups run in a fixed order, so if
   * both alarm_time and widget_waves are missing, the error names alarm_time.
   */
  public static WidgetSecurityBinding bind(View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Each break leaves this block and skips the return inside it. Control therefore reaches the
    // code after the block only when some lookup came back null.
    missingId: {
      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.bg_alarm_time;
      BlurView bgAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (bgAlarmTime == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.card_background;
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.fire_state;
      ImageView fireState = ViewBindings.findChildViewById(rootView, id);
      if (fireState == null) {
        break missingId;
      }

      id = R.id.gas_state;
      ImageView gasState = ViewBindings.findChildViewById(rootView, id);
      if (gasState == null) {
        break missingId;
      }

      id = R.id.leak_state;
      ImageView leakState = ViewBindings.findChildViewById(rootView, id);
      if (leakState == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.security_control;
      WidgetControlView securityControl = ViewBindings.findChildViewById(rootView, id);
      if (securityControl == null) {
        break missingId;
      }

      id = R.id.security_widget_background_animation;
      LottieAnimationView securityWidgetBackgroundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (securityWidgetBackgroundAnimation == null) {
        break missingId;
      }

      id = R.id.top_guidline;
      Guideline topGuidline = ViewBindings.findChildViewById(rootView, id);
      if (topGuidline == null) {
        break missingId;
      }

      id = R.id.widget_state;
      WidgetStateView widgetState = ViewBindings.findChildViewById(rootView, id);
      if (widgetState == null) {
        break missingId;
      }

      id = R.id.widget_waves;
      BackgroundWidgetView widgetWaves = ViewBindings.findChildViewById(rootView, id);
      if (widgetWaves == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast assumes the root view is the
      // layout's Card.
      return new WidgetSecurityBinding((Card) rootView, alarmTime, bgAlarmTime, bottomLine,
          cardBackground, fireState, gasState, leakState, leftGuideline, progressBar, rightGuideline,
          securityControl, securityWidgetBackgroundAnimation, topGuidline, widgetState, widgetWaves);
    }
    // id still holds the id of the view that was not found. getResourceName turns it into a
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
