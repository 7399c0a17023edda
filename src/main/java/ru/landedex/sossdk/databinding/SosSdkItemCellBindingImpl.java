/*
 * Binds one cell view to a CellViewModel that exposes six ObservableFields: title, subTitle, icon,
 * iconType, showSeparator and onClick. A call to setModel or a change to one of those fields sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected fields, re-registers listeners on them, and pushes the values into
 * the cell through binding adapter functions. Bit 0x40 marks a new model and bit 0x80 a full
 * invalidation; both sit in every field's mask, so either one refreshes all six properties.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;

public class SosSdkItemCellBindingImpl extends SosSdkItemCellBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id, so mapBindings finds the single root cell by its tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ru.telvolin.design.cells.MTSCell mboundView0;

    public SosSdkItemCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of one slot, whose slot 0 is the root cell that the private
        // constructor casts and keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SosSdkItemCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can watch; it must match the local
        // field ids 0 to 5 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
        );
        this.mboundView0 = (ru.telvolin.design.cells.MTSCell) bindings[0];
        // Clears the tag that mapBindings used to find the view, now that the binding holds a
        // direct reference to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all six values, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing into them, because 0x80 alone already matches
        // every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; the lock pairs with the locked writes so a bit
        // set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false, so a caller can tell this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.CellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.CellViewModel Model) {
        // mModel is written before the bit is set, so the rebind that follows reads the new model;
        // a null model makes every field read as null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding itself, separately from scheduling the view update
        // with requestRebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the local id the field was registered under in
        // executeBindings; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelOnClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeModelShowSeparator((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelIconType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only a whole-field notification (BR._all) marks the title dirty; returning true tells
        // the base class a rebind is needed. The five handlers below follow the same rule with
        // their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableField<java.lang.Integer> ModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ModelSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowSeparator(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowSeparator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIconType(androidx.databinding.ObservableField<java.lang.Integer> ModelIconType, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and is bound in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        java.lang.String modelSubTitleGet = null;
        java.lang.Integer modelIconGet = 0;
        int modelIconUnboxed = 0;
        ru.landedex.sossdk.viewmodels.CellViewModel Model = mModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnClickGet = null;
        java.lang.Boolean modelShowSeparatorGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.Integer modelIconTypeGetBoxed = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> modelSubTitle = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelShowSeparator = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelIconType = null;
        boolean modelShowSeparatorGetUnboxed = false;
        int modelIconTypeGetUnboxed = 0;

        // 0xff covers all eight bits; with none set there is nothing to read and no setter runs.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80. For example, with dirtyFlags
            // 0x4 (subTitle changed) only the 0xc4 block and setCellSubtitle run; with 0x40 (new
            // model) every block runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read Model.title
                    modelTitle = Model != null ? Model.getTitle() : null;
                    // Re-registering under id 0 moves the listener onto the new model's field, or
                    // drops it when the field is null, so an old model's field no longer triggers
                    // rebinds.
                    updateRegistration(0, modelTitle);


                    if (modelTitle != null) {
                        // read Model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read Model.icon
                    modelIcon = Model != null ? Model.getIcon() : null;
                    updateRegistration(1, modelIcon);


                    // If the model or field is null, modelIconGet keeps its initial 0; if get()
                    // returns null, safeUnbox turns it into 0. Either way setCellDrawable gets an
                    // int.
                    if (modelIcon != null) {
                        // read Model.icon.get()
                        modelIconGet = modelIcon.get();
                    }


                        // read safeUnbox(Model.icon.get())
                        modelIconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelIconGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read Model.subTitle
                    modelSubTitle = Model != null ? Model.getSubTitle() : null;
                    updateRegistration(2, modelSubTitle);


                    if (modelSubTitle != null) {
                        // read Model.subTitle.get()
                        modelSubTitleGet = modelSubTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read Model.onClick
                    modelOnClick = Model != null ? Model.getOnClick() : null;
                    updateRegistration(3, modelOnClick);


                    if (modelOnClick != null) {
                        // read Model.onClick.get()
                        modelOnClickGet = modelOnClick.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read Model.showSeparator
                    modelShowSeparator = Model != null ? Model.getShowSeparator() : null;
                    updateRegistration(4, modelShowSeparator);


                    // A null field or a null value turns into false through safeUnbox, so the
                    // separator setter always receives a plain boolean.
                    if (modelShowSeparator != null) {
                        // read Model.showSeparator.get()
                        modelShowSeparatorGet = modelShowSeparator.get();
                    }


                        // read safeUnbox(Model.showSeparator.get())
                        modelShowSeparatorGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelShowSeparatorGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read Model.iconType
                    modelIconType = Model != null ? Model.getIconType() : null;
                    updateRegistration(5, modelIconType);


                    if (modelIconType != null) {
                        // read Model.iconType.get()
                        modelIconTypeGetBoxed = modelIconType.get();
                    }


                        // read safeUnbox(Model.iconType.get())
                        modelIconTypeGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelIconTypeGetBoxed);
            }
        }

        // The setters use the same masks as the reads above, so a value left at its default by a
        // skipped read is never pushed to the view.
        if ((dirtyFlags & 0xc2L) != 0) {
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellDrawable(this.mboundView0, modelIconUnboxed);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellDrawableType(this.mboundView0, modelIconTypeGetUnboxed);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellShowSeparator(this.mboundView0, modelShowSeparatorGetUnboxed);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellSubtitle(this.mboundView0, modelSubTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellTitle(this.mboundView0, modelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The click lambda, which may be null, goes to a single-tap adapter; the third
            // argument is passed as null.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView0, modelOnClickGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.icon
        flag 2 (0x4L): model.subTitle
        flag 3 (0x8L): model.onClick
        flag 4 (0x10L): model.showSeparator
        flag 5 (0x20L): model.iconType
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
