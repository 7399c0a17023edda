/*
 * Binds the edit-phone-confirmation screen's views to an EditPhoneConfirmViewModel and keeps them
 * up to date. Each of the view model's eleven observable fields gets a local id (0 to 10) and a
 * matching bit in mDirtyFlags. Bit 11 marks a new view model and bit 12 a full refresh. Observable
 * changes and setViewModel only set bits under the object lock and request a rebind.
 * executeBindings later takes and clears the bits, re-registers the observables it reads, and
 * writes only the affected values into the views. Text typed into etCode flows back into
 * viewModel.code through an inverse listener, which makes the code field two-way.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityEditPhoneConfirmBindingImpl extends SosSdkActivityEditPhoneConfirmBinding {

    /**
     * No other layouts are included, so this stays null and mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to fixed slots in the bindings
     * array, so mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 11 come after the bound views in slots 0 to 7, and the constructor reads
        // these same indexes when it passes the views to the superclass.
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever etCode's text changes, once setTextWatcher in executeBindings has
        // installed this listener. It copies the current text into viewModel.code, the reverse of
        // the etCode text binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel viewModel = mViewModel;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;


            // If there is no view model, or its code field is null, the typed text is dropped
            // instead of stored, and nothing throws.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the field can notify observers and mark bit 0x2, which writes the
                    // text back to etCode on the next pass. The library's text adapter skips text
                    // equal to what is already shown, and that keeps the round trip from looping.
                    viewModelCode.set(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 12-slot array (indexes 0 to 11). It finds bound
     * views by their tags and the remaining views through sViewsWithIds.
     */
    public SosSdkActivityEditPhoneConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityEditPhoneConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields this binding can watch, matching local ids 0 to 10
        // in onFieldChange. Each cast must use the slot number mapBindings assigned to that view,
        // or the wrong view is stored or a ClassCastException is thrown.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.landedex.sossdk.controls.CodeEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (ru.telvolin.design.Toolbar) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            );
        // Clears the tags that marked the bound views for mapBindings; the views found only by id
        // are left as they are.
        this.blackout.setTag(null);
        this.coordinator.setTag(null);
        this.etCode.setTag(null);
        this.progress.setTag(null);
        this.tvError.setTag(null);
        this.tvGetANewCode.setTag(null);
        this.tvHint.setTag(null);
        this.tvTimer.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later. invalidateAll then schedules the first full bind, which must come after every
        // view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and sets bit 11 (0x800). That bit is in every
     * field mask but not in the watcher-only check, so the next pass re-reads and re-registers all
     * eleven fields without reinstalling the text watcher. With null, the next pass unregisters
     * every field and binds null or false values.
     */
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLastSentTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeViewModelOnTimerEnd((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5 :
                return onChangeViewModelError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHasTimer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelHasError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCodeState((com.briletec.databinding.observable.ObservableMutableField<ru.landedex.sossdk.controls.CodeEditText.State>) object, fieldId);
            case 9 :
                return onChangeViewModelEndTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 10 :
                return onChangeViewModelOnResendClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField sends on set) is recorded.
        // Every handler below sets its own bit from the flag mapping the same way and ignores
        // other property ids.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastSentTime(androidx.databinding.ObservableField<java.lang.Long> ViewModelLastSentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnTimerEnd(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnTimerEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableField<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasTimer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeState(com.briletec.databinding.observable.ObservableMutableField<ru.landedex.sossdk.controls.CodeEditText.State> ViewModelCodeState, int fieldId) {
        // Same rule for codeState, whose observable type differs from the other fields; it marks
        // bit 8 (0x100).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.databinding.ObservableField<java.lang.Long> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnResendClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnResendClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        ru.landedex.sossdk.controls.CodeEditText.State viewModelCodeStateGet = null;
        boolean viewModelHasTimer = false;
        boolean notViewModelHasTimer = false;
        boolean viewModelHasErrorBoolean = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnTimerEnd = null;
        long viewModelLastSentTime = 0;
        long viewModelEndTime = 0;
        ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Long> viewModelLastSentTime1 = null;
        java.lang.Long viewModelLastSentTimeJavaLangObjectNull = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnTimerEnd1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasTimer1 = null;
        java.lang.String viewModelErrorGet = null;
        boolean viewModelJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasError = null;
        java.lang.Boolean viewModelHasErrorGet = null;
        com.briletec.databinding.observable.ObservableMutableField<ru.landedex.sossdk.controls.CodeEditText.State> viewModelCodeState = null;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        java.lang.Long viewModelEndTimeJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasProgress = null;
        java.lang.Boolean viewModelHasProgressViewModelHasProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelError = null;
        androidx.databinding.ObservableField<java.lang.Long> viewModelEndTime1 = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnResendClick = null;
        java.lang.Boolean viewModelHasTimerBooleanBoolean = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnResendClickGet = null;

        // 0x1fff covers bits 0 to 12. With none of them set, nothing is read and every write step
        // below is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is the field's own bit plus 0x800 and 0x1000. For example, 0x1801 = 0x1000
            // | 0x800 | 0x1, so a hint change, a new view model or a full refresh each re-read the
            // hint, while a change to any other field skips this block.
            if ((dirtyFlags & 0x1801L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelHint = viewModel.getHint();
                }
                // updateRegistration moves the listener for local id 0 to the current hint
                // observable, or removes it when that is null, so the binding follows a replaced
                // field or view model. It runs even when there is no view model.
                updateRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelCode = viewModel.getCode();
                }
                updateRegistration(1, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelCodeState = viewModel.getCodeState();
                }
                updateRegistration(8, viewModelCodeState);


                if (viewModelCodeState != null) {
                    // read viewModel.codeState.get()
                    viewModelCodeStateGet = viewModelCodeState.get();
                }
            }
            // hasTimer drives two views: tvTimer is present when it is true, and tvGetANewCode is
            // activated when it is false. A null field or value unboxes to false, which hides the
            // timer and activates the resend text.
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read viewModel.hasTimer
                    viewModelHasTimer1 = (viewModel != null) ? viewModel.getHasTimer() : null;

                    updateRegistration(6, viewModelHasTimer1);


                    // read viewModel.hasTimer.get()
                    viewModelHasTimerBooleanBoolean = (viewModelHasTimer1 != null) ? viewModelHasTimer1.get() : null;
                    // read safe_unbox(viewModel.hasTimer.get())
                    viewModelHasTimer = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTimerBooleanBoolean);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModelHasTimer)
                    notViewModelHasTimer = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelHasTimer);
            }
            // The boxed value is kept as it is, null included, and handed to both the blackout and
            // progress visibility adapters.
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelHasProgress = viewModel.getHasProgress();
                }
                updateRegistration(2, viewModelHasProgress);


                if (viewModelHasProgress != null) {
                    // read viewModel.hasProgress.get()
                    viewModelHasProgressViewModelHasProgressGet = viewModelHasProgress.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelError = viewModel.getError();
                }
                updateRegistration(5, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            }
            // A missing field or a null value becomes false through safeUnbox, which hides
            // tvError. The text for tvError comes separately, from the error block.
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelHasError = viewModel.getHasError();
                }
                updateRegistration(7, viewModelHasError);


                if (viewModelHasError != null) {
                    // read viewModel.hasError.get()
                    viewModelHasErrorGet = viewModelHasError.get();
                }


                // read safe_unbox(viewModel.hasError.get())
                viewModelHasErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorGet);
            }
            // 0x1a18 combines bits 3, 4 and 9 with 0x800 and 0x1000, because the timer text needs
            // lastSentTime, endTime and onTimerEnd together. A change to any one of them, such as
            // endTime setting 0x200, re-reads all three.
            if ((dirtyFlags & 0x1a18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastSentTime
                    viewModelLastSentTime1 = viewModel.getLastSentTime();
                    // read viewModel.onTimerEnd
                    viewModelOnTimerEnd1 = viewModel.getOnTimerEnd();
                    // read viewModel.endTime
                    viewModelEndTime1 = viewModel.getEndTime();
                }

                updateRegistration(3, viewModelLastSentTime1);


                if (viewModelLastSentTime1 != null) {
                    // read viewModel.lastSentTime.get()
                    viewModelLastSentTimeJavaLangObjectNull = viewModelLastSentTime1.get();
                }
                updateRegistration(4, viewModelOnTimerEnd1);


                if (viewModelOnTimerEnd1 != null) {
                    // read viewModel.onTimerEnd.get()
                    viewModelOnTimerEnd = viewModelOnTimerEnd1.get();
                }
                // Registration runs for all three fields even without a view model, which removes
                // the old listeners. Missing lastSentTime or endTime values are unboxed below to
                // 0.
                updateRegistration(9, viewModelEndTime1);


                if (viewModelEndTime1 != null) {
                    // read viewModel.endTime.get()
                    viewModelEndTimeJavaLangObjectNull = viewModelEndTime1.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lastSentTime.get())
                viewModelLastSentTime = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastSentTimeJavaLangObjectNull);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.endTime.get())
                viewModelEndTime = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEndTimeJavaLangObjectNull);
            }
            // 0x1c00 is bit 10 plus the shared bits. Reading the handler as a value means a
            // replaced Function0 is attached to tvGetANewCode on the next pass.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelOnResendClick = viewModel.getOnResendClick();
                }
                updateRegistration(10, viewModelOnResendClick);


                if (viewModelOnResendClick != null) {
                    // read viewModel.onResendClick.get()
                    viewModelOnResendClickGet = viewModelOnResendClick.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {

            // Each write repeats its read mask, so a view is touched only when a value feeding it
            // was re-read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelHintGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The text adapter leaves etCode as it is when the text already matches, which stops
            // the two-way binding from echoing the inverse listener's own update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // blackout and progress share the hasProgress value, so they show and hide together.
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.blackout, viewModelHasProgressViewModelHasProgressGet, null, null, null, null);
            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.progress, viewModelHasProgressViewModelHasProgressGet, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Reached through bit 8, a new view model or a full refresh. A missing codeState field
            // passes a null state to the adapter.
            ru.landedex.sossdk.controls.CodeEditTextKt.setCodeState(this.etCode, viewModelCodeStateGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The inverse listener is attached only on a full refresh (bit 12). Because this comes
            // after etCode's text is set above, the first bind does not copy that text back into
            // viewModel.code, and setViewModel alone never re-attaches the listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // tvError takes its text and its presence from two separate fields, error and
            // hasError, each under its own mask, so either one can change without rewriting the
            // other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setPresence(this.tvError, viewModelHasErrorBoolean);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // tvGetANewCode is activated exactly when the timer is off, and tvTimer is present
            // exactly when it is on.
            ru.landedex.sossdk.activites.EditPhoneConfirmActivityKt.setTextViewActivated(this.tvGetANewCode, notViewModelHasTimer);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.tvTimer, viewModelHasTimer);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Runs again whenever onResendClick's value changes, so tvGetANewCode holds the latest
            // Function0 read from the view model.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.tvGetANewCode, viewModelOnResendClickGet, null);
        }
        if ((dirtyFlags & 0x1a18L) != 0) {

            // Receives both times already unboxed (0 when missing) together with the end callback,
            // which may be null.
            ru.landedex.sossdk.activites.EditPhoneConfirmActivityKt.setTextViewLastSetTime(this.tvTimer, viewModelLastSentTime, viewModelEndTime, viewModelOnTimerEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.hasProgress
        flag 3 (0x8L): viewModel.lastSentTime
        flag 4 (0x10L): viewModel.onTimerEnd
        flag 5 (0x20L): viewModel.error
        flag 6 (0x40L): viewModel.hasTimer
        flag 7 (0x80L): viewModel.hasError
        flag 8 (0x100L): viewModel.codeState
        flag 9 (0x200L): viewModel.endTime
        flag 10 (0x400L): viewModel.onResendClick
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
