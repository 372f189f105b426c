/*
 * Pay screen showing the total amount across the profile's filtered cards, a horizontal card
 * carousel and the transactions of the card in view. initViews attaches the presenter, builds the
 * views, fills the carousel from the profile and asks the presenter for pay history. The presenter
 * answers through showPayHistory, which stores the returned cards and shows the history for card
 * 0. Scrolling the carousel or applying a filter calls showHistoryForCard again, which matches
 * card numbers and runs filterModel over that card's transactions. Tapping a card or its QR icon
 * requests a QR code, shown in a dialog, and an expired token sends the user back to login.
 */
package com.lanbetec.blitzandapp1.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.CardListAdapter;
import com.lanbetec.blitzandapp1.adapter.PayHistoryListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.CgvPointView;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;
import com.lanbetec.blitzandapp1.dialog.FilterCGVPayFragment;
import com.lanbetec.blitzandapp1.dialog.ShowQRDialogFragment;
import com.lanbetec.blitzandapp1.presenter.PayHistoryPresenter;
import com.lanbetec.blitzandapp1.model.FilterSortCGVPayModel;
import com.lanbetec.blitzandapp1.model.SortModel;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;
import com.jaeger.library.StatusBarUtil;

public class MyCGVPayActivity extends BasePresenterActivity<PayHistoryPresenter> implements CgvPointView, FilterCGVPayFragment.FilterListener {

  @BindView(R.id.rv_card) MultiSnapRecyclerView rvCard;
  @BindView(R.id.rv_pay_history) RecyclerView rvPayHistory;
  @BindView(R.id.tv_pay) TextView tvPay;

  /**
   * createPresenter hands this field to the base class, and initViews dereferences it, so it must
   * be set before initViews runs.
   */
  PayHistoryPresenter presenter;

  private CardListAdapter cardAdapter;
  private PayHistoryListAdapter payHistoryAdapter;
  /**
   * Created in setupViews and replaced by onFilterApplied; getFilter returns null before
   * setupViews has run.
   */
  private FilterSortCGVPayModel filterModel ;
  /**
   * Remembered so onFilterApplied can re-filter the card currently shown.
   */
  private int selectedCardIndex;
  private List<CgvPayHistoryResponse.CgvPayHistoryCard> cgvPayHistoryCards = new ArrayList<>();
  /**
   * The same list object is given to cardAdapter, so refreshCardList edits it in place and then
   * notifies the adapter.
   */
  private List<CardData> cardDataList = new ArrayList<>();

  /**
   * Backing list of payHistoryAdapter, rebuilt in place by showHistoryForCard.
   */
  private List<CgvPayHistoryResponse.CgvPayHistoryTransaction> transactionList = new ArrayList<>();
  private boolean isBasicMember = true;

  private void setupViews() {

    filterModel = new FilterSortCGVPayModel(new ArrayList<>(), new SortModel(0, 1));

    long paySum = 0;
    for (CardData card : presenter.getProfile().getFilteredCardData()) {
      // For two cards with amounts 1500 and 2500, paySum becomes 4000 before formatting.
      paySum += card.getAmount();
    }
    tvPay.setText(Utils.formatDecimalCurrency(paySum));

    if (presenter.getProfile() != null) {
      // isBasicMember stays at its default of true unless the profile's grade code equals "01".
      isBasicMember = presenter.getProfile().getMemberData().getMemberGradeCode().equals("01");
    }

    cardAdapter = new CardListAdapter(cardDataList, "", isBasicMember);
    // Uses the current contents of cardDataList, so position maps to the card shown at that slot.
    cardAdapter.setOnItemClickListener((adapter, view, position) -> {
      requestQrCode(cardDataList.get(position).getMemberCardNo());
    });
    cardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()){
        case R.id.iv_qr_scan:
          requestQrCode(cardDataList.get(position).getMemberCardNo());
          break;
      }
    });

    // Kept in a field because the scroll listener below needs it to find the visible card.
    cardLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

    rvCard.setLayoutManager(cardLayoutManager);
    rvCard.setHasFixedSize(true);
    rvCard.setNestedScrollingEnabled(false);
    rvCard.setAdapter(cardAdapter);
    rvCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // show the history of the card currently scrolled into view
        int first_visible_pos = cardLayoutManager.findFirstVisibleItemPosition();
        if (first_visible_pos > -1) {
          showHistoryForCard(first_visible_pos);
        }
      }
    });

    payHistoryAdapter = new PayHistoryListAdapter(transactionList);
    payHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
    });

    rvPayHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvPayHistory.setNestedScrollingEnabled(false);
    rvPayHistory.setAdapter(payHistoryAdapter);
    // The view is inflated against rvPayHistory but not attached, leaving the adapter to show it
    // when transactionList has no rows.
    payHistoryAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_history, rvPayHistory, false));


  }

  private void attachPresenter() {
    presenter.attachView(this);
  }

  /**
   * Needs cardAdapter, so it must run after setupViews.
   */
  private void refreshCardList() {
    cardDataList.clear();
    cardDataList.addAll(presenter.getProfile().getFilteredCardData());
    cardAdapter.notifyDataSetChanged();
  }

  private void loadCardData() {
    // The loading indicator is dismissed in showPayHistory or showTokenExpired when the presenter
    // answers.
    showLoading();
    presenter.loadPayHistory();
  }

  private void requestQrCode(String cardNo) {
    showLoading();
    presenter.requestQrCode(cardNo);
  }

  @OnClick
  void onBack() {
    finish();
  }

  /**
   * The dialog reports back through onFilterApplied, since this activity implements
   * FilterCGVPayFragment.FilterListener.
   */
  @OnClick
  void onFilter() {
    FilterCGVPayFragment filterDialog = FilterCGVPayFragment.newInstance();
    filterDialog.show(getSupportFragmentManager(), FilterCGVPayFragment.class.getCanonicalName());
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_cgv_pay;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    // The presenter gets its view first so its callbacks have a target. setupViews must come
    // before refreshCardList and loadCardData, because both use the adapters and filterModel it
    // creates.
    attachPresenter();

    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);

    setupViews();
    refreshCardList();
    loadCardData();
  }

  @Override
  protected PayHistoryPresenter createPresenter() {
    return presenter;
  }

  @Override
  public void showPayHistory(CgvPayHistoryResponse.CgvPayHistoryData cgvPayHistoryData) {
    cgvPayHistoryCards.clear();
    // Null data leaves cgvPayHistoryCards empty, so the history list shows its empty view.
    if (cgvPayHistoryData != null) {
      cgvPayHistoryCards.addAll(cgvPayHistoryData.getCards());
    }
    dismissLoading();
    // Resets to the first card regardless of where the carousel is scrolled.
    showHistoryForCard(0);
  }

  @Override
  public void showQrCode(String number, QrCodeResponse.QrCodeData qrCodeData) {
    dismissLoading();
    // With null data only the loading indicator goes away and no dialog opens.
    if (qrCodeData != null) {
      ShowQRDialogFragment qrDialog = ShowQRDialogFragment.newInstance(number, qrCodeData.getQrCode());
      qrDialog.show(getSupportFragmentManager(), ShowQRDialogFragment.class.getCanonicalName());
    }
  }

  @Override
  public void showTokenExpired() {
    dismissLoading();
    clearLoginState();
    // Login is started for a result with request code 1.
    startActivityForResult(LoginActivity.newIntent(this, true), 1);
  }

  @Override
  public void onFilterApplied(FilterSortCGVPayModel model) {
    filterModel = model;
    showHistoryForCard(selectedCardIndex);
  }

  @Override
  public FilterSortCGVPayModel getFilter() {
    return filterModel;
  }

  LinearLayoutManager cardLayoutManager;

  public void showHistoryForCard(int cardIndex) {
    selectedCardIndex = cardIndex;
    transactionList.clear();

    // Out-of-range indexes, such as -1 or one past the last card, leave the list empty, but the
    // adapter is still notified below.
    if (cardIndex > -1 && cardIndex < cardDataList.size()) {
      for (CgvPayHistoryResponse.CgvPayHistoryCard card : cgvPayHistoryCards) {
        // Every response card whose number matches the selected card contributes its filtered
        // transactions, so duplicate numbers would append more than one set.
        if (card.getNumber().equals(cardDataList.get(cardIndex).getMemberCardNo())) {
          transactionList.addAll(
            filterModel.doFilterAndSort(card.getTransactions())
          );
        }
      }
    }

    payHistoryAdapter.notifyDataSetChanged();
  }

  /**
   * Declared by the contract; the first-commit name of showPayHistory.
   */
  @Override
  public void showPointHistory(CgvPayHistoryResponse.CgvPayHistoryData cgvData) {
    // Shares the clearing and loading-dismiss logic of showPayHistory.
    showPayHistory(cgvData);
  }
}
