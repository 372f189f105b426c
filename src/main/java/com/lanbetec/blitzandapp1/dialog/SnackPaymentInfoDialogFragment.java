/*
 * Shows the snacks being paid for, one row per getConce_id. initViews loads the list from a
 * SnackPaymentHost through hasSnackItems. setupList then calls buildGroupedItems, which merges
 * entries that share an id and builds the adapter on the merged list. The counts are changed on
 * the host's own item objects.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.SnackPaymentListAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;

import java.util.ArrayList;
import java.util.List;

public class SnackPaymentInfoDialogFragment extends BaseDialogFragment {
	@BindView(R.id.rv_snack_info)
	RecyclerView rvSnackInfo;
	
	private SnackPaymentListAdapter listAdapter;
	private List<SnackCnxItem> snackItems;
	
	/**
	 * Merges by getConce_id. The first item with an id is kept, its count is reset to 0 when
	 * positive, and addNum(10) is called on it once, plus once more for each later item with the
	 * same id. For example, A and B with id "x" and C with id "y" give rows A and C, with addNum
	 * called twice on A. An item already in the merged list, as judged by contains and so by
	 * equals, is removed instead when its count is 0.
	 */
	private void buildGroupedItems() {
		ArrayList<SnackCnxItem> newSnackItems = new ArrayList<>();
		
		for (SnackCnxItem old: snackItems) {
			if (!newSnackItems.contains(old)){
				int index = -1;
				for (int i = 0; i < newSnackItems.size(); i++){
					if (old.getConce_id().equals(newSnackItems.get(i).getConce_id())){
						index = i;
						break;
					}
				}
				if (index != -1){
					newSnackItems.get(index).addNum(10);
				} else {
					if (old.getNum() > 0){
						old.setNum(0);
						old.addNum(10);
					} else {
						old.addNum(10);
					}
					newSnackItems.add(old);
				}
			} else {
				if (old.getNum() == 0) {
					newSnackItems.remove(old);
				}
			}
		}
		
		listAdapter = new SnackPaymentListAdapter(newSnackItems);
		
		rvSnackInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvSnackInfo.setAdapter(listAdapter);
		
	}
	
	/**
	 * Unlike the booking dialog, snackItems is not reset here, so with no host it stays null and
	 * this returns false.
	 */
	private boolean hasSnackItems() {
		if (getContext() != null && getContext() instanceof SnackPaymentHost) {
			SnackPaymentHost host = (SnackPaymentHost) getContext();
			snackItems = host.getSnackItems();
		} else if (getParentFragment() != null && getParentFragment() instanceof SnackPaymentHost) {
			SnackPaymentHost host = (SnackPaymentHost) getParentFragment();
			snackItems = host.getSnackItems();
		}
		
		if (snackItems != null && snackItems.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	private void setupList() {
		buildGroupedItems();
	}
	
	public static SnackPaymentInfoDialogFragment newInstance() {
		return new SnackPaymentInfoDialogFragment();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.dialog_snack_payment_info;
	}
	
	@Override
	public void initData() {
		setStyle(0, R.style.DefaultDialog_Fullscreen);
	}
	
	@Override
	public void initViews() {
		if (hasSnackItems()) {
			setupList();
		}
	}
	
	@Override
	public void setupDialog(Dialog dialog) {
		if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
			WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
			
			attr.windowAnimations = R.style.SlideAnimation;
		}
	}
	
	@OnClick
	void onClose() {
		dismiss();
	}
	
	public interface SnackPaymentHost {
		List<SnackCnxItem> getSnackItems();
	}
}
