/*
 * Binds the banner image to ivBanner and routes its debounced clicks to onAction. unbind clears
 * both and throws if called twice.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FeaturedBannerFragment_ViewBinding implements Unbinder {
    private FeaturedBannerFragment target;

    private View bannerView;

    public FeaturedBannerFragment_ViewBinding(final FeaturedBannerFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks iv_banner or it is not an ImageView.
        View iv_banner = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onAction'");
        target.ivBanner = Utils.castView(iv_banner, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        bannerView = iv_banner;
        bannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction();
            }
        });
    }

    @Override
    public void unbind() {
        FeaturedBannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBanner = null;

        bannerView.setOnClickListener(null);
        bannerView = null;
    }
}
