/*
 * Keeps the image viewer's views in step with an ImageViewerViewModel by recording which inputs
 * changed in a bitmask and redrawing only those on the next rebind. setModel and the per-field
 * change callbacks set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears the mask, re-reads the affected ObservableFields, moves
 * its listeners onto them, and passes the values to binding adapters. Bits 0 to 3 stand for the
 * four observable fields, bit 4 for the model itself and bit 5 for a full invalidation. The
 * constructor invalidates everything, so the first pass fills every view.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.viewmodels.ImageViewerViewModel;

public class SosSdkActivityImageViewerBindingImpl extends SosSdkActivityImageViewerBinding {

  /**
   * Both are null: there are no included layouts and no views looked up by id alone, so
   * mapBindings fills the four slots from the bound views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20, and every
   * mask tested in executeBindings contains that bit.
   */
  private long mDirtyFlags = -1L;
  public SosSdkActivityImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array has 4 slots: 0 is the root ConstraintLayout, 1 the image, 2 the title and
    // 3 the close button, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SosSdkActivityImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This 4 is the number of listener slots, used as ids 0 to 3 by updateRegistration and
    // onFieldChange. It is a different count from the 4 array slots above.
    super(bindingComponent, root, 4
        , (ru.telvolin.design.IconButton) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    // Clears the tags mapBindings used to find each view, now that the references are held in
    // fields.
    this.btnClose.setTag(null);
    this.ivImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root view, so that looking up the binding for that view later
    // returns this same object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 5 alone is enough because each section in executeBindings
        // tests a mask that includes 0x20.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((ImageViewerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable ImageViewerViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 4 (0x10) is part of all four field masks, so a new model makes every field be read
      // again from it. requestRebind then schedules executeBindings rather than running it now.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 image, 1 hasTitle, 2 title, 3
    // onCloseClick. A true result tells the base class to request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 1 :
        return onChangeModelHasTitle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelOnCloseClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelImage, int fieldId) {
    // ObservableField reports a change to its value with BR._all, so only that id marks the field
    // dirty. Any other id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelHasTitle(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelOnCloseClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnCloseClick, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock means a change that arrives during this pass
      // sets fresh bits for another rebind and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageViewerViewModel model = mModel;
    android.graphics.drawable.Drawable modelImageGet = null;
    java.lang.String modelTitleGet = null;
    androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCloseClick = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelImage = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> modelOnCloseClickGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> modelHasTitle = null;
    boolean modelHasTitleGet = false;
    androidx.databinding.ObservableField<java.lang.String> modelTitle2 = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 is the image bit (0x1), the model bit (0x10) or full invalidation (0x20). After
        // setModel the mask is 0x10, and 0x10 & 0x31 is nonzero, so the image is re-read.
        if ((dirtyFlags & 0x31L) != 0) {

            if (model != null) {
                // read ImageViewerViewModel.image
                modelImage = model.getImage();
            }
            // Moves listener slot 0 to the current field and drops the one on any earlier field.
            // With a null model, null is passed and the slot only unregisters.
            updateRegistration(0, modelImage);


            if (modelImage != null) {
                // read ImageViewerViewModel.image.get()
                modelImageGet = modelImage.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (model != null) {
                // read ImageViewerViewModel.hasTitle
                modelHasTitle = model.getHasTitle();
            }
            // A null model, a null field or a null value all leave modelHasTitleGet false, and
            // that false reaches the presence adapter below.
            updateRegistration(1, modelHasTitle);


            // read ImageViewerViewModel.hasTitle.get(), null counts as false
            modelHasTitleGet = ViewDataBinding.safeUnbox(modelHasTitle != null ? modelHasTitle.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (model != null) {
                // read ImageViewerViewModel.title
                modelTitle2 = model.getTitle();
            }
            updateRegistration(2, modelTitle2);


            if (modelTitle2 != null) {
                // read ImageViewerViewModel.title.get()
                modelTitleGet = modelTitle2.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (model != null) {
                // read ImageViewerViewModel.onCloseClick
                modelOnCloseClick = model.getOnCloseClick();
            }
            updateRegistration(3, modelOnCloseClick);


            if (modelOnCloseClick != null) {
                // read ImageViewerViewModel.onCloseClick.get()
                modelOnCloseClickGet = modelOnCloseClick.get();
            }
        }
    }
    // Each view is written only when its bits are set, using the values read above. Sections that
    // were skipped keep the null defaults, but their writes are skipped too, so those nulls never
    // reach a view.
    if ((dirtyFlags & 0x38L) != 0) {

        com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnClose, modelOnCloseClickGet, null);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        com.briletec.databinding.BindingAdapterKt.setImageViewResource(this.ivImage, modelImageGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Text and presence use separate masks. A title change (0x4) only sets the text, and a
        // hasTitle change (0x2) only sets presence. For example, 0x4 & 0x32 is zero.
        com.briletec.databinding.BindingAdapterKt.setPresence(this.tvTitle, modelHasTitleGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.image
      flag 1 (0x2L): model.hasTitle
      flag 2 (0x4L): model.title
      flag 3 (0x8L): model.onCloseClick
      flag 4 (0x10L): model
      flag 5 (0x20L): null
    flag mapping end*/
}
