/*
 * Binds an AuthPersonNameViewModel to a single Input inside a FrameLayout, in both directions.
 * setModel, invalidateAll and the ObservableField callbacks routed through onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads just the affected model fields, re-registers listeners on them and pushes the values
 * into the Input through InputBindingAdaptersKt. The reverse path runs through
 * etNametextCompatAttrChanged, which copies typed text back into model.name. mDirtyFlags is the
 * state these paths share, and it is only read or written under the instance lock.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.binding.InputBindingAdaptersKt;
import ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel;

public class SosSdkItemAuthPersonNameBindingImpl extends SosSdkItemAuthPersonNameBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views that are looked up by
     * id alone; mapBindings receives them as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor calls invalidateAll, which replaces this with
     * the 0x80 full-refresh bit before any binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Inverse half of the two-way text binding: the Input reports text edits here and the current
     * text is written into model.name. When mModel or its name field is null, the edit is dropped.
     * Setting the field triggers onChangeModelName, so the next executeBindings pushes the same
     * text back through setInputText.
     */
    private InverseBindingListener etNametextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name.get()
            String modelName = InputBindingAdaptersKt.getInputText(etName);
            // model
            AuthPersonNameViewModel model = mModel;
            if (model != null) {
                // model.name
                ObservableField<String> modelName1 = model.getName();
                if (modelName1 != null) {
                    modelName1.set(modelName);
                }
            }
        }
    };

    /**
     * Root FrameLayout, taken from bindings[0].
     */
    @NonNull
    private final FrameLayout mboundView0;

    public SosSdkItemAuthPersonNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root and slot 1 holds the Input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SosSdkItemAuthPersonNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching registration slots 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (ru.telvolin.design.Input) bindings[1]
            );
        // Clears the tags on the Input and the root that mapBindings used to locate these views.
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x80 is part of every mask in
                // executeBindings. For example 0x80 & 0xc1 = 0x80, so every field is re-read and
                // the one-time Input setup runs again.
                mDirtyFlags = 0x80L;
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
        // Only the model variable is known. Any other id returns false so the caller can tell it
        // was not applied. A value of the wrong type for BR.model throws ClassCastException at the
        // cast.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is in every field mask, so a new model forces all six fields to be re-read and
            // their listener registrations moved to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. An unknown
        // slot is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnFocusChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelOnNonNameSymbolTyped((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<ru.landedex.sossdk.binding.NonNameSymbolType, kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports its own value changes with BR._all. Only those mark the matching bit
     * (here 0x1); other field ids return false and leave the flags as they are.
     */
    private boolean onChangeModelOnFocusChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> ModelOnFocusChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnNonNameSymbolTyped(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<ru.landedex.sossdk.binding.NonNameSymbolType, kotlin.Unit>> ModelOnNonNameSymbolTyped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabel(androidx.databinding.ObservableField<java.lang.String> ModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handlers above: slot 5 maps to bit 0x20, which is tested by the 0xe0
     * mask in executeBindings.
     */
    private boolean onChangeModelState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while this pass is running sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1 modelOnFocusChangedGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<ru.landedex.sossdk.binding.NonNameSymbolType, kotlin.Unit>> modelOnNonNameSymbolTyped = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> modelOnFocusChanged = null;
        java.lang.String modelLabelGet = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelState = null;
        ru.telvolin.design.InputState modelStateGet = null;
        // Locals start as null or false. When the model or a field is null, these defaults are
        // what reach the Input.
        ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel model = mModel;
        boolean modelEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelLabel = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        kotlin.jvm.functions.Function1 modelOnNonNameSymbolTypedGet = null;
        java.lang.String modelNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelEnabled = null;

        // 0xff covers all eight flags. Each block below combines its own field bit with 0x40
        // (model replaced) and 0x80 (full refresh).
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // read model.onFocusChanged
                    modelOnFocusChanged = null;
                    // model
                    model = mModel;

                    if (model != null) {
                        // read model.onFocusChanged
                        modelOnFocusChanged = model.getOnFocusChanged();
                    }
                    // Re-registering on each pass moves the listener to whichever field object the
                    // model currently returns. Passing null drops the listener for this slot.
                    updateRegistration(0, modelOnFocusChanged);


                    if (modelOnFocusChanged != null) {
                        // read model.onFocusChanged.get()
                        modelOnFocusChangedGet = modelOnFocusChanged.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read model.enabled
                    modelEnabled = null;
                    // model
                    model = mModel;

                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.getEnabled();
                    }
                    updateRegistration(1, modelEnabled);


                    if (modelEnabled != null) {
                        // read model.enabled.get()
                        modelEnabledGet = ViewDataBinding.safeUnbox(modelEnabled.get());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read model.onNonNameSymbolTyped
                    modelOnNonNameSymbolTyped = null;
                    // model
                    model = mModel;

                    if (model != null) {
                        // read model.onNonNameSymbolTyped
                        modelOnNonNameSymbolTyped = model.getOnNonNameSymbolTyped();
                    }
                    updateRegistration(2, modelOnNonNameSymbolTyped);


                    if (modelOnNonNameSymbolTyped != null) {
                        // read model.onNonNameSymbolTyped.get()
                        modelOnNonNameSymbolTypedGet = modelOnNonNameSymbolTyped.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read model.name
                    modelName = null;
                    // model
                    model = mModel;

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    updateRegistration(3, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read model.label
                    modelLabel = null;
                    // model
                    model = mModel;

                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
                    updateRegistration(4, modelLabel);


                    if (modelLabel != null) {
                        // read model.label.get()
                        modelLabelGet = modelLabel.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read model.state
                    modelState = null;
                    // model
                    model = mModel;

                    if (model != null) {
                        // read model.state
                        modelState = model.getState();
                    }
                    updateRegistration(5, modelState);


                    if (modelState != null) {
                        // read model.state.get()
                        modelStateGet = modelState.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The apply phase below uses the same masks as the read phase, so only Input
            // properties whose source changed are touched.
            this.etName.setEnabled(modelEnabledGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            InputBindingAdaptersKt.setInputBottomLabel(this.etName, modelLabelGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only when 0x80 is set, that is after invalidateAll, so these fixed settings and
            // the text listener are installed once per full refresh rather than on every field
            // change.
            InputBindingAdaptersKt.setInputType(this.etName, 8192);
            InputBindingAdaptersKt.setInputTextNameFormatter(this.etName, true);
            InputBindingAdaptersKt.setInputTextChangeListener(this.etName, etNametextCompatAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            InputBindingAdaptersKt.setInputOnFocusChanged(this.etName, modelOnFocusChangedGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            InputBindingAdaptersKt.setInputOnNonNameSymbolTyped(this.etName, modelOnNonNameSymbolTypedGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            InputBindingAdaptersKt.setInputState(this.etName, modelStateGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Text is applied last, after the name formatter and text-change listener from the
            // 0x80 block are already in place on a full refresh.
            InputBindingAdaptersKt.setInputText(this.etName, modelNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.onFocusChanged
        flag 1 (0x2L): model.enabled
        flag 2 (0x4L): model.onNonNameSymbolTyped
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.label
        flag 5 (0x20L): model.state
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
