/*
 * Shows a full-screen dialog listing insurance exclusions as an expandable list, plus a link that
 * opens ClaimInsuranceActivity. initViews builds the recycler and its adapter, then loads the
 * exclusion string array. loadSteps turns that array into PaymentMethod groups with PaymentStep
 * children and expands the first group. loadExclusions is public and reloads from the same array,
 * but it needs setupList to have run first so that items and adapter exist.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.ClaimInsuranceActivity;
import com.lanbetec.blitzandapp1.adapter.PaymentStepOtherAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class InsuranceInfoDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rv_insurance_info)
    RecyclerView rvInsuranceInfo;
    @BindView(R.id.tv_link_insurance)
    TextView tv_linkInsurance;

    /**
     * Backing list shared with the adapter. loadSteps clears and refills it in place, and the
     * adapter shows the change after notifyDataSetChanged.
     */
    private List<MultiItemEntity> items;
    private PaymentStepOtherAdapter adapter;

    public InsuranceInfoDialogFragment() { }

    private void setupList() {
        items = new ArrayList<>();
        adapter = new PaymentStepOtherAdapter(items);
        rvInsuranceInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInsuranceInfo.setNestedScrollingEnabled(false);
        rvInsuranceInfo.setAdapter(adapter);
    }

    private boolean shouldShowSteps() {
        return true;
    }

    private void setupContent() {
        setupList();
        loadExclusions();
    }

    public static InsuranceInfoDialogFragment newInstance() {
        return new InsuranceInfoDialogFragment();
    }

    // Entries of the form "title;text" become steps of the preceding method; any other entry starts a new method
    private void loadSteps(int rId){
        items.clear();
        PaymentMethod currentM = null;
        String[] steps = getResources().getStringArray(rId);
        for (String step : steps) {
            // The limit of 2 splits only at the first semicolon, so step text may itself contain
            // semicolons. For example, "Fees;paid; not refunded" gives the title "Fees" and the
            // text "paid; not refunded".
            String[]s = step.split(";",2);
            if (s.length>1){
                // A step entry that appears before any method entry is dropped.
                if (currentM!=null)
                    currentM.addSubItem(new PaymentStep(s[0],s[1]));
            }else {
                currentM = new PaymentMethod(s[0]);
                items.add(currentM);
            }
        }
        // Expands the group at position 0 so its steps are visible when the dialog opens.
        adapter.expand(0);
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_insurance_info;
    }

    @Override
    public void initData() {
        setStyle(0, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        if (shouldShowSteps()){
            setupContent();
        }
    }

    @Override
    public void setupDialog(Dialog dialog) {
        if (dialog.getWindow()!=null && dialog.getWindow().getAttributes()!=null){
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @OnClick void onClose(){
        dismiss();
    }

    @OnClick void onLinkInsurance(){
        // Opens ClaimInsuranceActivity with a fixed page address built into the intent.
        startActivity(ClaimInsuranceActivity.createIntent(getContext(),"https://www.cinema.example/tiketaman"));
    }

    /**
     * Public so a caller can reload the list. setupList must have run first, because loadSteps
     * uses items and adapter.
     */
    public void loadExclusions() {
        loadSteps(R.array.insurance_exclude);
    }
}
