/*
 * Searches promotions or news as the user types. Text changes in the search box are debounced by
 * 750 ms and then either cleared locally or sent to the presenter. Results come back through
 * showPromotionDetail (or showNews) into the shared promotions list that the adapter displays. An
 * empty-view layout shows a prompt or a not-found message depending on whether the last search had
 * text, and tapping a result opens PromoNewsDetailActivity with the matching type.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.VContentListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.PromotionNewsView;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;
import com.lanbetec.blitzandapp1.presenter.PromotionDetailPresenter2;
import com.lanbetec.blitzandapp1.utils.Validators;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PromoNewsSearchActivity extends BasePresenterActivity<PromotionDetailPresenter2> implements PromotionNewsView {
  @BindView(R.id.et_search)
  EditText etSearch;

  @BindView(R.id.iv_clear)
  ImageView ivClear;

  @BindView(R.id.rv_cinema)
  RecyclerView rvCinema;

  /**
   * Text view inside the adapter's empty view; it is set in setupAdapter and cleared in onDestroy,
   * which is why each use checks for null.
   */
  private TextView emptyTextView = null;

  /**
   * The adapter is given this exact list instance, so it is only cleared and refilled; assigning a
   * new list here would leave the adapter showing the old one.
   */
  private ArrayList<PromotionNewsData> promotions = new ArrayList<>();

  private boolean isPromotionsType = false;

  @Inject
  PromotionDetailPresenter2 presenter;

  VContentListAdapter adapter;

  /**
   * The flag travels under the key "boolean", matching readIntentExtras.
   */
  public static Intent createIntent(Context context, boolean isPromotionsType) {
    Bundle data = new Bundle();
    data.putBoolean("boolean", isPromotionsType);
    Intent intent = new Intent(context, PromoNewsSearchActivity.class);
    intent.putExtras(data);
    return intent;
  }

  private void readIntentExtras() {
    Bundle data = getIntent().getExtras();
    if (data != null) {
      isPromotionsType = data.getBoolean("boolean", false);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);
    attachView();
    readIntentExtras();
    setupAdapter();
    observeSearchText();
  }

  @Override
  protected PromotionDetailPresenter2 createPresenter() {
    return presenter;
  }

  private void observeSearchText() {
    // debounce waits until 750 ms pass without a change, so quickly typing "pro" triggers one
    // search for "pro" rather than three; observeOn brings the value back to the main thread,
    // because debounce emits on a background scheduler.
    addDisposable(RxTextView.textChanges(etSearch)
        .debounce(750, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread()).subscribe(text -> {
          handleSearchText(text);
        }));
  }

  private void handleSearchText(CharSequence text) {
    // Blank text clears the results locally without calling the presenter and restores the prompt
    // message.
    if (Validators.isNotEmpty(text)) {
      ivClear.setVisibility(View.VISIBLE);
      performSearch(text);
    } else {
      ivClear.setVisibility(View.GONE);
      this.promotions.clear();
      if (emptyTextView != null) {
        emptyTextView.setText(R.string.search_empty);
      }
      adapter.notifyDataSetChanged();
    }
  }

  private void setupAdapter() {
    ivClear.setVisibility(View.GONE);
    adapter = new VContentListAdapter(promotions);
    adapter.setOnItemClickListener((adapter, view, position) -> {
      // The position is bounds-checked against the current list, because results may be replaced
      // between layout and tap.
      if (promotions != null && promotions.size() > position) {
        startActivity(PromoNewsDetailActivity.createIntent(
            this,
            promotions.get(position).getId(),
            isPromotionsType ? "promotions_type" : "news_type"));
      }
    });
    rvCinema.setLayoutManager(new LinearLayoutManager(this));
    rvCinema.setAdapter(adapter);
    // Inflated with rvCinema as the parent for layout params but not attached; the adapter shows
    // it while the list is empty.
    View notFound = getLayoutInflater().inflate(R.layout.empty_search, rvCinema, false);
    emptyTextView = notFound.findViewById(R.id.tv_empty);
    emptyTextView.setText(R.string.search_empty);
    adapter.setEmptyView(notFound);
  }

  private void attachView() {
    presenter.attachView(this);
  }

  private void performSearch(CharSequence text) {
    if (isPromotionsType) {
      presenter.searchPromotions(text.toString());
    } else {
      presenter.searchNews(text.toString());
    }
  }

  /**
   * A null or empty result clears the list and switches the empty view to the not-found message; a
   * non-empty result replaces the list contents.
   */
  @Override
  public void showPromotionDetail(List<PromotionNewsData> list) {
    promotions.clear();
    if (list != null && list.size() != 0) {
      promotions.addAll(list);
    } else {
      if (emptyTextView != null) {
        emptyTextView.setText(R.string.search_not_found);
      }
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.iv_clear)
  void onAction() {
    // Setting empty text fires textChanges, so handleSearchText also runs after the debounce and
    // empties the list.
    if (etSearch.getText().length() > 0) {
      etSearch.setText("");
      if (emptyTextView != null) {
        emptyTextView.setText(R.string.search_empty);
      }
      ivClear.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.btn_back)
  void onBtnBack() {
    onBackPressed();
  }

  @Override
  protected void onDestroy() {
    // Cleared before super.onDestroy, so results arriving afterwards skip the empty-view text
    // update.
    emptyTextView = null;
    super.onDestroy();
  }

  /**
   * Declared by the contract; the first-commit name of showPromotionDetail.
   */
  @Override
  public void showNews(List<PromotionNewsData> newsList) {
    showPromotionDetail(newsList);
  }
}
