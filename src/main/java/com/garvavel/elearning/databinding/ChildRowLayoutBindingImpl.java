/*
 * Binds one course card. A Course model's name, description and thumbnail go into two TextViews
 * and a RoundedImageView, and taps on either the outer CardView or the inner LinearLayout go to a
 * ProductItemClickListener. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, then refreshes the texts and the image when the model
 * bit or the invalidate bit is set. The two click listeners are attached once on the full pass and
 * read the current model and listener at tap time, so replacing either variable needs no
 * re-attachment.
 */
package com.garvavel.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvavel.elearning.R;

public class ChildRowLayoutBindingImpl extends ChildRowLayoutBinding implements com.garvavel.elearning.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four views with no binding expression are reached only by id, in slots 5 to 8. Slots 0
        // to 4 hold the card, its inner layout, the image, the name and the description text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.result, 7);
        sViewsWithIds.put(R.id.ratingBar, 8);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ChildRowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are allocated, indices 0 to 8, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChildRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the description is
        // slot 4, the image slot 2, the rating bar slot 8, and so on.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.widget.RatingBar) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags the bound views carried once mapBindings has located them.
        this.courseDescription.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.garvavel.elearning.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.garvavel.elearning.generated.callback.OnClickListener(this, 1);
        // The field initializer set every dirty bit; this call narrows them to 0x4, so the first
        // pass binds the texts, the image and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a model or listener change that is not yet
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the same id AnuRowLayoutBindingImpl uses for its model variable; any id other
        // than 5 or 6 returns false.
        if (5 == variableId) {
            setModel((com.garvavel.elearning.uipckg.ui.home.model.Course) variable);
        } else if (6 == variableId) {
            setProductItemClick((com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garvavel.elearning.uipckg.ui.home.model.Course Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setProductItemClick(@Nullable com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener ProductItemClick) {
        this.mProductItemClick = ProductItemClick;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings, because the listener is read when a tap
            // happens; it only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps a setter that runs during
            // this pass from being lost: its bit lands in the fresh flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvavel.elearning.uipckg.ui.home.model.Course model = mModel;
        com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener productItemClick = mProductItemClick;
        java.lang.String modelCourseName = null;
        java.lang.String modelThumbnailImage = null;
        java.lang.String modelDescription = null;

        // Mask 0x5 is model bit 0x1 or invalidate bit 0x4. For example, a setModel call after the
        // first pass leaves the flags at 0x1, so the texts and the image refresh while the click
        // listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {


            if (model != null) {
                // read model.courseName
                modelCourseName = model.getCourseName();
                // read model.description
                modelDescription = model.getDescription();
                // read model.thumbnailImage
                modelThumbnailImage = model.getThumbnailImage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            com.garvavel.elearning.uipckg.ui.home.model.Course.setDesc(this.courseDescription, modelDescription);
            // The thumbnail string goes to Course's static loadImage adapter; with a null model it
            // receives null.
            com.garvavel.elearning.uipckg.ui.home.model.Course.loadImage(this.imageView, modelThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelCourseName);
        }
        // Only the full pass attaches listeners, since mCallback4 and mCallback5 never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
            // Both the card and its inner layout get a listener, so a tap on either surface
            // reaches the same handler.
            this.mboundView1.setOnClickListener(mCallback5);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.garvavel.elearning.uipckg.ui.home.model.Course model = mModel;
                // ProductItemClick
                com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener productItemClick = mProductItemClick;
                // ProductItemClick != null
                boolean productItemClickJavaLangObjectNull = false;


                // If the listener is missing, the tap is dropped; the model is passed as it is,
                // null included.
                productItemClickJavaLangObjectNull = (productItemClick) != (null);
                if (productItemClickJavaLangObjectNull) {


                    productItemClick.onProductItemClicked(model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.garvavel.elearning.uipckg.ui.home.model.Course model = mModel;
                // ProductItemClick
                com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener productItemClick = mProductItemClick;
                // ProductItemClick != null
                boolean productItemClickJavaLangObjectNull = false;


                // This is the same handling as source 1: a tap on the inner layout also reports
                // onProductItemClicked with the current model.
                productItemClickJavaLangObjectNull = (productItemClick) != (null);
                if (productItemClickJavaLangObjectNull) {


                    productItemClick.onProductItemClicked(model);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): ProductItemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
