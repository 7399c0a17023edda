/*
 * Binds a card holding a RecyclerView and a progress overlay to a CellsViewModel with observable
 * hasCard, hasProgress and items. It uses the same dirty-bit scheme as the cell binding: three
 * field bits, 0x8 for a new model and 0x10 for full invalidation. A change sets bits and requests
 * a rebind. executeBindings clears the bits, re-reads and re-registers only the affected
 * properties, then fades the card and the overlay and hands the list to the RecyclerView.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkItemCellsBindingImpl extends SosSdkItemCellsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar is the only view found by id and goes into slot 3. The other slots are
        // found by tag: 0 is the root card, 1 the RecyclerView and 2 the progress frame.
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    @NonNull
    private final ru.telvolin.design.Card mboundView0;

    public SosSdkItemCellsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SosSdkItemCellsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of watched fields: hasCard, items and hasProgress, under local ids 0
        // to 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.frameProgress.setTag(null);
        this.mboundView0 = (ru.telvolin.design.Card) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit rebinds all
                // three properties.
                mDirtyFlags = 0x10L;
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
        // Any variable id other than BR.model is rejected with false.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.CellsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.CellsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model, or a null one, re-reads every
            // property.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id back to the property registered under it in executeBindings; unknown
        // ids cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelItems((com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.CellViewModel>) object, fieldId);
            case 2 :
                return onChangeModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasCard(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.CellViewModel> ModelItems, int fieldId) {
        // Reacts only to a whole-field notification on the list object itself, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelHasProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasProgress = null;
        java.lang.Boolean modelHasCardGet = null;
        ru.landedex.sossdk.viewmodels.CellsViewModel Model = mModel;
        com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.CellViewModel> modelItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasCard = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is hasCard plus model plus invalidate-all. For example, dirtyFlags 0x4 skips
            // this block and the card fade below, and touches only the progress overlay.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read Model.hasCard
                    modelHasCard = Model != null ? Model.getHasCard() : null;
                    updateRegistration(0, modelHasCard);


                    if (modelHasCard != null) {
                        // read Model.hasCard.get()
                        modelHasCardGet = modelHasCard.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read Model.items
                    modelItems = Model != null ? Model.getItems() : null;
                    // Only the list reference is read and registered; the list's contents go
                    // straight to the adapter below.
                    updateRegistration(1, modelItems);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read Model.hasProgress
                    modelHasProgress = Model != null ? Model.getHasProgress() : null;
                    updateRegistration(2, modelHasProgress);


                    if (modelHasProgress != null) {
                        // read Model.hasProgress.get()
                        modelHasProgressGet = modelHasProgress.get();
                    }


                        // read safeUnbox(Model.hasProgress.get())
                        androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(modelHasProgressGet);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // The overlay takes clicks only while progress is shown; the fade adapter gets the
            // boxed value, which may be null, and four null options.
            this.frameProgress.setClickable(androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.frameProgress, modelHasProgressGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The card is the root view, so hasCard fades the whole item.
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.mboundView0, modelHasCardGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes the list to the RecyclerView adapter function; a null model passes null.
            com.briletec.databinding.BindingAdapterKt.setObservableItems(this.rvItems, modelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hasCard
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model.hasProgress
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
