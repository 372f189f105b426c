/*
 * Lets the user raise or lower snack counts before paying and keeps the shown total in step.
 * initViews calls hasSnackItems to load snackItems from the host, and only then calls setupList,
 * so the adapter, the total and the empty-list check all read that same list. Each count change
 * goes to the host through onSnackChanged and to EventBus as a SnackHolder. The dialog closes on a
 * tap on the close area, when the list empties, or on a FinishPaymentEvent or FlagState from
 * EventBus.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.SnackBookingListAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.SnackHolder;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the booked snacks with a running total. Items, change notices and payment all go through a
 * SnackBookingHost, taken from getContext() first and getParentFragment() second.
 */
public class SnackBookingInfoDialogFragment extends BaseDialogFragment {
	@BindView(R.id.rv_snack_info)
	RecyclerView rvSnackInfo;
	
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	
	private SnackBookingListAdapter listAdapter;
	/**
	 * Holds the host's list after hasSnackItems runs, or an empty list when no host is found;
	 * updateTotalPrice and the click listener read it.
	 */
	private ArrayList<SnackCnxItem> snackItems;
	
	private void refreshTotalPrice() {
		updateTotalPrice();
	}
	
	private boolean hasSnackItems() {
		// Reset first, so with no host the check below sees an empty list and returns false.
		snackItems = new ArrayList<>();
		
		if (getContext() != null && getContext() instanceof SnackBookingHost) {
			SnackBookingHost host = (SnackBookingHost) getContext();
			snackItems = host.getSnackItems();
		} else if (getParentFragment() != null && getParentFragment() instanceof SnackBookingHost) {
			SnackBookingHost host = (SnackBookingHost) getParentFragment();
			snackItems = host.getSnackItems();
		}
		
		if (snackItems != null && snackItems.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	private void setupList() {
		listAdapter = new SnackBookingListAdapter(snackItems);
		
		// Clicks on add_snack and remove_snack change the item's count. The row is redrawn and a
		// SnackHolder is posted on EventBus only when addNum or decNum reports a change.
		listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			SnackCnxItem info = listAdapter.getItem(position);
			
			switch (view.getId()) {
				case R.id.add_snack:
					if (info != null) {
						if (info.addNum(10)) {
							listAdapter.notifyItemChanged(position);
							
							EventBus.getDefault().post(new SnackHolder(info));
						}
					}
					break;
				case R.id.remove_snack:
					if (info != null) {
						if (info.decNum()) {
							listAdapter.notifyItemChanged(position);
							
							EventBus.getDefault().post(new SnackHolder(info));
						}
					}
					break;
			}
			
			// Runs after every child click, even one that changed nothing, so the host is told and
			// the total is recomputed each time.
			if (getContext() != null && getContext() instanceof SnackBookingHost) {
				SnackBookingHost host = (SnackBookingHost) getContext();
				host.onSnackChanged();
				
			} else if (getParentFragment() != null && getParentFragment() instanceof SnackBookingHost) {
				SnackBookingHost host = (SnackBookingHost) getParentFragment();
				host.onSnackChanged();
			}
			
			updateTotalPrice();
			
			// Once the list is empty, dismiss() is called rather than leaving an empty list on screen.
			if (snackItems.size() <= 0) {
				dismiss();
			}
		});
		
		rvSnackInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvSnackInfo.setAdapter(listAdapter);
		
		// Shows the starting total; initViews only reaches setupList when the list is non-empty.
		refreshTotalPrice();
	}
	
	public static SnackBookingInfoDialogFragment newInstance() {
		return new SnackBookingInfoDialogFragment();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.dialog_snack_booking_info;
	}
	
	/**
	 * EventBus delivers this; a finished payment closes the dialog, and a FlagState event below
	 * does the same.
	 */
	@Subscribe
	public void finishPayment(FinishPaymentEvent event) {
		onClose();
	}
	
	@Override
	public void initData() {
		// Style 0 is DialogFragment.STYLE_NORMAL; the full-screen look comes from the theme.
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
		// When the dialog has no window or attributes, no animation is set.
		if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
			WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
			
			attr.windowAnimations = R.style.SlideAnimation;
		}
	}
	
	@Subscribe
	public void onCancelBookEvent(FlagState event) {
		onClose();
	}
	
	@OnClick
	void onClose() {
		dismiss();
	}
	
	/**
	 * The ViewBinding wires this to btn_next; with no host the click does nothing and the dialog
	 * stays open.
	 */
	@OnClick
	void onContinue() {
		if (getContext() != null && getContext() instanceof SnackBookingHost) {
			SnackBookingHost host = (SnackBookingHost) getContext();
			host.proceedToPayment();
			
		} else if (getParentFragment() != null && getParentFragment() instanceof SnackBookingHost) {
			SnackBookingHost host = (SnackBookingHost) getParentFragment();
			host.proceedToPayment();
		}
	}
	
	/**
	 * Sums getNum() times getPrice() over snackItems in an int and formats the result with
	 * Utils.formatDecimalCurrency. For example, counts 2 and 1 at prices 3 and 5 give 2*3 + 1*5 =
	 * 11, and an empty list gives 0. It needs both snackItems and tvTotalPrice set, so it only
	 * works after hasSnackItems has run and the views are bound.
	 */
	public void updateTotalPrice() {
		int total = 0;
		
		for (SnackCnxItem item : snackItems) {
			total += item.getNum() * item.getPrice();
		}
		
		tvTotalPrice.setText(Utils.formatDecimalCurrency(total));
	}
	
	/**
	 * Whichever of getContext() or getParentFragment() implements this supplies the items and receives the changes.
	 */
	public interface SnackBookingHost {
		void proceedToPayment();
		
		void onSnackChanged();
		
		ArrayList<SnackCnxItem> getSnackItems();
	}
}
