/*
 * Lets the user choose a member card and a top-up amount, then pay by credit card or bank
 * transfer. initViews attaches the injected presenter, reads the card-number extra, shows the
 * matching card, builds the amount grid and loads the amount list, reusing the presenter's list
 * when it has one. The adapter reports selections as indexes into the full amount list, and the
 * add and subtract views step that selection. A bank transfer may first run loadBanks, then shows
 * the bank dialog, and a chosen bank goes to requestTopup and then onTopupSuccess. A
 * FinishPaymentEvent, or a result of 1 from the success screen, closes this screen.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.TopupListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.BankSelectView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.dialog.BankSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.CGVCardSelectorDialogFragment;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.model.TopupModel;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.presenter.TopupPresenter2;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class TopUpActivity extends BasePresenterActivity<TopupPresenter2>
        implements CGVCardSelectorDialogFragment.CardSelectorListener, BankSelectView, BankSelectorDialogFragment.BankSelectorListener {

    @Inject
    TopupPresenter2 presenter;

    @BindView(R.id.rv_topup_amount)
    RecyclerView rvTopupAmount;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_amount)
    TextView tvCardAmount;
    @BindView(R.id.iv_substract)
    ImageView ivSubstract;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_card)
    ImageView ivCard;

    /**
     * Null until showCard runs; while it is null, bank-transfer and credit-card top-ups do
     * nothing.
     */
    private CardData selectedCard;
    /**
     * Overwritten in setupCards when a profile exists: true only when the member grade code equals
     * "01".
     */
    private boolean isVipCard = true;
    /**
     * Card number to preselect; an empty or null value falls back to the member's own card in
     * setupCards.
     */
    private String cardNo = "";

    private TopupListAdapter topupAdapter;
    /**
     * These two list objects are handed to the adapter once and later refilled in place by
     * showTopupList, never replaced.
     */
    private List<TopupModel> visibleTopups = new ArrayList<>();
    private List<TopupModel> allTopups = new ArrayList<>();

    private void showCard(CardData card) {
        selectedCard = card;
        // The icon depends on isVipCard, and the number and balance come from the card itself.
        ivCard.setImageResource(isVipCard ? R.drawable.ic_pay_cgv_member : R.drawable.ic_pay_cgv_vip);
        tvCardName.setText(card.getMemberCardNo());
        tvCardAmount.setText(Utils.formatDecimalCurrency(card.getAmount()));
    }

    private void updateAmountSelection(int selectedVisibleIndex) {
        // Indexes above 7 lie past the eight amounts placed in the visible list. For example,
        // index 3 gives the white outlined background, dark charcoal text and black buttons, while
        // index 9 gives the red background, white text and white outlined buttons.
        int background = selectedVisibleIndex > 7 ? R.drawable.bg_rounded_red : R.drawable.bg_rounded_white_outlined;
        int textColor = selectedVisibleIndex > 7 ? R.color.white : R.color.dark_charcoal;
        int button = selectedVisibleIndex > 7 ? R.drawable.btn_white_outlined : R.drawable.btn_black;
        tvSelected.setBackground(getResources().getDrawable(background));
        tvSelected.setTextColor(getResources().getColor(textColor));
        ivAdd.setBackgroundResource(button);
        ivSubstract.setBackgroundResource(button);
    }

    private void readCardIdExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cardNo = extras.getString("id");
        }
    }

    private void setupCards() {
        ProfileModel profile = presenter.getProfile();
        if (profile != null) {
            // TextUtils.isEmpty covers both the empty default and a null "id" extra.
            if (TextUtils.isEmpty(cardNo)) cardNo = profile.getMemberData().getMemberCardNo();
            isVipCard = presenter.getProfile().getMemberData().getMemberGradeCode().equals("01");
            // The first filtered card whose number matches is shown; with no match, selectedCard
            // stays null.
            for (CardData card : profile.getFilteredCardData()) {
                if (card.getMemberCardNo().equals(cardNo)) {
                    showCard(card);
                    break;
                }
            }
        } else {
            finish();
        }
        tvSelected.setText(Utils.formatDecimalCurrencyNoSign(0L));
        topupAdapter = new TopupListAdapter(visibleTopups, allTopups);
        topupAdapter.setSelectionListener(this::onAmountSelected);
        // Four columns with vertical scrolling off; the accessibility row count is fixed at 2,
        // which fits the eight visible amounts (8 / 4 = 2 rows).
        rvTopupAmount.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public int getRowCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
                return 2;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTopupAmount.setAdapter(topupAdapter);
    }

    private void loadTopupList() {
        // A null list means nothing is held yet, so the presenter fetches it and the answer comes
        // back through onTopupStatusLoaded.
        if (presenter.getTopupList() == null) {
            showLoading();
            presenter.checkTopupStatus();
        } else {
            showTopupList();
        }
    }

    private void showBankSelector() {
        BankSelectorDialogFragment.newInstance().show(getSupportFragmentManager(), BankSelectorDialogFragment.class.getCanonicalName());
    }

    private void onAmountSelected(int selectedIndex) {
        updateAmountSelection(selectedIndex);
        // The index counts into allTopups, not the visible list, so it must be below
        // allTopups.size().
        TopupModel topup = allTopups.get(selectedIndex);
        tvSelected.setText(Utils.formatDecimalCurrencyNoSign(topup.getAmount()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        readCardIdExtra();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);StatusBarUtil.setLightMode(this);
        setupCards();
        loadTopupList();
    }

    @Override
    protected TopupPresenter2 createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    public void showTopupList() {
        dismissLoading();
        List<TopupModel> topups = presenter.getTopupList();
        visibleTopups.clear();
        allTopups.clear();

        if (topups != null) {
            // Only the first eight amounts go into the visible list
            int visibleLimit = 8;
            int i = 0;
            for (TopupModel item : topups) {
                visibleTopups.add(item);
                // The break comes after the add. With 12 amounts the loop adds indexes 0 to 7 and
                // stops when i is 7; with 5 amounts all 5 are added.
                if (i >= visibleLimit - 1) break;
                i++;
            }
            allTopups.addAll(topups);
            // Every non-null list, even an empty one, ends with select(0) on the adapter; a null
            // list leaves both lists empty.
            topupAdapter.select(0);
        } else {
            topupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTopupStatusLoaded() {
        showTopupList();
    }

    @Override
    public void showBanks(List<BankItem> banks) {
        dismissLoading();
        // A null list only removes the loading indicator.
        if (banks != null) {
            showBankSelector();
        }
    }

    @Override
    public List<BankItem> getBanks() {
        return presenter.getBanks();
    }

    @Override
    public void onBankSelected(BankItem bank) {
        if (selectedCard != null && topupAdapter.getSelectedItem() != null) {
            showLoading();
            // Both a card and a selected amount are required; the presenter's answer arrives in
            // onTopupSuccess.
            presenter.requestTopup(bank, selectedCard.getMemberCardNo(), topupAdapter.getSelectedItem().getAmount());
        }
    }

    @Override
    public void onTopupSuccess(BankItem bank) {
        dismissLoading();
        startActivity(BankTransferInfoActivity.createIntentWithFlag(this, bank, -1L, false));
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        onBackPressed();
    }

    @OnClick
    void onAdd() {
        topupAdapter.selectNext();
    }

    @OnClick
    void onChangeCard() {
        CGVCardSelectorDialogFragment.newInstance().show(getSupportFragmentManager(), CGVCardSelectorDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onSubstract() {
        topupAdapter.selectPrevious();
    }

    @OnClick
    void onBack() {
        // Closes directly with finish, without going through onBackPressed.
        finish();
    }

    @OnClick
    void onTopup() {
        // Request code 0 is the one onActivityResult checks.
        startActivityForResult(new Intent(this, TopUpSuccessActivity.class), 0);
    }

    @OnClick
    void onCreditCard() {
        if (topupAdapter.getSelectedItem() != null && selectedCard != null)
            startActivity(TopUpCreditCardActivity.newIntent(this, selectedCard.getMemberCardNo(), topupAdapter.getSelectedItem().getAmount()));
    }

    @OnClick
    void onBankTransfer() {
        // A null list from the presenter triggers loadBanks and a wait for showBanks; otherwise
        // the dialog opens at once.
        if (presenter.getBanks() == null) {
            showLoading();
            presenter.loadBanks();
        } else {
            showBankSelector();
        }
    }

    @Override
    public void onCardSelected(CardData data, int position) {
        showCard(data);
    }

    @Override
    public boolean isSelectable() {
        // Whether the card dialog allows picking follows the grade test in setupCards.
        return isVipCard;
    }

    @Override
    public int getSelectedIndex() {
        // The card dialog is always told index 0, whichever card is shown.
        return 0;
    }

    @Override
    public String getSelectedCardId() {
        // Returns the member's own card number, not the card shown; this method and getCards need
        // a non-null profile.
        return presenter.getProfile().getMemberData().getMemberCardNo();
    }

    @Override
    public List<CardData> getCards() {
        return presenter.getProfile().getFilteredCardData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 1 from the screen started with request code 0 is passed on to this
        // screen's caller.
        if (requestCode == 0 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    /**
     * Declared by the contract; no presenter calls it; selecting a bank starts its top-up.
     */
    @Override
    public void selectBank(BankItem bank) {
        onBankSelected(bank);
    }
}
