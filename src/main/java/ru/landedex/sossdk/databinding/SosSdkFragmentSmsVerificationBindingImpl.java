/*
 * Connects the SMS verification screen's views to a SmsVerificationViewModel and keeps them in
 * step through a bitmask of dirty flags held in mDirtyFlags and guarded by synchronized(this).
 * When an observed field reports a change, onFieldChange sets that field's bit and the base class
 * schedules executeBindings. executeBindings then re-reads only the fields whose bits are set,
 * moves its change listeners onto the current observables, and pushes the values into the views.
 * The code edit box is two-way: a listener on etCode writes the typed text back into
 * viewModel.code. The constructor must map and untag the views before invalidateAll queues the
 * first full pass.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkFragmentSmsVerificationBindingImpl extends SosSdkFragmentSmsVerificationBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array: tv_title goes to slot 8 and progress_bar to slot 9, which the private constructor
        // casts back by those same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code._get()
            //         is viewModel.code._set(inverseBindingVariableValue)
            java.lang.String inverseBindingVariableValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code._get() != null
            boolean viewModelCodeBoolean = false;
            // viewModel.code
            com.briletec.databinding.observable.ObservableMutableField<java.lang.String> viewModelCode = null;
            // viewModel
            ru.landedex.sossdk.viewmodels.SmsVerificationViewModel viewModel = mViewModel;

            // The edit is silently dropped if either the view model or its code field is null, so
            // typing never throws before a view model is attached.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.code
                viewModelCode = viewModel.getCode();

                viewModelCodeBoolean = (viewModelCode) != (null);
                if (viewModelCodeBoolean) {

                    // Inverse of viewModel.code._get()
                    viewModelCode.set(((java.lang.String) inverseBindingVariableValue));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x800 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public SosSdkFragmentSmsVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots (0 to 9) are mapped from the view tree; the private constructor reads slot 0
        // as the root scroll view and slots 1 to 9 as the named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentSmsVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of local observable slots, matching registration ids 0
        // to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (ru.landedex.sossdk.controls.CodeEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Binding tags are cleared once the views have been mapped, so later scans of the tree do
        // not treat these views as unbound.
        this.btnChangeNumber.setTag(null);
        this.etCode.setTag(null);
        this.frameProgress.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvError.setTag(null);
        this.tvGetANewCode.setTag(null);
        this.tvPhoneInfo.setTag(null);
        this.tvTimer.setTag(null);
        setRootTag(root);
        // Queues the first pass; it must come after the fields above are assigned, because
        // executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x800 acts as the full-refresh bit: every read and update mask in
                // executeBindings includes it, and it alone installs the etCode text watcher.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations made
        // before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or a field change, counts as
            // pending until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ru.landedex.sossdk.viewmodels.SmsVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.SmsVerificationViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass started by requestRebind reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every per-field mask, so a new view model makes the next pass
            // re-read and re-register all ten fields. The text-watcher block checks only 0x800, so
            // it is not reinstalled.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding, not of the view model, that the viewModel property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable, and each case sets bit 1 << id. For example, id 6 (viewModel.code) sets
        // 0x40. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewCodeTextColor((com.briletec.databinding.observable.ObservableMutableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOnChangeNumberClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeViewModelState((com.briletec.databinding.observable.ObservableMutableField<ru.landedex.sossdk.controls.CodeEditText.State>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentTime((com.briletec.databinding.observable.ObservableMutableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneNumber((com.briletec.databinding.observable.ObservableMutableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasErrorText((com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCode((com.briletec.databinding.observable.ObservableMutableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasProgress((com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelHasTimer((com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorText((com.briletec.databinding.observable.ObservableMutableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the field dirty and returns true. A
     * notification for any other property id is ignored, and the false return tells the caller
     * that no rebind is needed.
     */
    private boolean onChangeViewModelNewCodeTextColor(com.briletec.databinding.observable.ObservableMutableField<java.lang.Integer> ViewModelNewCodeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above; bit 0x2 drives the click handler on btnChangeNumber.
     */
    private boolean onChangeViewModelOnChangeNumberClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnChangeNumberClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the code-entry state applied to etCode.
     */
    private boolean onChangeViewModelState(com.briletec.databinding.observable.ObservableMutableField<ru.landedex.sossdk.controls.CodeEditText.State> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(com.briletec.databinding.observable.ObservableMutableField<java.lang.String> ViewModelCurrentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the phone number text; the remaining handlers below set bits 0x20 to 0x200
     * in the same way.
     */
    private boolean onChangeViewModelPhoneNumber(com.briletec.databinding.observable.ObservableMutableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasErrorText(com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean> ViewModelHasErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(com.briletec.databinding.observable.ObservableMutableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasProgress(com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasTimer(com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean> ViewModelHasTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(com.briletec.databinding.observable.ObservableMutableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, and the pass then works from the
            // copy. A change arriving during the pass sets a fresh bit and triggers another pass
            // instead of being lost or wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.onChangeNumberClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnChangeNumberClick = null;
        // viewModel.newCodeTextColor.get()
        int viewModelNewCodeTextColorGetViewModelNewCodeTextColor0 = 0;
        // viewModel.state
        com.briletec.databinding.observable.ObservableMutableField<ru.landedex.sossdk.controls.CodeEditText.State> viewModelState = null;
        // viewModel.newCodeTextColor
        com.briletec.databinding.observable.ObservableMutableField<java.lang.Integer> viewModelNewCodeTextColor = null;
        // viewModel.onChangeNumberClick.get()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnChangeNumberClickGet = null;
        // viewModel.currentTime
        com.briletec.databinding.observable.ObservableMutableField<java.lang.String> viewModelCurrentTime = null;
        // viewModel.state._get()
        ru.landedex.sossdk.controls.CodeEditText.State viewModelState_get = null;
        // viewModel.code
        com.briletec.databinding.observable.ObservableMutableField<java.lang.String> viewModelCode = null;
        // viewModel.hasErrorText._get()
        boolean viewModelHasErrorText_getBoolean = false;
        // viewModel.currentTime._get()
        java.lang.String viewModelCurrentTime_get = null;
        // viewModel.code._get()
        java.lang.String viewModelCode_get = null;
        // viewModel.phoneNumber
        com.briletec.databinding.observable.ObservableMutableField<java.lang.String> viewModelPhoneNumber = null;
        // viewModel.errorText
        com.briletec.databinding.observable.ObservableMutableField<java.lang.String> viewModelErrorText = null;
        // viewModel.hasTimer
        com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean> viewModelHasTimer = null;
        // viewModel.hasProgress
        com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean> viewModelHasProgress = null;
        // viewModel.hasTimer._get()
        boolean viewModelHasTimer_getBoolean = false;
        // !viewModel.hasTimer._get()
        boolean viewModelHasTimer_getBooleanViewModelHasTimer_getBoolean2 = false;
        // viewModel.phoneNumber._get()
        java.lang.String viewModelPhoneNumber_get = null;
        // viewModel.hasProgress._get()
        java.lang.Boolean viewModelHasProgress_get = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasProgress._get())
        boolean viewModelHasProgress_getBoolean = false;
        // viewModel
        ru.landedex.sossdk.viewmodels.SmsVerificationViewModel viewModel = mViewModel;
        // viewModel.errorText._get()
        java.lang.String viewModelErrorText_get = null;
        // viewModel.hasErrorText
        com.briletec.databinding.observable.ObservableMutableField<java.lang.Boolean> viewModelHasErrorText = null;

        // 0xfff covers all twelve flags. If the copied mask is zero, nothing is read and every
        // value variable keeps its null, 0 or false default.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read mask is the field's own bit plus 0x400 (new view model) plus 0x800 (full
            // refresh). For example, after setViewModel the mask 0x400 & 0xc01 is nonzero, so this
            // block runs.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newCodeTextColor
                        viewModelNewCodeTextColor = viewModel.getNewCodeTextColor();
                    }
                    // Moves slot 0's change listener to the current observable and drops it from
                    // any previous one. Passing null simply unregisters, which is what happens
                    // when there is no view model.
                    updateRegistration(0, viewModelNewCodeTextColor);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newCodeTextColor.get())
                    viewModelNewCodeTextColorGetViewModelNewCodeTextColor0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewCodeTextColor != null ? viewModelNewCodeTextColor.get() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onChangeNumberClick
                        viewModelOnChangeNumberClick = viewModel.getOnChangeNumberClick();
                    }
                    // The click callback may stay null if the field or its value is null; that
                    // null is passed on to setOnGroupSingleTap.
                    updateRegistration(1, viewModelOnChangeNumberClick);

                    if (viewModelOnChangeNumberClick != null) {
                        // read viewModel.onChangeNumberClick.get()
                        viewModelOnChangeNumberClickGet = viewModelOnChangeNumberClick.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(2, viewModelState);

                    if (viewModelState != null) {
                        // read viewModel.state._get()
                        viewModelState_get = viewModelState.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.getCurrentTime();
                    }
                    updateRegistration(3, viewModelCurrentTime);

                    if (viewModelCurrentTime != null) {
                        // read viewModel.currentTime._get()
                        viewModelCurrentTime_get = viewModelCurrentTime.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateRegistration(4, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber._get()
                        viewModelPhoneNumber_get = viewModelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasErrorText
                        viewModelHasErrorText = viewModel.getHasErrorText();
                    }
                    updateRegistration(5, viewModelHasErrorText);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasErrorText._get())
                    viewModelHasErrorText_getBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorText != null ? viewModelHasErrorText.get() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(6, viewModelCode);

                    if (viewModelCode != null) {
                        // read viewModel.code._get()
                        viewModelCode_get = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasProgress
                        viewModelHasProgress = viewModel.getHasProgress();
                    }
                    // Registering here keeps future hasProgress changes flowing back through
                    // onFieldChange case 7.
                    updateRegistration(7, viewModelHasProgress);

                    if (viewModelHasProgress != null) {
                        // read viewModel.hasProgress._get()
                        viewModelHasProgress_get = viewModelHasProgress.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasProgress._get())
                    viewModelHasProgress_getBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasProgress_get);
            }
            // 0xd00 is hasTimer's bit 0x100 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTimer
                        viewModelHasTimer = viewModel.getHasTimer();
                    }
                    updateRegistration(8, viewModelHasTimer);

                    // read viewModel.hasTimer._get()
                    viewModelHasTimer_getBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTimer != null ? viewModelHasTimer.get() : null);
                    // read !viewModel.hasTimer._get()
                    viewModelHasTimer_getBooleanViewModelHasTimer_getBoolean2 = !viewModelHasTimer_getBoolean;
            }
            // 0xe00 is errorText's bit 0x200 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getErrorText();
                    }
                    updateRegistration(9, viewModelErrorText);

                    if (viewModelErrorText != null) {
                        // read viewModel.errorText._get()
                        viewModelErrorText_get = viewModelErrorText.get();
                    }
            }
        }
        // Each view update uses the same mask as the block that computed its value, so a value is
        // only pushed when it was freshly read in this pass.
        if ((dirtyFlags & 0xc02L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnChangeNumber, (kotlin.jvm.functions.Function0<kotlin.Unit>)viewModelOnChangeNumberClickGet, null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The library's setText leaves the view alone when the text is unchanged, so writing
            // back text that came from etCode's own listener does not set off another edit event.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCode_get);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Runs after the text update whenever both are dirty, so the state is applied to the
            // already-updated text.
            ru.landedex.sossdk.controls.CodeEditTextKt.setCodeState(this.etCode, viewModelState_get);
        }
        // Only the full-refresh bit installs the watcher. It is set up once through invalidateAll,
        // and a later setViewModel reuses the same listener, which reads mViewModel at the time of
        // each edit.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The progress frame is clickable only while hasProgress is true; a null value counts
            // as false.
            this.frameProgress.setClickable(viewModelHasProgress_getBoolean);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.frameProgress, viewModelHasProgress_get, null, null, null, null);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // errorText and hasErrorText are tracked apart, so the message text can change without
            // changing whether tvError is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorText_get);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setPresence(this.tvError, viewModelHasErrorText_getBoolean);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The value is already a primitive boolean, so safeUnbox just returns it.
            this.tvGetANewCode.setClickable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTimer_getBooleanViewModelHasTimer_getBoolean2));
            // tvTimer is shown while hasTimer is true, the opposite of tvGetANewCode's
            // clickability set just above.
            com.briletec.databinding.BindingAdapterKt.setPresence(this.tvTimer, viewModelHasTimer_getBoolean);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The colour is the unboxed value from the 0xc01 block, 0 when the view model or field
            // is missing.
            this.tvGetANewCode.setTextColor(viewModelNewCodeTextColorGetViewModelNewCodeTextColor0);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneInfo, viewModelPhoneNumber_get);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // currentTime is written as given; the text appears only while hasTimer keeps tvTimer
            // present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, viewModelCurrentTime_get);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.newCodeTextColor
        flag 1 (0x2L): viewModel.onChangeNumberClick
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.currentTime
        flag 4 (0x10L): viewModel.phoneNumber
        flag 5 (0x20L): viewModel.hasErrorText
        flag 6 (0x40L): viewModel.code
        flag 7 (0x80L): viewModel.hasProgress
        flag 8 (0x100L): viewModel.hasTimer
        flag 9 (0x200L): viewModel.errorText
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
