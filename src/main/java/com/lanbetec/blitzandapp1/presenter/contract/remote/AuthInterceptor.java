/*
 * OkHttp interceptor that adds a bearer Authorization header to each request, rebuilding JSON and
 * form POST bodies on the way. When a token is stored and the server answers 401, it refreshes the
 * token through LoginTokenPresenter while holding the TokenStore lock, then replays the request. A
 * 500 from the refresh becomes a response with a fixed message that the presenters compare
 * against. A 402 or 403 is replayed once, and a second 403 throws TokenInvalidException. The
 * static refreshAttempted flag decides whether the next 401 runs a refresh at all.
 */
package com.lanbetec.blitzandapp1.presenter.contract.remote;

import android.content.Context;

import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.token.error.TokenInvalidException;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.interactor.LoginTokenPresenter;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;

import okio.Buffer;



import org.json.JSONException;
import org.json.JSONObject;

public class AuthInterceptor implements Interceptor {
    private final TokenStore tokenStore;
    private LoginTokenPresenter memberRepository;
    /**
     * Result of the latest refreshToken call, or null when the refresh was skipped; written and
     * read under the tokenStore lock.
     */
    retrofit2.Response<LoginTokenResponse> refreshResponse = null;
    private Context context;
    /**
     * Static, so it is shared by every instance. It is set once a refresh runs, and intercept()
     * clears it unless the refresh returned 500. For example: a 401 triggers a refresh that
     * returns 500, so the flag stays true. The next 401 skips the refresh, gets null, clears the
     * flag and replays with the current token.
     */
    public static boolean refreshAttempted = false;

    public AuthInterceptor(Context context, TokenStore tokenStore, LoginTokenPresenter memberRepository) {
        this.context = context;
        this.tokenStore = tokenStore;
        this.memberRepository = memberRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Without a token the request still gets the header and is sent once, with no 401 or 403
        // handling.
        if (tokenStore.hasToken()) {
            Response response = chain.proceed(addAuthHeader(request));
            if (response.code() == 401) {
                // Refresh the token, then retry once; a 500 from the refresh ends the session
                retrofit2.Response<LoginTokenResponse> refreshResult;
                // Holding the store's lock while refreshing and copying the result keeps another
                // thread's refresh from replacing refreshResponse in between.
                synchronized (tokenStore) {
                    refreshToken();
                    refreshResult = refreshResponse;
                }
                // The 401 response is turned into one carrying the refresh's 500 code, the fixed
                // message and the refresh's error body. The original is closed to release its
                // connection.
                if (refreshResult != null && refreshResult.code() == 500) {
                    Response.Builder builder = response.newBuilder();
                    builder.code(refreshResult.code());
                    builder.message("Token has expired and can no longer be refreshed");
                    builder.body(refreshResult.errorBody());
                    response.close();
                    return builder.build();
                } else {
                    refreshAttempted = false;
                }
                response.close();
                // The header is built again here, so the replay carries whatever token a
                // successful refresh stored.
                Response newResponse = chain.proceed(addAuthHeader(request));
                return newResponse;
            } else if (response.code() == 403 || response.code() == 402) {
                response.close();
                Response newResponse = chain.proceed(addAuthHeader(request));
                checkForbidden(newResponse);
                return newResponse;
            }

            // Any other code, including success, passes through unchanged.
            return response;
        } else {
            return chain.proceed(addAuthHeader(request));
        }
    }

    private Request addAuthHeader(Request request) {
        Request.Builder builder = request.newBuilder();

        // Only POST bodies are inspected; requests with other methods just get the header.
        if (request.method().equalsIgnoreCase("post")) {
            RequestBody brb = request.body();

            RequestBody rb = brb;
            String subtype = "";
            String type = "";
            // type and subtype stay empty when there is no body or reading its content type
            // throws, because the exception is swallowed.
            if (brb != null) {
                brb.contentType();
                try {
                    subtype = brb.contentType()
                            .subtype();
                    type = brb.contentType()
                            .type();
                } catch (Exception ignored) {
                }
            }

            // JSON and form bodies are rebuilt before being sent on
            if (subtype.contains("json")) {
                // If the JSON cannot be parsed, rb becomes null and builder.post is skipped, so
                // the builder keeps the original body.
                rb = toJsonBody(brb);
            } else if (!type.contains("multipart")) {
                // Multipart bodies are never rewritten. Among the other types, only subtypes
                // containing form are rewritten.
                if (subtype.contains("form")) {
                    rb = toFormBody(brb);
                }
            }
            if (rb != null)
                builder.post(rb);
        }
        // OkHttp's addHeader appends rather than replaces, so an Authorization header already on
        // the request stays alongside this one.
        builder.addHeader("Authorization", tokenStore.getBearerToken());
        return builder.build();
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body gives an empty
     * string, and a write failure gives a fixed placeholder text.
     */
    private String bodyToString(RequestBody brb) {
        try {
            Buffer buffer = new Buffer();
            if (brb != null) {
                brb.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * The response is closed before throwing, because the caller never receives it.
     */
    private void checkForbidden(Response newResponse) throws TokenInvalidException {
        if (newResponse.code() == 403) {
            newResponse.close();
            throw new TokenInvalidException(context);
        }
    }

    /**
     * Round-trips the text through JSONObject and keeps the original content type.
     */
    private RequestBody toJsonBody(RequestBody originalRequestBody) {
        String bodyString = bodyToString(originalRequestBody);
        try {
            JSONObject jsonObject = new JSONObject(bodyString);
            return RequestBody.create(originalRequestBody.contentType(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private RequestBody toFormBody(RequestBody originalRequestBody) {
        String bodyString = bodyToString(originalRequestBody);
        FormBody emptyBody = new FormBody.Builder().build();
        // A non-empty body gets an ampersand and then the encoding of a form with no fields. For
        // example, a=1 becomes a=1& followed by that encoding.
        String formString = bodyString + (bodyString.length() > 0 ? "&" : "") + bodyToString(emptyBody);
        return RequestBody.create(originalRequestBody.contentType(), formString);
    }

    /**
     * Java locks are re-entrant, so this works both inside intercept()'s lock on the same store
     * and when called on its own.
     */
    public void refreshToken() throws IOException {
        synchronized (tokenStore) {
            // Cleared first, so a skipped refresh leaves it null and intercept() replays without reading
            // an old result.
            refreshResponse = null;
            if (!refreshAttempted) {
                // execute() runs the refresh call on the current thread and blocks until the
                // response arrives.
                refreshResponse = memberRepository.fetchLoginToken(tokenStore).execute();
                refreshAttempted = true;
            }
            // The stored profile is replaced only by a refresh that succeeded.
            if (refreshResponse != null && refreshResponse.code() != 500 && refreshResponse.isSuccessful())
                tokenStore.setProfile(refreshResponse.body());
        }


    }
}
