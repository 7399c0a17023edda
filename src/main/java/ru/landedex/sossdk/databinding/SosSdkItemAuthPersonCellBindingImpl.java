/*
 * Binds an AuthPersonCellViewModel to a card row. The cell title and subtitle come from name and
 * phoneNumber, and tvNumber shows number. Taps on the card and the remove icon, and a press on the
 * drag handle, forward to the model's callbacks. A MotionLayout is switched by isInEditMode. Seven
 * ObservableFields are registered in slots 0–6, each with its own dirty bit; bit 0x80 marks a new
 * model and 0x100 a full invalidation. setModel and the field callbacks only set bits and request
 * a rebind. executeBindings clears the bits under the lock, refetches the values whose masks
 * match, and calls only the matching adapters.
 */
package ru.landedex.sossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.databinding.BindingAdapterKt;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkItemAuthPersonCellBindingImpl extends SosSdkItemAuthPersonCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // ivArrow has no binding expression, so it is found by id and stored at index 7 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 7);
    }

    /**
     * Every bit is set at first. The constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ru.telvolin.design.Card mboundView1;
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView2;
    public SosSdkItemAuthPersonCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots: indices 0–6 are views with bindings and 7 is ivArrow from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SosSdkItemAuthPersonCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per observed model field. Array indices map to fields as
        // follows: 5 cell, 7 ivArrow, 6 ivDrag, 4 ivRemove, 3 tvNumber.
        super(bindingComponent, root, 7
                , (ru.telvolin.design.cells.MTSCell) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        // Tags are reset on every bound view except ivArrow, which was found by id.
        this.cell.setTag(null);
        this.ivDrag.setTag(null);
        this.ivRemove.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ru.telvolin.design.Card) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the only bit that runs setCellClickable(false). Every field mask also
            // contains it, so a full invalidation refreshes all eight bindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.AuthPersonCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.AuthPersonCellViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x80 is in all seven field masks but not in the 0x100-only check. A new model
            // refetches every field but does not call setCellClickable again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number equals the slot given to updateRegistration for that field in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeModelOnItemClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1:
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelIsInEditMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeModelOnRemoveClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5:
                return onChangeModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeModelOnStartDrag((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelOnItemClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnItemClick, int fieldId) {
        // Only the BR._all notice from a value change marks the bit. Other ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsInEditMode(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsInEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNumber(androidx.databinding.ObservableField<java.lang.String> ModelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnRemoveClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnRemoveClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnStartDrag(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnStartDrag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during this pass sets new bits
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        ru.landedex.sossdk.viewmodels.AuthPersonCellViewModel model = mModel;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnItemClick = null;
        java.lang.String modelNameGet = null;
        java.lang.String modelPhoneNumberGet = null;
        java.lang.String modelNumberGet = null;
        kotlin.jvm.functions.Function0 modelOnStartDragGet = null;
        kotlin.jvm.functions.Function0 modelOnRemoveClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnStartDrag = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsInEditMode = null;
        kotlin.jvm.functions.Function0 modelOnItemClickGet = null;
        boolean modelIsInEditModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> modelNumber = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnRemoveClick = null;

        // 0x1ff covers all nine bits, 0x1 through 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit OR 0x80 OR 0x100; this one is 0x1 | 0x80 | 0x100.
            // For example, if only name changes, 0x2 is set, only 0x182 matches, and just
            // setCellTitle runs below.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        modelOnItemClick = model.getOnItemClick();
                    }
                    // Runs even when the field is null, which drops the listener from a previous
                    // model.
                    updateRegistration(0, modelOnItemClick);


                    if (modelOnItemClick != null) {
                        modelOnItemClickGet = modelOnItemClick.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        modelName = model.getName();
                    }
                    updateRegistration(1, modelName);


                    if (modelName != null) {
                        modelNameGet = modelName.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        modelIsInEditMode = model.isInEditMode();
                    }
                    updateRegistration(2, modelIsInEditMode);


                    if (modelIsInEditMode != null) {
                        // safeUnbox maps a null Boolean to false, so a missing value puts the
                        // MotionLayout in non-edit mode.
                        modelIsInEditModeGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsInEditMode.get());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        modelNumber = model.getNumber();
                    }
                    updateRegistration(3, modelNumber);


                    if (modelNumber != null) {
                        modelNumberGet = modelNumber.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        modelOnRemoveClick = model.getOnRemoveClick();
                    }
                    updateRegistration(4, modelOnRemoveClick);


                    if (modelOnRemoveClick != null) {
                        modelOnRemoveClickGet = modelOnRemoveClick.get();
                    }
            }
            // 0x1a0 = 0x20 | 0x80 | 0x100, for phoneNumber.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    updateRegistration(5, modelPhoneNumber);


                    if (modelPhoneNumber != null) {
                        modelPhoneNumberGet = modelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        modelOnStartDrag = model.getOnStartDrag();
                    }
                    updateRegistration(6, modelOnStartDrag);


                    if (modelOnStartDrag != null) {
                        modelOnStartDragGet = modelOnStartDrag.get();
                    }
            }
        }
        // Locals stay null when the model or its field is null, so the adapters can receive null
        // text or callbacks.
        if ((dirtyFlags & 0x1a0L) != 0) {

            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellSubtitle(this.cell, modelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellTitle(this.cell, modelNameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Fixed value, not from the model. It is applied only on a full invalidation.
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellClickable(this.cell, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The drag handle reacts through setOnDown rather than a tap, using the onStartDrag
            // callback.
            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setOnDown(this.ivDrag, modelOnStartDragGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingAdapterKt.setOnGroupSingleTap(this.ivRemove, modelOnRemoveClickGet, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdapterKt.setOnGroupSingleTap(this.mboundView1, modelOnItemClickGet, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Edit mode drives the MotionLayout through a helper function from
            // AuthPersonsActivityKt.
            ru.landedex.sossdk.activites.AuthPersonsActivityKt.setMotionLayoutEditMode(this.mboundView2, modelIsInEditModeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // the update when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, modelNumberGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.onItemClick
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.isInEditMode
        flag 3 (0x8L): model.number
        flag 4 (0x10L): model.onRemoveClick
        flag 5 (0x20L): model.phoneNumber
        flag 6 (0x40L): model.onStartDrag
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
