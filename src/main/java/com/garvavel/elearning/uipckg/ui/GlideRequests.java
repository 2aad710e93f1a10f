/*
 * Request manager that makes every request it starts a GlideRequest, so callers get that chained
 * API from the first call onward. The as method builds each request. The asBitmap, asGif,
 * asDrawable, load and download overrides cast the inherited results back, relying on those
 * inherited paths creating their requests through as. Default options are kept as GlideOptions,
 * because setRequestOptions wraps any other RequestOptions before storing it.
 */
package com.garvavel.elearning.uipckg.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    /**
     * Takes the lifecycle and tree node the base manager uses to pause, resume and clear its
     * requests.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Creates every request this manager makes. The class passed in becomes the request's result
     * type, for example Bitmap for asBitmap.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Kept synchronized like the inherited versions; apply merges the given options into the
     * current defaults, while set replaces them.
     */
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    /**
     * Each load starts from a Drawable request, hence the Drawable result type.
     */
    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest) super.load(model);
    }

    /**
     * File-typed requests deliver the fetched source as a file rather than a decoded image.
     */
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest) super.download(model);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    /**
     * The stored defaults are always GlideOptions: a GlideOptions argument is stored unchanged,
     * and anything else is copied into a new GlideOptions by apply.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
