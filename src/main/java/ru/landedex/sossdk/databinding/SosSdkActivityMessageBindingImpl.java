/*
 * Keeps the message screen in step with a MessageViewModel: a close button, an EmptyScreen showing
 * a title and a description, and a private action button with its own text and tap handler.
 * setModel and each field-change callback set bits in mDirtyFlags under the lock and ask for a
 * rebind. executeBindings takes and clears the mask, re-reads and re-registers the affected
 * ObservableFields, and passes their values to binding adapters. Bits 0 to 4 are the five
 * observable fields, bit 5 the model and bit 6 a full invalidation, which the constructor sets so
 * the first pass fills every view.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.viewmodels.MessageViewModel;

public class SosSdkActivityMessageBindingImpl extends SosSdkActivityMessageBinding {

  /**
   * Both null: there are no included layouts and no views mapped by id alone, so the four bindings
   * slots are filled only from the bound views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The action button has no public field. Its text and tap handler are set only in
   * executeBindings below.
   */
  @NonNull
  private final ru.telvolin.design.Button mboundView3;
  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40. That bit
   * is contained in every mask executeBindings tests.
   */
  private long mDirtyFlags = -1L;
  public SosSdkActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four view slots, matching the casts below: 0 root layout, 1 EmptyScreen, 2 close button, 3
    // action button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SosSdkActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five listener slots, one per observable field: 0 onActionClick, 1 title, 2 descr, 3 action,
    // 4 onCloseClick. This count is independent of the four view slots.
    super(bindingComponent, root, 5
        , (ru.telvolin.design.IconButton) bindings[2]
        , (ru.telvolin.design.EmptyScreen) bindings[1]
        );
    this.btnClose.setTag(null);
    this.emptyScreen.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ru.telvolin.design.Button) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x40 is enough for a full refresh, because every section's mask includes it.
        mDirtyFlags = 0x40L;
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
    // Any variable id other than model returns false, so the caller learns this layout has no such
    // variable.
    if (BR.model == variableId) {
      setModel((MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MessageViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 5 (0x20) is in all five field masks, so a new or null model causes every field to be
      // re-read. requestRebind defers the view updates to executeBindings.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the slot that was registered in executeBindings. An unknown slot returns
    // false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeModelOnActionClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
      case 1 :
        return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelDescr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeModelOnCloseClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelOnActionClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnActionClick, int fieldId) {
    // Only BR._all, the id an ObservableField uses when its value changes, marks the field dirty.
    // Other ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDescr(androidx.databinding.ObservableField<java.lang.String> ModelDescr, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelAction(androidx.databinding.ObservableField<java.lang.String> ModelAction, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelOnCloseClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnCloseClick, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed under the lock, so a change that arrives while views are
      // being written sets new bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageViewModel model = mModel;
    androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
    java.lang.String modelDescrGet = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> modelOnActionClickGet = null;
    java.lang.String modelActionGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelDescr = null;
    java.lang.String modelTitleGet = null;
    androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnActionClick = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> modelOnCloseClickGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelAction = null;
    androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCloseClick = null;

    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is onActionClick (0x1), model (0x20) or full invalidation (0x40). A lone title
        // change leaves the mask at 0x2, and 0x2 & 0x61 is 0, so this section is skipped.
        if ((dirtyFlags & 0x61L) != 0) {

            if (model != null) {
                // read MessageViewModel.onActionClick
                modelOnActionClick = model.getOnActionClick();
            }
            // Moves listener slot 0 onto the current field and releases any earlier one. A null
            // field just unregisters the slot.
            updateRegistration(0, modelOnActionClick);


            if (modelOnActionClick != null) {
                // read MessageViewModel.onActionClick.get()
                modelOnActionClickGet = modelOnActionClick.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            if (model != null) {
                // read MessageViewModel.title
                modelTitle = model.getTitle();
            }
            updateRegistration(1, modelTitle);


            if (modelTitle != null) {
                // read MessageViewModel.title.get()
                modelTitleGet = modelTitle.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            if (model != null) {
                // read MessageViewModel.descr
                modelDescr = model.getDescr();
            }
            updateRegistration(2, modelDescr);


            if (modelDescr != null) {
                // read MessageViewModel.descr.get()
                modelDescrGet = modelDescr.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (model != null) {
                // read MessageViewModel.action
                modelAction = model.getAction();
            }
            updateRegistration(3, modelAction);


            if (modelAction != null) {
                // read MessageViewModel.action.get()
                modelActionGet = modelAction.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            if (model != null) {
                // read MessageViewModel.onCloseClick
                modelOnCloseClick = model.getOnCloseClick();
            }
            updateRegistration(4, modelOnCloseClick);


            if (modelOnCloseClick != null) {
                // read MessageViewModel.onCloseClick.get()
                modelOnCloseClickGet = modelOnCloseClick.get();
            }
        }
    }
    // The close handler is re-sent only for bits 0x10, 0x20 or 0x40. A null model therefore passes
    // a null function to the adapter.
    if ((dirtyFlags & 0x70L) != 0) {

        com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnClose, modelOnCloseClickGet, null);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // The description and the title go into the same EmptyScreen through two adapters with
        // separate masks, so changing one never rewrites the other.
        ru.landedex.sossdk.binding.EmptyScreenBindingAdapterKt.setEmptyScreenText(this.emptyScreen, modelDescrGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        ru.landedex.sossdk.binding.EmptyScreenBindingAdapterKt.setEmptyScreenTitle(this.emptyScreen, modelTitleGet);
    }
    // The action button's text (0x8) and tap handler (0x1) are also kept apart. For example, a
    // change only to action sets 0x8, which updates the text and leaves the handler as it was.
    if ((dirtyFlags & 0x68L) != 0) {

        ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonTextCompat(this.mboundView3, modelActionGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView3, modelOnActionClickGet, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.onActionClick
      flag 1 (0x2L): model.title
      flag 2 (0x4L): model.descr
      flag 3 (0x8L): model.action
      flag 4 (0x10L): model.onCloseClick
      flag 5 (0x20L): model
      flag 6 (0x40L): null
    flag mapping end*/
}
