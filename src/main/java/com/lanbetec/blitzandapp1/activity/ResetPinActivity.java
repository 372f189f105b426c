package com.lanbetec.blitzandapp1.activity;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;

public class ResetPinActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pin;
    }

    @Override
    public void initViews() {
        d.h.a.b_2.j(this, 0, null);d.h.a.b_2.f(this);
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    /**
     * Only reports result 1 and closes. This screen makes no request of its own.
     */
    @OnClick
    void onResetPassword() {
        setResult(1);
        onBackPressed();
    }

}
