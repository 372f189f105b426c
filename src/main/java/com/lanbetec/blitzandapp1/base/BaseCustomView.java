/*
 * Base for compound views: the constructor inflates getLayout() into this FrameLayout, binds
 * ButterKnife and then calls setupViews. These calls run before subclass field initializers, so
 * subclass fields still hold their defaults in setupViews.
 */
package com.lanbetec.blitzandapp1.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends FrameLayout {

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    protected void initLayout(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(getLayout(), this, true);

        ButterKnife.bind(this);
        setupViews();
    }

    public abstract void setupViews();

    public abstract int getLayout();

}
