/*
 * Keeps nine registration strings in fields and in the base PreferenceStore under "reg_" keys.
 * setRegistration writes eight of them in one call, and the password goes through setPassword on
 * its own. Each getter returns its field or, while that is null, loads it from storage. No method
 * here removes the stored values.
 */
package com.lanbetec.blitzandapp1.booking;

import com.lanbetec.blitzandapp1.base.PreferenceStore;
import com.google.gson.Gson;

public class RegistrationCache extends PreferenceStore {
    private String email;
    private String mobile;
    private String dob;
    private String gender;
    private String name;
    private String address;
    private String cardNo;
    private String password;
    private String openId;

    public RegistrationCache(Gson preferenceStore) {
        super(preferenceStore);
    }

    /**
     * Every argument replaces its field, null included, and is then written under its own key; the
     * password is not part of this call, so a stored "reg_pass" is left as it was.
     */
    public void setRegistration(String email,
                                String mobile,
                                String dob,
                                String gender,
                                String name,
                                String address,
                                String cardNo,
                                String openId) {
        this.email = email;
        this.mobile = mobile;
        this.dob = dob;
        this.gender = gender;
        this.name = name;
        this.address = address;
        this.cardNo = cardNo;
        this.openId = openId;

        // Writes from the fields just assigned, so the fields and storage hold the same eight
        // values after the call.
        putString("reg_email", this.email);
        putString("reg_mobile", this.mobile);
        putString("reg_dob", this.dob);
        putString("reg_gender", this.gender);
        putString("reg_name", this.name);
        putString("reg_address", this.address);
        putString("reg_card_no", this.cardNo);
        putString("reg_open_id", this.openId);
    }

    public String getAddress() {
        return address != null ? address : loadAddress();
    }

    public String getCardNo() {
        return cardNo != null ? cardNo : loadCardNo();
    }

    public String getDob() {
        return dob != null ? dob : loadDob();
    }

    public String getEmail() {
        return email != null ? email : loadEmail();
    }

    public String getGender() {
        return gender != null ? gender : loadGender();
    }

    public String getMobile() {
        return mobile != null ? mobile : loadMobile();
    }

    public String getName() {
        return name != null ? name : loadName();
    }

    public String getOpenId() {
        return openId != null ? openId : loadOpenId();
    }

    /**
     * While password is null, each call re-reads "reg_pass"; once set or loaded, the field is
     * returned without reading storage.
     */
    public String getPassword() {
        return password != null ? password : loadPassword();
    }

    public String loadAddress() {
        address = getString("reg_address");

        return address;
    }

    public String loadCardNo() {
        cardNo = getString("reg_card_no");

        return cardNo;
    }

    public String loadDob() {
        dob = getString("reg_dob");

        return dob;
    }

    public String loadEmail() {
        email = getString("reg_email");

        return email;
    }

    public String loadGender() {
        gender = getString("reg_gender");

        return gender;
    }

    public String loadMobile() {
        mobile = getString("reg_mobile");

        return mobile;
    }

    public String loadName() {
        name = getString("reg_name");

        return name;
    }

    public String loadOpenId() {
        openId = getString("reg_open_id");

        return openId;
    }

    public String loadPassword() {
        password = getString("reg_pass");

        return password;
    }

    /**
     * Kept apart from setRegistration, so the password can be stored or replaced without rewriting
     * the other eight keys.
     */
    public void setPassword(String password) {
        this.password = password;

        putString("reg_pass", password);
    }
}
