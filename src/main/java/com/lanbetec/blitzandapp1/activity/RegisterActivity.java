/*
 * Collects sign-up details and enables the register button only when email, phone, gender and
 * birth date are filled and valid. Intent extras prefill email and name, and the debounced email
 * and phone watchers, the gender buttons and the date picker all feed into validateForm. The
 * register button only opens a confirmation dialog. Its two callbacks either send the data through
 * the presenter and then open number verification, or store it in the cache and open password
 * creation. Both next screens use request code 1, and an OK result from either closes this screen
 * with OK as well.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.StatusView;
import com.lanbetec.blitzandapp1.dialog.AccountCreatedDialogFragment;
import com.lanbetec.blitzandapp1.booking.RegistrationCache;
import com.lanbetec.blitzandapp1.presenter.QuickRegisterPresenter2;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.lanbetec.blitzandapp1.view.CustomSpinner;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Serves as the status view for the presenter and as the listener for the account-created dialog,
 * whose two choices arrive as onLaterClicked and onNowClicked.
 */
public class RegisterActivity extends BasePresenterActivity<QuickRegisterPresenter2> implements StatusView, AccountCreatedDialogFragment.AccountCreatedListener {

    /**
     * Returned by createPresenter and attached to this view in initViews, so it must be non-null
     * before either runs.
     */
    QuickRegisterPresenter2 presenter;
    /**
     * Receives the form values in onNowClicked just before password creation opens.
     */
    RegistrationCache repository;

    @BindView(R.id.tv_additional)
    TextView tvAdditional;
    @BindView(R.id.rl_additional)
    RelativeLayout rlAdditional;
    @BindView(R.id.rl_male)
    RelativeLayout rlMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.rl_female)
    RelativeLayout rlFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_tnc)
    TextView tvTnc;
    @BindView(R.id.et_birthdate)
    EditText etBirthdate;
    @BindView(R.id.cs_city)
    CustomSpinner csCity;
    @BindView(R.id.cs_cinema)
    CustomSpinner csCinema;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_cinema)
    EditText etCinema;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_cgv_number)
    EditText etCgvNumber;

    /**
     * Starts false to match initPrefilledData, which hides the optional section, so the first tap
     * expands it.
     */
    private boolean additionalExpanded = false;

    /**
     * Gender code, "01" for female or "02" for male; it stays empty until a button is tapped,
     * which keeps register disabled.
     */
    private String gender = "";
    private boolean isFromLogin;
    /**
     * Compact birth date in yyyyMMdd form for the presenter and the cache; while it is empty,
     * validation fails.
     */
    private String birthdate = "";
    private String email;
    private String name;
    private String openId;
    /**
     * Built once in setupBirthdatePicker, so onBirthday depends on initViews having run.
     */
    private DatePickerDialog birthdayPicker;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Sends the form straight to the presenter; the loader shown here is dismissed in onRegistered
     * or showStatus. An empty name falls back to the typed email, so a user who skipped the
     * optional name is registered under the email text.
     */
    @Override
    public void onLaterClicked() {
        showLoading();
        String registeredName = this.etName.getText().toString();
        if (TextUtils.isEmpty(registeredName)) {
            registeredName = this.etEmail.getText().toString();
        }
        presenter.register(
                this.etEmail.getText().toString(),
                this.etPhone.getText().toString(),
                this.birthdate,
                this.gender,
                registeredName,
                this.etAddress.getText().toString(),
                this.etCgvNumber.getText().toString(),
                this.openId
        );
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        // Must run before initPrefilledData, which copies the email and name read here into the
        // fields.
        readIntentExtras();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        observeInputs();
        initPrefilledData();
        setupBirthdatePicker();
        setupLocationSpinners();
    }

    @Override
    protected QuickRegisterPresenter2 createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    /**
     * Success callback from register: swaps the loader for number verification under request code
     * 1, passing the login-origin flag read from the intent.
     */
    @Override
    public void onRegistered() {
        dismissLoading();
        Intent intent = VerifyNumberActivity.createIntent(this, this.isFromLogin);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is shared by number verification and password creation, so an OK from
        // either ends registration and reports OK to the screen that opened this one; any other
        // result leaves the form open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Flips the optional section and swaps the end-side chevron; passing null clears the left, top
     * and bottom drawables.
     */
    @OnClick
    void onAdditional() {
        additionalExpanded = !additionalExpanded;
        rlAdditional.setVisibility(additionalExpanded ? View.VISIBLE : View.GONE);
        int chevronResId = additionalExpanded ? R.drawable.ic_section_collapse : R.drawable.ic_section_expand;
        tvAdditional.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(chevronResId), null);
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @OnClick
    void onBirthday() {
        birthdayPicker.show();
    }

    /**
     * The text field only displays the choice; the tap is forwarded to the spinner, whose
     * selection listener writes the picked item back into the field.
     */
    @OnClick
    void onCinema() {
        csCinema.performClick();
    }

    @OnClick
    void onCity() {
        csCity.performClick();
    }

    /**
     * Styles female as active and male as inactive so only one looks selected, then revalidates
     * because gender is a required field.
     */
    @OnClick
    void onFemale() {
        setFemaleSelected(true);
        setMaleSelected(false);
        gender = "01";
        validateForm();
    }

    @OnClick
    void onMale() {
        setFemaleSelected(false);
        setMaleSelected(true);
        gender = "02";
        validateForm();
    }

    /**
     * Nothing is sent here; the dialog's later and now callbacks decide which path the data takes.
     */
    @OnClick
    void onRegister() {
        AccountCreatedDialogFragment registerSuccessDialog = AccountCreatedDialogFragment.newInstance();
        registerSuccessDialog.show(getSupportFragmentManager(), AccountCreatedDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onTnc() {
        Utils.openWeb(this, "https://www.cinema.example/en/content/legal_term");
    }

    /**
     * Uses the same field collection and name fallback as onLaterClicked, but the values are only
     * stored in the cache and password creation opens at once. No loader is shown because the
     * presenter is not called.
     */
    @Override
    public void onNowClicked() {
        String registeredName = this.etName.getText().toString();
        if (TextUtils.isEmpty(registeredName)) {
            registeredName = this.etEmail.getText().toString();
        }
        repository.setRegistration(
                this.etEmail.getText().toString(),
                this.etPhone.getText().toString(),
                this.birthdate,
                this.gender,
                registeredName,
                this.etAddress.getText().toString(),
                this.etCgvNumber.getText().toString(),
                this.openId
        );
        Intent intent = new Intent(this, CreatePasswordActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Enables register only when email and phone pass their validators and both gender and
     * birthdate are non-empty; name, address, card number, city and cinema are optional. For
     * example, a valid email and phone with gender "02" but no date picked still give false.
     */
    private void validateForm() {
        boolean valid = Validators.isValidEmail(this.etEmail.getText())
                && Validators.isValidPhone(this.etPhone.getText())
                && this.gender.length() > 0
                && this.birthdate.length() > 0;

        setRegisterEnabled(valid);
    }

    /**
     * With no extras, isFromLogin stays false and email, name and openId stay null; the keys must
     * match the ones written by the createIntent helpers below.
     */
    private void readIntentExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            this.isFromLogin = data.getBoolean("boolean", false);
            this.email = data.getString("text");
            this.name = data.getString("name");
            this.openId = data.getString("open_id");
            data.getString("logon_cd");
        }
    }

    /**
     * Builds the picker once; each pick shows a readable date in the field and stores the compact
     * form used for submission.
     */
    private void setupBirthdatePicker() {
        Calendar currentCalendar = Calendar.getInstance();
        // Starts at the current moment, and only year, month and day are overwritten, so the time
        // of day stays as it was when the picker was built.
        final Calendar chosenCalendar = Calendar.getInstance();
        // Locale.US keeps month names in English whatever the device language, giving text such as
        // "05 March 1990".
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);

        SpinnerDatePickerDialogBuilder dialogBuilder = new SpinnerDatePickerDialogBuilder();
        dialogBuilder.context(this);
        dialogBuilder.callback((view, year, monthOfYear, dayOfMonth) -> {
            chosenCalendar.set(Calendar.YEAR, year);
            chosenCalendar.set(Calendar.MONTH, monthOfYear);
            chosenCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            etBirthdate.setText(dateFormat.format(chosenCalendar.getTime()));

            // Stored with the pattern yyyyMMdd, then the form is revalidated because a date can
            // complete the required set.
            birthdate = DateFormatUtils.formatMillis(chosenCalendar.getTimeInMillis(), "yyyyMMdd");
            validateForm();
        });
        dialogBuilder.showTitle(false);
        dialogBuilder.showDaySpinner(true);
        dialogBuilder.defaultDate(1945, 7, 17);
        // Caps the picker at today, so a future birth date cannot be chosen.
        dialogBuilder.maxDate(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
        birthdayPicker = dialogBuilder.build();
    }

    /**
     * Email and phone are checked only after typing pauses for 250 ms, so validation runs once per
     * pause instead of on every keystroke. RxJava's debounce delivers on the computation
     * scheduler, which is why observeOn moves results back to the main thread before any view is
     * touched. The subscriptions are handed to the base class through addDisposable.
     */
    private void observeInputs() {
        Observable<CharSequence> emailObservable = RxTextView.textChanges(etEmail)
                .debounce(250L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        Observable<CharSequence> phoneObservable = RxTextView.textChanges(etPhone)
                .debounce(250L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        addDisposable(emailObservable.subscribe(charSequence -> {
            validateForm();
        }));

        addDisposable(phoneObservable.subscribe(charSequence -> {
            validateForm();
        }));
    }

    /**
     * Both pickers use fixed lists, and each selection copies the item text into the matching text
     * field; the empty onNothingSelected handlers leave the last text in place.
     */
    private void setupLocationSpinners() {
        String[] cities = new String[] { "Yogyakarta", "Jakarta", "Surabaya", "Semarang", "Solo" };
        ArrayAdapter<String> citySpinnerAdapter = new ArrayAdapter<String>(RegisterActivity.this, R.layout.spinner_item, cities);
        csCity.setAdapter(citySpinnerAdapter);
        csCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = csCity.getSelectedItem().toString();
                etCity.setText(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        String[] cinemas = new String[] { "Example Cinema 1", "Example Cinema 2", "Example Cinema 3" };
        ArrayAdapter<String> cinemaSpinnerAdapter = new ArrayAdapter<String>(RegisterActivity.this, R.layout.spinner_item, cinemas);
        csCinema.setAdapter(cinemaSpinnerAdapter);
        csCinema.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = csCinema.getSelectedItem().toString();
                etCinema.setText(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Runs after readIntentExtras, so the passed email and name are already set; the final
     * validateForm gives the button its first state without waiting for the debounced watchers.
     */
    private void initPrefilledData() {
        this.rlAdditional.setVisibility(View.GONE);
        this.etEmail.setText(this.email);
        this.etName.setText(this.name);

        this.tvTnc.setText(Utils.fromHtml(getResources().getString(R.string.register_tnc)));
        this.validateForm();
    }

    public static Intent createIntent(Context context, boolean isFromLogin) {
        return createIntentWithText(context, isFromLogin, "");
    }

    /**
     * The text extra becomes the prefilled email, and the boolean key carries isFromLogin.
     */
    public static Intent createIntentWithText(Context context, boolean isFromLogin, String text) {
        Bundle data = new Bundle();
        data.putBoolean("boolean", isFromLogin);
        data.putString("text", text);
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtras(data);
        return intent;
    }

    /**
     * Writes name and openId under the same keys that readIntentExtras reads back, with the email
     * under text.
     */
    public static Intent createIntentWithDetails(Context context, boolean isFromLogin, String email, String name, String openId, String logonCd) {
        Bundle data = new Bundle();
        data.putBoolean("boolean", isFromLogin);
        data.putString("text", email);
        data.putString("name", name);
        data.putString("open_id", openId);
        data.putString("logon_cd", logonCd);
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtras(data);
        return intent;
    }

    /**
     * The enabled flag and the look change together, so a disabled button is also shown gray.
     */
    private void setRegisterEnabled(boolean enabled) {
        int textColorResId = enabled ? R.color.red_harley : R.color.dark_inactive;
        btRegister.setEnabled(enabled);
        btRegister.setTextColor(getResources().getColor(textColorResId));
        btRegister.setBackgroundResource(enabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    /**
     * Background, left icon and text color switch together between the red active look and the
     * gray inactive look; setMaleSelected mirrors this for the male button.
     */
    private void setFemaleSelected(boolean active) {
        int backgroundResId = active ? R.drawable.btn_red : R.drawable.btn_gray_malta;
        int iconResId = active ? R.drawable.ic_gender_f_on : R.drawable.ic_gender_f_off;
        int textColorResId = active ? R.color.red_harley : R.color.gray_manate;
        rlFemale.setBackground(getResources().getDrawable(backgroundResId));
        tvFemale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconResId), null, null, null);
        tvFemale.setTextColor(getResources().getColor(textColorResId));
    }

    private void setMaleSelected(boolean active) {
        int backgroundResId = active ? R.drawable.btn_red : R.drawable.btn_gray_malta;
        int iconResId = active ? R.drawable.ic_gender_m_on : R.drawable.ic_gender_m_off;
        int textColorResId = active ? R.color.red_harley : R.color.gray_manate;
        rlMale.setBackground(getResources().getDrawable(backgroundResId));
        tvMale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconResId), null, null, null);
        tvMale.setTextColor(getResources().getColor(textColorResId));
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showStatus() {
        dismissLoading();
    }
}
