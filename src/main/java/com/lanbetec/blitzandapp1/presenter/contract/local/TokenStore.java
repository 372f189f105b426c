/*
 * Keeps the login token response in preferences under the key t_profile and caches it in memory
 * after the first read. hasProfile() fills the cache lazily, getToken() and hasToken() build on
 * it, and setProfile() updates the cache and the stored copy together.
 */
package com.lanbetec.blitzandapp1.presenter.contract.local;

import com.lanbetec.blitzandapp1.base.PreferenceStore;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;

import com.google.gson.Gson;

public class TokenStore extends PreferenceStore {
    private LoginTokenResponse cachedProfile = null;

    public TokenStore(Gson gson) {
        super(gson);
    }

    public boolean hasProfile() {
        // Storage is read only while nothing is cached, so a missing profile is looked up again on
        // every call.
        if (cachedProfile == null) {
            cachedProfile = get("t_profile", LoginTokenResponse.class);
        }
        return cachedProfile != null;
    }

    public String getBearerToken() {
        // With no profile getToken() returns null, and concatenation turns this into the text
        // Bearer null.
        return "Bearer " + getToken();
    }

    public String getToken() {
        if (hasProfile()) {
            return cachedProfile.getMbr_token();
        }
        return null;
    }

    public boolean hasToken() {
        if (hasProfile()) {
            // A token of length zero counts as no token.
            return getToken() != null && getToken().length() > 0;
        }
        return false;
    }

    public void setProfile(LoginTokenResponse profileModel) {
        cachedProfile=profileModel;
        put("t_profile", profileModel);
    }
}
