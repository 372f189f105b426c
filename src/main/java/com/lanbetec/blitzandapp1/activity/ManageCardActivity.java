/*
 * Shows the member's cards in two pinned, expandable sections, active and disconnected, and sends
 * card actions through ProfileCardPresenter. Each resume asks the presenter to reload the cards
 * with the type "refresh", and onCardStatusChanged rebuilds the sections from the presenter's card
 * list whatever type it gets. A row's menu icon records selectedCard and opens a popup that starts
 * the PIN change screen or the disconnect or report dialog, whose listener callbacks return here.
 * The add button opens the add-card screen only while fewer than five cards are active.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.CardSectionListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.ErrorView;
import com.lanbetec.blitzandapp1.dialog.DisconnectCardDialogFragment;
import com.lanbetec.blitzandapp1.dialog.InfoDialogFragment;
import com.lanbetec.blitzandapp1.dialog.ReportCardDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.model.dummy.CardMemberHeader;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.presenter.ProfileCardPresenter;
import com.lanbetec.blitzandapp1.view.menu.ActionMenu;
import com.lanbetec.blitzandapp1.view.menu.ActionMenuItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import com.jaeger.library.StatusBarUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

/*
* Manage Card
* */

public class ManageCardActivity extends BasePresenterActivity<ProfileCardPresenter> implements
        ErrorView,
        ReportCardDialogFragment.ReportCardListener,
        DisconnectCardDialogFragment.DisconnectListener {

    /**
     * Returned by createPresenter and also called directly for every card operation.
     */
    ProfileCardPresenter presenter;

    @BindView(R.id.v_dim)
    View vDim;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;

    /**
     * Handed to the adapter, and the click handlers read it by adapter position, so it must stay
     * the list the adapter shows; loadCardSections clears it and adds only headers, and expandAll
     * then places the cards under them.
     */
    private ArrayList<MultiItemEntity> sectionItems = new ArrayList<>();
    private CardSectionListAdapter cardAdapter;
    private PinnedHeaderItemDecoration cardExpandHelper;
    private ActionMenu optionsMenu;
    /**
     * Set when a row's menu opens; the PIN change intent and both dialogs read it, so they only
     * work after a row was chosen.
     */
    private CardData selectedCard;

    /**
     * Stays false until the first loadCardSections, so an add tap before the cards arrive shows
     * the info dialog.
     */
    private boolean canAddCard = false;

    /*
    * Datalogic
    * Setup card list with layout and adapter
    * */
    private void setupCardList() {
        //set action right button
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_add));
        ivActionRight.setVisibility(View.VISIBLE);

        //Set option menu
        ActionMenu.setHeaderTextColor(R.color.white);
        ActionMenu.setHeaderBackgroundColor(R.color.dark_charcoal);
        // The ids 1 to 3 given here are the ones the item click switch below matches.
        ActionMenuItem itemChangePIN = new ActionMenuItem(1, getResources().getString(R.string.change_pin));
        ActionMenuItem itemDisconnectCard = new ActionMenuItem(2, getResources().getString(R.string.disconnect_card));
        ActionMenuItem itemReportCard = new ActionMenuItem(3, getResources().getString(R.string.report_lost_stolen));

        this.optionsMenu = new ActionMenu(this, 1);
        this.optionsMenu.setBackgroundColor(R.color.white);
        this.optionsMenu.setTextColor(R.color.dark_charcoal);
        this.optionsMenu.setDividerColor(R.color.gray_light);
        this.optionsMenu.setCancelable(true);
        this.optionsMenu.addItem(itemChangePIN);
        this.optionsMenu.addItem(itemDisconnectCard);
        this.optionsMenu.setTextColor(R.color.red_harley);
        this.optionsMenu.addItem(itemReportCard);
        // After any of the three actions the dim overlay that came up with the menu is hidden;
        // dismissing the menu hides it too.
        this.optionsMenu.setOnItemClickListener(actionMenuItem -> {
            switch (actionMenuItem.getId()) {
                case 1:
                    startActivityForResult(ManageCardChangePINActivity.createChangePinIntent(this, this.selectedCard), 0);
                    break;
                case 2:
                    showDisconnectDialog();
                    break;
                case 3:
                    showReportCardDialog();
                    break;
                default:
                    return;
            }
            this.vDim.setVisibility(View.GONE);
        });
        this.optionsMenu.setOnDismissListener(() -> this.vDim.setVisibility(View.GONE));
        // Defaults to true when no profile is loaded; otherwise it holds only when the member
        // grade code is "01".
        boolean isCommon = true;
        if (this.presenter.getProfile() != null) {
            isCommon = this.presenter.getProfile().getMemberData().getMemberGradeCode().equals("01");
        }

        //Set section adapter
        this.cardAdapter = new CardSectionListAdapter(this.sectionItems, isCommon);
        this.cardAdapter.setOnItemClickListener((adapter, view, i) -> {
        });
        this.cardAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // View type 1 marks a card row, so headers and other rows are ignored and the CardData
            // casts below only run on cards.
            if (this.cardAdapter.getItemViewType(i) != 1) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_menu:
                    this.selectedCard = (CardData) this.sectionItems.get(i);
                    this.optionsMenu.showAt(view);
                    this.vDim.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_reactivate:
                    showLoading();
                    // Reactivates the tapped row's card directly, without selectedCard or a
                    // confirmation dialog; the success popup comes from the "reconnect" case of
                    // onCardStatusChanged.
                    this.presenter.reconnectCard(((CardData) this.sectionItems.get(i)).getMemberCardNo());
                    break;
            }
        });

        //add data to recycler view
        this.rvCard.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.rvCard.setAdapter(this.cardAdapter);

        //set item decoration on recyclerview
        PinnedHeaderItemDecoration.Builder decorationBuilder = new PinnedHeaderItemDecoration.Builder(0);
        decorationBuilder.enableDivider(true);
        this.cardExpandHelper = decorationBuilder.create();
        this.rvCard.addItemDecoration(cardExpandHelper);
    }

    /*
    * Datalogic
    * Reload card list
    * */
    private void refreshCards() {
        this.showLoading();
        this.presenter.loadCards("refresh");
    }

    /*
    * Datalogic
    * Load card section list from presenter
    * */
    private void loadCardSections() {
        // Rebuilds the sections from the presenter's cards. Example: six cards, two disconnected,
        // give four active cards, so canAddCard is true and both headers are added; with five
        // active cards adding is blocked. A header with no cards is left out, so a null or empty
        // list shows nothing and still allows adding.
        List<CardData> list = this.presenter.getCards();
        this.sectionItems.clear();
        CardMemberHeader headerActive = new CardMemberHeader(getResources().getString(R.string.active_cards));
        CardMemberHeader headerDisconnected = new CardMemberHeader(getResources().getString(R.string.disconnected_cards));
        if (list != null)
        for (CardData c : list) {
            if (c.isDisconnected()) {
                headerDisconnected.addSubItem(c);
            } else {
                headerActive.addSubItem(c);
            }
        }
        // a new card can be added while fewer than 5 cards are active
        this.canAddCard = headerActive.getSubItems() == null || headerActive.getSubItems().size() < 5;
        if (headerActive.getSubItems() != null && headerActive.getSubItems().size() > 0) {
            this.sectionItems.add(headerActive);
        }
        if (headerDisconnected.getSubItems() != null && headerDisconnected.getSubItems().size() > 0) {
            this.sectionItems.add(headerDisconnected);
        }
        // notifyDataSetChanged shows the new headers, then expandAll places each header's cards
        // under it.
        this.cardAdapter.notifyDataSetChanged();
        this.cardAdapter.expandAll();
    }

    /*
    * Listener
    * Callback after disconnecting the card was confirmed
    * */
    @Override
    public void onDisconnectConfirmed(String memberCardNo) {
        // The spinner stays until onCardStatusChanged closes it and reloads the list.
        showLoading();

        //Disconnect the card using presenter
        this.presenter.disconnectCard(memberCardNo);
    }

    /*
    * Listener
    * Callback when dialog was cancelled
    * */
    @Override
    public void onCancelled2() {
    }

    /*
    * Layout
    * Set layout
    * */
    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_card;
    }

    /*
    * Base Activity
    * Before create view
    * */
    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    /*
    * Base Activity
    * Init views
    * */
    @Override
    public void initViews() {
        this.attachView();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        this.setupCardList();
    }

    /*
    * Listener
    * Callback if session expired
    * */
    @Override
    public void onTokenExpired() {
        // Closes any spinner left by a pending card call, then clears the session and opens login
        // with request code 1.
        dismissLoading();
        clearSession();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    /*
    * Dialog
    * Show dialog disconnected card
    * */
    void showDisconnectDialog() {
        // Reads selectedCard, so it relies on a row's menu having set it.
        DisconnectCardDialogFragment.newInstance(this.selectedCard.getMemberCardNo()).
                show(getSupportFragmentManager(), DisconnectCardDialogFragment.class.getCanonicalName());
    }

    /*
    * Listener
    * Callback if deactivated
    * */
    @Override
    public void onDeactivated(String memberCardNo) {
        // Opens the PIN screen for the card number the report dialog passes back.
        startActivity(
                ReportCardPINActivity.createIntent(this,
                        memberCardNo));
    }

    /*
    * Mvp
    * Create presenter to handle data and view
    * */
    @Override
    protected ProfileCardPresenter createPresenter() {
        return this.presenter;
    }

    /*
    * Mvp
    * Attach the presenter with view
    * */
    public void attachView() {
        this.presenter.setView(this);
    }

    /*
    * Listener
    * Callback when dialog was cancelled
    * */
    @Override
    public void onCancelled() {
    }

    /*
    * Dialog
    * Show information dialog
    * */
    void showInfoDialog() {
        InfoDialogFragment.newInstance().show(getSupportFragmentManager(),
                InfoDialogFragment.class.getCanonicalName());
    }

    /*
    * Dialog
    * Show report card dialog
    * */
    void showReportCardDialog() {
        ReportCardDialogFragment.newInstance(this.selectedCard.getMemberCardNo()).
                show(getSupportFragmentManager(), ReportCardDialogFragment.class.getCanonicalName());
    }

    /*
    * Dialog
    * Show success popup dialog
    * */
    void showSuccessPopup(String title, String text) {
        SuccessPopupDialogFragment.newInstance(title, text).
                show(getSupportFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
    }

    /*
    * Listener
    * Callback after the card status was changed
    * */
    @Override
    public void onCardStatusChanged(String type) {
        // Only "disconnect" and "reconnect" show a success popup; any other type, such as the
        // "refresh" sent by refreshCards, leaves c at its start value, which no case matches.
        // Every type then closes the spinner and rebuilds the sections.
        String title = "";
        String description = "";
        char c = 65535;
        switch (type.hashCode()) {
            case 530405532:
                if (type.equals("disconnect")) {
                    c = 0;
                    break;
                }
                break;
            case 990157655:
                if (type.equals("reconnect")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                title = getResources().getString(R.string.card_disconnected);
                description = getResources().getString(R.string.your_card_has_been_);
                showSuccessPopup(title, description);
                break;
            case 1:
                title = getResources().getString(R.string.card_reactivated);
                description = getResources().getString(R.string.your_card_has_been_reactivated);
                showSuccessPopup(title, description);
                break;
        }
        dismissLoading();
        loadCardSections();
    }

    /*
    * Base Activity
    * Set on activity result callback
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 covers both the PIN change and the add-card screens; cards reload anyway
        // in onResume.
        if (requestCode == 0) {
            switch (resultCode) {
                case 1:
                    // Result 1 is passed up to the caller and closes this screen; result 2 shows a
                    // popup with the returned "title" and "text" extras, and other results are
                    // ignored.
                    this.setResult(1);
                    this.finish();
                    return;
                case 2:
                    if (data != null) {
                        showSuccessPopup(data.getStringExtra("title"), data.getStringExtra("text"));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @OnClick
    void onAddCard() {
        // Uses the limit worked out by the last loadCardSections; when blocked it shows the info
        // dialog.
        if (this.canAddCard) {
            startActivityForResult(new Intent(this, ManageCardAddNewActivity.class), 0);
        } else {
            showInfoDialog();
        }
    }

    @OnClick
    void onBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so changes made in the PIN, add-card or report screens show up
        // here.
        this.refreshCards();
    }
}
