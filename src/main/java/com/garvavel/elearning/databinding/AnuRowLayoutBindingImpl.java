/*
 * Binds one announcement row. It copies a Result model's date and text into three TextViews and
 * sends taps on the row's root layout to an AnnouncmentClickListner. Setters record what changed
 * as bits in mDirtyFlags and then ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, and it updates only the views that the set bits cover. Clicks do not
 * use the dirty bits: the root's listener is attached once, and each tap reads the current model
 * and listener fields at that moment.
 */
package com.garvavel.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvavel.elearning.R;

public class AnuRowLayoutBindingImpl extends AnuRowLayoutBinding implements com.garvavel.elearning.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are referenced only by id are mapped to their slot in the bindings array.
        // imageView3 lands in slot 4, while slots 0 to 3 are filled from the tagged views that
        // carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AnuRowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated, indices 0 to 4, which is one more than the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnuRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags left on the bound views once mapBindings has read them.
        this.annoDate.setTag(null);
        this.annoTime.setTag(null);
        this.annoncementsText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.garvavel.elearning.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every dirty bit; this call narrows them to the 0x4
        // invalidate bit, so the first executeBindings fills the texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and that is enough: executeBindings tests the text group
                // with mask 0x5 and the listener with 0x4, so both run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a setter after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast.
        if (5 == variableId) {
            setModel((com.garvavel.elearning.uipckg.ui.announcements.Result) variable);
        }
        else if (1 == variableId) {
            setAnnoItemClick((com.garvavel.elearning.uipckg.ui.announcements.AnnouncmentClickListner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garvavel.elearning.uipckg.ui.announcements.Result Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit; the listener bit and the invalidate bit stay as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAnnoItemClick(@Nullable com.garvavel.elearning.uipckg.ui.announcements.AnnouncmentClickListner AnnoItemClick) {
        this.mAnnoItemClick = AnnoItemClick;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the listener is read at tap
            // time; setting it only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ever report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetAnnouncementDate = null;
        com.garvavel.elearning.uipckg.ui.announcements.Result model = mModel;
        com.garvavel.elearning.uipckg.ui.announcements.AnnouncmentClickListner AnnoItemClick = mAnnoItemClick;
        java.lang.String modelGetAnnouncementText = null;

        // Mask 0x5 is the model bit or the invalidate bit. For example, right after construction
        // the flags are 0x4, so the check passes and, with a null model, all three texts receive
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.announcementDate
                    modelGetAnnouncementDate = model.getAnnouncementDate();
                    // read model.announcementText
                    modelGetAnnouncementText = model.getAnnouncementText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            com.garvavel.elearning.uipckg.ui.announcements.Result.setAnoDate(this.annoDate, modelGetAnnouncementDate);
            // The date view and the time view both receive the same announcement date string; each
            // static adapter derives its own display from it.
            com.garvavel.elearning.uipckg.ui.announcements.Result.setAnoTime(this.annoTime, modelGetAnnouncementDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.annoncementsText, modelGetAnnouncementText);
        }
        // The root's listener only needs setting on the full pass, because mCallback3 itself never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.garvavel.elearning.uipckg.ui.announcements.Result model = mModel;
        // AnnoItemClick
        com.garvavel.elearning.uipckg.ui.announcements.AnnouncmentClickListner AnnoItemClick = mAnnoItemClick;
        // AnnoItemClick != null
        boolean AnnoItemClickJavaLangObjectNull = false;



        // If no listener is set, the tap is dropped; a null model is passed through unchanged.
        AnnoItemClickJavaLangObjectNull = (AnnoItemClick) != (null);
        if (AnnoItemClickJavaLangObjectNull) {




            AnnoItemClick.onAnnoClick(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): AnnoItemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
