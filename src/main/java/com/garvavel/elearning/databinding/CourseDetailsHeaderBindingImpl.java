/*
 * Binds the course details header. From a Results object it fills the title, a duration line with
 * " Min." appended, and the lesson image, and it leaves the other eight views untouched. setRes2
 * raises a dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, then refreshes the three views when res2 changed or everything was invalidated. There are
 * no click listeners here, so it uses only two dirty bits.
 */
package com.garvavel.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvavel.elearning.R;

public class CourseDetailsHeaderBindingImpl extends CourseDetailsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight unbound views, reached only by id, fill slots 4 to 11. Slots 0 to 3 are the root,
        // the lesson image, the duration text and the title.
        sViewsWithIds.put(R.id.take_course_again, 4);
        sViewsWithIds.put(R.id.shd1, 5);
        sViewsWithIds.put(R.id.short_desc, 6);
        sViewsWithIds.put(R.id.what_learn, 7);
        sViewsWithIds.put(R.id.what_learn_data, 8);
        sViewsWithIds.put(R.id.requirement, 9);
        sViewsWithIds.put(R.id.requirement_data, 10);
        sViewsWithIds.put(R.id.dur, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are allocated, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CourseDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: the title is slot 3, dur slot 11,
        // the duration text slot 2 and the image slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the three bound views and the root once mapping is done.
        this.courseTitleHeader.setTag(null);
        this.durationText.setTag(null);
        this.lessonImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-bits start value from the field initializer down to the single
        // invalidate bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so the first pass binds
                // all three views.
                mDirtyFlags = 0x2L;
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
        // Id 7 is the only variable; any other id returns false.
        if (7 == variableId) {
            setRes2((com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRes2(@Nullable com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results res2) {
        this.mRes2 = res2;
        synchronized(this) {
            // Bit 0x1 marks res2 as changed, so the next pass rereads the title, duration and
            // thumbnail.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step keeps a setRes2 call made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String durationTextJavaLangString = null;
        java.lang.String res2CourseName = null;
        java.lang.String res2Duration = null;
        com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results res2 = mRes2;
        java.lang.String res2ThumbnailImage = null;

        // Mask 0x3 covers res2 bit 0x1 and invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (res2 != null) {
                    // read res2.courseName
                    res2CourseName = res2.getCourseName();
                    // read res2.duration
                    res2Duration = res2.getDuration();
                    // read res2.thumbnailImage
                    res2ThumbnailImage = res2.getThumbnailImage();
                }


                // read (res2.duration) + (" Min.")
                durationTextJavaLangString = (res2Duration) + (" Min.");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitleHeader, res2CourseName);
            // The duration text is the raw duration plus " Min.", so "45" shows as "45 Min."; when
            // res2 or its duration is null, string concatenation yields "null Min.".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationTextJavaLangString);
            // The thumbnail goes through Course's static loadImage adapter, the same one the
            // course card uses.
            com.garvavel.elearning.uipckg.ui.home.model.Course.loadImage(this.lessonImage, res2ThumbnailImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): res2
        flag 1 (0x2L): null
    flag mapping end*/
}
