/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login), a
 * plain stand-in (not the SDK) that lets the app's Facebook login run: only the members this app
 * calls. The account it logs in is the one a test or a setting gives {@link com.facebook.FacebookActivity}.
 */
package com.facebook;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The answer to a Graph request: the object, or an error message.
 */
public class GraphResponse {
    private final JSONObject graphObject;
    private final String errorMessage;
    private final int responseCode;

    GraphResponse(@Nullable JSONObject graphObject, @Nullable String errorMessage, int responseCode) {
        this.graphObject = graphObject;
        this.errorMessage = errorMessage;
        this.responseCode = responseCode;
    }

    @Nullable
    public JSONObject getJSONObject() {
        return graphObject;
    }

    @Override
    public String toString() {
        return "{Response:  responseCode: " + responseCode
                + ", graphObject: " + graphObject
                + ", error: " + (errorMessage == null ? "null" : "{FacebookRequestError: errorMessage: " + errorMessage + "}")
                + "}";
    }
}
