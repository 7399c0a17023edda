/*
 * Keeps three Input views and a ContactsViewModel in step, in both directions, using a bitmask of
 * pending changes. setModel and the model's nine observable fields set bits in mDirtyFlags, either
 * directly or through onFieldChange. A later executeBindings takes and clears those bits under the
 * lock, rereads only the model values whose bits are set, re-registers their observables, and
 * pushes them into the views through InputBindingAdaptersKt. In the other direction, three
 * InverseBindingListener fields, installed on a full invalidation, copy text typed into each Input
 * back into the matching ObservableField.
 */
package ru.landedex.sossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;
import ru.landedex.sossdk.binding.InputBindingAdaptersKt;
import ru.landedex.sossdk.viewmodels.ContactsViewModel;

public class SosSdkFragmentContactsBindingImpl extends SosSdkFragmentContactsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of four views with no bound expression to slots 4 to 7 of the bindings array.
     * mapBindings fills slots 0 to 3 with the root and the three Input views, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.panel, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_secret_word, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private InverseBindingListener etEmailTextChanged = new InverseBindingListener() {
        // Runs when etEmail's text changes: it reads the text with getInputText and stores it in
        // model.email. Nothing is written when the model or its email field is null, so text typed
        // before a model is set is dropped.
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            String callbackArg_0 = InputBindingAdaptersKt.getInputText(etEmail);
            // model.email
            androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
            ContactsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelEmail = model.getEmail();

                // model.email.set(((java.lang.String) callbackArg_0))
                boolean modelEmailJavaLangObjectNull = false;
                // model.email != null
                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {


                    // ObservableField.set notifies only when the value differs. That notification
                    // sets bit 0x4, so a later pass writes the same string back to etEmail through
                    // setInputText.
                    modelEmail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener etPhoneTextChanged = new InverseBindingListener() {
        // Follows the same path as the email listener, from etPhone into model.phone; a stored
        // change sets bit 0x1 through onChangeModelPhone.
        @Override
        public void onChange() {
            // Inverse of model.phone.get()
            String callbackArg_0 = InputBindingAdaptersKt.getInputText(etPhone);
            // model.phone
            androidx.databinding.ObservableField<java.lang.String> modelPhone = null;
            ContactsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPhone = model.getPhone();

                // model.phone.set(((java.lang.String) callbackArg_0))
                boolean modelPhoneJavaLangObjectNull = false;
                // model.phone != null
                modelPhoneJavaLangObjectNull = (modelPhone) != (null);
                if (modelPhoneJavaLangObjectNull) {


                    modelPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener etSecretWordTextChanged = new InverseBindingListener() {
        // Follows the same path from etSecretWord into model.secret; a stored change sets bit 0x10
        // through onChangeModelSecret.
        @Override
        public void onChange() {
            // Inverse of model.secret.get()
            String callbackArg_0 = InputBindingAdaptersKt.getInputText(etSecretWord);
            // model.secret
            androidx.databinding.ObservableField<java.lang.String> modelSecret = null;
            ContactsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelSecret = model.getSecret();

                // model.secret.set(((java.lang.String) callbackArg_0))
                boolean modelSecretJavaLangObjectNull = false;
                // model.secret != null
                modelSecretJavaLangObjectNull = (modelSecret) != (null);
                if (modelSecretJavaLangObjectNull) {


                    modelSecret.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * The bits are 0x1 phone, 0x2 phoneBottomLabel, 0x4 email, 0x8 secretBottomLabel, 0x10 secret,
     * 0x20 emailState, 0x40 secretState, 0x80 emailBottomLabel, 0x100 phoneState, 0x200 model and
     * 0x400 full invalidation. The field starts at -1, so every bit reads as set until the
     * constructor's invalidateAll replaces it with 0x400. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private SosSdkFragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root, @NonNull Object[] bindings) {
        // The 9 is the number of observable slots, matching localFieldIds 0 to 8 in onFieldChange.
        // The casts place etPhone at slot 1, etEmail at slot 2 and etSecretWord at slot 3.
        super(bindingComponent, root, 9
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4]
                , (ru.telvolin.design.Input) bindings[2]
                , (ru.telvolin.design.Input) bindings[1]
                , (ru.telvolin.design.Input) bindings[3]
                , (android.view.View) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                );
        // Clears the tags of the views that carry bound expressions once they have been mapped
        // into the bindings array.
        this.etEmail.setTag(null);
        this.etPhone.setTag(null);
        this.etSecretWord.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to root so it can be looked up from that view.
        // invalidateAll then sets 0x400 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public SosSdkFragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // mapBindings collects 8 views: four by id through sViewsWithIds, plus the root and the
        // three Input views. sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x400. Every mask in
            // executeBindings includes 0x400, so the next pass rereads and rebinds everything,
            // including the text listeners that only this bit installs.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x400 before the first pass, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is recognised; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.ContactsViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.ContactsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x200 is part of every read and apply mask except the 0x400-only listener check. A
            // new model therefore rereads all nine fields and the three focus callbacks, but the
            // text listeners are not installed again.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that model changed, then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 phone, 1
        // phoneBottomLabel, 2 email, 3 secretBottomLabel, 4 secret, 5 emailState, 6 secretState, 7
        // emailBottomLabel, 8 phoneState. The result says whether a rebind is needed, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPhoneBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSecretBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelSecret((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelEmailState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 6 :
                return onChangeModelSecretState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 7 :
                return onChangeModelEmailBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelPhoneState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableField.set sends, mark the
        // field dirty; any other fieldId returns false. The other eight handlers follow the same
        // rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneBottomLabel(androidx.databinding.ObservableField<java.lang.String> ModelPhoneBottomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSecretBottomLabel(androidx.databinding.ObservableField<java.lang.String> ModelSecretBottomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSecret(androidx.databinding.ObservableField<java.lang.String> ModelSecret, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelEmailState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSecretState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelSecretState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailBottomLabel(androidx.databinding.ObservableField<java.lang.String> ModelEmailBottomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelPhoneState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets a pass of its own instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.email.get()
        java.lang.String modelEmailGet = null;
        // model.secretBottomLabel.get()
        java.lang.String modelSecretBottomLabelGet = null;
        // model.phoneBottomLabel.get()
        java.lang.String modelPhoneBottomLabelGet = null;
        // model.secretState
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelSecretState = null;
        // model.phoneBottomLabel
        androidx.databinding.ObservableField<java.lang.String> modelPhoneBottomLabel = null;
        // model.phone
        androidx.databinding.ObservableField<java.lang.String> modelPhone = null;
        // model.emailBottomLabel
        androidx.databinding.ObservableField<java.lang.String> modelEmailBottomLabel = null;
        // model.phone.get()
        java.lang.String modelPhoneGet = null;
        // model.secretState.get()
        ru.telvolin.design.InputState modelSecretStateGet = null;
        // model.email
        androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
        // model
        ru.landedex.sossdk.viewmodels.ContactsViewModel model = mModel;
        // model.secret.get()
        java.lang.String modelSecretGet = null;
        // model.emailState
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelEmailState = null;
        // model.emailState.get()
        ru.telvolin.design.InputState modelEmailStateGet = null;
        // model.secretBottomLabel
        androidx.databinding.ObservableField<java.lang.String> modelSecretBottomLabel = null;
        // model.emailBottomLabel.get()
        java.lang.String modelEmailBottomLabelGet = null;
        // model.onSecretFocusChanged
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnSecretFocusChanged = null;
        // model.secret
        androidx.databinding.ObservableField<java.lang.String> modelSecret = null;
        // model.onPhoneFocusChanged
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnPhoneFocusChanged = null;
        // model.onEmailFocusChanged
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnEmailFocusChanged = null;
        // model.phoneState
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelPhoneState = null;
        // model.phoneState.get()
        ru.telvolin.design.InputState modelPhoneStateGet = null;

        // 0x7ff covers all eleven bits, and when none is set every read below is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: after an edit to phone, onChangeModelPhone sets 0x1. Since 0x1 & 0x601 is
            // non-zero, only this read and the etPhone setInputText below run, while 0x1 & 0x604
            // is zero, so email is left untouched.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.getPhone();
                    }
                    // This runs even when model is null: registering null drops the listener on
                    // the previously registered phone field, so a replaced or cleared model stops
                    // triggering rebinds. Slots 1 to 8 work the same way.
                    updateRegistration(0, modelPhone);


                    // With a null model or field the value stays null, and setInputText receives
                    // null.
                    if (modelPhone != null) {
                        // read model.phone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            // The three focus callbacks are read as plain values with no observable registered for
            // them. They are reread only on a model change or a full invalidation.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (model != null) {
                        // read model.onSecretFocusChanged
                        modelOnSecretFocusChanged = model.getOnSecretFocusChanged();
                        // read model.onEmailFocusChanged
                        modelOnEmailFocusChanged = model.getOnEmailFocusChanged();
                        // read model.onPhoneFocusChanged
                        modelOnPhoneFocusChanged = model.getOnPhoneFocusChanged();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (model != null) {
                        // read model.phoneBottomLabel
                        modelPhoneBottomLabel = model.getPhoneBottomLabel();
                    }
                    updateRegistration(1, modelPhoneBottomLabel);


                    if (modelPhoneBottomLabel != null) {
                        // read model.phoneBottomLabel.get()
                        modelPhoneBottomLabelGet = modelPhoneBottomLabel.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
                    updateRegistration(2, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.get()
                        modelEmailGet = modelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (model != null) {
                        // read model.secretBottomLabel
                        modelSecretBottomLabel = model.getSecretBottomLabel();
                    }
                    updateRegistration(3, modelSecretBottomLabel);


                    if (modelSecretBottomLabel != null) {
                        // read model.secretBottomLabel.get()
                        modelSecretBottomLabelGet = modelSecretBottomLabel.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.secret
                        modelSecret = model.getSecret();
                    }
                    updateRegistration(4, modelSecret);


                    if (modelSecret != null) {
                        // read model.secret.get()
                        modelSecretGet = modelSecret.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (model != null) {
                        // read model.emailState
                        modelEmailState = model.getEmailState();
                    }
                    updateRegistration(5, modelEmailState);


                    if (modelEmailState != null) {
                        // read model.emailState.get()
                        modelEmailStateGet = modelEmailState.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.secretState
                        modelSecretState = model.getSecretState();
                    }
                    updateRegistration(6, modelSecretState);


                    if (modelSecretState != null) {
                        // read model.secretState.get()
                        modelSecretStateGet = modelSecretState.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.emailBottomLabel
                        modelEmailBottomLabel = model.getEmailBottomLabel();
                    }
                    updateRegistration(7, modelEmailBottomLabel);


                    if (modelEmailBottomLabel != null) {
                        // read model.emailBottomLabel.get()
                        modelEmailBottomLabelGet = modelEmailBottomLabel.get();
                    }
            }
            // 0x700 is phoneState's 0x100 together with the model and invalidation bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (model != null) {
                        // read model.phoneState
                        modelPhoneState = model.getPhoneState();
                    }
                    updateRegistration(8, modelPhoneState);


                    if (modelPhoneState != null) {
                        // read model.phoneState.get()
                        modelPhoneStateGet = modelPhoneState.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // The apply steps run after all reads, and each is guarded by the same mask that read
            // its value. A view is updated only when its source field, the model or the whole
            // binding was marked dirty.
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etEmail, modelEmailBottomLabelGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etEmail, modelOnEmailFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etPhone, modelOnPhoneFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etSecretWord, modelOnSecretFocusChanged);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etEmail, modelEmailStateGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etEmail, modelEmailGet);
        }
        // Only the full-invalidation bit installs the text listeners, so setModel does not install
        // them again. Each listener reads mModel when it fires, so it writes into whichever model
        // is current.
        if ((dirtyFlags & 0x400L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etEmail, etEmailTextChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etPhone, etPhoneTextChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etSecretWord, etSecretWordTextChanged);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etPhone, modelPhoneBottomLabelGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etPhone, modelPhoneStateGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etPhone, modelPhoneGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etSecretWord, modelSecretBottomLabelGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etSecretWord, modelSecretStateGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etSecretWord, modelSecretGet);
        }
    }
}
