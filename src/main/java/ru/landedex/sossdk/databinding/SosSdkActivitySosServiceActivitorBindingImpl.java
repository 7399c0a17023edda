/*
 * Keeps the views of the service activator screen in step with a SosServiceActivatorViewModel by
 * recording in a bit set which values changed and redrawing only those views. setModel and the
 * change handlers for the eight observable fields set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings later takes and clears that set, reads from the model only the values
 * whose bits are set, moves listeners onto the observables it read, and passes the results to
 * binding adapters on the buttons, the progress frame and the step title. Bit 8 (model) and bit 9
 * (invalidateAll) are part of every group mask, so a new model or a full invalidation refreshes
 * every view.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivitySosServiceActivitorBindingImpl extends SosSdkActivitySosServiceActivitorBinding  {

    /**
     * This screen has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have an id but no binding expression, each with its slot in the
     * bindings array. Views that do have expressions are found by their binding tags and fill
     * slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.bottom_bar, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public SosSdkActivitySosServiceActivitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills an array of 10 views, slots 0 to 9,
        // which the private constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SosSdkActivitySosServiceActivitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields whose listeners are kept, one for each localFieldId
        // handled in onFieldChange. Slot to view: 0 coordinator, 1 tvStep, 2 btnClose, 3 btnBack,
        // 4 btnNext, 5 frameProgress, 6 appbar, 7 container, 8 bottomBar, 9 progressBar.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (ru.telvolin.design.IconButton) bindings[3]
            , (ru.telvolin.design.IconButton) bindings[2]
            , (ru.telvolin.design.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the tags that marked these six views for mapBindings, so getTag returns null on
        // them from here on.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        this.coordinator.setTag(null);
        this.frameProgress.setTag(null);
        this.tvStep.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from that view.
        setRootTag(root);
        // Forces one full first pass, so every bound view is set once the pending rebind runs,
        // even if no model has been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 9 alone is enough, because every group mask in
                // executeBindings includes 0x200, so any bits set earlier are covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, meaning the variable does not
        // belong to this layout. A value that is not a SosServiceActivatorViewModel makes the cast
        // throw ClassCastException.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel Model) {
        // The field is assigned before the flag is raised, so the rebind that the flag triggers
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 8 alone selects every group in executeBindings, since every mask there includes
            // 0x100. For example, 0x100 & 0x304 is non-zero, so the next text is read again from
            // the new model.
            mDirtyFlags |= 0x100L;
        }
        // Informs callbacks registered on this binding that its model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
        // handles the observable registered under that slot. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCloseIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeModelNextHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelNextText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelHasBack((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelHasNext((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelNextEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCloseIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelCloseIcon, int fieldId) {
        // An ObservableField reports its own changes with BR._all, so only that id sets bit 0.
        // Returning true tells the superclass to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNextHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelNextHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNextText(androidx.databinding.ObservableField<java.lang.String> ModelNextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasBack(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: when only the title changes, this sets 0x10. In executeBindings, 0x10 & 0x310 is
     * non-zero but 0x10 & 0x301 and the other group masks give zero, so only the tvStep text is
     * updated.
     */
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasNext(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNextEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelNextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending set and clears it in one locked step. A change recorded while the
        // views are being updated goes into the new set and triggers another pass, instead of
        // being lost between the read and the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or a field is null: false for the unboxed
        // booleans, null for text, icon and callbacks, and 0 for animDuration.
        boolean androidxDatabindingViewDataBindingSafeUnboxModelNextHasProgressGet = false;
        java.lang.Boolean modelNextHasProgressGet = null;
        android.graphics.drawable.Drawable modelCloseIconGet = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelHasBackGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelNextText = null;
        java.lang.String modelTitleGet = null;
        java.lang.String modelNextTextGet = null;
        boolean modelHasBackGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasBack = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasNext = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelNextEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasNextGet = false;
        java.lang.Boolean modelHasNextGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelCloseIcon = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnNextClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnBackClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        long animDuration = 0L;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet = null;
        // The model is read once into a local, so the whole pass uses one model even if setModel
        // runs in the meantime.
        ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.Boolean> modelNextHasProgress = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnCloseClick = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelNextEnabledGet = null;
        boolean hasProgressValue = false;

        // 0x3ff covers all ten flag bits. With none set, nothing is read, and because every apply
        // mask below lies inside it, no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The close icon and animDuration are read together. animDuration is a plain getter
            // with no listener, so a new value reaches btnClose only when bit 0, 8 or 9 is set.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.closeIcon
                        modelCloseIcon = model.getCloseIcon();
                        // read model.animDuration
                        animDuration = model.getAnimDuration();
                    }
                    // Moves the slot 0 listener onto the field just read and drops the one on the
                    // previous model's field. With a null field, the slot is left without a
                    // listener.
                    updateRegistration(0, modelCloseIcon);


                    if (modelCloseIcon != null) {
                        // read model.closeIcon.get()
                        modelCloseIconGet = modelCloseIcon.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a null model, a null field or a null
            // value all pass false to the progress adapter on btnNext.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.nextHasProgress
                        modelNextHasProgress = model.getNextHasProgress();
                    }
                    updateRegistration(1, modelNextHasProgress);


                    if (modelNextHasProgress != null) {
                        // read model.nextHasProgress.get()
                        modelNextHasProgressGet = modelNextHasProgress.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.nextHasProgress.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelNextHasProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(modelNextHasProgressGet);
            }
            // The three click callbacks are plain properties, not observables, so they are read
            // again only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (model != null) {
                        // read model.onNextClick
                        modelOnNextClick = model.getOnNextClick();
                        // read model.onBackClick
                        modelOnBackClick = model.getOnBackClick();
                        // read model.onCloseClick
                        modelOnCloseClick = model.getOnCloseClick();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.nextText
                        modelNextText = model.getNextText();
                    }
                    updateRegistration(2, modelNextText);


                    if (modelNextText != null) {
                        // read model.nextText.get()
                        modelNextTextGet = modelNextText.get();
                    }
            }
            // The raw Boolean is held in
            // androidxDatabindingViewDataBindingSafeUnboxModelHasBackGet, and its unboxed value
            // goes to modelHasBackGet, which is what btnBack receives.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.hasBack
                        modelHasBack = model.getHasBack();
                    }
                    updateRegistration(3, modelHasBack);


                    if (modelHasBack != null) {
                        // read model.hasBack.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelHasBackGet = modelHasBack.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasBack.get())
                    modelHasBackGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelHasBackGet);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(4, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.hasNext
                        modelHasNext = model.getHasNext();
                    }
                    updateRegistration(5, modelHasNext);


                    if (modelHasNext != null) {
                        // read model.hasNext.get()
                        modelHasNextGet = modelHasNext.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasNext.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelHasNextGet = androidx.databinding.ViewDataBinding.safeUnbox(modelHasNextGet);
            }
            // hasProgressValue holds the unboxed form. The raw Boolean stays in
            // androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet for the fade adapter
            // below.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (model != null) {
                        // read model.hasProgress
                        modelHasProgress = model.getHasProgress();
                    }
                    updateRegistration(6, modelHasProgress);


                    if (modelHasProgress != null) {
                        // read model.hasProgress.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet = modelHasProgress.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasProgress.get())
                    hasProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet);
            }
            // The unboxed result is stored back into the same Boolean variable, so btnNext always
            // receives a non-null value, which is false when the field or its value is null.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.nextEnabled
                        modelNextEnabled = model.getNextEnabled();
                    }
                    updateRegistration(7, modelNextEnabled);


                    if (modelNextEnabled != null) {
                        // read model.nextEnabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelNextEnabledGet = modelNextEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.nextEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelNextEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelNextEnabledGet);
            }
        }
        // In the apply phase, each view is updated under the same mask that selected its read
        // above, so a view is touched only when a value feeding it was read in this pass.
        if ((dirtyFlags & 0x308L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setPresence(this.btnBack, modelHasBackGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // All three taps are bound again together whenever bit 8 or 9 is set. A null callback,
            // as from a null model, is passed through unchanged.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnBack, modelOnBackClick, null);
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnClose, modelOnCloseClick, null);
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnNext, modelOnNextClick, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Because animDuration is read in the same group as the icon, a change of icon alone
            // (0x1) still animates with the model's current duration.
            ru.landedex.sossdk.binding.IconButtonBindingAdaptersKt.setIconButtonDrawableAnimated(this.btnClose, modelCloseIconGet, animDuration);
        }
        // btnNext is driven by four separate flags (enabled, progress, text, presence). Each is
        // applied on its own, so one change does not reapply the others.
        if ((dirtyFlags & 0x380L) != 0) {

            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonTextEnabled(this.btnNext, androidxDatabindingViewDataBindingSafeUnboxModelNextEnabledGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress(this.btnNext, androidxDatabindingViewDataBindingSafeUnboxModelNextHasProgressGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonTextCompat(this.btnNext, modelNextTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setPresence(this.btnNext, androidxDatabindingViewDataBindingSafeUnboxModelHasNextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Clickability follows the unboxed value, so a null field leaves the frame not
            // clickable. The fade adapter receives the Boolean as it was read.
            this.frameProgress.setClickable(hasProgressValue);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.frameProgress, androidxDatabindingViewDataBindingSafeUnboxModelHasProgressGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // A null model, a null field or a null title all pass null text to tvStep.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.closeIcon
        flag 1 (0x2L): model.nextHasProgress
        flag 2 (0x4L): model.nextText
        flag 3 (0x8L): model.hasBack
        flag 4 (0x10L): model.title
        flag 5 (0x20L): model.hasNext
        flag 6 (0x40L): model.hasProgress
        flag 7 (0x80L): model.nextEnabled
        flag 8 (0x100L): model
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
