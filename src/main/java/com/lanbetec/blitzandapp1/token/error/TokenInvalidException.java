package com.lanbetec.blitzandapp1.token.error;

import android.content.Context;

import java.io.IOException;

/**
 * Being an IOException, this can be thrown from the interceptor's intercept(), which declares only
 * IOException.
 */
public class TokenInvalidException extends IOException {

    /**
     * The message is always "Token invalid", whatever context is passed.
     */
    public TokenInvalidException(Context context) {
        super("Token invalid");
    }
}
