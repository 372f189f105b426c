/*
 * Edits the member's street address and city. initViews sets up a city autocomplete backed by a
 * list and fills it from the presenter's cache, or loads it when there is no cache. It pre-fills
 * both fields from the stored profile and then watches the address text. selectedCity holds the
 * city to save: it starts from the profile's region code and city name and changes only when the
 * user picks a suggestion. Save is enabled while the address is non-empty and a city is held; the
 * saved callback posts ProfileUpdatedEvent and closes.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.LocationListView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse.LocationData;
import com.lanbetec.blitzandapp1.event.ProfileUpdatedEvent;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.presenter.LocationPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.lanbetec.blitzandapp1.view.CGVAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditAddressActivity extends BasePresenterActivity<LocationPresenter> implements LocationListView {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_address_city)
    CGVAutoCompleteTextView etCity;
    @BindView(R.id.bt_save)
    Button btSave;
    @Inject
    LocationPresenter presenter;
    /**
     * After loadProfile it is never null in the shown code, so in practice Save depends on the
     * address text.
     */
    private LocationResponse.LocationData selectedCity;
    private List<LocationData> cities;
    private ArrayAdapter<LocationData> cityAdapter;

    private void setupCityInput() {
        cities = new ArrayList<>();
        // The adapter is backed by cities, so entries added to that list in loadProfile become
        // suggestions.
        cityAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, cities);
        etCity.setAdapter(cityAdapter);
        // Picking a suggestion is the only way selectedCity changes; it also rewrites the field
        // text and rechecks Save.
        etCity.setOnItemClickListener((parent, view, position, id) -> {
            LocationData data = cityAdapter.getItem(position);
            if (data != null) {
                selectedCity = data;
                etCity.setText(data.getName());
                updateSaveButton();
            }
        });

        // Restore the selected city's name when the field loses focus
        etCity.setOnFocusChangeListener((view, hasFocus) -> {
            // Text typed without picking a suggestion is replaced on focus loss, so the field
            // cannot keep a name that differs from the city that will be saved.
            if (!hasFocus && selectedCity != null) {
                etCity.setText(selectedCity.getName());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    private void loadProfile() {
        ProfileModel profileModel = presenter.getProfile();
        // A cached list is used directly; otherwise loading is shown until showLocations or
        // showEmpty hides it.
        List<LocationData> cachedCities = presenter.getCachedLocations();
        if (cachedCities != null) {
            cities.addAll(cachedCities);
        } else {
            showLoading();
            presenter.loadLocations();
        }
        etAddress.setText(profileModel.getMemberData().getAddressStreet());
        etCity.setText(profileModel.getMemberData().getCity());
        // Building selectedCity from the profile's region code and city lets the user save a new
        // street without re-picking the current city.
        selectedCity = new LocationResponse.LocationData(profileModel.getMemberData().getAddressRegionCode(), profileModel.getMemberData().getCity());
    }

    @Override
    public void onLocationSaved() {
        hideLoading();
        Utils.showToast(this, getString(R.string.address_updated), true);
        // Other screens can listen for this event to refresh the profile they show.
        EventBus.getDefault().post(new ProfileUpdatedEvent());
        finish();
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachView();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // This must run before loadProfile, which adds to cities and would fail while the list is
        // still null.
        setupCityInput();
        loadProfile();
        bindAddressInput();
    }

    @Override
    public void onSessionExpired() {
        hideLoading();
        clearSession();

        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showLocations(List<LocationData> cities) {
        hideLoading();
        // Fetched cities are appended through the adapter to the same backing list.
        cityAdapter.addAll(cities);
    }

    /**
     * No cities came back: the loading dialog is closed and the city field keeps its suggestions.
     */
    @Override
    public void showEmpty() {
        hideLoading();
    }

    @Override
    protected LocationPresenter createPresenter() {
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    private void bindAddressInput() {
        addDisposable(RxTextView.textChanges(etAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> updateSaveButton()));
    }

    private void updateSaveButton() {
        setSaveButtonState(Validators.isNotEmpty(etAddress.getText()) && selectedCity != null);
    }

    private void setSaveButtonState(boolean isEnabled) {
        int textColor = isEnabled ? R.color.red_harley : R.color.dark_inactive;
        btSave.setEnabled(isEnabled);
        btSave.setTextColor(getResources().getColor(textColor));
        btSave.setBackgroundResource(isEnabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onCity() {
        // Clearing the text and opening the dropdown lets the user choose again; selectedCity is
        // kept, and the focus listener restores its name if nothing is picked.
        etCity.setText("");
        etCity.showDropDown();
    }

    @OnClick
    void onSave() {
        showLoading();
        // The city sent is the last picked one, or the profile's city when none was picked.
        presenter.updateAddress(selectedCity, etAddress.getText().toString());
    }
}
