/*
 * Connects an ActionsViewModel to the views of the actions fragment layout. Each of the model's
 * six observable properties owns one bit of mDirtyFlags, and two more bits stand for the model
 * itself and a full invalidation. Setting the model, or a change in one watched property, sets a
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock. It
 * re-reads only the properties whose masks match, re-registers listeners on them and pushes the
 * values into the views. The constructor ends with invalidateAll so that the first pass binds
 * everything.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkFragmentActionsBindingImpl extends SosSdkFragmentActionsBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id are found by id and placed in slots 8 to 11 of the bindings
     * array. Slots 0 to 7 hold the root and the tagged views read in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor_sample_top, 8);
        sViewsWithIds.put(R.id.anchor_sample_end, 9);
        sViewsWithIds.put(R.id.anchor, 10);
        sViewsWithIds.put(R.id.card, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SosSdkFragmentActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree once into a 12-slot array (indices 0 to 11) and passes it to the
        // private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can watch, matching the local ids 0 to 5
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (ru.telvolin.design.IconButton) bindings[6]
            , (ru.telvolin.design.Card) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the tags that let mapBindings locate these views, now that the references are
        // stored in fields.
        this.btnExpand.setTag(null);
        this.frameSample.setTag(null);
        this.ivSample.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItems.setTag(null);
        this.shadow.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules a first full bind, so the views get the null-model values even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because 0x80 alone is enough: every mask tested in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80, so all six
                // property blocks run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed. The read uses the same lock as the writers,
            // so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model belongs to this layout. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.ActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.ActionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is part of every per-property mask, so a new model makes the next pass
            // re-read and re-register all six properties. For example, 0x40 & 0xc2 = 0x40, which
            // is nonzero, so the title block runs.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on the binding's own bindable model property before the views are
        // rebound.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration for that observable. An id
        // outside 0 to 5 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelActions((com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.CellViewModel>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelOnExpandClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeModelHasSample((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelSample((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelActions(com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.CellViewModel> ModelActions, int fieldId) {
        // Only a BR._all notification marks the list dirty and returns true, which leads to a
        // rebind. Any other fieldId is ignored and returns false.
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
                    // Bit 0x2 matches only the 0xc2 mask, so a title change re-reads the title
                    // alone and leaves the other views untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnExpandClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnExpandClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasSample(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasSample, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSample(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelSample, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and zeroed together under the lock. A change that arrives while
        // the views are being updated therefore sets fresh bits for another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mModel once, so the whole pass works on a single model even if setModel runs
        // concurrently.
        ru.landedex.sossdk.viewmodels.ActionsViewModel model = mModel;
        com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.CellViewModel> modelActions = null;
        java.lang.String modelTitle = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnExpandClick = null;
        // These are the values pushed when the model or an observable is null: null references,
        // and false for hasSample.
        boolean modelHasSample = false;
        android.graphics.drawable.Drawable modelSample = null;
        java.lang.String modelSubtitle = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnExpandClick1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelSubtitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle1 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelSample1 = null;
        com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.CellViewModel> modelActions1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasSample1 = null;

        // 0xff covers all eight bits. When none is set, no property is read and the view blocks
        // below also match nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null model the observable stays null, and updateRegistration(0, null)
                    // drops the listener on any previous model's list.
                    if (model != null) {
                        // read model.actions
                        modelActions1 = model.getActions();
                    }
                    // Registers this binding on the list under local id 0, so later list changes
                    // arrive at onFieldChange case 0. Registering again on each read lets the
                    // listener follow a replaced model.
                    updateRegistration(0, modelActions1);


                    if (modelActions1 != null) {
                        // read model.actions
                        modelActions = modelActions1;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle1 = model.getTitle();
                    }
                    updateRegistration(1, modelTitle1);


                    if (modelTitle1 != null) {
                        // read model.title.get()
                        modelTitle = modelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.subtitle
                        modelSubtitle1 = model.getSubtitle();
                    }
                    updateRegistration(2, modelSubtitle1);


                    if (modelSubtitle1 != null) {
                        // read model.subtitle.get()
                        modelSubtitle = modelSubtitle1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.onExpandClick
                        modelOnExpandClick1 = model.getOnExpandClick();
                    }
                    updateRegistration(3, modelOnExpandClick1);


                    if (modelOnExpandClick1 != null) {
                        // read model.onExpandClick.get()
                        modelOnExpandClick = modelOnExpandClick1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.hasSample
                        modelHasSample1 = model.getHasSample();
                    }
                    updateRegistration(4, modelHasSample1);


                    // safeUnbox turns a null Boolean into false, so an unset hasSample hides the
                    // sample-related views.
                    if (modelHasSample1 != null) {
                        // read model.hasSample.get()
                        modelHasSample = androidx.databinding.ViewDataBinding.safeUnbox(modelHasSample1.get());
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.sample
                        modelSample1 = model.getSample();
                    }
                    updateRegistration(5, modelSample1);


                    if (modelSample1 != null) {
                        // read model.sample.get()
                        modelSample = modelSample1.get();
                    }
            }
        }
        // One hasSample value drives the presence of the expand button, the sample frame and the
        // shadow, so the three always change together.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.briletec.databinding.BindingAdapterKt.setPresence(this.btnExpand, modelHasSample);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.frameSample, modelHasSample);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.shadow, modelHasSample);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Installs the current Function0, which may be null, as the expand button's single-tap
            // handler, with null passed as the third argument.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnExpand, modelOnExpandClick, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            com.briletec.databinding.BindingAdapterKt.setImageViewResource(this.ivSample, modelSample);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Passes the observable list object itself to the RecyclerView adapter helper, or null
            // when there is no model or list.
            com.briletec.databinding.BindingAdapterKt.setObservableItems(this.rvItems, modelActions);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelSubtitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.actions
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.subtitle
        flag 3 (0x8L): model.onExpandClick
        flag 4 (0x10L): model.hasSample
        flag 5 (0x20L): model.sample
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
