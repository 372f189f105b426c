/*
 * Shows one promotional banner image and handles taps on it. newInstance stores a promotion and a
 * type. readArguments also reads the "image_url" and "link" keys, which newInstance does not set,
 * so with its arguments those stay "". initViews reads the arguments before loading the image,
 * since loadBanner depends on them.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.PromoNewsDetailActivity;
import com.lanbetec.blitzandapp1.base.BaseFragment;
import com.lanbetec.blitzandapp1.event.TextHolder;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class FeaturedBannerFragment extends BaseFragment {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    private String imageUrl = "";
    private String link = "";
    private String type = "";
    private PromotionNewsData promotion;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_featured;
    }

    @Override
    public void initViews() {
        readArguments();
        loadBanner();
    }

    public void readArguments() {
        Bundle args = getArguments();

        if (args != null) {
            // These keys default to ""; "type" has no default and can be null.
            imageUrl = args.getString("image_url", "");
            link = args.getString("link", "");
            promotion = args.getParcelable("parcelable");
            type = args.getString("type");
        }
    }

    public static FeaturedBannerFragment newInstance(PromotionNewsData promotion, String type) {
        Bundle args = new Bundle();
        args.putParcelable("parcelable", promotion);
        args.putString("type", type);

        FeaturedBannerFragment fragment = new FeaturedBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBanner() {
        String loadUrl = imageUrl;

        // The promotion's image URL takes precedence over imageUrl when a promotion is present.
        if (promotion != null) {
            loadUrl = promotion.getImage_url();
        }
        
        GlideRequestsHelper.getGlideRequests(this).load(loadUrl).centerCrop().into(ivBanner);
    }

    @OnClick
    void onAction() {
        // A link matching Patterns.WEB_URL opens in the browser, and any other non-empty link is
        // posted as a TextHolder. With no link, the promotion's detail opens; with neither, the
        // tap does nothing.
        if (!TextUtils.isEmpty(link)) {
            if (Patterns.WEB_URL.matcher(link).matches()) {
                Utils.openWeb(getContext(), link);
            } else {
                EventBus.getDefault().post(new TextHolder(link));
            }
        } else if (promotion != null) {
            startActivity(PromoNewsDetailActivity.createIntent(getContext(), promotion.getId(), type));
        }
    }

}
