/*
 * Keeps the secret-code editing screen's views in step with an EditSecretCodeViewModel through a
 * dirty-bit scheme. setViewModel, invalidateAll and the onChange handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, re-reads just the
 * affected observable fields of the view model, re-registers listeners on them and pushes the
 * values into the input, button, blackout, click blocker and progress views. Text typed into the
 * secret-code input flows back the other way, through an inverse listener that writes it into the
 * view model's code field. Every read and write of mDirtyFlags happens under the binding's own
 * lock.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityEditSecretCodeBindingImpl extends SosSdkActivityEditSecretCodeBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the three views that are found by resource id, rather than by binding tag, into slots
     * 6–8 of the bindings array; the tagged views fill slots 0–5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.content, 8);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSecretCodetextCompatAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String viewModelCode = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etSecretCode);
            ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.code
                ObservableField<String> viewModelCode1 = viewModel.getCode();
                if (viewModelCode1 != null) {
                    viewModelCode1.set(viewModelCode);
                }
            }
        }
    };

    /**
     * Pending-work bits as listed in the flag mapping at the end of the class. It starts as all
     * ones, but the constructor's invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated hierarchy once to collect 9 views into an array, which the private
     * constructor then casts into the typed fields.
     */
    public SosSdkActivityEditSecretCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityEditSecretCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding may listen to, matching the local ids
        // 0–7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (ru.telvolin.design.Button) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.telvolin.design.Input) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (ru.telvolin.design.Toolbar) bindings[7]
            );
        // Clears the binding tags on the views that mapBindings located by tag.
        this.blackout.setTag(null);
        this.btnNext.setTag(null);
        this.clickBlocker.setTag(null);
        this.coordinator.setTag(null);
        this.etSecretCode.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which is also the only path that attaches the text change
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x200,
                // so that bit alone makes any narrower bits already set redundant.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any bit is set, that is, until executeBindings has consumed them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is recognised; any other id leaves the binding untouched and returns
        // false. Passing a value of another type for viewModel makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field branch in executeBindings checks 0x100, so a new model causes all eight
            // fields to be re-read and their listener slots re-pointed. A null model yields null
            // or false for every view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under in executeBindings (0
        // saveEnabled through 7 codeBottomLabel). Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 2 :
                return onChangeViewModelHasSaveProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOnSaveClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelOnCodeFocusChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>>) object, fieldId);
            case 7 :
                return onChangeViewModelCodeBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableField.set sends) mark the
        // field dirty; property-specific ids return false. Each handler below follows the same
        // pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ViewModelCodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSaveProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasSaveProgress, int fieldId) {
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
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnCodeFocusChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> ViewModelOnCodeFocusChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeBottomLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeBottomLabel, int fieldId) {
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
        // Takes the bits and clears them under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasProgressGet = null;
        boolean viewModelHasSaveProgressGet = false;
        boolean boolViewModelSaveEnabledGet = false;
        java.lang.Boolean viewModelSaveEnabledGet = null;
        ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel viewModel = mViewModel;
        ru.telvolin.design.InputState viewModelCodeStateGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSaveClickGet = null;
        java.lang.String viewModelCodeGet = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelOnCodeFocusChangedGet = null;
        java.lang.String viewModelCodeBottomLabelGet = null;

        // 0x3ff is the union of all ten flag bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each branch mask is the field's own bit plus 0x100 and 0x200. For example, 0x301 =
            // 0x200 | 0x100 | 0x1, so saveEnabled is re-read when it changed, when the model was
            // swapped, or on full invalidation. If only codeState changed (0x2), just the 0x302
            // branch runs.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.saveEnabled
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSaveEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.getSaveEnabled();
                    }
                    // Re-points listener slot 0 at the current saveEnabled field. With a null
                    // model the slot is given null.
                    updateRegistration(0, viewModelSaveEnabled);


                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.get()
                        viewModelSaveEnabledGet = viewModelSaveEnabled.get();
                    }
                    // read safeUnbox(viewModel.saveEnabled.get())
                    boolViewModelSaveEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnabledGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    androidx.databinding.ObservableField<ru.telvolin.design.InputState> viewModelCodeState = null;
                    if (viewModel != null) {
                        // read viewModel.codeState
                        viewModelCodeState = viewModel.getCodeState();
                    }
                    updateRegistration(1, viewModelCodeState);


                    if (viewModelCodeState != null) {
                        // read viewModel.codeState.get()
                        viewModelCodeStateGet = viewModelCodeState.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasSaveProgress = null;
                    if (viewModel != null) {
                        // read viewModel.hasSaveProgress
                        viewModelHasSaveProgress = viewModel.getHasSaveProgress();
                    }
                    updateRegistration(2, viewModelHasSaveProgress);


                    // Unboxed only when the field exists; otherwise the default false is kept, so
                    // a null field shows no save progress and no click blocker.
                    if (viewModelHasSaveProgress != null) {
                        // read safeUnbox(viewModel.hasSaveProgress.get())
                        viewModelHasSaveProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSaveProgress.get());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnSaveClick = null;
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
            if ((dirtyFlags & 0x310L) != 0) {


                    androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(4, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasProgress = null;
                    if (viewModel != null) {
                        // read viewModel.hasProgress
                        viewModelHasProgress = viewModel.getHasProgress();
                    }
                    updateRegistration(5, viewModelHasProgress);


                    // Kept boxed, so the fade and scale adapters below receive null when the model
                    // or the value is null.
                    if (viewModelHasProgress != null) {
                        // read viewModel.hasProgress.get()
                        viewModelHasProgressGet = viewModelHasProgress.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> viewModelOnCodeFocusChanged = null;
                    if (viewModel != null) {
                        // read viewModel.onCodeFocusChanged
                        viewModelOnCodeFocusChanged = viewModel.getOnCodeFocusChanged();
                    }
                    updateRegistration(6, viewModelOnCodeFocusChanged);


                    if (viewModelOnCodeFocusChanged != null) {
                        // read viewModel.onCodeFocusChanged.get()
                        viewModelOnCodeFocusChangedGet = viewModelOnCodeFocusChanged.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    androidx.databinding.ObservableField<java.lang.String> viewModelCodeBottomLabel = null;
                    if (viewModel != null) {
                        // read viewModel.codeBottomLabel
                        viewModelCodeBottomLabel = viewModel.getCodeBottomLabel();
                    }
                    updateRegistration(7, viewModelCodeBottomLabel);


                    if (viewModelCodeBottomLabel != null) {
                        // read viewModel.codeBottomLabel.get()
                        viewModelCodeBottomLabelGet = viewModelCodeBottomLabel.get();
                    }
            }
        }
        // Each view write is guarded by the same mask as its read above, so a view is only touched
        // when its source field, the model or the whole binding was invalidated.
        if ((dirtyFlags & 0x320L) != 0) {

            // Both blackout and progress follow hasProgress; the trailing null arguments fill the
            // adapters' other parameters.
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.blackout, viewModelHasProgressGet, null, null, null, null);
            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.progress, viewModelHasProgressGet, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonTextEnabled(this.btnNext, boolViewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress(this.btnNext, viewModelHasSaveProgressGet);
            // hasSaveProgress drives both the button's progress state and the presence of the
            // click blocker.
            com.briletec.databinding.BindingAdapterKt.setPresence(this.clickBlocker, viewModelHasSaveProgressGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The button's tap handler is the function held in onSaveClick, or null when the model
            // or the value is null.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnNext, viewModelOnSaveClickGet, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etSecretCode, viewModelCodeBottomLabelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etSecretCode, viewModelOnCodeFocusChangedGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etSecretCode, viewModelCodeStateGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etSecretCode, viewModelCodeGet);
        }
        // Runs only after invalidateAll, not after setViewModel. The inverse listener reads
        // mViewModel each time it fires, so it never needs re-attaching when the model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etSecretCode, etSecretCodetextCompatAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.saveEnabled
        flag 1 (0x2L): viewModel.codeState
        flag 2 (0x4L): viewModel.hasSaveProgress
        flag 3 (0x8L): viewModel.onSaveClick
        flag 4 (0x10L): viewModel.code
        flag 5 (0x20L): viewModel.hasProgress
        flag 6 (0x40L): viewModel.onCodeFocusChanged
        flag 7 (0x80L): viewModel.codeBottomLabel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
