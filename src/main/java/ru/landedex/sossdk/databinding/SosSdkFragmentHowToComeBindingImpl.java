/*
 * Binds a HowToComeViewModel to the how-to-come layout, keeping the comment text area and the
 * photos list in step with it. Changes are recorded as bits in mDirtyFlags. setModel, the two
 * observable callbacks and invalidateAll each add a bit and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock and pushes only the affected values into
 * the views. Text typed into etComment flows back into model.comment through the inverse listener,
 * so the comment is two-way, while photos and the focus callback flow only from model to views.
 */
package ru.landedex.sossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkFragmentHowToComeBindingImpl extends SosSdkFragmentHowToComeBinding {

    /**
     * No included layouts are mapped, so this stays null and is passed as such to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views without binding expressions fixed slots 3 to 8 of the bindings array;
        // slots 0 to 2 (root, etComment, rvItems) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.panel, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.tv_photos, 7);
        sViewsWithIds.put(R.id.bottom_space, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCommenttextCompatAttrChanged = new InverseBindingListener() {
        // Runs when the text area reports a change: reads the current text with getTextAreaText
        // and stores it in model.comment. mModel is read once into a local. If the model or its
        // comment field is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of model.comment.get()
            //         is model.comment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.TextAreaBindingAdaptersKt.getTextAreaText(etComment);
            // localize variables for thread safety
            // model.comment
            androidx.databinding.ObservableField<java.lang.String> modelComment = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ru.landedex.sossdk.viewmodels.HowToComeViewModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model != null
            if (modelJavaLangObjectNull) {


                // model.comment
                modelComment = model.getComment();
                // model.comment != null
                boolean modelCommentJavaLangObjectNull = (modelComment) != (null);
                // model.comment != null
                if (modelCommentJavaLangObjectNull) {




                    modelComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills a 9-slot array, one slot for each index 0 through 8 used below, which the
     * private constructor then casts into the typed fields.
     */
    public SosSdkFragmentHowToComeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentHowToComeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for model.comment and slot 1 for
        // model.photos, matching onFieldChange and the two updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (ru.telvolin.design.Textarea) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // The three views that carry bindings have their tags reset to null once mapping is done.
        this.etComment.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds everything, including the one-time text
        // change listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces earlier bits with 0x8, which every mask in
                // executeBindings (0xf, 0xd, 0xe, 0xc, 0x8) contains, so all bindings run on the
                // next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags
            // that exists before the constructor's invalidateAll narrows it to 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.model; an object of another type passed with that ID fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.HowToComeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.HowToComeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd, 0xe and 0xc, so comment, photos and the focus callback
            // are re-read. It is not in 0x8, so a new model does not install the text change
            // listener again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the comment field and 1 for
        // the photos list; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPhotos((com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.Identifiable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelComment(androidx.databinding.ObservableField<java.lang.String> ModelComment, int fieldId) {
        // Only a whole-object change (BR._all) dirties the comment; any other fieldId returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhotos(com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.Identifiable> ModelPhotos, int fieldId) {
        // Same rule as the comment: only BR._all sets bit 0x2, which only the photos mask 0xe and
        // the outer 0xf check contain.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change made while the bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.comment
        androidx.databinding.ObservableField<java.lang.String> modelComment = null;
        // model.photos
        com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.Identifiable> modelPhotos = null;
        // model
        ru.landedex.sossdk.viewmodels.HowToComeViewModel model = mModel;
        // model.onCommentFocusChanged
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnCommentFocusChanged = null;
        // model.comment.get()
        java.lang.String modelCommentGet = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is comment (0x1), model (0x4) and full rebind (0x8). For example, if only
                // the comment changed, dirtyFlags is 0x1: this block runs, while the photos block
                // (0xe) and the focus block (0xc) are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.comment
                            modelComment = model.getComment();
                        }
                        // Registering even a null field releases the observer on the previously
                        // watched one, so a replaced model's comment stops triggering rebinds.
                        updateRegistration(0, modelComment);


                        if (modelComment != null) {
                            // read model.comment.get()
                            modelCommentGet = modelComment.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.photos
                            modelPhotos = model.getPhotos();
                        }
                        // Moves slot 1's observer to the current photos list, or drops it when the
                        // model or its list is null.
                        updateRegistration(1, modelPhotos);
                }
                if ((dirtyFlags & 0xcL) != 0) {



                        if (model != null) {
                            // read model.onCommentFocusChanged
                            modelOnCommentFocusChanged = model.getOnCommentFocusChanged();
                        }
                }
        }
        if ((0xcL & dirtyFlags) != 0) {
            // Runs only for a new model or a full rebind; with no model the adapter receives null.
            ru.landedex.sossdk.binding.TextAreaBindingAdaptersKt.setTextAreaOnFocusChanged(this.etComment, modelOnCommentFocusChanged);
        }
        if ((0xdL & dirtyFlags) != 0) {
            ru.landedex.sossdk.binding.TextAreaBindingAdaptersKt.setTextAreaText(this.etComment, modelCommentGet);
        }
        if ((0x8L & dirtyFlags) != 0) {
            // Only bit 0x8 reaches this, so the listener is installed through invalidateAll and
            // not on every model or comment change.
            ru.landedex.sossdk.binding.TextAreaBindingAdaptersKt.setTextAreaTextChangeListener(this.etComment, etCommenttextCompatAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no model or no photos list.
            com.briletec.databinding.BindingAdapterKt.setObservableItems(this.rvItems, modelPhotos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.comment
        flag 1 (0x2L): model.photos
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
