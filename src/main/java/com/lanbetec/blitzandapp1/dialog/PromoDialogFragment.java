/*
 * Full-screen promo dialog that back press or an outside tap cannot cancel. newInstance puts the
 * WelcomeScreen into the arguments under "parcelable" and initData reads it back. initViews loads
 * the image and forwards each change of the checkbox to a Callback on the host context or, failing
 * that, the target fragment. Only the close icon dismisses it.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.model.WelcomeScreen;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;

public class PromoDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_promo) ImageView ivPromo;
    @BindView(R.id.checkbox) CheckBox checkbox;

    /**
     * Stays null when the fragment has no arguments, and then no image is loaded.
     */
    private WelcomeScreen welcomeScreen = null;

    private void setupPromo() {
        if (welcomeScreen != null) {
            // centerCrop fills the ImageView and trims whatever overflows the view's aspect ratio.
            GlideRequestsHelper.getGlideRequests(this)
                               .load(welcomeScreen.getImage_url())
                               .centerCrop()
                               .into(ivPromo);
        }
        // The listener is set even without a promo, so the checkbox still reports changes. If
        // neither host implements Callback, the change is dropped.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (getContext() != null && getContext() instanceof Callback) {
                ((Callback) getContext()).onCheckedChanged(isChecked);
            } else if (getTargetFragment() != null && getTargetFragment() instanceof Callback) {
                ((Callback) getTargetFragment()).onCheckedChanged(isChecked);
            }
        });
    }
    
    public static PromoDialogFragment newInstance(WelcomeScreen welcomeScreen) {
        PromoDialogFragment fragment = new PromoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", welcomeScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_promo;
    }

    @Override
    public void initData() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
        // The value is read from the arguments rather than kept only in a field, so it survives
        // the fragment being recreated by the system.
        Bundle arguments = getArguments();
        if (arguments != null) {
            welcomeScreen = arguments.getParcelable("parcelable");
        }
    }

    @Override
    public void initViews() {
        setupPromo();
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog) {
        // The dialog-level call covers a dialog that already exists. The fragment-level call below
        // makes the fragment itself refuse back press and outside taps.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(false);
        }
        setCancelable(false);
    }

    @OnClick
    void onClose() {
        dismiss();
    }

    public interface Callback {
        void onCheckedChanged(boolean isChecked);
    }
}
