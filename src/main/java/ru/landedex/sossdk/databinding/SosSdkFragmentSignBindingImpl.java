/*
 * Binds a signature screen to a SignViewModel. The root ScrollView, two IconButtons and a
 * SignatureView take their state and handlers from four ObservableFields on the model. A six-bit
 * mask in mDirtyFlags records what changed: setModel, invalidateAll and the field-change callbacks
 * set bits and request a rebind. executeBindings later consumes the mask, re-reads only the
 * affected fields, re-registers listeners on them and pushes the values into binding adapters.
 * Every access to the mask is synchronized on the instance, so a callback can mark work while a
 * bind pass runs.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkFragmentSignBindingImpl extends SosSdkFragmentSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root view, taken from slot 0 of the mapped bindings array.
     */
    private final android.widget.ScrollView mboundView0;
    // bits 0-3: model's observable fields, bit 4: model, bit 5: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Maps the layout ids of views with no binding expressions to slots 4-7 of the bindings
        // array, matching the casts in the private constructor; slots 0-3 are found through the
        // layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
    }

    public SosSdkFragmentSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot per referenced view (0-7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SosSdkFragmentSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local observable field count, one per registration slot used in
        // executeBindings (0-3); the bindings indices here must match those in sViewsWithIds.
        super(bindingComponent, root, 4, (ru.telvolin.design.IconButton) bindings[3], (ru.telvolin.design.IconButton) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (ru.landedex.sossdk.controls.SignatureView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[7], (com.google.android.material.textview.MaterialTextView) bindings[6], (com.google.android.material.textview.MaterialTextView) bindings[5]);
        this.btnClear.setTag(null);
        this.btnExpand.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.signatureView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until a model is set, every field reads as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough: 0x20 alone hits every mask tested in
            // executeBindings (0x31, 0x32, 0x34, 0x38), so all views are refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit, including the full-rebind bit, has not yet been consumed
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller knows it
        // was not applied, and a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.SignViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.SignViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x10 is part of all four masks, so a new model, or null, re-reads and
            // re-registers every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelHasClear((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeModelOnExpandClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2:
                return onChangeModelOnClearClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 3:
                return onChangeModelOnSignatureChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelHasClear(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasClear, int fieldId) {
        // Sets bit 0x1 and returns true only for the one change id checked; any other id leaves
        // the mask untouched and returns false, so no rebind follows. The three handlers below do
        // the same for bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnExpandClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnExpandClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnClearClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnClearClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnSignatureChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> ModelOnSignatureChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelGetHasClear = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnExpandClickGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasClear = null;
        ru.landedex.sossdk.viewmodels.SignViewModel model = mModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnClearClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> modelOnSignatureChanged = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnClearClick = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnExpandClick = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnSignatureChangedGet = null;

        // 0x3f covers all six bits; if none is set, nothing is read and no adapter runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setModel the mask is 0x10, and 0x10 & 0x31 is nonzero, so hasClear is
            // read; a lone onClearClick change (0x4) skips this block.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.hasClear
                        modelHasClear = model.getHasClear();
                    }
                    // Ties slot 0 to the current field object, replacing any field from a previous
                    // model, so later changes arrive at onFieldChange case 0.
                    updateRegistration(0, modelHasClear);


                    // A null model or null field leaves the value null, and that null is passed to
                    // the adapter below.
                    if (modelHasClear != null) {
                        // read model.hasClear.get()
                        modelGetHasClear = modelHasClear.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.onExpandClick
                        modelOnExpandClick = model.getOnExpandClick();
                    }
                    updateRegistration(1, modelOnExpandClick);


                    if (modelOnExpandClick != null) {
                        // read model.onExpandClick.get()
                        modelOnExpandClickGet = modelOnExpandClick.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.onClearClick
                        modelOnClearClick = model.getOnClearClick();
                    }
                    updateRegistration(2, modelOnClearClick);


                    if (modelOnClearClick != null) {
                        // read model.onClearClick.get()
                        modelOnClearClickGet = modelOnClearClick.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.onSignatureChanged
                        modelOnSignatureChanged = model.getOnSignatureChanged();
                    }
                    updateRegistration(3, modelOnSignatureChanged);


                    if (modelOnSignatureChanged != null) {
                        // read model.onSignatureChanged.get()
                        modelOnSignatureChangedGet = modelOnSignatureChanged.get();
                    }
            }
        }
        // The adapter calls test the same masks as the reads above, so each view is updated only
        // when its own value was recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.btnClear, modelGetHasClear, null, null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both buttons use the same tap adapter and differ only in the handler.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnClear, modelOnClearClickGet, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnExpand, modelOnExpandClickGet, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ru.landedex.sossdk.controls.SignatureViewKt.setOnSignatureChanged(this.signatureView, modelOnSignatureChangedGet);
        }
    }
}
