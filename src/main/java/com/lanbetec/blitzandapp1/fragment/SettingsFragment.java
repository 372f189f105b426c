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

import d.h.a.b_2;

import org.greenrobot.eventbus.Subscribe;

/**
 * Settings screen showing the version and language, with links to other screens and a badge for
 * the upcoming ticket count.
 */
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

        if(q2() && k0() != null)
            b_2.f(k0());

        // The version text is formatted from the ver_x string resource with a fixed name and
        // number.
        tvVersion.setText(X1(R.string.ver_x, "5.1.7", 147));
        tvLanguage.setText(Utils.getLanguage(LocaleHelper.getLocale().getLanguage()));
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Refreshes the ticket badge whenever the fragment is shown again.
     */
    @Override
    public void I2(boolean hidden) {
        super.I2(hidden);
        if(!hidden && k0() != null) {
            b_2.f(k0());
            onUpdateTicketEvent(null);
        }
    }

    /**
     * Also refreshes the badge here when there is a host and j2() is false.
     */
    @Override
    public void T2() {
        super.T2();
        if(k0() != null
                && !j2()) {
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
        O3(new Intent(D0(), ChangeLanguageActivity.class));
    }

    @OnClick
    void onAbout() {
        O3(new Intent(k0(), AboutActivity.class));
    }

    @OnClick
    void onContact() {
        O3(new Intent(k0(), ContactUsActivity.class));
    }

    @OnClick
    void onFaq() {
        O3(new Intent(k0(), FaqActivity.class));
    }

    @OnClick
    void onUpdate() {
        Utils.openStore(D0());
    }

    @OnClick
    void onNotification() {
        O3(NotificationActivity.createIntent(k0()));
    }

    /**
     * Opens the ticket dialog only when checkLogin(true) passes.
     */
    @OnClick
    void onTicketPressed(){
        if(checkLogin(true)) {
            TicketDialogFragment ticketDialogFragment = TicketDialogFragment.newInstance();
            ticketDialogFragment.c4(C0(), TicketDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * Called directly with null as well as by the event bus, and the event is never read. The host
     * must implement TicketsView or the cast throws.
     */
    @Subscribe
    public void onUpdateTicketEvent(UpdateTicketEvent event){

        if(k0() != null){
            TicketUpcomingCount ticketCount = ((TicketsView) k0()).getUpcomingCount();

            // A missing count or a count of zero hides the badge. The text keeps its space
            // (INVISIBLE) while the icon is removed (GONE).
            if(ticketCount != null
                    && ticketCount.getCount() > 0){
                txtTicketSmall.setVisibility(View.VISIBLE);
                btnTicketSmall.setVisibility(View.VISIBLE);

                txtTicketSmall.setText(String.valueOf(ticketCount.getCount()));
                com.bumptech.glide.c_2.u(this)
                        .t(ticketCount.getImageUrl())
                        .b(com.bumptech.glide.r.f_2.q0(new i.a.a.a.b_2(25, 3)))
                        .B0(btnTicketSmall);

            } else {
                txtTicketSmall.setVisibility(View.INVISIBLE);
                btnTicketSmall.setVisibility(View.GONE);
            }
        }
    }
}
