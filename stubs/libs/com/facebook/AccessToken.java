/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login), a
 * plain stand-in (not the SDK) that lets the app's Facebook login run: only the members this app
 * calls. The account it logs in is the one a test or a setting gives {@link com.facebook.FacebookActivity}.
 */
package com.facebook;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A Facebook access token. The current one is kept for the life of the process. (The SDK's public
 * constructor also takes the application id, declined and expired permissions, the token source
 * and more dates.)
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String accessToken, String userId, @Nullable Collection<String> permissions, Date expirationTime) {
        this.token = accessToken;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(permissions == null ? new HashSet<String>() : new HashSet<>(permissions));
        this.expires = expirationTime;
    }

    @Nullable
    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(@Nullable AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
