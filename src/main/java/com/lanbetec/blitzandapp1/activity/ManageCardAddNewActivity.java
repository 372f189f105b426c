/*
 * Collects a card code, either typed in or filled in from a barcode scan, and hands it to the PIN
 * screen that finishes adding the card. Each edit of the code field checks that it is non-empty
 * and enables or greys out the add button to match. The scan screen and the PIN screen are both
 * started with request code 0, so onActivityResult tells them apart by result code. On success
 * from the PIN screen, it passes a title and text back to its own caller with result 2.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.utils.Validators;

import io.reactivex.Observable;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ManageCardAddNewActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_add_card)
    Button btAddCard;

    /**
     * Holds the last scanned value; onAddCard sends the field's current text, not this.
     */
    private String barcode = "";

    private void validateCode() {
        updateButtonState(Validators.isNotEmpty(etCode.getText()));
    }

    private void bindCodeInput() {
        // RxBinding's textChanges emits the current text on subscribe, so the button state is set
        // once straight away, and an empty field starts it greyed out.
        Observable<CharSequence> codeObs = RxTextView.textChanges(etCode).observeOn(AndroidSchedulers.mainThread());

        addDisposable(codeObs.subscribe(charSequence -> validateCode()));
    }

    private void updateButtonState(boolean isActive) {
        int color = isActive ? R.color.red_harley : R.color.dark_inactive;
        btAddCard.setEnabled(isActive);
        btAddCard.setTextColor(getResources().getColor(color));
        btAddCard.setBackgroundResource(isActive ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_card_add_new;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        bindCodeInput();
    }

    // Result 2 comes from the PIN screen once the card is added; result 4 carries a scanned barcode.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 2) {
            Intent intent = new Intent();
            intent.putExtra("title", getResources().getString(R.string.success));
            intent.putExtra("text", getResources().getString(R.string.card_has_been_added_));
            setResult(2, intent);
            finish();
        } else if (requestCode == 0 && resultCode == 4 && data != null) {
            barcode = data.getStringExtra("BARCODE_VALUE");
            etCode.setText(barcode);
        }
    }

    @OnClick
    void onAddCard() {
        // Sends whatever the field holds at tap time; the button is disabled while that text is
        // empty.
        startActivityForResult(ManageCardAddPinActivity.createIntent(this, etCode.getText().toString()), 0);
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onBarcode() {
        startActivityForResult(new Intent(this, ScanQRActivity.class), 0);
    }
}
