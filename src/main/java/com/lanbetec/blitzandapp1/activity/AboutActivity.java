/*
 * About screen whose views are bound by AboutActivity_ViewBinding. initViews makes the status bar
 * translucent and fills the contact text from a string resource. Each click handler either closes
 * the screen, opens a social profile or the website through Utils helpers, or starts
 * ContactUsActivity.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.jaeger.library.StatusBarUtil;

public class AboutActivity extends BaseActivity {
    /**
     * Bound by AboutActivity_ViewBinding, which also makes this view call onContactUs when tapped.
     */
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;

    private void setContactUsText() {
        // The resource text is passed through Utils.fromHtml before it is shown, not set as plain
        // text.
        tvContactUs.setText(Utils.fromHtml(getResources().getString(R.string.questions_comments)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setContactUsText();
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.iv_fb)
    void onFb() {
        Utils.openFacebook(this, "MOVIE.HOUSE");
    }

    @OnClick(R.id.iv_instagram)
    void onInstagram() {
        Utils.openInstagram(this, "movie.house");
    }

    @OnClick(R.id.iv_twitter)
    void onTwitter() {
        Utils.openTwitter(this, "movie_house");
    }

    @OnClick(R.id.iv_youtube)
    void onYoutube() {
        Utils.openYoutube(this, "moviehousechannel");
    }

    @OnClick(R.id.iv_line)
    void onLine() {
        Utils.openLine(this, "movie_house");
    }

    @OnClick(R.id.tv_visit_our_web)
    void onWeb() {
        Utils.openWeb(this, "https://www.moviehouse.example");
    }

    @OnClick(R.id.tv_contact_us)
    void onContactUs() {
        // Started on top of this screen, which is not finished and remains underneath.
        Intent contactUs = new Intent(this, ContactUsActivity.class);
        startActivity(contactUs);
    }
}
