package com.lanbetec.blitzandapp1.presenter.contract.remote;

import android.content.Context;

import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.token.error.TokenInvalidException;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.interactor.LoginTokenPresenter;

import java.io.IOException;

import l.a0;
import l.b0;
import l.c0;
import l.q;
import l.u;

import m.c_2;

import n.m_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the bearer header to outgoing requests. On a 401 it refreshes the token once and replays
 * the request.
 */
public class AuthInterceptor implements u {
    private final TokenStore tokenStore;
    private LoginTokenPresenter memberRepository;
    m_2<LoginTokenResponse> refreshResponse = null;
    private Context context;
    /**
     * Static, so every instance shares it. It is set by the first refreshToken() call and cleared
     * only when that refresh did not return 500, so a 500 blocks further refresh calls.
     */
    public static boolean refreshAttempted = false;

    public AuthInterceptor(Context context, TokenStore tokenStore, LoginTokenPresenter memberRepository) {
        this.context = context;
        this.tokenStore = tokenStore;
        this.memberRepository = memberRepository;
    }

    @Override
    public c0 a(u.a chain) throws IOException {
        // The unmodified request is kept, so each replay builds its header from the token current
        // at that moment.
        a0 request = chain.a();
        if (tokenStore.hasToken()) {
            c0 response = chain.e(addAuthHeader(request));
            if (response.i() == 401) {
                // Refresh the token, then retry once; a 500 from the refresh ends the session
                refreshToken();
                // This text is matched word for word by the presenters to show the token-expired
                // state. Change it in both places together.
                if (refreshResponse != null && refreshResponse.b() == 500) {
                    c0.a builder = response.B();
                    builder.g(refreshResponse.b());
                    builder.k("Token has expired and can no longer be refreshed");
                    // The refresh call's body is carried over into the returned response in place
                    // of the 401's body.
                    builder.b(refreshResponse.d());
                    return builder.c();
                } else {
                    refreshAttempted = false;
                }
                // Replayed once only. A second 401 is returned to the caller as is.
                c0 newResponse = chain.e(addAuthHeader(request));
                return newResponse;
            } else if (response.i() == 403 || response.i() == 402) {
                // On 402 or 403 the request is sent once more. If that replay answers 403,
                // TokenInvalidException is thrown instead of a response.
                c0 newResponse = chain.e(addAuthHeader(request));
                checkForbidden(newResponse);
                return newResponse;
            }

            return response;
        } else {
            // Without a token the header is still added, built from getBearerToken().
            return chain.e(addAuthHeader(request));
        }
    }

    private a0 addAuthHeader(a0 request) {
        a0.a builder = request.g();

        // Only POST bodies are rebuilt. The method name is compared case-insensitively.
        if (request.f().equalsIgnoreCase("post")) {
            b0 brb = request.a();

            b0 rb = brb;
            String mediaTypeString = "";
            String mediaTypeSubString = "";
            // With no body, or when reading the type throws, both strings stay empty and the
            // original body is kept.
            if (brb != null) {
                brb.b();
                try {
                    mediaTypeString = brb.b()
                            .e();
                    mediaTypeSubString = brb.b()
                            .f();
                } catch (Exception ignored) {
                }
            }

            // JSON and form bodies are rebuilt before being sent on
            if (mediaTypeString.contains("json")) {
                // If the JSON does not parse, toJsonBody returns null and the check below keeps
                // the original body.
                rb = toJsonBody(brb);
            } else if (!mediaTypeSubString.contains("multipart")) {
                // Multipart bodies are never rebuilt, even when the type also mentions "form".
                if (mediaTypeString.contains("form")) {
                    rb = toFormBody(brb);
                }
            }
            if (rb != null)
                builder.g(rb);
        }
        // Adds to any Authorization header the request already carries; it does not replace it.
        builder.a("Authorization", tokenStore.getBearerToken());
        return builder.b();
    }

    private String bodyToString(b0 brb) {
        try {
            // Writes the body into the buffer so it can be read back as a string.
            c_2 buffer = new c_2();
            if (brb != null) {
                brb.h(buffer);
                return buffer.j0();
            } else {
                return "";
            }
        } catch (IOException e) {
            return "did not work";
        }
    }

    private void checkForbidden(c0 newResponse) throws TokenInvalidException {
        if (newResponse.i() == 403) {
            throw new TokenInvalidException(context);
        }
    }

    private b0 toJsonBody(b0 originalRequestBody) {
        String bodyString = bodyToString(originalRequestBody);
        try {
            JSONObject jsonObject = new JSONObject(bodyString);
            return b0.d(originalRequestBody.b(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private b0 toFormBody(b0 originalRequestBody) {
        String bodyString = bodyToString(originalRequestBody);
        q emptyBody = new q.a().c();
        // Adds "&" only when the original form has content. For "a=1" the result is "a=1&"
        // followed by the empty form's encoding.
        String formString = bodyString + (bodyString.length() > 0 ? "&" : "") + bodyToString(emptyBody);
        return b0.d(originalRequestBody.b(), formString);
    }

    public void refreshToken() throws IOException {
        // Serialises refreshes on this TokenStore, so concurrent 401s on the same store do not
        // refresh in parallel.
        synchronized (tokenStore) {
            // Cleared first, so a skipped refresh leaves it null and a() replays without reading
            // an old result.
            refreshResponse = null;
            if (!refreshAttempted) {
                refreshResponse = memberRepository.fetchLoginToken(tokenStore).h();
                refreshAttempted = true;
            }
            // The stored profile is replaced only by a refresh that returned something other than
            // 500.
            if (refreshResponse != null && refreshResponse.b() != 500)
                tokenStore.setProfile(refreshResponse.a());
        }


    }
}
