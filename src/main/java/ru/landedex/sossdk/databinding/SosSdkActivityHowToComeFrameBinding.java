/*
 * Declares the typed view fields and the view model slot for the how-to-come-frame layout, and
 * offers static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * bind with R.layout.sos_sdk_activity_how_to_come_frame. A concrete subclass supplies setViewModel
 * and the binding logic.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivityHowToComeFrameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final LinearLayoutCompat bottomControls;

  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvStep;

  @Bindable
  protected HowToComeFrameViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register listeners in. The view
   * arguments arrive already cast from the mapped view array.
   */
  protected SosSdkActivityHowToComeFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appbar, LinearLayoutCompat bottomControls,
      IconButton btnClose, Button btnNext, CoordinatorLayout coordinator, FrameLayout frame,
      FrameLayout frameProgress, ProgressBar progressBar, MaterialTextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomControls = bottomControls;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.coordinator = coordinator;
    this.frame = frame;
    this.frameProgress = frameProgress;
    this.progressBar = progressBar;
    this.tvStep = tvStep;
  }

  public abstract void setViewModel(@Nullable HowToComeFrameViewModel viewModel);

  @Nullable
  public HowToComeFrameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated views are added to root, following the usual
   * LayoutInflater meaning.
   */
  public static SosSdkActivityHowToComeFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static SosSdkActivityHowToComeFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated sos_sdk_activity_how_to_come_frame layout.
   */
  public static SosSdkActivityHowToComeFrameBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivityHowToComeFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<SosSdkActivityHowToComeFrameBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_how_to_come_frame, root, attachToRoot, component);
  }

  @Deprecated
  public static SosSdkActivityHowToComeFrameBinding inflate(LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<SosSdkActivityHowToComeFrameBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_how_to_come_frame, null, false, component);
  }

  @Deprecated
  public static SosSdkActivityHowToComeFrameBinding bind(View view, Object component) {
    // Looks up or creates the binding for this layout id and casts it to this type.
    return (SosSdkActivityHowToComeFrameBinding)bind(component, view, R.layout.sos_sdk_activity_how_to_come_frame);
  }
}
