/*
 * Shows the top-up confirmation screen with a light, translucent status bar. The back button just
 * closes it, and the home button closes it with result code 1 so the caller can react.
 */
package com.lanbetec.blitzandapp1.activity;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class TopUpSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_success;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }


    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onBackHome() {
        setResult(1);
        finish();
    }
}
