/*
 * Shows a fullscreen, horizontally scrolling card picker, marks one card as selected and reports
 * the tapped card and its position to a CardSelectorListener. The host is looked up on the context
 * first and the target fragment second, both when loading the cards and when reading the
 * preselected id, index and selectable flag. Selection is kept as flags on the CardData items
 * themselves, which updateSelection sets. A tap updates the flags, notifies the host and
 * dismisses. A FlagState event or a tap on the main layout just dismisses.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.CardSelectorListAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.profile.CardData;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CGVCardSelectorDialogFragment extends BaseDialogFragment {

    public interface CardSelectorListener {

        List<CardData> getCards();

        void onCardSelected(CardData item, int position);

        int getSelectedIndex();

        boolean isSelectable();

        String getSelectedCardId();
    }

    @BindView(R.id.rv_selector)
    RecyclerView rvSelector;

    private CardSelectorListAdapter adapter;
    private List<CardData> cards;
    /**
     * These defaults apply when no listener is found: the first card is preselected and taps are
     * allowed.
     */
    private int selectedIndex = 0;
    private boolean selectable = true;

    public static CGVCardSelectorDialogFragment newInstance() {
        CGVCardSelectorDialogFragment fragment = new CGVCardSelectorDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cgv_card_selector;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        if (loadCards())
            setupList();
    }

    private boolean loadCards() {
        if (getContext() != null && getContext() instanceof CardSelectorListener) {
            this.cards = ((CardSelectorListener) getContext()).getCards();
        } else if (getTargetFragment() != null && getTargetFragment() instanceof CardSelectorListener) {
            this.cards = ((CardSelectorListener) getTargetFragment()).getCards();
        }
        return (this.cards != null && this.cards.size() > 0);
    }

    private void setupList() {

        // Stays empty unless a listener is found; in that case the listener's return value, null
        // included, replaces it unchanged.
        String selectedId = "";

        if (getContext() != null && getContext() instanceof CardSelectorListener) {
            selectedId = ((CardSelectorListener) getContext()).getSelectedCardId();
            this.selectedIndex = ((CardSelectorListener) getContext()).getSelectedIndex();
            selectable = ((CardSelectorListener) getContext()).isSelectable();
        } else if (getTargetFragment() != null && getTargetFragment() instanceof CardSelectorListener) {
            selectedId = ((CardSelectorListener) getTargetFragment()).getSelectedCardId();
            this.selectedIndex = ((CardSelectorListener) getTargetFragment()).getSelectedIndex();
            selectable = ((CardSelectorListener) getTargetFragment()).isSelectable();
        }

        adapter = new CardSelectorListAdapter(cards, selectedId, selectable);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The flags are updated before the callback, so the item handed to the host already
            // has its selected flag set.
            updateSelection(position);
            if (getContext() != null && getContext() instanceof CardSelectorListener) {
                ((CardSelectorListener) getContext()).onCardSelected(adapter.getItem(position), position);
            } else if (getTargetFragment() != null && getTargetFragment() instanceof CardSelectorListener) {
                ((CardSelectorListener) getTargetFragment()).onCardSelected(adapter.getItem(position), position);
            }
            dismiss();
        });

        // Applied before setAdapter so that the first bind already shows the preselected card.
        updateSelection(selectedIndex);
        rvSelector.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSelector.setAdapter(adapter);
    }

    private void updateSelection(int position) {
        // Exactly one card ends up selected when position is in range. For example, with three
        // cards and position 1 the flags become false, true, false. An out-of-range position such
        // as -1 clears every flag.
        for (int i = 0; i < this.cards.size(); i++) {
            this.cards.get(i).setSelected(i == position);
        }
    }

    @Override
    public void setupDialog(Dialog dialog) {
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    // Closes the selector when a booking is cancelled elsewhere.
    @Subscribe
    public void onCancelBookEvent(FlagState state) {
        // The FlagState payload is not read, so any such event closes the selector; events arrive
        // only while this instance is registered with EventBus.
        onClose();
    }

    @OnClick
    void onClose() {
        dismiss();
    }
}
