/*
 * Binds an AuthPersonPhoneViewModel to a row made of a LinearLayout root, an Input view etName and
 * an image ivRemove, in both directions. Each of ten ObservableField properties of the model owns
 * one bit of mDirtyFlags. Bit 10 marks a new model and bit 11 marks a full rebind. setModel,
 * invalidateAll and the onChangeModel* callbacks set bits and ask for a rebind. executeBindings
 * then takes and clears the bits under the object lock, re-reads only the affected fields, moves
 * its observers onto them, and pushes the values into the views through binding adapters. The
 * etNametextCompatAttrChanged listener carries typed text back into model.number, which marks bit
 * 2 dirty and starts another pass.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

public class SosSdkItemAuthPersonPhoneBindingImpl extends SosSdkItemAuthPersonPhoneBinding  {

    /**
     * Stays null because this row pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings finds only the three tagged views and no other views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public SosSdkItemAuthPersonPhoneBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array: index 0 is the root
        // LinearLayout, 1 is ivRemove and 2 is etName. The private constructor relies on that
        // order when it casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SosSdkItemAuthPersonPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed local fields. It must match ids 0 to 9 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 10
            , (ru.telvolin.design.Input) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses.
        this.etName.setTag(null);
        this.ivRemove.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Runs last, after the views are assigned, so the first pass can write into all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. This is enough because every view-update mask in
                // executeBindings includes 0x800. So this one bit refreshes every view, and it is
                // the only bit that attaches the text change listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, whether per field, model or full, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model belongs to this layout. Any other id returns false, so the caller can tell
        // the variable was not used.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel Model) {
        // The reference is stored before the bit is set, so the pass that the bit triggers sees
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 10 (0x400) is part of every per-field mask in executeBindings. For example,
            // 0xc04 = 0x800 | 0x400 | 0x4, so a new model re-reads and re-registers all ten
            // fields.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding itself that its model property changed. This is separate
        // from scheduling the view update on the next line.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration. It maps to dirty bit 1 << id, so id
        // 4 (state) sets 0x10. Returning true means a bit was set; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelOnPickContactClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeModelState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 5 :
                return onChangeModelOnRemoveClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 6 :
                return onChangeModelOnNumberChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>>) object, fieldId);
            case 7 :
                return onChangeModelOnFocusChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>>) object, fieldId);
            case 8 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelHasRemove((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when its whole value is replaced
     * through set(). Every other id is ignored and returns false. The same pattern repeats in the
     * nine handlers below, each with its own bit.
     */
    private boolean onChangeModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumber(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnPickContactClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnRemoveClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 only re-sends the callback to etName through setInputText's sibling adapter
     * setInputOnTextChanged. It does not touch the text itself.
     */
    private boolean onChangeModelOnNumberChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnFocusChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 drives both the read of hasRemove and the setPresence call on ivRemove.
     */
    private boolean onChangeModelHasRemove(androidx.databinding.ObservableField<java.lang.Boolean> Model, int fieldId) {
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
        // The flags are copied and zeroed inside the lock. A change that arrives while this pass
        // runs sets a fresh bit and is picked up by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel model = mModel;
        // model.enabled
        androidx.databinding.ObservableField<java.lang.Boolean> modelEnabled = null;
        // model.label
        androidx.databinding.ObservableField<java.lang.String> modelLabel = null;
        // model.onFocusChanged
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> modelOnFocusChanged = null;
        // model.title
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        // model.number
        androidx.databinding.ObservableField<java.lang.String> modelNumber = null;
        // model.hasRemove
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasRemove = null;
        // ViewDataBinding.safeUnbox(model.hasRemove.get())
        boolean modelHasRemoveJavaLangBooleanFalse = false;
        // model.state
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelState = null;
        // model.onNumberChanged
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>> modelOnNumberChanged = null;
        // ViewDataBinding.safeUnbox(model.enabled.get())
        boolean modelEnabledJavaLangBooleanFalse = false;
        // model.state.get()
        ru.telvolin.design.InputState modelStateGet = null;
        // model.onPickContactClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnPickContactClick1 = null;
        // model.onNumberChanged.get()
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> modelOnNumberChangedGetKotlinJvmFunctionsFunction1StringKotlinUnit = null;
        // model.onRemoveClick.get()
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnRemoveClickGet = null;
        // model.hasRemove.get()
        java.lang.Boolean modelHasRemoveGet = null;
        // model.onFocusChanged.get()
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnFocusChangedGetKotlinJvmFunctionsFunction1BooleanKotlinUnit = null;
        // model.onRemoveClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnRemoveClick1 = null;
        // model.enabled.get()
        java.lang.Boolean modelEnabledGetJavaLangBoolean = null;
        // model.number.get()
        java.lang.String modelNumberGetJavaLangString = null;
        // model.title.get()
        java.lang.String modelTitleGetJavaLangString = null;
        // model.onPickContactClick.get()
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnPickContactClickGetKotlinJvmFunctionsFunction0KotlinUnit = null;
        // model.label.get()
        java.lang.String modelLabelGetJavaLangString = null;

        // 0xfff covers all twelve flags. When none is set, no model field is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 = full rebind | new model | enabled. For example, dirtyFlags 0x400 passes this
            // test because 0x400 & 0xc01 = 0x400.
            if (((dirtyFlags & 0xc01L) != 0)) {

                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.getEnabled();
                }
                // Called even when modelEnabled is null. Id 0 then moves its listener off any
                // previous field, so only the current model's field can mark bit 0.
                updateRegistration(0, modelEnabled);

                // safeUnbox turns a null model, null field or null value into false. In all three
                // cases etName ends up disabled.
                if (modelEnabled != null) {
                    // read model.enabled.get()
                    modelEnabledGetJavaLangBoolean = modelEnabled.get();
                }
                    // read ViewDataBinding.safeUnbox(model.enabled.get())
                    modelEnabledJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledGetJavaLangBoolean);
            }
            // 0xc02 selects label; a null model or field leaves the label text null.
            if (((dirtyFlags & 0xc02L) != 0)) {

                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
                updateRegistration(1, modelLabel);

                if (modelLabel != null) {
                    // read model.label.get()
                    modelLabelGetJavaLangString = modelLabel.get();
                }
            }
            if (((dirtyFlags & 0xc04L) != 0)) {

                if (model != null) {
                    // read model.number
                    modelNumber = model.getNumber();
                }
                // Re-registering id 2 means a later set() on number, including one made by
                // etNametextCompatAttrChanged, lands in onChangeModelNumber.
                updateRegistration(2, modelNumber);

                if (modelNumber != null) {
                    // read model.number.get()
                    modelNumberGetJavaLangString = modelNumber.get();
                }
            }
            // 0xc08: the pick-contact callback may end up null and is passed on as null.
            if (((dirtyFlags & 0xc08L) != 0)) {

                if (model != null) {
                    // read model.onPickContactClick
                    modelOnPickContactClick1 = model.getOnPickContactClick();
                }
                updateRegistration(3, modelOnPickContactClick1);

                if (modelOnPickContactClick1 != null) {
                    // read model.onPickContactClick.get()
                    modelOnPickContactClickGetKotlinJvmFunctionsFunction0KotlinUnit = modelOnPickContactClick1.get();
                }
            }
            // 0xc10: a null state is handed to setInputState unchanged.
            if (((dirtyFlags & 0xc10L) != 0)) {

                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }
                updateRegistration(4, modelState);

                if (modelState != null) {
                    // read model.state.get()
                    modelStateGet = modelState.get();
                }
            }
            // 0xc20 selects the remove callback used by ivRemove.
            if (((dirtyFlags & 0xc20L) != 0)) {

                if (model != null) {
                    // read model.onRemoveClick
                    modelOnRemoveClick1 = model.getOnRemoveClick();
                }
                updateRegistration(5, modelOnRemoveClick1);

                if (modelOnRemoveClick1 != null) {
                    // read model.onRemoveClick.get()
                    modelOnRemoveClickGet = modelOnRemoveClick1.get();
                }
            }
            // 0xc40 selects the text-changed callback for etName.
            if (((dirtyFlags & 0xc40L) != 0)) {

                if (model != null) {
                    // read model.onNumberChanged
                    modelOnNumberChanged = model.getOnNumberChanged();
                }
                updateRegistration(6, modelOnNumberChanged);

                if (modelOnNumberChanged != null) {
                    // read model.onNumberChanged.get()
                    modelOnNumberChangedGetKotlinJvmFunctionsFunction1StringKotlinUnit = modelOnNumberChanged.get();
                }
            }
            // 0xc80 selects the focus callback for etName.
            if (((dirtyFlags & 0xc80L) != 0)) {

                if (model != null) {
                    // read model.onFocusChanged
                    modelOnFocusChanged = model.getOnFocusChanged();
                }
                updateRegistration(7, modelOnFocusChanged);

                if (modelOnFocusChanged != null) {
                    // read model.onFocusChanged.get()
                    modelOnFocusChangedGetKotlinJvmFunctionsFunction1BooleanKotlinUnit = modelOnFocusChanged.get();
                }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100. Title is bit 8, which lands in the second hex digit,
            // so the mask looks different from the others.
            if (((dirtyFlags & 0xd00L) != 0)) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(8, modelTitle);

                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGetJavaLangString = modelTitle.get();
                }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200 for hasRemove. safeUnbox maps a missing value to false
            // before it is given to setPresence.
            if (((dirtyFlags & 0xe00L) != 0)) {

                if (model != null) {
                    // read model.hasRemove
                    modelHasRemove = model.getHasRemove();
                }
                updateRegistration(9, modelHasRemove);

                if (modelHasRemove != null) {
                    // read model.hasRemove.get()
                    modelHasRemoveGet = modelHasRemove.get();
                }
                    // read ViewDataBinding.safeUnbox(model.hasRemove.get())
                    modelHasRemoveJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelHasRemoveGet);
            }
        }

        // Each view write uses the same mask as the read that filled its value. A view is touched
        // only when its value was just recomputed.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.etName.setEnabled(modelEnabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etName, modelLabelGetJavaLangString);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnTextChanged(this.etName, modelOnNumberChangedGetKotlinJvmFunctionsFunction1StringKotlinUnit);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnActionClick(this.etName, modelOnPickContactClickGetKotlinJvmFunctionsFunction0KotlinUnit);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etName, modelOnFocusChangedGetKotlinJvmFunctionsFunction1BooleanKotlinUnit);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etName, modelStateGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etName, modelNumberGetJavaLangString);
        }
        // Uses 0x800 alone. The inverse listener is attached only on a full rebind, not on each
        // model change, because it reads mModel at call time.
        if ((dirtyFlags & 0x800L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etName, etNametextCompatAttrChanged);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTopLabel(this.etName, modelTitleGetJavaLangString);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setPresence(this.ivRemove, modelHasRemoveJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Passes the remove callback together with a null third argument.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.ivRemove, modelOnRemoveClickGet, null);
        }
    }
	/**
	 * Fires when etName reports a text change. It copies the text from getInputText into
	 * model.number only when both the model and that field are non-null. The set() marks bit 2, so
	 * the next pass calls setInputText on etName with the stored value.
	 */
	private  InverseBindingListener etNametextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.number: writes the input's text back into it
            // read InputBindingAdaptersKt.getInputText(etName)
            java.lang.String inputText = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etName);
            // localize variables for thread safety
            // model.number
            androidx.databinding.ObservableField<java.lang.String> modelNumber = null;
            // model
            ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The null check uses the local copy of mModel taken above. The same model is both
            // tested and written, even if setModel runs meanwhile.
            modelJavaLangObjectNull = ((model) != (null));
            if (modelJavaLangObjectNull) {




                modelNumber = model.getNumber();
                // model.number != null
                boolean modelNumberJavaLangObjectNull = (modelNumber) != (null);
                if (modelNumberJavaLangObjectNull) {

                    // A null model or null number field drops the typed text without storing it.
                    modelNumber.set(inputText);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model.label
        flag 2 (0x4L): model.number
        flag 3 (0x8L): model.onPickContactClick
        flag 4 (0x10L): model.state
        flag 5 (0x20L): model.onRemoveClick
        flag 6 (0x40L): model.onNumberChanged
        flag 7 (0x80L): model.onFocusChanged
        flag 8 (0x100L): model.title
        flag 9 (0x200L): model.hasRemove
        flag 10 (0x400L): model
        flag 11 (0x800L): full rebind
    flag mapping end*/
}
