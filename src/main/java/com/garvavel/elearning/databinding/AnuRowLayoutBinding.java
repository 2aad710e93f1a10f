/*
 * Typed view holder for anu_row_layout. Date, time, text and an image are exposed as final fields,
 * and two bindable variables hold the row's Result and an AnnouncmentClickListner. The getters
 * here read those fields, while the abstract setters are left to the concrete subclass. The
 * inflate and bind overloads route the layout id through ViewDataBinding, using DataBindingUtil's
 * default component unless one is given.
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

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.announcements.AnnouncmentClickListner;
import com.garvavel.elearning.uipckg.ui.announcements.Result;

public abstract class AnuRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView annoDate;
    @NonNull
    public final TextView annoTime;
    @NonNull
    public final TextView annoncementsText;
    @NonNull
    public final ImageView imageView3;
    /**
     * Written only through the subclass's setModel. getModel returns whatever was last set, or
     * null before that.
     */
    @Bindable
    protected Result mModel;
    /**
     * Listener held for the row. getAnnoItemClick returns it unchanged, or null until set.
     */
    @Bindable
    protected AnnouncmentClickListner mAnnoItemClick;

    protected AnuRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView annoDate, TextView annoTime, TextView annoncementsText, ImageView imageView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.annoDate = annoDate;
        this.annoTime = annoTime;
        this.annoncementsText = annoncementsText;
        this.imageView3 = imageView3;
    }

    public abstract void setModel(@Nullable Result model);

    @Nullable
    public Result getModel() {
        return mModel;
    }

    public abstract void setAnnoItemClick(@Nullable AnnouncmentClickListner AnnoItemClick);

    @Nullable
    public AnnouncmentClickListner getAnnoItemClick() {
        return mAnnoItemClick;
    }

    @NonNull
    public static AnuRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies layout parameters without attaching the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnuRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AnuRowLayoutBinding>inflateInternal(inflater, R.layout.anu_row_layout
                , root, attachToRoot, component);
    }

    @NonNull
    public static AnuRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnuRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // Null root and false attach: the row is created detached and without parent layout
        // parameters.
        return ViewDataBinding.<AnuRowLayoutBinding>inflateInternal(inflater, R.layout.anu_row_layout
                , null, false, component);
    }

    public static AnuRowLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnuRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding's bind returns for anu_row_layout.
        return (AnuRowLayoutBinding)bind(component, view, R.layout.anu_row_layout);
    }
}
