package com.lanbetec.blitzandapp1.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.PlainView;
import com.lanbetec.blitzandapp1.presenter.ProfileUpdatePresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Contact form reached from About and Settings. Name, email, phone and message are posted to
 * contact-us-messages/add through the presenter; a success closes the screen.
 */
public class ContactUsActivity extends BasePresenterActivity<ProfileUpdatePresenter> implements PlainView {

    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_message) EditText etMessage;
    @BindView(R.id.bt_send) Button btSend;
    @Inject ProfileUpdatePresenter presenter;

    /**
     * Send is enabled when a name, a valid email and a message are filled in. The phone number is
     * optional and sent as typed.
     */
    private void updateSendButtonState() {
        setSendButtonEnabled(Validators.isNotEmpty(etName.getText())
                && Validators.isValidEmail(etEmail.getText())
                && Validators.isNotEmpty(etMessage.getText()));
    }

    /**
     * Every field's stream re-evaluates the whole form. Subscriptions go through addDisposable.
     */
    private void bindInputWatchers() {
        Observable<CharSequence> name = RxTextView.textChanges(etName).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> email = RxTextView.textChanges(etEmail).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> message = RxTextView.textChanges(etMessage).observeOn(AndroidSchedulers.mainThread());
        addDisposable(name.subscribe((Consumer<CharSequence>) ch -> updateSendButtonState()));
        addDisposable(email.subscribe((Consumer<CharSequence>) ch -> updateSendButtonState()));
        addDisposable(message.subscribe((Consumer<CharSequence>) ch -> updateSendButtonState()));
    }

    /**
     * Enabled state, text colour and background change together, as on the other forms.
     */
    private void setSendButtonEnabled(boolean isEnabled) {
        int textColor = isEnabled ? R.color.red_harley : R.color.dark_inactive;
        btSend.setEnabled(isEnabled);
        btSend.setTextColor(getResources().getColor(textColor));
        btSend.setBackgroundResource(isEnabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // The presenter gets this view before any input can send the form.
        attachView();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        bindInputWatchers();
    }

    @Override
    protected ProfileUpdatePresenter createPresenter() {
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    /**
     * The message was accepted: the loading shown in onSend is dismissed before the screen closes.
     */
    @Override
    public void onSubmitSuccess() {
        dismissLoading();
        Utils.showToast(this, getString(R.string.contact_us_sent), true);
        finish();
    }

    /**
     * PlainView's content callback: the form needs no content from the server, so only the
     * loading dialog is closed.
     */
    @Override
    public void showContent() {
        dismissLoading();
    }

    @OnClick
    void onBack() {
        finish();
    }

    /**
     * The fields are not rechecked here; Send stays disabled until updateSendButtonState passes.
     * The argument order is name, email, phone, message, as the contact-us body takes them.
     */
    @OnClick
    void onSend() {
        showLoading();
        presenter.sendContactUs(etName.getText().toString(), etEmail.getText().toString(),
                etPhone.getText().toString(), etMessage.getText().toString());
    }
}
