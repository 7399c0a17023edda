/*
 * Binds the zigbee connect layout: a FrameLayout root with an action button, a ConstraintLayout
 * Group, an error screen, three images, a progress bar, a NavBar, three text views and an included
 * checkmark layout. inflate creates R.layout.fragment_zigbee_connect and hands it to bind, which
 * resolves each child by id in the order shown and throws a NullPointerException naming the first
 * one absent. The included layout is found as a View and turned into a
 * LayoutBlurredRoundedCheckmarkBinding before the later lookups run. The private constructor is
 * reached only when all twelve lookups succeed.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.databinding.LayoutBlurredRoundedCheckmarkBinding;

public final class FragmentZigbeeConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * A ConstraintLayout Group, a helper view that refers to other views by id; it is looked up and
   * null-checked like any other child.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final EmptyScreen esZigbeeConnect;

  @NonNull
  public final AppCompatImageView ivConnectedGradient;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSearchGradient;

  /**
   * The nested binding of the included checkmark layout, not a view; bind builds it from the child
   * with id layout_checkmark.
   */
  @NonNull
  public final LayoutBlurredRoundedCheckmarkBinding layoutCheckmark;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NavBar tbZigbeeConnect;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so callers obtain instances only through bind or inflate, after every reference has
   * been checked for null.
   */
  private FragmentZigbeeConnectBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction,
      @NonNull Group content, @NonNull EmptyScreen esZigbeeConnect,
      @NonNull AppCompatImageView ivConnectedGradient, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivSearchGradient,
      @NonNull LayoutBlurredRoundedCheckmarkBinding layoutCheckmark,
      @NonNull ProgressBar progress, @NonNull NavBar tbZigbeeConnect,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.content = content;
    this.esZigbeeConnect = esZigbeeConnect;
    this.ivConnectedGradient = ivConnectedGradient;
    this.ivIcon = ivIcon;
    this.ivSearchGradient = ivSearchGradient;
    this.layoutCheckmark = layoutCheckmark;
    this.progress = progress;
    this.tbZigbeeConnect = tbZigbeeConnect;
    this.tvText = tvText;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZigbeeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZigbeeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens only in the branch below, which
    // calls addView on parent and therefore needs it non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_zigbee_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZigbeeConnectBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id on the first view not found;
    // for example, a layout missing tv_timer passes the ten earlier checks and reports
    // R.id.tv_timer.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.es_zigbee_connect;
      EmptyScreen esZigbeeConnect = ViewBindings.findChildViewById(rootView, id);
      if (esZigbeeConnect == null) {
        break missingId;
      }

      id = R.id.iv_connected_gradient;
      AppCompatImageView ivConnectedGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedGradient == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_gradient;
      AppCompatImageView ivSearchGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGradient == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding made from it is stored.
      id = R.id.layout_checkmark;
      View layoutCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckmark == null) {
        break missingId;
      }
      // Called once the included view is known to be non-null and before the remaining lookups, so
      // it runs even if a later view is missing.
      LayoutBlurredRoundedCheckmarkBinding binding_layoutCheckmark = LayoutBlurredRoundedCheckmarkBinding.bind(layoutCheckmark);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tb_zigbee_connect;
      NavBar tbZigbeeConnect = ViewBindings.findChildViewById(rootView, id);
      if (tbZigbeeConnect == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the FrameLayout cast throws ClassCastException if
      // the root has another type.
      return new FragmentZigbeeConnectBinding((FrameLayout) rootView, btnAction, content,
          esZigbeeConnect, ivConnectedGradient, ivIcon, ivSearchGradient, binding_layoutCheckmark,
          progress, tbZigbeeConnect, tvText, tvTimer, tvTitle);
    }
    // getResourceName gives the id's package:id/entry form, which is appended to the message
    // before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
