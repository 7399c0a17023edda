/*
 * Keeps the SOS screen's views in step with a SosViewModel whose state lives in twenty
 * ObservableFields: texts, visibility flags, an SOS state and click callbacks. Setting the model
 * through setViewModel or setVariable raises a model-wide dirty bit, and a change to any
 * registered field raises that field's own bit through onFieldChange; both schedule a rebind.
 * executeBindings then takes and clears the bit set under the object's lock. It re-reads only the
 * fields whose masks match, moves listeners onto the field instances it read, and pushes the
 * values into the views through binding adapters. A field's listener id, its dirty bit and every
 * mask that mentions it must stay aligned across these methods.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

/**
 * Concrete binding for the SOS activity layout; it holds one model reference and a single long of
 * dirty bits that all methods below read or write under the instance lock.
 */
public class SosSdkActivitySosBindingImpl extends SosSdkActivitySosBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by resource id rather than by a binding marker; each value is the slot that
     * view takes in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 14 follow the twelve bound views in slots 0 to 11. These three views are
        // only passed to the superclass as references and get no bound values.
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.content, 14);
    }

    /**
     * Public entry used to inflate-and-bind: it builds the bindings array first, then hands it to
     * the private constructor, which unpacks it slot by slot.
     */
    public SosSdkActivitySosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array. Slots 0 to 11 hold views that receive bound
        // values, and slots 12 to 14 hold the views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SosSdkActivitySosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed up is the number of observable fields this binding can listen to, matching
        // the local field ids 0 to 19 used by updateRegistration and onFieldChange. Each slot is
        // cast to the view type the layout holds there, so moving a view in the layout means
        // moving its index here too.
        super(bindingComponent, root, 20
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (ru.telvolin.design.Button) bindings[8]
            , (ru.telvolin.design.SwipeableButton) bindings[6]
            , (ru.telvolin.design.Button) bindings[9]
            , (ru.telvolin.design.Button) bindings[7]
            , (ru.landedex.sossdk.controls.sos.SosButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (ru.telvolin.design.Toolbar) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find the bound views. The three views
        // found by id are not touched.
        this.blackout.setTag(null);
        this.btnCall.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDone.setTag(null);
        this.btnRecall.setTag(null);
        this.btnSos.setTag(null);
        this.coordinator.setTag(null);
        this.progress.setTag(null);
        this.tvCancel.setTag(null);
        this.tvHint.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll runs last so the first
        // pass starts only after every view field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 21. Every mask tested in executeBindings contains bits 20 and 21 (0x300000),
     * so the next pass re-reads all twenty fields and re-applies every adapter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 21 already selects every branch, which
                // makes any field bits marked earlier redundant.
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next pass collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set, reading under the same lock that executeBindings
     * uses to clear the bits. There are no child bindings whose pending state would also need
     * checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id. For any other id nothing changes and false is
     * returned, telling the caller the variable does not belong to this layout. The value is cast
     * without a check, so a non-SosViewModel object passed with that id fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.SosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and raises bit 20, which like bit 21 appears in every mask and so forces a
     * full re-read. A null model makes every field read yield null, every registration be dropped
     * and every adapter receive null values.
     */
    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.SosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Notifies listeners observing this binding's viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change callback from one registered ObservableField to its handler by the id given
     * in updateRegistration. That id equals the dirty-bit index, e.g. id 6 (hasProgress) sets
     * 0x40. The result is true only when a bit was marked, which the base class treats as a reason
     * to request a rebind; unknown ids give false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on each id having been registered with a field of exactly this
                // element type in executeBindings.
                return onChangeViewModelHint(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelHasHint(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 2 :
                return onChangeViewModelWithAnim(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 3 :
                return onChangeViewModelSosState(((androidx.databinding.ObservableField<ru.landedex.sossdk.models.sos.SosState>) object), fieldId);
            case 4 :
                return onChangeViewModelHasCall(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 5 :
                return onChangeViewModelOnSosClick(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 6 :
                return onChangeViewModelHasProgress(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 7 :
                return onChangeViewModelOnDoneClick(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 8 :
                return onChangeViewModelTitle(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 9 :
                return onChangeViewModelHasDone(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 10 :
                return onChangeViewModelHasCancel(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 11 :
                return onChangeViewModelOnStartSosClick(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 12 :
                return onChangeViewModelOnCallClick(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 13 :
                return onChangeViewModelCancelText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 14 :
                return onChangeViewModelOnRecallClick(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 15 :
                return onChangeViewModelHasRecall(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 16 :
                return onChangeViewModelOnCancelSosClick(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 17 :
                return onChangeViewModelIsCancelling(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 18 :
                return onChangeViewModelOnCancelClick(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 19 :
                return onChangeViewModelSubtitle(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only when fieldId is BR._all, the id an ObservableField
     * reports when its whole value changes. Any other id is ignored and returns false, so no
     * rebind follows.
     */
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHint(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is part of every mask that reads a visibility flag. A withAnim change alone
     * therefore re-applies the animated visibility of several views, though not the blackout
     * overlay, whose mask 0x300040 lacks it.
     */
    private boolean onChangeViewModelWithAnim(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWithAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the SOS button's state adapter.
     */
    private boolean onChangeViewModelSosState(androidx.databinding.ObservableField<ru.landedex.sossdk.models.sos.SosState> ViewModelSosState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCall(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSosClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnSosClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both the blackout overlay (mask 0x300040) and the progress bar (mask
     * 0x300044, which also depends on withAnim).
     */
    private boolean onChangeViewModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnDoneClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnDoneClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds btnCancel and tvCancel together in a single adapter branch.
     */
    private boolean onChangeViewModelHasCancel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnStartSosClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnStartSosClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnCallClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnCallClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelText(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnRecallClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnRecallClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRecall(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnCancelSosClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnCancelSosClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 only affects the loading state of btnCancel.
     */
    private boolean onChangeViewModelIsCancelling(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCancelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnCancelClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnCancelClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and zeroes them under the lock. A change that arrives
     * during this pass sets a fresh bit and leads to another pass instead of being lost. The model
     * is copied into a local once, so the whole pass reads a single model even if setViewModel
     * runs meanwhile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.landedex.sossdk.viewmodels.SosViewModel ViewModel = mViewModel;
        // Each local stays null unless its field is re-read in this pass. Every adapter branch
        // below tests a mask that is covered by the read masks of all values it passes, so a
        // branch never runs with an unread null standing in for a real value.
        java.lang.Boolean ViewModelHasProgressJavaLangObjectNullViewModelHasProgress = null;
        java.lang.String ViewModelCancelTextJavaLangObjectNullViewModelCancelText = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ViewModelOnStartSosClickGetValue = null;
        java.lang.Boolean ViewModelHasDoneJavaLangObjectNullViewModelHasDone = null;
        java.lang.Boolean ViewModelHasHintJavaLangObjectNullViewModelHasHint = null;
        java.lang.Boolean ViewModelHasRecallJavaLangObjectNullViewModelHasRecall = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ViewModelOnCallClickGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ViewModelOnSosClickGetValue = null;
        java.lang.String ViewModelSubtitleGetValue = null;
        java.lang.Boolean ViewModelHasCallJavaLangObjectNullViewModelHasCall = null;
        java.lang.String ViewModelTitleGetValue = null;
        ru.landedex.sossdk.models.sos.SosState ViewModelSosStateGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ViewModelOnCancelClickGetValue = null;
        java.lang.String ViewModelHintGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ViewModelOnCancelSosClickGetValue = null;
        java.lang.Boolean ViewModelWithAnimJavaLangObjectNullViewModelWithAnim = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ViewModelOnRecallClickGetValue = null;
        java.lang.Boolean ViewModelIsCancellingGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ViewModelOnDoneClickGetValue = null;
        java.lang.Boolean ViewModelHasCancelJavaLangObjectNullViewModelHasCancel = null;

        // 0x3fffff covers all 22 bits, so this outer test skips the reads only when nothing at all
        // is dirty.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each block fetches one ObservableField from the model, re-registers it under its id
            // so later changes reach onFieldChange, and reads its current value. Its mask is the
            // field's own bit plus 0x300000 for a new model or a full invalidation.
            if ((dirtyFlags & 0x300001L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> ViewModelHint = null;

                        if (ViewModel != null) {
                            // read ViewModel.hint
                            ViewModelHint = ViewModel.getHint();
                        }
                        // With a null model this passes null and drops any listener held for id 0.
                        // A different field instance from the model moves the listener onto that
                        // instance.
                        updateRegistration(0, ViewModelHint);


                        if (ViewModelHint != null) {
                            // read ViewModel.hint.get()
                            ViewModelHintGetValue = ViewModelHint.get();
                        }
            }
            // The mask adds withAnim's bit 0x4 to hasHint's 0x2 because tvHint's fade visibility
            // takes both values, so a change to either re-reads hasHint.
            if ((dirtyFlags & 0x300006L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasHint = null;

                        if (ViewModel != null) {
                            // read ViewModel.hasHint
                            ViewModelHasHint = ViewModel.getHasHint();
                        }
                        updateRegistration(1, ViewModelHasHint);


                        if (ViewModelHasHint != null) {
                            // read ViewModel.hasHint.get()
                            ViewModelHasHintJavaLangObjectNullViewModelHasHint = ViewModelHasHint.get();
                        }
            }
            // withAnim is re-read whenever it or any visibility flag passed alongside it changes:
            // 0x8656 is hasHint 0x2, withAnim 0x4, hasCall 0x10, hasProgress 0x40, hasDone 0x200,
            // hasCancel 0x400 and hasRecall 0x8000. Example: if only hasDone changed, dirtyFlags
            // is 0x200, this block still runs, and btnDone receives both values.
            if ((dirtyFlags & 0x308656L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWithAnim = null;

                        if (ViewModel != null) {
                            // read ViewModel.withAnim
                            ViewModelWithAnim = ViewModel.getWithAnim();
                        }
                        updateRegistration(2, ViewModelWithAnim);


                        if (ViewModelWithAnim != null) {
                            // read ViewModel.withAnim.get()
                            ViewModelWithAnimJavaLangObjectNullViewModelWithAnim = ViewModelWithAnim.get();
                        }
            }
            // sosState feeds only the SOS button, so its mask holds just 0x8 and the two
            // model-wide bits.
            if ((dirtyFlags & 0x300008L) != 0) {
                        androidx.databinding.ObservableField<ru.landedex.sossdk.models.sos.SosState> ViewModelSosState = null;

                        if (ViewModel != null) {
                            // read ViewModel.sosState
                            ViewModelSosState = ViewModel.getSosState();
                        }
                        updateRegistration(3, ViewModelSosState);


                        if (ViewModelSosState != null) {
                            // read ViewModel.sosState.get()
                            ViewModelSosStateGetValue = ViewModelSosState.get();
                        }
            }
            // Includes 0x4 because the call button's visibility adapter also takes withAnim.
            if ((dirtyFlags & 0x300014L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCall = null;

                        if (ViewModel != null) {
                            // read ViewModel.hasCall
                            ViewModelHasCall = ViewModel.getHasCall();
                        }
                        updateRegistration(4, ViewModelHasCall);


                        if (ViewModelHasCall != null) {
                            // read ViewModel.hasCall.get()
                            ViewModelHasCallJavaLangObjectNullViewModelHasCall = ViewModelHasCall.get();
                        }
            }
            // Callbacks live in ObservableFields too, so replacing a function in the model
            // re-attaches the new one to its view; this one uses bit 0x20.
            if ((dirtyFlags & 0x300020L) != 0) {
                        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnSosClick = null;

                        if (ViewModel != null) {
                            // read ViewModel.onSosClick
                            ViewModelOnSosClick = ViewModel.getOnSosClick();
                        }
                        updateRegistration(5, ViewModelOnSosClick);


                        if (ViewModelOnSosClick != null) {
                            // read ViewModel.onSosClick.get()
                            ViewModelOnSosClickGetValue = ViewModelOnSosClick.get();
                        }
            }
            // Includes withAnim for the progress bar. The blackout branch further down uses
            // 0x300040 because it passes null where withAnim would go.
            if ((dirtyFlags & 0x300044L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress = null;

                        if (ViewModel != null) {
                            // read ViewModel.hasProgress
                            ViewModelHasProgress = ViewModel.getHasProgress();
                        }
                        updateRegistration(6, ViewModelHasProgress);


                        if (ViewModelHasProgress != null) {
                            // read ViewModel.hasProgress.get()
                            ViewModelHasProgressJavaLangObjectNullViewModelHasProgress = ViewModelHasProgress.get();
                        }
            }
            // Only the done button's tap handler depends on this field, so its mask holds just
            // 0x80 plus the model-wide bits.
            if ((dirtyFlags & 0x300080L) != 0) {
                        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnDoneClick = null;

                        if (ViewModel != null) {
                            // read ViewModel.onDoneClick
                            ViewModelOnDoneClick = ViewModel.getOnDoneClick();
                        }
                        updateRegistration(7, ViewModelOnDoneClick);


                        if (ViewModelOnDoneClick != null) {
                            // read ViewModel.onDoneClick.get()
                            ViewModelOnDoneClickGetValue = ViewModelOnDoneClick.get();
                        }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;

                        if (ViewModel != null) {
                            // read ViewModel.title
                            ViewModelTitle = ViewModel.getTitle();
                        }
                        updateRegistration(8, ViewModelTitle);


                        if (ViewModelTitle != null) {
                            // read ViewModel.title.get()
                            ViewModelTitleGetValue = ViewModelTitle.get();
                        }
            }
            // Includes 0x4 for the same reason as hasCall: the done button's visibility adapter
            // also takes withAnim.
            if ((dirtyFlags & 0x300204L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasDone = null;

                        if (ViewModel != null) {
                            // read ViewModel.hasDone
                            ViewModelHasDone = ViewModel.getHasDone();
                        }
                        updateRegistration(9, ViewModelHasDone);


                        if (ViewModelHasDone != null) {
                            // read ViewModel.hasDone.get()
                            ViewModelHasDoneJavaLangObjectNullViewModelHasDone = ViewModelHasDone.get();
                        }
            }
            // One hasCancel value is read here and used for two views below.
            if ((dirtyFlags & 0x300404L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCancel = null;

                        if (ViewModel != null) {
                            // read ViewModel.hasCancel
                            ViewModelHasCancel = ViewModel.getHasCancel();
                        }
                        updateRegistration(10, ViewModelHasCancel);


                        if (ViewModelHasCancel != null) {
                            // read ViewModel.hasCancel.get()
                            ViewModelHasCancelJavaLangObjectNullViewModelHasCancel = ViewModelHasCancel.get();
                        }
            }
            // Only the SOS button's start callback depends on this field (bit 0x800).
            if ((dirtyFlags & 0x300800L) != 0) {
                        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnStartSosClick = null;

                        if (ViewModel != null) {
                            // read ViewModel.onStartSosClick
                            ViewModelOnStartSosClick = ViewModel.getOnStartSosClick();
                        }
                        updateRegistration(11, ViewModelOnStartSosClick);


                        if (ViewModelOnStartSosClick != null) {
                            // read ViewModel.onStartSosClick.get()
                            ViewModelOnStartSosClickGetValue = ViewModelOnStartSosClick.get();
                        }
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnCallClick = null;

                        if (ViewModel != null) {
                            // read ViewModel.onCallClick
                            ViewModelOnCallClick = ViewModel.getOnCallClick();
                        }
                        updateRegistration(12, ViewModelOnCallClick);


                        if (ViewModelOnCallClick != null) {
                            // read ViewModel.onCallClick.get()
                            ViewModelOnCallClickGetValue = ViewModelOnCallClick.get();
                        }
            }
            // cancelText sets only tvCancel's text; tvCancel's visibility comes from hasCancel
            // instead.
            if ((dirtyFlags & 0x302000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> ViewModelCancelText = null;

                        if (ViewModel != null) {
                            // read ViewModel.cancelText
                            ViewModelCancelText = ViewModel.getCancelText();
                        }
                        updateRegistration(13, ViewModelCancelText);


                        if (ViewModelCancelText != null) {
                            // read ViewModel.cancelText.get()
                            ViewModelCancelTextJavaLangObjectNullViewModelCancelText = ViewModelCancelText.get();
                        }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnRecallClick = null;

                        if (ViewModel != null) {
                            // read ViewModel.onRecallClick
                            ViewModelOnRecallClick = ViewModel.getOnRecallClick();
                        }
                        updateRegistration(14, ViewModelOnRecallClick);


                        if (ViewModelOnRecallClick != null) {
                            // read ViewModel.onRecallClick.get()
                            ViewModelOnRecallClickGetValue = ViewModelOnRecallClick.get();
                        }
            }
            // Includes 0x4 because the recall button's visibility also takes withAnim.
            if ((dirtyFlags & 0x308004L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasRecall = null;

                        if (ViewModel != null) {
                            // read ViewModel.hasRecall
                            ViewModelHasRecall = ViewModel.getHasRecall();
                        }
                        updateRegistration(15, ViewModelHasRecall);


                        if (ViewModelHasRecall != null) {
                            // read ViewModel.hasRecall.get()
                            ViewModelHasRecallJavaLangObjectNullViewModelHasRecall = ViewModelHasRecall.get();
                        }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnCancelSosClick = null;

                        if (ViewModel != null) {
                            // read ViewModel.onCancelSosClick
                            ViewModelOnCancelSosClick = ViewModel.getOnCancelSosClick();
                        }
                        updateRegistration(16, ViewModelOnCancelSosClick);


                        if (ViewModelOnCancelSosClick != null) {
                            // read ViewModel.onCancelSosClick.get()
                            ViewModelOnCancelSosClickGetValue = ViewModelOnCancelSosClick.get();
                        }
            }
            // isCancelling is read through its own getter name and may yield a null Boolean, which
            // is passed to the adapter unchanged.
            if ((dirtyFlags & 0x320000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCancelling = null;

                        if (ViewModel != null) {
                            // read ViewModel.isCancelling
                            ViewModelIsCancelling = ViewModel.isCancelling();
                        }
                        updateRegistration(17, ViewModelIsCancelling);


                        if (ViewModelIsCancelling != null) {
                            // read ViewModel.isCancelling.get()
                            ViewModelIsCancellingGetValue = ViewModelIsCancelling.get();
                        }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnCancelClick = null;

                        if (ViewModel != null) {
                            // read ViewModel.onCancelClick
                            ViewModelOnCancelClick = ViewModel.getOnCancelClick();
                        }
                        updateRegistration(18, ViewModelOnCancelClick);


                        if (ViewModelOnCancelClick != null) {
                            // read ViewModel.onCancelClick.get()
                            ViewModelOnCancelClickGetValue = ViewModelOnCancelClick.get();
                        }
            }
            // Subtitle has no dependency on other fields, so its mask holds only 0x80000 plus the
            // model-wide bits.
            if ((dirtyFlags & 0x380000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle = null;

                        if (ViewModel != null) {
                            // read ViewModel.subtitle
                            ViewModelSubtitle = ViewModel.getSubtitle();
                        }
                        updateRegistration(19, ViewModelSubtitle);


                        if (ViewModelSubtitle != null) {
                            // read ViewModel.subtitle.get()
                            ViewModelSubtitleGetValue = ViewModelSubtitle.get();
                        }
            }
        }
        // Adapter branches follow, each running when any value it passes may have changed. The
        // blackout fade takes only hasProgress, with every other argument null.
        if ((dirtyFlags & 0x300040L) != 0) {

            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.blackout, ViewModelHasProgressJavaLangObjectNullViewModelHasProgress, null, null, null, null);
        }
        // The call and done buttons pass the constants 700L and 500L in the fourth and seventh
        // argument positions, which the other scale-fade calls leave null.
        if ((dirtyFlags & 0x300014L) != 0) {

            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.btnCall, ViewModelHasCallJavaLangObjectNullViewModelHasCall, ViewModelWithAnimJavaLangObjectNullViewModelWithAnim, 700L, null, null, 500L, null);
        }
        // Re-attaches the call button's tap handler whenever onCallClick changes; a null model or
        // field passes null to the adapter.
        if ((dirtyFlags & 0x301000L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnCall, ViewModelOnCallClickGetValue, null);
        }
        // btnCancel gets its swipe listener, loading state and visibility from three separate
        // branches keyed on 0x40000, 0x20000 and 0x400, so each updates without re-applying the
        // others.
        if ((dirtyFlags & 0x340000L) != 0) {

            ru.landedex.sossdk.binding.SwipeableButtonBindingAdapterKt.setSwipeableButtonOnSwipeEndListener(this.btnCancel, ViewModelOnCancelClickGetValue);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            ru.landedex.sossdk.binding.SwipeableButtonBindingAdapterKt.setSwipeableButtonIsLoading(this.btnCancel, ViewModelIsCancellingGetValue);
        }
        // The same hasCancel and withAnim values go to the cancel button and its caption, keeping
        // the two shown or hidden together.
        if ((dirtyFlags & 0x300404L) != 0) {

            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.btnCancel, ViewModelHasCancelJavaLangObjectNullViewModelHasCancel, ViewModelWithAnimJavaLangObjectNullViewModelWithAnim, null, null, null, null, null);
            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.tvCancel, ViewModelHasCancelJavaLangObjectNullViewModelHasCancel, ViewModelWithAnimJavaLangObjectNullViewModelWithAnim, null, null, null, null, null);
        }
        // Re-run when hasDone or withAnim changes, with the same extra constants as the call
        // button.
        if ((dirtyFlags & 0x300204L) != 0) {

            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.btnDone, ViewModelHasDoneJavaLangObjectNullViewModelHasDone, ViewModelWithAnimJavaLangObjectNullViewModelWithAnim, 700L, null, null, 500L, null);
        }
        // Re-attaches the done button's tap handler on each onDoneClick change.
        if ((dirtyFlags & 0x300080L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnDone, ViewModelOnDoneClickGetValue, null);
        }
        // The recall button's visibility and its tap handler use separate bits (0x8000 and
        // 0x4000), so changing one leaves the other as applied before.
        if ((dirtyFlags & 0x308004L) != 0) {

            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.btnRecall, ViewModelHasRecallJavaLangObjectNullViewModelHasRecall, ViewModelWithAnimJavaLangObjectNullViewModelWithAnim, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnRecall, ViewModelOnRecallClickGetValue, null);
        }
        // The SOS button takes three callbacks and a state, each from its own field and bit
        // (0x10000, 0x800, 0x20 and 0x8), so changing one does not re-apply the rest.
        if ((dirtyFlags & 0x310000L) != 0) {

            ru.landedex.sossdk.controls.sos.SosButtonKt.setSosButtonOnCancelSuperLongClick(this.btnSos, ViewModelOnCancelSosClickGetValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            ru.landedex.sossdk.controls.sos.SosButtonKt.setSosButtonOnStartSuperLongClick(this.btnSos, ViewModelOnStartSosClickGetValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            ru.landedex.sossdk.controls.sos.SosButtonKt.setSosButtonOnSuperLongClick(this.btnSos, ViewModelOnSosClickGetValue);
        }
        // Pushes the current SosState to the SOS button; with a null model this passes null.
        if ((dirtyFlags & 0x300008L) != 0) {

            ru.landedex.sossdk.controls.sos.SosButtonKt.setSosButtonState(this.btnSos, ViewModelSosStateGetValue);
        }
        if ((dirtyFlags & 0x300044L) != 0) {

            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.progress, ViewModelHasProgressJavaLangObjectNullViewModelHasProgress, ViewModelWithAnimJavaLangObjectNullViewModelWithAnim, null, null, null, null, null);
        }
        // Only the caption text is set here; its visibility was applied in the hasCancel branch
        // above.
        if ((dirtyFlags & 0x302000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, ViewModelCancelTextJavaLangObjectNullViewModelCancelText);
        }
        // tvHint's text (0x300001) and its visibility (0x300006) are separate branches, so a
        // withAnim change re-applies the visibility but leaves the text alone.
        if ((dirtyFlags & 0x300001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, ViewModelHintGetValue);
        }
        if ((dirtyFlags & 0x300006L) != 0) {

            // The fade adapter receives hasHint and withAnim, with the remaining arguments null.
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.tvHint, ViewModelHasHintJavaLangObjectNullViewModelHasHint, ViewModelWithAnimJavaLangObjectNullViewModelWithAnim, null, null, null);
        }
        // Title and subtitle both go through the fade-text adapter with a null second argument,
        // each in its own branch.
        if ((dirtyFlags & 0x380000L) != 0) {

            ru.landedex.sossdk.binding.TextViewBindingAdaptersKt.setTextViewFadeText(this.tvSubtitle, ViewModelSubtitleGetValue, null);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            // Runs for title changes and for model-wide bits; the subtitle branch above does not
            // depend on this one.
            ru.landedex.sossdk.binding.TextViewBindingAdaptersKt.setTextViewFadeText(this.tvTitle, ViewModelTitleGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.hasHint
        flag 2 (0x4L): viewModel.withAnim
        flag 3 (0x8L): viewModel.sosState
        flag 4 (0x10L): viewModel.hasCall
        flag 5 (0x20L): viewModel.onSosClick
        flag 6 (0x40L): viewModel.hasProgress
        flag 7 (0x80L): viewModel.onDoneClick
        flag 8 (0x100L): viewModel.title
        flag 9 (0x200L): viewModel.hasDone
        flag 10 (0x400L): viewModel.hasCancel
        flag 11 (0x800L): viewModel.onStartSosClick
        flag 12 (0x1000L): viewModel.onCallClick
        flag 13 (0x2000L): viewModel.cancelText
        flag 14 (0x4000L): viewModel.onRecallClick
        flag 15 (0x8000L): viewModel.hasRecall
        flag 16 (0x10000L): viewModel.onCancelSosClick
        flag 17 (0x20000L): viewModel.isCancelling
        flag 18 (0x40000L): viewModel.onCancelClick
        flag 19 (0x80000L): viewModel.subtitle
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): invalidate all
    flag mapping end*/
}
