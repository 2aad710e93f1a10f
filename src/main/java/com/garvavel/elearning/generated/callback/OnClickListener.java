/*
 * Adapts View.OnClickListener to a numbered callback: each instance keeps a source id and forwards
 * every click, with the clicked view, to a shared Listener. This lets one handler tell the sources
 * apart.
 */
package com.garvavel.elearning.generated.callback;

import android.view.View;

import androidx.annotation.Nullable;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(@Nullable Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        // With a null listener, construction succeeds but each click then throws
        // NullPointerException.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
