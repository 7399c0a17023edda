/*
 * Pushes a ResidenceDocViewModel into the residence document views: the title text, the docs list
 * into the RecyclerView, and the how-to click action onto btnHowTo. Each of the three observables
 * read from the model is registered under its own local field id. A change to any of them, or a
 * new model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots the
 * flags, recomputes only the values whose masks match, and applies them to the matching views.
 * After construction, every read and write of mDirtyFlags happens under the instance lock.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkFragmentResidenceDocBindingImpl extends SosSdkFragmentResidenceDocBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only content and tvLegalNorms are found by id, in slots 4 and 5; slots 0 to 3 hold the
        // root scroll view, title, list and how-to button.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.tv_legal_norms, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SosSdkFragmentResidenceDocBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentResidenceDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves ids 0, 1 and 2 for the title, docs and onHowToClick
        // observables used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.btnHowTo.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItems.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no source field, and every mask in executeBindings includes it, so this
                // value forces all three view updates on the next pass.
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
        // Only the model variable is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.ResidenceDocViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.ResidenceDocViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x8 is in all three update masks, so a new model refreshes the title, list and
            // click action together and moves the registrations to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDocs((com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.Identifiable>) object, fieldId);
            case 2 :
                return onChangeModelOnHowToClick((com.briletec.databinding.observable.ObservableMutableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only a change reported as BR._all sets the title bit; changes under any other property
        // id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDocs(com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.Identifiable> ModelDocs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnHowToClick(com.briletec.databinding.observable.ObservableMutableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnHowToClick, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        kotlin.jvm.functions.Function0 modelOnHowToClickGet = null;
        com.briletec.databinding.observable.ObservableMutableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnHowToClick = null;
        ru.landedex.sossdk.viewmodels.ResidenceDocViewModel model = mModel;
        com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.Identifiable> modelDocs = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers title, model or invalidate-all. For example, if only the title
            // field fires, dirtyFlags is 0x1, so this branch runs while 0x1 & 0x1a and 0x1 & 0x1c
            // are zero, leaving the list and the click action untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    // With a null model, null is registered, which drops the listener on the
                    // previous model's title.
                    updateRegistration(0, modelTitle);


                    // read model.title.get()
                    modelTitleGet = (modelTitle != null) ? modelTitle.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.docs
                        modelDocs = model.getDocs();
                    }
                    updateRegistration(1, modelDocs);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.onHowToClick
                        modelOnHowToClick = model.getOnHowToClick();
                    }
                    updateRegistration(2, modelOnHowToClick);


                    // read model.onHowToClick.get()
                    modelOnHowToClickGet = (modelOnHowToClick != null) ? modelOnHowToClick.get() : null;
            }
        }
        // With a null model, the action passed here is null.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnHowTo, modelOnHowToClickGet, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.briletec.databinding.BindingAdapterKt.setObservableItems(this.rvItems, modelDocs);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.docs
        flag 2 (0x4L): model.onHowToClick
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
