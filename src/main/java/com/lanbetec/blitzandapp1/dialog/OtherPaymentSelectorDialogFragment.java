/*
 * Full-screen dialog that lists alternative payment items and lets the user pick one. Both the
 * item list and the choice go through the Callback interface. Callback is looked up first on the
 * hosting context, then on the target fragment. initViews asks the callback for items and builds
 * the list only when it gets a non-empty list. Tapping an item reports it back and dismisses the
 * dialog.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.OtherPaymentSelectorAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;

import java.util.List;

public class OtherPaymentSelectorDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rv_selector) RecyclerView rvSelector;

    /**
     * Filled by hasPaymentItems from the callback. It stays null when neither the context nor the
     * target fragment implements Callback.
     */
    private List<OtherPaymentItem> paymentItems;
    private OtherPaymentSelectorAdapter adapter;

    /**
     * Returns false for a null or empty list, and also when no callback is found on the first
     * call; initViews then leaves the RecyclerView without an adapter.
     */
    private boolean hasPaymentItems() {
        if (getContext() != null && getContext() instanceof Callback) {
            paymentItems = ((Callback) getContext()).getPaymentItems();
        } else if (getTargetFragment() != null && getTargetFragment() instanceof Callback) {
            paymentItems = ((Callback) getTargetFragment()).getPaymentItems();
        }
        return paymentItems != null && paymentItems.size() > 0;
    }

    private void setupAdapter() {
        adapter = new OtherPaymentSelectorAdapter(paymentItems);
        // The lambda reads the adapter field rather than its adapter1 parameter. The dialog closes
        // after a tap even when no callback is found.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (getContext() != null && getContext() instanceof Callback) {
                ((Callback) getContext()).onPaymentSelected(adapter.getItem(position));
            } else if (getTargetFragment() != null && getTargetFragment() instanceof Callback) {
                ((Callback) getTargetFragment()).onPaymentSelected(adapter.getItem(position));
            }
            dismiss();
        });
        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelector.setAdapter(adapter);
        adapter.expandAll();
    }

    public static OtherPaymentSelectorDialogFragment newInstance() {
        return new OtherPaymentSelectorDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_other_payment_selector;
    }

    @Override
    public void initData() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        if (hasPaymentItems()) {
            setupAdapter();
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog) {
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @OnClick
    void onClose() {
        dismiss();
    }

    /**
     * getPaymentItems supplies the rows shown. onPaymentSelected receives the tapped item just
     * before the dialog dismisses itself.
     */
    public interface Callback {
        List<OtherPaymentItem> getPaymentItems();

        void onPaymentSelected(OtherPaymentItem item);
    }
}
