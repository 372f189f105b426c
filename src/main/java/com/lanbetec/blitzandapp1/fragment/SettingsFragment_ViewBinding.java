/*
 * Connects SettingsFragment to its layout: the constructor stores four views in the fragment's
 * fields and puts a debouncing click listener on seven views, each forwarding to one fragment
 * handler. Only btn_ticket_small is both a field and a click target; the other six clickable views
 * are kept only in this binding. unbind() clears the fields and listeners once and throws if
 * called again.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

/**
 * Binds the settings views and click handlers to the layout. unbind() undoes the binding.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null target marks the binding as already cleared.
     */
    private SettingsFragment target;

    /**
     * Every clickable view is kept so unbind() can clear its listener.
     */
    private View viewContact;
    private View viewLanguage;
    private View viewAbout;
    private View viewTicketSmall;
    private View viewUpdate;
    private View viewFaq;
    private View viewNotif;

    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        View view;
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        // The ticket badge image is found once, cast into the fragment's btnTicketSmall field, and
        // its clicks go to onTicketPressed.
        view = Utils.findRequiredView(source, R.id.btn_ticket_small, "field 'btnTicketSmall' and method 'onTicketPressed'");
        target.btnTicketSmall = Utils.castView(view, R.id.btn_ticket_small, "field 'btnTicketSmall'", ImageView.class);
        viewTicketSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTicketPressed();
            }
        });
        target.txtTicketSmall = Utils.findRequiredViewAsType(source, R.id.txt_ticket_small, "field 'txtTicketSmall'", TextView.class);
        // The language row, v_language, is bound only to onLanguage; the label it shows is the
        // separate tvLanguage view.
        view = Utils.findRequiredView(source, R.id.v_language, "method 'onLanguage'");
        viewLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLanguage();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_about, "method 'onAbout'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_contact, "method 'onContact'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_faq, "method 'onFaq'");
        viewFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFaq();
            }
        });
        // tv_update forwards to onUpdate, which opens the store.
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onUpdate'");
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdate();
            }
        });
        // btn_notif forwards to onNotification, which opens the notification screen.
        view = Utils.findRequiredView(source, R.id.btn_notif, "method 'onNotification'");
        viewNotif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotification();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // The target is cleared first, so a second unbind fails with IllegalStateException instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four view fields are nulled here; the six rows bound only to methods have no
        // fragment field to clear.
        target.tvVersion = null;
        target.tvLanguage = null;
        target.btnTicketSmall = null;
        target.txtTicketSmall = null;

        // Every stored view loses its listener so no row can call into the fragment after
        // unbinding.
        viewTicketSmall.setOnClickListener(null);
        viewTicketSmall = null;
        viewLanguage.setOnClickListener(null);
        viewLanguage = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewFaq.setOnClickListener(null);
        viewFaq = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewNotif.setOnClickListener(null);
        viewNotif = null;
    }
}
