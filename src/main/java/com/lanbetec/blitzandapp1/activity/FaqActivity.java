/*
 * Shows all FAQ entries grouped into collapsible category sections and opens an entry's detail
 * screen when it is tapped. initViews runs its setup in a fixed order. First the injected
 * presenter gets this activity as its view, then the list and adapter are built over the shared
 * items list, and only then is loading requested, because the presenter answers through showFaqs,
 * showMessage or showError. Each of those answers hides the loading overlay that loadFaqs showed.
 * The header's right icon becomes a search button that leads to FaqSearchActivity.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FaqListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.FaqListView;
import com.lanbetec.blitzandapp1.model.FaqModel;
import com.lanbetec.blitzandapp1.model.FaqSection;
import com.lanbetec.blitzandapp1.presenter.FaqPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class FaqActivity extends BasePresenterActivity<FaqPresenter> implements FaqListView {

  @BindView(R.id.rv_faq)
  RecyclerView rvFaq;
  @BindView(R.id.loader)
  RelativeLayout loader;
  @BindView(R.id.iv_action_right)
  ImageView ivActionRight;

  private FaqListAdapter adapter;
  /**
   * The adapter's backing list; showFaqs appends sections to it and then notifies the adapter.
   */
  private List<MultiItemEntity> items;

  @Inject
  FaqPresenter presenter;

  private void initRecyclerView() {
    ivActionRight.setVisibility(View.VISIBLE);
    ivActionRight.setImageResource(R.drawable.ic_search);
    items = new ArrayList<>();
    adapter = new FaqListAdapter(items);
    adapter.setOnItemClickListener((adapter, view, position) -> {
      // View type 1 marks an entry row rather than a section header, so only in that case is the
      // item cast to FaqModel and its id passed on.
      if (adapter.getItemViewType(position) == 1) {
        startActivity(FaqDetailActivity.newIntent(this, ((FaqModel)this.adapter.getItem(position)).getId()));
      }
    });
    rvFaq.setLayoutManager(new LinearLayoutManager(this));
    rvFaq.setAdapter(adapter);
  }

  private void loadFaqs() {
    loader.setVisibility(View.VISIBLE);
    presenter.loadFaqs();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_faq;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void showMessage(String message) {
    loader.setVisibility(View.GONE);
    super.showMessage(message);
  }

  @Override
  public void initViews() {
    attachPresenter();
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);
    initRecyclerView();
    loadFaqs();
  }

  @Override
  public void showError(String message, int resId) {
    loader.setVisibility(View.GONE);
    super.showError(message, resId);
  }

  @Override
  protected FaqPresenter createPresenter() {
    return presenter;
  }

  public void attachPresenter() {
    presenter.setView(this);
  }

  @Override
  public void showFaqs(List<FaqModel> faqs) {
    loader.setVisibility(View.GONE);
    // A null list only hides the loader and leaves the list as it was.
    if (faqs != null) {
      Map<String, List<FaqModel>> map = new HashMap<>();
      List<FaqModel> temp;
      // Groups entries by category name: entries in categories A, B, A give map A=[first, third]
      // and B=[second], so two sections are built.
      for (FaqModel model : faqs) {
        temp = map.get(model.getCategory_name());
        if (temp == null) {
          temp = new ArrayList<>();
          map.put(model.getCategory_name(), temp);
        }
        temp.add(model);
      }

      // Sections come out in HashMap iteration order, not in the order the categories arrive.
      for (String key : map.keySet()) {
        FaqSection section = new FaqSection(key);
        for (FaqModel model : map.get(key)) {
          section.addSubItem(model);
        }

        items.add(section);
      }

      adapter.notifyDataSetChanged();
      // Expanding after the change notice shows each section's entries without the user having to
      // tap the header.
      adapter.expandAll();
    }
  }

  @OnClick void onBtnBack() {
    onBackPressed();
  }

  @OnClick void onSearch() {
    startActivity(new Intent(this, FaqSearchActivity.class));
  }
}
