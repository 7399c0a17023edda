/*
 * Connects a TermsViewModel to the terms screen layout: two tappable cards with tri-state check
 * boxes, an agreement label, a body text and a progress overlay. Seven observable fields of the
 * model are tracked, each with its own dirty bit, plus one bit for a replaced model and one for a
 * full invalidation. setModel, invalidateAll and field-change callbacks only set bits and request
 * a rebind. executeBindings later reads the bits, re-reads just the affected fields, moves their
 * listeners and pushes the values into the views. Two inverse listeners carry the user's check box
 * changes back into the model's state fields, and those writes mark the matching bits dirty again.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

/**
 * Dirty bits used throughout: 0x1 onPromoAgreeClick, 0x2 onAgreeClick, 0x4 agreeState, 0x8
 * promoAgreeState, 0x10 text, 0x20 hasProgress, 0x40 agree, 0x80 model replaced, 0x100 full
 * invalidation.
 */
public class SosSdkFragmentTermsBindingImpl extends SosSdkFragmentTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, so mapBindings stores them at slots 8
        // to 11, after the bound views at slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_promo, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SosSdkFragmentTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover bound views 0 to 7 and id-only views 8 to 11, and the filled array is
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields and matches local ids 0 to 6 used by
        // updateRegistration and onFieldChange; each array slot is cast to the view type the
        // layout declares, so reordering or retyping views in the layout must keep these indexes
        // in step.
        super(bindingComponent, root, 7
            , (ru.telvolin.design.Card) bindings[2]
            , (ru.telvolin.design.Card) bindings[5]
            , (ru.telvolin.design.IndeterminateCheckBox) bindings[3]
            , (ru.telvolin.design.IndeterminateCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Clearing the tags removes the binding markers that mapBindings read from the inflated
        // views.
        this.cardAgree.setTag(null);
        this.cardPromo.setTag(null);
        this.cbAgree.setTag(null);
        this.cbPromo.setTag(null);
        this.frameProgress.setTag(null);
        // The root NestedScrollView sits at slot 0 and is held only here, not passed to the base
        // class.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every value and attaches
        // both check box listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone matches every mask in
                // executeBindings; this also replaces the all-ones start value of mDirtyFlags
                // before any binding runs.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a model swap, a field change or a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller knows the
        // layout has no such variable. A value of another type fails the cast with a
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.TermsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every field mask (0x181, 0x182 and so on), so a new model makes the
            // next pass re-read all seven fields and move each registration off the old model's
            // fields.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own model property that it changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, from 0 for
        // onPromoAgreeClick to 6 for agree; a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnPromoAgreeClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeModelOnAgreeClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelAgreeState((androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState>) object, fieldId);
            case 3 :
                return onChangeModelPromoAgreeState((androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState>) object, fieldId);
            case 4 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelAgree((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOnPromoAgreeClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnPromoAgreeClick, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the bit;
        // any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnAgreeClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnAgreeClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgreeState(androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState> ModelAgreeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This bit is also set right after the cbAgree inverse listener writes into
                    // agreeState, so the next pass re-applies the value the box already shows.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPromoAgreeState(androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState> ModelPromoAgreeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.CharSequence> ModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgree(androidx.databinding.ObservableField<java.lang.CharSequence> ModelAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when cbAgree's state changes and copies that state into model.agreeState. If the model
     * or its agreeState field is null, the user's change is not stored anywhere.
     */
    private InverseBindingListener cbAgreecheckBoxStateCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.agreeState.get(): writes the check box state back into model.agreeState
            ru.telvolin.design.IndeterminateCheckBoxState cbAgreecheckBoxStateCompatGet = ru.landedex.sossdk.binding.CheckBoxBindingKt.getCheckBoxState(cbAgree);
            // model
            ru.landedex.sossdk.viewmodels.TermsViewModel modelJavaLangObjectNull = mModel;
            // model.agreeState != null
            boolean modelAgreeStateJavaLangObjectNull = false;
            // model.agreeState
            androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState> modelAgreeState = null;

            if ((modelJavaLangObjectNull) != (null)) {

                modelAgreeState = modelJavaLangObjectNull.getAgreeState();

                modelAgreeStateJavaLangObjectNull = (modelAgreeState) != (null);
                if (modelAgreeStateJavaLangObjectNull) {

                    // Setting the field notifies the registration at local id 2, which marks bit
                    // 0x4 and schedules a rebind.
                    modelAgreeState.set(((ru.telvolin.design.IndeterminateCheckBoxState) (cbAgreecheckBoxStateCompatGet)));
                }
            }
        }
    };
    /**
     * Mirror of the listener above for cbPromo, writing into model.promoAgreeState (local id 3,
     * bit 0x8).
     */
    private InverseBindingListener cbPromocheckBoxStateCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.promoAgreeState.get(): writes the check box state back into model.promoAgreeState
            ru.telvolin.design.IndeterminateCheckBoxState cbPromocheckBoxStateCompatGet = ru.landedex.sossdk.binding.CheckBoxBindingKt.getCheckBoxState(cbPromo);
            // model
            ru.landedex.sossdk.viewmodels.TermsViewModel modelJavaLangObjectNull = mModel;
            // model.promoAgreeState != null
            boolean modelPromoAgreeStateJavaLangObjectNull = false;
            // model.promoAgreeState
            androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState> modelPromoAgreeState = null;

            if ((modelJavaLangObjectNull) != (null)) {

                modelPromoAgreeState = modelJavaLangObjectNull.getPromoAgreeState();

                modelPromoAgreeStateJavaLangObjectNull = (modelPromoAgreeState) != (null);
                if (modelPromoAgreeStateJavaLangObjectNull) {

                    modelPromoAgreeState.set(((ru.telvolin.design.IndeterminateCheckBoxState) (cbPromocheckBoxStateCompatGet)));
                }
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0 modelOnPromoAgreeClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnPromoAgreeClick = null;
        kotlin.jvm.functions.Function0 modelOnAgreeClickGet = null;
        androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState> modelAgreeState = null;
        ru.telvolin.design.IndeterminateCheckBoxState modelPromoAgreeStateGet = null;
        ru.landedex.sossdk.viewmodels.TermsViewModel modelJavaLangObjectNull = null;
        androidx.databinding.ObservableField<ru.telvolin.design.IndeterminateCheckBoxState> modelPromoAgreeState = null;
        java.lang.CharSequence modelTextGet = null;
        boolean modelHasProgressGet = false;
        java.lang.CharSequence modelAgreeGet = null;
        java.lang.Boolean modelHasProgressJavaLangObjectNull = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnAgreeClick = null;
        ru.telvolin.design.IndeterminateCheckBoxState modelAgreeStateGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> modelText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasProgress = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> modelAgree = null;

        // The model is read once; with a null model every value stays null or false, so the views
        // are cleared rather than left unchanged.
        modelJavaLangObjectNull = mModel;
        // 0x1ff is the union of all nine bits; each inner block also fires on 0x80 or 0x100, e.g.
        // 0x181 = 0x100 | 0x80 | 0x1.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.onPromoAgreeClick
                        modelOnPromoAgreeClick = modelJavaLangObjectNull.getOnPromoAgreeClick();
                    }
                    // Registering the current field, or null, moves the listener for local id 0 to
                    // the field the model now holds, so changes on a replaced field stop reaching
                    // this binding; the other blocks do the same for ids 1 to 6.
                    updateRegistration(0, modelOnPromoAgreeClick);

                    if (modelOnPromoAgreeClick != null) {
                        // read model.onPromoAgreeClick.get()
                        modelOnPromoAgreeClickGet = modelOnPromoAgreeClick.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.onAgreeClick
                        modelOnAgreeClick = modelJavaLangObjectNull.getOnAgreeClick();
                    }
                    updateRegistration(1, modelOnAgreeClick);

                    if (modelOnAgreeClick != null) {
                        // read model.onAgreeClick.get()
                        modelOnAgreeClickGet = modelOnAgreeClick.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.agreeState
                        modelAgreeState = modelJavaLangObjectNull.getAgreeState();
                    }
                    updateRegistration(2, modelAgreeState);

                    if (modelAgreeState != null) {
                        // read model.agreeState.get()
                        modelAgreeStateGet = modelAgreeState.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.promoAgreeState
                        modelPromoAgreeState = modelJavaLangObjectNull.getPromoAgreeState();
                    }
                    updateRegistration(3, modelPromoAgreeState);

                    if (modelPromoAgreeState != null) {
                        // read model.promoAgreeState.get()
                        modelPromoAgreeStateGet = modelPromoAgreeState.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.text
                        modelText = modelJavaLangObjectNull.getText();
                    }
                    updateRegistration(4, modelText);

                    if (modelText != null) {
                        // read model.text.get()
                        modelTextGet = modelText.get();
                    }
            }
            // safeUnbox turns a null hasProgress into false, so a missing value leaves the overlay
            // non-clickable, while the raw Boolean, possibly null, is still what the fade adapter
            // receives.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.hasProgress
                        modelHasProgress = modelJavaLangObjectNull.getHasProgress();
                    }
                    updateRegistration(5, modelHasProgress);

                    if (modelHasProgress != null) {
                        // read model.hasProgress.get()
                        modelHasProgressJavaLangObjectNull = modelHasProgress.get();
                    }


                // read safeUnbox(model.hasProgress.get())
                modelHasProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(modelHasProgressJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.agree
                        modelAgree = modelJavaLangObjectNull.getAgree();
                    }
                    updateRegistration(6, modelAgree);

                    if (modelAgree != null) {
                        // read model.agree.get()
                        modelAgreeGet = modelAgree.get();
                    }
            }
        }
        // View updates reuse the same masks, so a view is touched only when its own field, the
        // model or the full-invalidate bit changed; e.g. flags 0x2 update only cardAgree's tap
        // action.
        if ((dirtyFlags & 0x182L) != 0) {

            // The tap action is the function currently held in model.onAgreeClick, or null when
            // the model or that field is null.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cardAgree, modelOnAgreeClickGet, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cardPromo, modelOnPromoAgreeClickGet, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ru.landedex.sossdk.binding.CheckBoxBindingKt.setCheckBoxState(this.cbAgree, modelAgreeStateGet);
        }
        // Listeners are attached only on a full invalidation; a model swap (0x80) alone does not
        // need them again because they read mModel each time they fire.
        if ((dirtyFlags & 0x100L) != 0) {

            ru.landedex.sossdk.binding.CheckBoxBindingKt.setCheckBoxStateChangeListener(this.cbAgree, cbAgreecheckBoxStateCompatAttrChanged);
            ru.landedex.sossdk.binding.CheckBoxBindingKt.setCheckBoxStateChangeListener(this.cbPromo, cbPromocheckBoxStateCompatAttrChanged);
        }
        // On a full pass this runs after the listener attachment above, so cbPromo already has its
        // listener when its state is set, unlike cbAgree.
        if ((dirtyFlags & 0x188L) != 0) {

            ru.landedex.sossdk.binding.CheckBoxBindingKt.setCheckBoxState(this.cbPromo, modelPromoAgreeStateGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The overlay takes clicks only while progress is shown: hasProgress true gives
            // clickable, null or false gives not clickable, and the same value drives the fade
            // visibility adapter.
            this.frameProgress.setClickable(modelHasProgressGet);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.frameProgress, modelHasProgressJavaLangObjectNull, null, null, null, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgree, modelAgreeGet);
        }
        // tvText receives model.text, null when the model or that field is null.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, modelTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
