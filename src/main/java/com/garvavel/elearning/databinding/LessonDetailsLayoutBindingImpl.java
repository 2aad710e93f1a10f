/*
 * Concrete binding for the lesson details layout with one variable, lesson. The constructor maps
 * eleven slots, keeps the root ScrollView and the TextView found by tag at slots 0 and 1, and
 * passes the other nine to the base class. setLesson stores the lesson, sets bit 0x1 and asks for
 * a rebind; executeBindings clears the bits under the lock and, when either of the two bits was
 * set, writes the lesson title into that TextView, or null text when there is no lesson.
 */
package com.garvavel.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvavel.elearning.R;

/**
 * Binds the lesson screen: the lesson's title goes into the view tagged binding_1; the other
 * views are only resolved.
 */
public class LessonDetailsLayoutBindingImpl extends LessonDetailsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids fill slots 2 to 10; slots 0 and 1 are found by binding tags, so the array
        // needs eleven entries.
        sViewsWithIds.put(R.id.shd1Main, 2);
        sViewsWithIds.put(R.id.shortDescMain, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.quiz, 5);
        sViewsWithIds.put(R.id.moveToNext, 6);
        sViewsWithIds.put(R.id.shd1, 7);
        sViewsWithIds.put(R.id.shortDesc, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.mainLayLink, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LessonDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LessonDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the base parameter for the same view, for example slot 10 becomes
        // mainLayLink and slot 2 becomes shd1Main.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit with no variable; it lies inside the 0x3L mask, so a full
                // invalidation rewrites the title from whatever lesson is current.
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
        // 3 is the id of the variable lesson.
        if (3 == variableId) {
            // A value of another type throws ClassCastException rather than returning false.
            setLesson((com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLesson(@Nullable com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            // OR-ing keeps a pending invalidation bit, so setting the lesson never drops a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside a lesson show only after setLesson or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter racing with this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson lesson = mLesson;
        java.lang.String lessonLessonTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (lesson != null) {
                    lessonLessonTitle = lesson.getLessonTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lessonLessonTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lesson
        flag 1 (0x2L): null
    flag mapping end*/
}
