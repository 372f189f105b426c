/*
 * Butter Knife binding for AboutActivity. The constructor looks up every required view by id,
 * assigns the contact text view into the activity's field and attaches a debounced click listener
 * to each view, forwarding to the matching activity method. Each clicked view is also kept in a
 * field so unbind can detach its listener. unbind works once: it drops the field and all
 * listeners, and any later call throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect that it already ran.
     */
    private AboutActivity target;

    /**
     * Kept only so unbind can remove the click listener attached in the constructor.
     */
    private View contactUsView;
    private View backView;
    private View facebookView;
    private View twitterView;
    private View instagramView;
    private View lineView;
    private View youtubeView;
    private View webView;

    public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {
        this.target = aboutActivity;
        // Fails with an error quoting this description if the layout lacks tv_contact_us.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_contact_us, "field 'tvContactUs' and method 'onContactUs'");
        // The same view is both the bound field and a click target.
        aboutActivity.tvContactUs = Utils.castView(findRequiredView, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
        this.contactUsView = findRequiredView;
        // Debounced listener: taps in quick succession run onContactUs once instead of once per
        // tap.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onContactUs();
            }
        });
        // Back and the six link views are click targets only, so no activity field is assigned for
        // them.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_back, "method 'onBack'");
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onBack();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_fb, "method 'onFb'");
        this.facebookView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onFb();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_twitter, "method 'onTwitter'");
        this.twitterView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onTwitter();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_instagram, "method 'onInstagram'");
        this.instagramView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onInstagram();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_line, "method 'onLine'");
        this.lineView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onLine();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_youtube, "method 'onYoutube'");
        this.youtubeView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onYoutube();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_visit_our_web, "method 'onWeb'");
        this.webView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutActivity.onWeb();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity aboutActivity = this.target;
        if (aboutActivity != null) {
            // Clearing target before anything else makes any later call skip this block and reach
            // the throw.
            this.target = null;
            // Drops the field and listener references that the constructor created.
            aboutActivity.tvContactUs = null;
            this.contactUsView.setOnClickListener(null);
            this.contactUsView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.facebookView.setOnClickListener(null);
            this.facebookView = null;
            this.twitterView.setOnClickListener(null);
            this.twitterView = null;
            this.instagramView.setOnClickListener(null);
            this.instagramView = null;
            this.lineView.setOnClickListener(null);
            this.lineView = null;
            this.youtubeView.setOnClickListener(null);
            this.youtubeView = null;
            this.webView.setOnClickListener(null);
            this.webView = null;
            return;
        }
        // Reached only when unbind runs again after a successful unbind, because the constructor
        // always sets target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
