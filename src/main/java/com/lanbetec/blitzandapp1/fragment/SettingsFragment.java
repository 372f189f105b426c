/*
 * Shows the settings screen: version and language labels, rows that each open another screen or
 * the store, and a small badge with the number of upcoming tickets. The badge is refreshed by
 * onUpdateTicketEvent, an EventBus @Subscribe method that is also called directly with null from
 * onResume and when the fragment is shown again. It reads the count from the host activity, which
 * must implement TicketsView. Tapping the badge opens the ticket dialog only when checkLogin(true)
 * passes.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.AboutActivity;
import com.lanbetec.blitzandapp1.activity.ChangeLanguageActivity;
import com.lanbetec.blitzandapp1.activity.ContactUsActivity;
import com.lanbetec.blitzandapp1.activity.FaqActivity;
import com.lanbetec.blitzandapp1.activity.NotificationActivity;
import com.lanbetec.blitzandapp1.base.BaseFragment;
import com.lanbetec.blitzandapp1.contract2.TicketsView;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.event.UpdateTicketEvent;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.utils.Utils;

import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_language)
    TextView tvLanguage;

    @BindView(R.id.btn_ticket_small)
    ImageView btnTicketSmall;

    @BindView(R.id.txt_ticket_small)
    TextView txtTicketSmall;

    private void setupViews() {

        if(isVisible() && getActivity() != null)
            StatusBarUtil.setLightMode(getActivity());

        // The version label is formatted from fixed arguments rather than values read at runtime,
        // so it changes only when this line does.
        tvVersion.setText(getString(R.string.ver_x, "5.1.7", 147));
        // The current locale's language code is turned into the label text by Utils.getLanguage.
        tvLanguage.setText(Utils.getLanguage(LocaleHelper.getLocale().getLanguage()));
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && getActivity() != null) {
            StatusBarUtil.setLightMode(getActivity());
            // Passing null is fine because the handler never reads its argument.
            onUpdateTicketEvent(null);
        }
    }

    /**
     * Also refreshes the badge here when there is a host and isHidden() is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null
                && !isHidden()) {
            onUpdateTicketEvent(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @OnClick
    public void onLanguage() {
        startActivity(new Intent(getContext(), ChangeLanguageActivity.class));
    }

    @OnClick
    void onAbout() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick
    void onContact() {
        startActivity(new Intent(getActivity(), ContactUsActivity.class));
    }

    @OnClick
    void onFaq() {
        startActivity(new Intent(getActivity(), FaqActivity.class));
    }

    @OnClick
    void onUpdate() {
        Utils.openStore(getContext());
    }

    @OnClick
    void onNotification() {
        startActivity(NotificationActivity.createIntent(getActivity()));
    }

    @OnClick
    void onTicketPressed(){
        // checkLogin comes from the base class; the dialog is shown only when it returns true and
        // is tagged with its class's canonical name.
        if(checkLogin(true)) {
            TicketDialogFragment ticketDialogFragment = TicketDialogFragment.newInstance();
            ticketDialogFragment.show(getChildFragmentManager(), TicketDialogFragment.class.getCanonicalName());
        }
    }

    @Subscribe
    public void onUpdateTicketEvent(UpdateTicketEvent event){

        // The host activity is cast to TicketsView, so a host that does not implement it throws
        // ClassCastException here.
        if(getActivity() != null){
            TicketUpcomingCount ticketCount = ((TicketsView) getActivity()).getUpcomingCount();

            // Example: a count of 2 shows "2" and loads the ticket image blurred with
            // BlurTransformation radius 25 and sampling 3; a null count or a count of 0 hides the
            // badge.
            if(ticketCount != null
                    && ticketCount.getCount() > 0){
                txtTicketSmall.setVisibility(View.VISIBLE);
                btnTicketSmall.setVisibility(View.VISIBLE);

                txtTicketSmall.setText(String.valueOf(ticketCount.getCount()));
                Glide.with(this)
                        .load(ticketCount.getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .into(btnTicketSmall);

            } else {
                // The count text is INVISIBLE and keeps its space, while the image is GONE and
                // collapses.
                txtTicketSmall.setVisibility(View.INVISIBLE);
                btnTicketSmall.setVisibility(View.GONE);
            }
        }
    }
}
