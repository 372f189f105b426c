package com.lanbetec.blitzandapp1.view;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target that hands the loaded resource to the caller instead of an ImageView. Callers
 * subclass it anonymously and override onResourceReady and onLoadCleared. The size is the
 * original size of the resource.
 */
public abstract class DrawableTarget<T> extends CustomTarget<T> {

    public DrawableTarget() {
        super();
    }
}
