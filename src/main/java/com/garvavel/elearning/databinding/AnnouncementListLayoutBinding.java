/*
 * Typed view holder for announcement_list_layout, exposing its list, cloud_nothing image and
 * shimmer layout as final fields. It declares no bindable variables. The inflate and bind
 * overloads send the layout id through ViewDataBinding, and the shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AnnouncementListLayoutBinding extends ViewDataBinding {
    /**
     * Each of these is set once in the constructor and never reassigned.
     */
    @NonNull
    public final RecyclerView annoRec;
    @NonNull
    public final AppCompatImageView cloudNothing;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Called by the concrete subclass with the three views it found in the layout.
     * _localFieldCount counts the observable fields to watch.
     */
    protected AnnouncementListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView annoRec, AppCompatImageView cloudNothing, ShimmerFrameLayout shimmerFrameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.annoRec = annoRec;
        this.cloudNothing = cloudNothing;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }


    @NonNull
    public static AnnouncementListLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnnouncementListLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AnnouncementListLayoutBinding>inflateInternal(inflater, R.layout.announcement_list_layout
                , root, attachToRoot, component);
    }

    @NonNull
    public static AnnouncementListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnnouncementListLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the view comes back unattached and without
        // parent layout parameters.
        return ViewDataBinding.<AnnouncementListLayoutBinding>inflateInternal(inflater
                , R.layout.announcement_list_layout, null, false, component);
    }

    public static AnnouncementListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnnouncementListLayoutBinding bind(@NonNull View view, @Nullable Object component
    ) {
        // Casts what ViewDataBinding's bind returns for this layout id and the given component.
        return (AnnouncementListLayoutBinding)bind(component, view, R.layout.announcement_list_layout);
    }
}
