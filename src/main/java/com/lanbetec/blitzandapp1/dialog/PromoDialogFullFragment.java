/*
 * Non-cancellable full-screen promo with a transparent style that shows only the WelcomeScreen
 * image. The WelcomeScreen travels in the arguments bundle under "parcelable", is read in initData
 * and drawn in initViews. onNext posts its link wrapped in a TextHolder on the default EventBus
 * before dismissing, leaving subscribers to act on it. onClose just dismisses.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.event.TextHolder;
import com.lanbetec.blitzandapp1.model.WelcomeScreen;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;

import org.greenrobot.eventbus.EventBus;

public class PromoDialogFullFragment extends BaseDialogFragment {
    @BindView(R.id.iv_promo) ImageView ivPromo;

    /**
     * Stays null when the fragment has no arguments; then no image loads and onNext posts nothing.
     */
    private WelcomeScreen welcomeScreen = null;

    private void loadImage() {
        if (welcomeScreen != null) {
            GlideRequestsHelper.getGlideRequests(this)
                               .load(welcomeScreen.getImage_url())
                               .centerCrop()
                               .into(ivPromo);
        }
    }
    
    public static PromoDialogFullFragment newInstance(WelcomeScreen welcomeScreen) {
        PromoDialogFullFragment fragment = new PromoDialogFullFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", welcomeScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_promo_full;
    }

    @Override
    public void initData() {
        // This dialog uses the transparent fullscreen theme, unlike PromoDialogFragment, which
        // uses the plain fullscreen one.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog_Fullscreen_Transparent);
        Bundle arguments = getArguments();
        if (arguments != null) {
            welcomeScreen = arguments.getParcelable("parcelable");
        }
    }

    @Override
    public void initViews() {
        loadImage();
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(false);
        }
        // setCancelable on the fragment stops back press and outside taps from closing the dialog,
        // so only onClose or onNext can dismiss it.
        setCancelable(false);
    }

    @OnClick
    void onClose() {
        dismiss();
    }

    @OnClick
    void onNext() {
        // With no WelcomeScreen nothing is posted, but the dialog still closes.
        if (welcomeScreen != null) {
            EventBus.getDefault().post(new TextHolder(welcomeScreen.getLink()));
        }
        dismiss();
    }
}
