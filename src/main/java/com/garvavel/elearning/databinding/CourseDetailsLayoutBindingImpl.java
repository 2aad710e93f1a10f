/*
 * Keeps one variable, resultModel, and an included header binding. The constructor maps the view
 * tree into a seven-slot array, hands the slots to the base constructor and adopts the header as a
 * contained binding. setResultModel and invalidateAll set dirty bits and request a rebind;
 * executeBindings later clears the bits, writes the views and passes the model on. The header is
 * kept in step at every stage: invalidation, the pending-bindings check, the lifecycle owner and
 * execution are each forwarded to it.
 */
package com.garvavel.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvavel.elearning.R;

/**
 * Binds the course details: courseTitle shows resultModel.courseName, and the included header
 * (headerLay, inside the LinearLayout tagged binding_1) gets resultModel as its res2.
 */
public class CourseDetailsLayoutBindingImpl extends CourseDetailsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the LinearLayout, holds one include: the header layout, whose binding goes into
        // slot 3 of the seven-slot array.
        sIncludes.setIncludes(1,
            new String[] {"course_details_header"},
            new int[] {3},
            new int[] {com.garvavel.elearning.R.layout.course_details_header});
        // Views with ids fill slots 4 to 6; slots 0 to 3 are filled from binding tags and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lesson_rec, 4);
        sViewsWithIds.put(R.id.related_hard_text, 5);
        sViewsWithIds.put(R.id.child_rec_related, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public CourseDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CourseDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.garvavel.elearning.databinding.CourseDetailsHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.courseTitle.setTag(null);
        setContainedBinding(this.headerLay);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the invalidation bit set, so the first executeBindings writes the views even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit with no variable; it and 0x1L both fall inside the 0x3L mask, so
                // a full invalidation rewrites the title and the header's model.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty flags, so it is invalidated separately.
        headerLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's own bindings count as this layout's.
        return headerLay.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the variable resultModel.
        if (8 == variableId) {
            // A value of another type throws ClassCastException here rather than returning false.
            setResultModel((com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultModel(@Nullable com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results ResultModel) {
        this.mResultModel = ResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        headerLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside resultModel show only after setResultModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during this
            // pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results resultModel = mResultModel;
        java.lang.String resultModelCourseName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the name stays null, so the title gets null text and the
                // header receives null.
                if (resultModel != null) {
                    // read resultModel.courseName
                    resultModelCourseName = resultModel.getCourseName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, resultModelCourseName);
            this.headerLay.setRes2(resultModel);
        }
        // Runs the header's pending work right after it has been given the model, so it shows the
        // same data in this pass; this happens even when none of this binding's own flags were
        // set.
        executeBindingsOn(headerLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultModel
        flag 1 (0x2L): null
    flag mapping end*/
}
