/*
 * Gives typed access to the three views of the medial_gallery_main layout. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload asks
 * ViewDataBinding for the binding of a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default one. The constructor fills the fields once, and only a
 * subclass such as MedialGalleryMainBindingImpl calls it, with the views it found.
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

/**
 * Binding for medial_gallery_main: the media grid, the empty-state image and the shimmer
 * placeholder. No variables.
 */
public abstract class MedialGalleryMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cloudNothing;
    @NonNull
    public final RecyclerView mediaRecyclerview;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * _localFieldCount is the number of observed fields; MedialGalleryMainBindingImpl passes 0
     * because the layout has none.
     */
    protected MedialGalleryMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView cloudNothing, RecyclerView mediaRecyclerview, ShimmerFrameLayout shimmerFrameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudNothing = cloudNothing;
        this.mediaRecyclerview = mediaRecyclerview;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @NonNull
    public static MedialGalleryMainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MedialGalleryMainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding of the inflated root view.
        return ViewDataBinding.<MedialGalleryMainBinding>inflateInternal(inflater, R.layout.medial_gallery_main
                , root, attachToRoot, component);
    }

    @NonNull
    public static MedialGalleryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MedialGalleryMainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // With a null root and no attach, the view is inflated on its own, and the caller must add
        // it to a parent.
        return ViewDataBinding.<MedialGalleryMainBinding>inflateInternal(inflater
                , R.layout.medial_gallery_main, null, false, component);
    }

    public static MedialGalleryMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MedialGalleryMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated medial_gallery_main layout.
        return (MedialGalleryMainBinding)bind(component, view, R.layout.medial_gallery_main);
    }
}
