/*
 * Searches FAQ entries as the user types and lists the matches grouped into category sections,
 * opening an entry's detail screen when it is tapped. Text changes from the search field pass
 * through a debounce onto the main thread and into onSearchTextChanged. That method either asks
 * the presenter for results or clears the list. The presenter answers through showFaqs or
 * showSearchResults, which rebuild the shared items list behind the adapter. emptyText is the
 * label in the adapter's empty view, and it switches between the empty-query message and the
 * not-found message.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FaqListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.FaqSearchView;
import com.lanbetec.blitzandapp1.model.FaqModel;
import com.lanbetec.blitzandapp1.model.FaqSection;
import com.lanbetec.blitzandapp1.presenter.FaqPresenter2;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FaqSearchActivity extends BasePresenterActivity<FaqPresenter2> implements FaqSearchView {

  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.iv_clear)
  ImageView ivClear;
  @BindView(R.id.rv_cinema)
  RecyclerView rvFaq;

  private FaqListAdapter adapter;
  private TextView emptyText = null;
  /**
   * Shared with the adapter; showFaqs and onSearchTextChanged clear and refill it in place.
   */
  private ArrayList<MultiItemEntity> items = new ArrayList<>();

  @Inject
  FaqPresenter2 presenter;

  private void onSearchTextChanged(CharSequence text) {
    // Empty text clears the results locally without calling the presenter.
    if (Validators.isNotEmpty(text)) {
      ivClear.setVisibility(View.VISIBLE);
      performSearch(text);
    } else {
      ivClear.setVisibility(View.GONE);
      items.clear();
      if (emptyText != null) {
        emptyText.setText(R.string.search_empty);
      }
      adapter.notifyDataSetChanged();
    }
  }

  private void bindSearchInput() {
    // Registered through addDisposable. 750 ms is the interval handed to debounce.
    addDisposable(RxTextView.textChanges(etSearch)
        .debounce(750L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSearchTextChanged));
  }

  private void setupList() {
    ivClear.setVisibility(View.GONE);
    adapter = new FaqListAdapter(items);
    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
      if (baseQuickAdapter.getItemViewType(position) == 1) {
        // Here adapter refers to the field, because the lambda's own parameter is named
        // baseQuickAdapter.
        FaqModel model = (FaqModel) adapter.getItem(position);
        if (model != null) {
          startActivity(FaqDetailActivity.newIntent(this, model.getId()));
        }
      }
    });
    rvFaq.setLayoutManager(new LinearLayoutManager(this));
    rvFaq.setAdapter(adapter);
    // The empty view is inflated against rvFaq for its layout params but not attached; the adapter
    // shows it whenever items is empty.
    View emptyView = getLayoutInflater().inflate(R.layout.empty_search, rvFaq, false);
    emptyText = emptyView.findViewById(R.id.tv_empty);
    emptyText.setText(R.string.search_empty);
    adapter.setEmptyView(emptyView);
  }

  private void attachPresenter() {
    presenter.setView(this);
  }

  private void performSearch(CharSequence text) {
    presenter.loadFaqs(text.toString());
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
    attachPresenter();
    setupList();
    bindSearchInput();
  }

  @Override
  protected FaqPresenter2 createPresenter() {
    return presenter;
  }

  @Override
  public void showFaqs(List<FaqModel> results) {
    items.clear();
    // Null or empty results leave items cleared and switch the empty view to the not-found
    // message.
    if (results != null && results.size() != 0) {
      Map<String, List<FaqModel>> map = new HashMap<>();
      List<FaqModel> temp;
      for (FaqModel model : results) {
        temp = map.get(model.getCategory_name());
        if (temp == null) {
          temp = new ArrayList<>();
          map.put(model.getCategory_name(), temp);
        }
        temp.add(model);
      }

      // Sections come out in HashMap iteration order.
      for (Map.Entry<String, List<FaqModel>> entry : map.entrySet()) {
        FaqSection section = new FaqSection(entry.getKey());
        for (FaqModel model : entry.getValue()) {
          section.addSubItem(model);
        }

        items.add(section);
      }
    } else {
      if (emptyText != null) {
        emptyText.setText(R.string.search_not_found);
      }
    }
    adapter.notifyDataSetChanged();
    adapter.expandAll();
  }

  /**
   * FaqSearchView's name for the same result list; shown like showFaqs.
   */
  @Override
  public void showSearchResults(List<FaqModel> result) {
    showFaqs(result);
  }

  @OnClick void onAction() {
    if (etSearch.getText().length() > 0) {
      // Clearing the field fires textChanges, so the list itself is emptied only after the
      // debounce delay, through onSearchTextChanged.
      etSearch.setText("");
      if (emptyText != null) {
        emptyText.setText(R.string.search_empty);
      }
      ivClear.setVisibility(View.GONE);
    }
  }

  @OnClick void onBtnBack() { onBackPressed(); }

  @Override
  protected void onDestroy() {
    // Nulling emptyText first makes the null checks in the callbacks skip it during teardown.
    emptyText = null;
    super.onDestroy();
  }
}
