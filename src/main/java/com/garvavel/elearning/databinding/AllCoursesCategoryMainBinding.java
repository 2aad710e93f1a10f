/*
 * Typed view holder for the all_courses_category_main layout. The image, course list and toolbar
 * title are exposed as final fields, and a bindable Course is held as resultModel. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding, which returns the concrete
 * subclass that fills these fields. The shorter forms use DataBindingUtil's default component.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.home.model.Course;

public abstract class AllCoursesCategoryMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final RecyclerView parentRecAllCourses;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Read by getResultModel; only the subclass's setResultModel writes it.
     */
    @Bindable
    protected Course mResultModel;

    /**
     * Receives the views already looked up by the subclass. _localFieldCount is how many
     * observable fields it tracks.
     */
    protected AllCoursesCategoryMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView4, RecyclerView parentRecAllCourses, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView4 = imageView4;
        this.parentRecAllCourses = parentRecAllCourses;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setResultModel(@Nullable Course resultModel);

    @Nullable
    public Course getResultModel() {
        return mResultModel;
    }

    @NonNull
    public static AllCoursesCategoryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AllCoursesCategoryMainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AllCoursesCategoryMainBinding>inflateInternal(inflater, R.layout.all_courses_category_main
                , root, attachToRoot, component);
    }

    @NonNull
    public static AllCoursesCategoryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AllCoursesCategoryMainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<AllCoursesCategoryMainBinding>inflateInternal(inflater
                , R.layout.all_courses_category_main, null, false, component);
    }

    public static AllCoursesCategoryMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllCoursesCategoryMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Checks nothing itself; it casts whatever ViewDataBinding.bind returns for this layout
        // id.
        return (AllCoursesCategoryMainBinding)bind(component, view, R.layout.all_courses_category_main);
    }
}
