/*
 * Binds the fragment_base_camera_connection layout to typed fields. Both inflate overloads inflate
 * the layout resource and pass its root to bind, and callers with an already inflated view call
 * bind directly. bind looks up each required child by id, casts the root to ConstraintLayout and
 * builds an immutable instance. A layout lacking any expected id therefore fails inside bind with
 * a NullPointerException naming the first missing id, and getRoot returns the same root that bind
 * received.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView;

/**
 * Holds one final reference per view, each set once by the private constructor; none can be null
 * because bind refuses to construct an instance when any lookup fails.
 */
public final class FragmentBaseCameraConnectionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView confetti;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot() are
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final BlurView footerContainer;

  @NonNull
  public final RecyclerView footerContent;

  @NonNull
  public final Button ghostButton;

  @NonNull
  public final ImageView ivBatteryCameraBg;

  @NonNull
  public final ImageView ivCameraBackground;

  @NonNull
  public final ImageView ivGeo;

  @NonNull
  public final CameraView ivMainInfo;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout temp;

  @NonNull
  public final TextView title;

  @NonNull
  public final NavBar toolbar;

  @NonNull
  public final BlurView toolbarBlur;

  /**
   * Private, so instances come only from bind, which has already checked every argument;
   * references are stored as given.
   */
  private FragmentBaseCameraConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView confetti, @NonNull ConstraintLayout container,
      @NonNull RecyclerView content, @NonNull AppCompatTextView description,
      @NonNull EmptyScreen error, @NonNull LinearLayout footer, @NonNull BlurView footerContainer,
      @NonNull RecyclerView footerContent, @NonNull Button ghostButton,
      @NonNull ImageView ivBatteryCameraBg, @NonNull ImageView ivCameraBackground,
      @NonNull ImageView ivGeo, @NonNull CameraView ivMainInfo, @NonNull ProgressBar pb,
      @NonNull Button primaryButton, @NonNull NestedScrollView scroll,
      @NonNull Button secondaryButton, @NonNull LinearLayout temp, @NonNull TextView title,
      @NonNull NavBar toolbar, @NonNull BlurView toolbarBlur) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.container = container;
    this.content = content;
    this.description = description;
    this.error = error;
    this.footer = footer;
    this.footerContainer = footerContainer;
    this.footerContent = footerContent;
    this.ghostButton = ghostButton;
    this.ivBatteryCameraBg = ivBatteryCameraBg;
    this.ivCameraBackground = ivCameraBackground;
    this.ivGeo = ivGeo;
    this.ivMainInfo = ivMainInfo;
    this.pb = pb;
    this.primaryButton = primaryButton;
    this.scroll = scroll;
    this.secondaryButton = secondaryButton;
    this.temp = temp;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBlur = toolbarBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the XML root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentBaseCameraConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCameraConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_base_camera_connection, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCameraConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Because id is
    // assigned before each lookup, it still holds the failing id after a break. For example, if
    // R.id.content is absent, control leaves with id == R.id.content and the later lookups never
    // run.
    missingId: {
      id = R.id.confetti;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the constructor call
      // below repeats the same cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      BlurView footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_content;
      RecyclerView footerContent = ViewBindings.findChildViewById(rootView, id);
      if (footerContent == null) {
        break missingId;
      }

      id = R.id.ghostButton;
      Button ghostButton = ViewBindings.findChildViewById(rootView, id);
      if (ghostButton == null) {
        break missingId;
      }

      id = R.id.iv_battery_camera_bg;
      ImageView ivBatteryCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCameraBg == null) {
        break missingId;
      }

      id = R.id.iv_camera_background;
      ImageView ivCameraBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBackground == null) {
        break missingId;
      }

      id = R.id.iv_geo;
      ImageView ivGeo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeo == null) {
        break missingId;
      }

      id = R.id.iv_mainInfo;
      CameraView ivMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainInfo == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.temp;
      LinearLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_blur;
      BlurView toolbarBlur = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlur == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor, since
      // several parameters share a type (three Buttons, three ImageViews, two RecyclerViews) and a
      // swap would still compile.
      return new FragmentBaseCameraConnectionBinding((ConstraintLayout) rootView, confetti,
          container, content, description, error, footer, footerContainer, footerContent,
          ghostButton, ivBatteryCameraBg, ivCameraBackground, ivGeo, ivMainInfo, pb, primaryButton,
          scroll, secondaryButton, temp, title, toolbar, toolbarBlur);
    }
    // Turns the id left by the failed lookup into its resource name, in the form package:id/entry,
    // so the message identifies the view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
