/*
 * Shows a PIN-reset screen with a translucent, light-mode status bar; back simply leaves, while
 * the reset tap leaves with result code 1, so the caller can tell the two apart.
 */
package com.lanbetec.blitzandapp1.activity;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class ResetPinActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pin;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);StatusBarUtil.setLightMode(this);
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @OnClick
    void onResetPassword() {
        setResult(1);
        onBackPressed();
    }

}
