/*
 * Keeps the edit-phone-number screen's views in step with an EditPhoneNumberViewModel through
 * Android data binding. Setting the view model, or a change in any of its eight observable fields,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-reads only the dirty fields, re-registers observers on them and pushes the values into
 * the phone input, the save button and a progress overlay view. Text typed into the input flows
 * the other way, through an inverse binding listener into viewModel.number. Every read or write of
 * mDirtyFlags happens inside synchronized(this).
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityEditPhoneNumberBindingImpl extends SosSdkActivityEditPhoneNumberBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the array built by
        // mapBindings; slots 4, 5 and 6 match the casts passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    @NonNull
    private final ru.telvolin.design.Button mboundView2;
    /**
     * This view has no id and is reached only through bindings[3]; whether it is present follows
     * viewModel.hasProgress.
     */
    @NonNull
    private final android.view.View mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhonetextCompatAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.number
            java.lang.String phoneText = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etPhone);
            ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel viewModel = mViewModel;
            // When no view model or number field is present the typed text is dropped rather than
            // stored; a changed value fires onChangeViewModelNumber, so the next pass hands this
            // text back to setInputText.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNumber = viewModel.getNumber();
                if (viewModelNumber != null) {
                    viewModelNumber.set(phoneText);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills 7 slots: 0 is the coordinator, 1 the phone
     * input, 2 the save button, 3 the progress view, and 4 to 6 come from sViewsWithIds.
     */
    public SosSdkActivityEditPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityEditPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can track, one per local field id
        // 0 to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.telvolin.design.Input) bindings[1]
            , (ru.telvolin.design.Toolbar) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.coordinator.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView2 = (ru.telvolin.design.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view receives its initial value even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x200 is set, yet every mask in executeBindings includes it, so this one
            // bit re-reads all eight fields and also installs the text listener, which no other
            // bit triggers.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set; executeBindings zeroes them at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel returns false, telling the caller that this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every field mask, so a new view model re-reads all eight fields and
            // moves each observer registration to the new model's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and each case
        // sets bit 1 << id, for example id 5 sets 0x20 for label. Returning true asks the base
        // class for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 3 :
                return onChangeViewModelOnSaveClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeViewModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEditable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOnFocusChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelNumber, int fieldId) {
        // ObservableField.set notifies with BR._all, so each set of the field marks it dirty;
        // notifications for any other property id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSaveClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnSaveClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnFocusChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> ViewModelOnFocusChanged, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass lands
            // in the fresh mDirtyFlags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNumberGet = null;
        boolean viewModelSaveEnabledGet = false;
        ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel viewModel = mViewModel;
        ru.telvolin.design.InputState viewModelStateGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSaveClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumber = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSaveEnabled = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> viewModelState = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnSaveClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEditable = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> viewModelOnFocusChanged = null;
        boolean viewModelHasProgressGet = false;
        java.lang.String viewModelLabelGet = null;
        boolean viewModelEditableGet = false;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelOnFocusChangedGet = null;

        // 0x3ff covers all ten flag bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the number bit 0x1 with 0x100 (new view model) and 0x200 (full
            // rebind); after only label.set() the flags are 0x20, so this block is skipped and
            // only the 0x320 blocks run.
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                    }
                    // Called even with null so that a view model without this field, or no view
                    // model at all, drops the observer registered earlier.
                    updateRegistration(0, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.number.get()
                        viewModelNumberGet = viewModelNumber.get();
                    }
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.getSaveEnabled();
                    }
                    updateRegistration(1, viewModelSaveEnabled);


                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.get()
                        viewModelSaveEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnabled.get());
                    }
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(2, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onSaveClick
                        viewModelOnSaveClick = viewModel.getOnSaveClick();
                    }
                    updateRegistration(3, viewModelOnSaveClick);


                    if (viewModelOnSaveClick != null) {
                        // read viewModel.onSaveClick.get()
                        viewModelOnSaveClickGet = viewModelOnSaveClick.get();
                    }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasProgress
                        viewModelHasProgress = viewModel.getHasProgress();
                    }
                    updateRegistration(4, viewModelHasProgress);


                    if (viewModelHasProgress != null) {
                        // read viewModel.hasProgress.get()
                        viewModelHasProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasProgress.get());
                    }
            }
            if (((dirtyFlags & 0x320L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateRegistration(5, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
            if (((dirtyFlags & 0x340L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateRegistration(6, viewModelEditable);


                    if (viewModelEditable != null) {
                        // read viewModel.editable.get()
                        viewModelEditableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditable.get());
                    }
            }
            if (((dirtyFlags & 0x380L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onFocusChanged
                        viewModelOnFocusChanged = viewModel.getOnFocusChanged();
                    }
                    updateRegistration(7, viewModelOnFocusChanged);


                    if (viewModelOnFocusChanged != null) {
                        // read viewModel.onFocusChanged.get()
                        viewModelOnFocusChangedGet = viewModelOnFocusChanged.get();
                    }
            }
        }
        // The apply steps reuse the read masks, so each view setter runs only when its value was
        // recomputed; with no view model the defaults apply, such as a disabled input and null
        // text.
        if ((dirtyFlags & 0x340L) != 0) {

            this.etPhone.setEnabled(viewModelEditableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etPhone, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etPhone, viewModelOnFocusChangedGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etPhone, viewModelStateGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etPhone, viewModelNumberGet);
        }
        // Only invalidateAll sets 0x200, so the listener is attached on the full rebind alone and
        // not on every field change.
        if ((dirtyFlags & 0x200L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etPhone, etPhonetextCompatAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView2.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // One hasProgress value drives both the button's progress state and the presence of
            // the overlay view.
            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress(this.mboundView2, viewModelHasProgressGet);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.mboundView3, viewModelHasProgressGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the current onSaveClick function as the tap handler, which is null when the
            // view model or its field is missing.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView2, viewModelOnSaveClickGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel.saveEnabled
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.onSaveClick
        flag 4 (0x10L): viewModel.hasProgress
        flag 5 (0x20L): viewModel.label
        flag 6 (0x40L): viewModel.editable
        flag 7 (0x80L): viewModel.onFocusChanged
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
