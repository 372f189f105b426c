/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login), a
 * plain stand-in (not the SDK) that lets the app's Facebook login run: only the members this app
 * calls. The account it logs in is the one a test or a setting gives {@link com.facebook.FacebookActivity}.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Graph API request. Only {@code /me} is served: it answers, from the profile of the account the
 * token was issued to, the fields asked for in the {@code fields} parameter ({@code id,name} by
 * default). An unknown or expired token gets an OAuth error and no object.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(@Nullable AccessToken accessToken, @Nullable GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Runs the request; the callback gets the answer on the main thread.
     */
    public void executeAsync() {
        final GraphResponse response = execute();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response.getJSONObject(), response));
        }
    }

    private GraphResponse execute() {
        JSONObject profile = accessToken == null || accessToken.isExpired()
                ? null : FacebookActivity.profileForToken(accessToken.getToken());
        if (profile == null) {
            return new GraphResponse(null, "Invalid OAuth access token.", 400);
        }
        String fields = parameters.getString("fields");
        if (fields == null || fields.trim().isEmpty()) {
            fields = "id,name";
        }
        JSONObject object = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) {
                    object.put(name, profile.get(name));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage(), 500);
        }
        return new GraphResponse(object, null, 200);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(@Nullable JSONObject object, GraphResponse response);
    }
}
