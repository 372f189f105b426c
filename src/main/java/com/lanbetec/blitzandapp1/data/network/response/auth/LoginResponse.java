/*
 * Login reply that adds a ProfileModel, read from the JSON key RESULTS, to the members inherited
 * from ApiStatus.
 */
package com.lanbetec.blitzandapp1.data.network.response.auth;

import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LoginResponse extends ApiStatus {

    /**
     * Stays null when the reply has no RESULTS key, so callers of getResult must handle null.
     */
    @SerializedName("RESULTS") private ProfileModel result;

    public ProfileModel getResult() {
        return result;
    }

}
