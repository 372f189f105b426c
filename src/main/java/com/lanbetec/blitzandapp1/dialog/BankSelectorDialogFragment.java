/*
 * Presents a fullscreen, slide-animated list of banks and hands the tapped bank back to a
 * listener. initViews asks the host for the banks through BankSelectorListener, checking the
 * context first and then the target fragment. The list is built only when a non-empty list comes
 * back. Tapping a row passes that row's item to onBankSelected, using the same lookup, and then
 * dismisses. Tapping the main layout closes the dialog without a choice.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.BankSelectorAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;

import java.util.List;

public class BankSelectorDialogFragment extends BaseDialogFragment {

    public interface BankSelectorListener {
        List<BankItem> getBanks();

        void onBankSelected(BankItem item);
    }


    @BindView(R.id.rv_selector)
    RecyclerView rvSelector;

    private BankSelectorAdapter adapter;
    /**
     * Stays null when neither the context nor the target fragment implements the listener.
     */
    private List<BankItem> banks;

    public static BankSelectorDialogFragment newInstance() {
        BankSelectorDialogFragment fragment = new BankSelectorDialogFragment();

        return fragment;
    }

    /**
     * The name the bank transfer screen uses for show.
     */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bank_selector;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        if (loadBanks())
            setupList();

    }

    private boolean loadBanks(){
        if (getContext() != null && getContext() instanceof BankSelectorListener) {
            banks = ((BankSelectorListener) getContext()).getBanks();
        } else if (getTargetFragment() != null && getTargetFragment() instanceof BankSelectorListener) {
            banks = ((BankSelectorListener) getTargetFragment()).getBanks();
        }
        // For example, a host that returns an empty list gives false, so setupList is skipped and
        // the RecyclerView gets no adapter or layout manager.
        return banks != null && banks.size() > 0;
    }

    private void setupList(){
        adapter = new BankSelectorAdapter(banks);
        // The lambda's first parameter shadows the field, which is why the row item is read
        // through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (getContext() != null && getContext() instanceof BankSelectorListener) {
                ((BankSelectorListener) getContext()).onBankSelected(this.adapter.getItem(position));
            } else if (getTargetFragment() != null && getTargetFragment() instanceof BankSelectorListener) {
                ((BankSelectorListener) getTargetFragment()).onBankSelected(this.adapter.getItem(position));
            }
            // Dismisses even when no listener is found, so a tap on any row always closes the
            // selector.
            dismiss();
        });
        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelector.setAdapter(adapter);
        adapter.expandAll();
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
