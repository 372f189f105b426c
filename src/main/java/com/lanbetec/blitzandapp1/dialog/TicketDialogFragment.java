/*
 * Full-screen dialog that shows tickets in a horizontal list under a ticket count, and turns
 * screen brightness to full while open. Tickets come either from one TicketItem passed as a
 * parcelable argument or from a host context or parent fragment that implements TicketsView; when
 * that host has none yet, it is asked to refresh, and later UpdateTicketEvent deliveries copy its
 * list in. The list is built only after the RecyclerView's first layout, because its side padding
 * depends on the measured width. Brightness is saved before it is raised and written back when the
 * dialog is dismissed.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.TicketAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.contract2.TicketsView;
import com.lanbetec.blitzandapp1.event.UpdateTicketEvent;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.view.ContentRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TicketDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rv_ticket)
    ContentRecyclerView rvTicket;
    @BindView(R.id.tv_numticket)
    TextView tvNumticket;

    /**
     * Created on the list's first layout pass; onUpdateTicketEvent pushes new data into it, so it
     * has to exist before such an event is handled.
     */
    TicketAdapter ticketAdapter;

    /**
     * Holds either the single ticket from the arguments or whatever list the host's getTickets
     * returns.
     */
    private List<TicketItem> ticketList = new ArrayList<>();
    /**
     * Shown in the header text: 1 for an argument ticket, otherwise the host's upcoming count,
     * which can differ from the list size while the host has not loaded its tickets yet.
     */
    private int ticketCount = 0;

    /**
     * Cleared only when tickets come from a host, so update events are ignored when the dialog was
     * opened with a single ticket.
     */
    private boolean firstLoad = true;

    /**
     * Window brightness captured by raiseBrightness and written back by restoreBrightness.
     */
    private float savedBrightness;

    /**
     * Saves the activity window's current brightness, then overrides it with 1F, the maximum, for
     * as long as the dialog is shown.
     */
    private void raiseBrightness() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        savedBrightness = lp.screenBrightness;
        lp.screenBrightness = 1F;

        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Writes the saved brightness back to the activity window; onDismiss calls it.
     */
    private void restoreBrightness() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = savedBrightness;

        getActivity().getWindow().setAttributes(lp);
    }

    public static TicketDialogFragment newInstance() {
        return new TicketDialogFragment();
    }

    /**
     * Stores the ticket under the "parcelable" key, the key initData reads, so the dialog shows
     * only that ticket with a count of 1.
     */
    public static TicketDialogFragment newInstanceWithTicket(TicketItem ticket) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", ticket);

        TicketDialogFragment fragment = new TicketDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ticket;
    }

    @Override
    public void initData() {
        // Style 0 is the normal dialog style, combined here with the full-screen theme.
        setStyle(0, R.style.DefaultDialog_Fullscreen);

        Bundle bundle = getArguments();
        if (bundle != null) {
            TicketItem ticket = bundle.getParcelable("parcelable");
            if (ticket != null) {
                ticketList.add(ticket);
                ticketCount = 1;
            }
        }

        // No ticket passed in: take the tickets from the host context or the parent fragment
        if (ticketList.size() == 0) {
            // The context is checked before the parent fragment, so an activity implementing
            // TicketsView is used when both qualify.
            if (getContext() != null && getContext() instanceof TicketsView) {
                boolean hasTickets = ((TicketsView) getContext()).hasTickets();
                ticketCount = ((TicketsView) getContext()).getUpcomingCount().getCount();
                // With no tickets yet, the host is asked to refresh and ticketList stays empty
                // until onUpdateTicketEvent copies the host's list in.
                if (!hasTickets) {
                    ((TicketsView) getContext()).refreshTickets();
                } else {
                    ticketList = ((TicketsView) getContext()).getTickets();
                }
            } else if (getParentFragment() != null && getParentFragment() instanceof TicketsView) {
                boolean hasTickets = ((TicketsView) getParentFragment()).hasTickets();
                ticketCount = ((TicketsView) getParentFragment()).getUpcomingCount().getCount();
                if (!hasTickets) {
                    ((TicketsView) getParentFragment()).refreshTickets();
                } else {
                    ticketList = ((TicketsView) getParentFragment()).getTickets();
                }
            }
            firstLoad = false;
        }

    }

    @Override
    public void initViews() {
        // Only registers the layout listener here; the adapter, header text and padding are filled
        // in once the list has been laid out.
        setupRecyclerView();

        // Brightness goes up as the views are set up; onDismiss undoes it through
        // restoreBrightness.
        raiseBrightness();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        // Both the window and its attributes are checked, since getWindow can return null, before
        // the slide animation is set.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        restoreBrightness();
    }

    /**
     * Bound to both the background layout and the close icon, so tapping either one dismisses the
     * dialog.
     */
    @OnClick({R.id.main_layout, R.id.iv_close})
    void onClose() {
        dismiss();
    }

    private void setupRecyclerView() {
        // Waiting for the first global layout means rvTicket.getWidth() returns the measured width
        // rather than 0 when the padding is computed.
        rvTicket.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver
                        .OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call so the setup runs once;
                        // the removal method was renamed in API 16, hence the two branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            rvTicket.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            rvTicket.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }

                        // Built from ticketList as it stands at layout time, which may still be
                        // empty while the host refreshes.
                        ticketAdapter = new TicketAdapter(ticketList, false);

                        tvNumticket.setText(getString(R.string.you_have_x_ticket, ticketCount));

                        rvTicket.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                        // Pad both sides by 15% of the list width
                        int padding = (int) (rvTicket.getWidth() * 0.15);
                        // The cast truncates: a 1000 px list gets 150 px on each side, and a 1005
                        // px list also gets 150, not 150.75.
                        rvTicket.setPadding(padding, 0, padding, 0);

                        rvTicket.setAdapter(ticketAdapter);
                    }
                });
    }

    /**
     * EventBus subscriber that acts only for host-backed dialogs: it re-reads the upcoming count
     * and the ticket list using the same context-then-parent lookup as initData, then updates the
     * header text and hands the new list to the adapter.
     */
    @Subscribe
    public void onUpdateTicketEvent(UpdateTicketEvent event) {
        if (!firstLoad) {
            if (getContext() != null && getContext() instanceof TicketsView) {
                ticketCount = ((TicketsView) getContext()).getUpcomingCount().getCount();
                ticketList = ((TicketsView) getContext()).getTickets();
            } else if (getParentFragment() != null && getParentFragment() instanceof TicketsView) {
                ticketCount = ((TicketsView) getParentFragment()).getUpcomingCount().getCount();
                ticketList = ((TicketsView) getParentFragment()).getTickets();
            }

            tvNumticket.setText(getString(R.string.you_have_x_ticket, ticketCount));
            ticketAdapter.setNewData(ticketList);
        }
    }
}
