/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a plain stand-in (not the
 * SDK) that lets the app's sign-in code run: only the members this app calls. The account it signs
 * in is the one a test or a setting gives {@link
 * com.google.android.gms.auth.api.signin.internal.SignInHubActivity}.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

/**
 * What a sign-in asks for: the account id and basic profile (always, with DEFAULT_SIGN_IN), the
 * e-mail address, and an ID token for a server client id.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();

    final boolean idRequested;
    final boolean profileRequested;
    final boolean emailRequested;
    final String serverClientId;

    private GoogleSignInOptions(Builder builder) {
        this.idRequested = builder.idRequested;
        this.profileRequested = builder.profileRequested;
        this.emailRequested = builder.emailRequested;
        this.serverClientId = builder.serverClientId;
    }

    public static final class Builder {
        private boolean idRequested;
        private boolean profileRequested;
        private boolean emailRequested;
        private String serverClientId;

        public Builder() {
        }

        public Builder(@NonNull GoogleSignInOptions options) {
            this.idRequested = options.idRequested;
            this.profileRequested = options.profileRequested;
            this.emailRequested = options.emailRequested;
            this.serverClientId = options.serverClientId;
        }

        private Builder requestId() {
            idRequested = true;
            return this;
        }

        private Builder requestProfile() {
            profileRequested = true;
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        /**
         * Asks for an ID token whose audience is {@code serverClientId}.
         */
        public Builder requestIdToken(@NonNull String serverClientId) {
            idRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
