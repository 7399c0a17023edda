/*
 * Binds a HintListViewModel's title text and hint list to tvTitle and rvItems, one way only.
 * setModel and the two registered observables set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, rereads only the marked values and re-registers them. It then
 * sets the title with TextViewBindingAdapter and hands the list object to setObservableItems.
 */
package ru.landedex.sossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

public class SosSdkFragmentHintListBindingImpl extends SosSdkFragmentHintListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because no views are mapped by id alone. mapBindings fills its 3 slots with the
     * root at 0, tvTitle at 1 and rvItems at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The bits are 0x1 title, 0x2 hints, 0x4 model and 0x8 full invalidation. The field starts at
     * -1 until the constructor's invalidateAll sets it to 0x8, and it is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public SosSdkFragmentHintListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentHintListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // Two observable slots are used: 0 for model.title and 1 for model.hints, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItems.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8, which both apply masks (0xd and 0xe) contain, so
            // the next pass rebinds both views.
            mDirtyFlags = 8L;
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
                setModel((ru.landedex.sossdk.viewmodels.HintListViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.HintListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both masks, so a new model rereads and re-registers both the title and the
            // hints.
            mDirtyFlags |= 0x4L;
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
                return onChangeModelHints((com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.HintViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1, and any other fieldId returns
        // false; onChangeModelHints applies the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHints(com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.HintViewModel> ModelHints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        ru.landedex.sossdk.viewmodels.HintListViewModel model = mModel;
        // model.hints
        com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.HintViewModel> modelHints = null;
        // model.title.get()
        java.lang.String modelTitleGet = null;
        // model.title
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a title change sets 0x1, and 0x1 & 0xd is non-zero while 0x1 & 0xe is zero,
            // so only tvTitle is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    // Registering null when the model or title is missing drops the listener on
                    // any previously registered title field.
                    updateRegistration(0, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.hints
                        modelHints = model.getHints();
                    }
                    // The list is registered but never read with get; the list object itself, or
                    // null, goes to the adapter below.
                    updateRegistration(1, modelHints);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            com.briletec.databinding.BindingAdapterKt.setObservableItems(this.rvItems, modelHints);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
}
