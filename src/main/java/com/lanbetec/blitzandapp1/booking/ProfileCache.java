/*
 * Holds a user profile, e-mail, uuid, default phone and two card strings in fields and mirrors
 * each in the base PreferenceStore under a "pr_" key. Setters write the field and storage
 * together. Getters return the field or, while it is null, load it from storage. Clear methods
 * null the field and remove the key, and clearAll runs every clear, including removal of the
 * stored login token under "t_profile".
 */
package com.lanbetec.blitzandapp1.booking;

import com.lanbetec.blitzandapp1.base.PreferenceStore;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.google.gson.Gson;

public class ProfileCache extends PreferenceStore {
    private ProfileModel profile;

    private String uuid;
    private String email;
    private String defaultPhone;
    private String cardNo;
    private String creditCard;

    private LoginTokenResponse loginToken;

    public ProfileCache(Gson preferenceStore) {
        super(preferenceStore);
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
        putString("pr_cre", creditCard);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
        putString("pr_crn", cardNo);
    }

    public void setDefaultPhone(String defaultPhone) {
        this.defaultPhone = defaultPhone;
        putString("pr_dflt_pn", defaultPhone);
    }

    public void setEmail(String email) {
        this.email = email;
        putString("pr_email", email);
    }

    public void setProfile(ProfileModel profile) {
        this.profile = profile;
        put("pr_profile", profile);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
        putString("pr_uuid", uuid);
    }

    public void clearCreditCard() {
        this.creditCard = null;
        remove("pr_cre");
    }

    public void clearCardNo() {
        this.cardNo = null;
        remove("pr_crn");
    }

    public void clearDefaultPhone() {
        this.defaultPhone = null;
        remove("pr_dflt_pn");
    }

    public void clearEmail() {
        this.email = null;
        remove("pr_email");
    }

    public void clearProfile() {
        this.profile = null;
        remove("pr_profile");
    }

    /**
     * Removes only the stored token and leaves the loginToken field as it is; loadLoginToken
     * overwrites that field from storage on each call.
     */
    public void clearLoginToken() {
        remove("t_profile");
    }

    public void clearUuid() {
        this.uuid = null;
        remove("pr_uuid");
    }

    /**
     * While creditCard is null, each call reads "pr_cre" again; a non-null field is returned
     * without touching storage.
     */
    public String getCreditCard() {
        return creditCard != null ? creditCard : loadCreditCard();
    }

    public String getCardNo() {
        return cardNo != null ? cardNo : loadCardNo();
    }

    public String getEmail() {
        return email != null ? email : loadEmail();
    }

    public ProfileModel getProfile() {
        return profile != null ? profile : loadProfile();
    }

    public String getUuid() {
        return uuid != null ? uuid : loadUuid();
    }

    public String loadCreditCard() {
        creditCard = getString("pr_cre");

        return creditCard;
    }

    public String loadCardNo() {
        cardNo = getString("pr_crn");

        return cardNo;
    }

    /**
     * Unlike the other loads, reads through getStringOrEmpty instead of getString.
     */
    public String loadEmail() {
        email = getStringOrEmpty("pr_email");

        return email;
    }

    public ProfileModel loadProfile() {
        profile = get("pr_profile", ProfileModel.class);

        return profile;
    }

    /**
     * Reads "t_profile" afresh on every call and keeps the result in loginToken; it does not check
     * the field first.
     */
    public LoginTokenResponse loadLoginToken() {
        loginToken = get("t_profile", LoginTokenResponse.class);

        return loginToken;
    }

    public String loadUuid() {
        uuid = getString("pr_uuid");

        return uuid;
    }

    /**
     * The order here does not matter, since each clear touches only its own field and key.
     */
    public void clearAll() {
        clearProfile();
        clearEmail();
        clearUuid();
        clearDefaultPhone();
        clearCardNo();
        clearCreditCard();
        clearLoginToken();
    }

    /**
     * Keeps the profile a login returned, as setProfile does.
     */
    public void saveLoginResult(ProfileModel profile) {
        setProfile(profile);
    }
}
