/*
 * Shows a slide-in, full-screen list of SelectorItem entries taken from the arguments bundle.
 * Tapping an item posts a SelectorConfig with that item and the bundle's text on the default
 * EventBus, then dismisses the dialog. If the bundle has no item list, the dialog dismisses itself
 * without building the list.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.SelectorAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.event.SelectorConfig;
import com.lanbetec.blitzandapp1.model.SelectorItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectorDialogFragment extends BaseDialogFragment {
  @BindView(R.id.rv_selector)
  RecyclerView rvSelector;

  private String text;
  private List<SelectorItem> items;
  private SelectorAdapter adapter;

  /**
   * This returns true only when a parcelable list was stored under "parcelable". The text falls
   * back to "" when its key is absent.
   */
  private boolean readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      text = bundle.getString("text", "");
      items = bundle.getParcelableArrayList("parcelable");
    }
    return items != null;
  }

  private void setupList() {
    adapter = new SelectorAdapter(items);
    // The item is taken from the adapter at the tapped position, posted with text on the default
    // EventBus, and then the dialog is dismissed.
    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
      EventBus.getDefault().post(new SelectorConfig(adapter.getItem(position), text));
      dismiss();
    });
    // A vertical LinearLayoutManager is set before the adapter so that the list can lay out its
    // rows.
    rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSelector.setAdapter(adapter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_selector;
  }

  @Override
  public void initData() {
    setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
  }

  @Override
  public void initViews() {
    // With a missing list, the dialog closes without creating an adapter.
    if (readArguments()) {
      setupList();
    } else
      dismiss();
  }

  @Override
  public void setupDialog(Dialog dialog) {
    if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
    }
  }

  @OnClick
  void onClose() {
    dismiss();
  }
}
