/*
 * Stateless singleton mapping function that emits each item unchanged. Its cast to Response fails
 * with ClassCastException for other types.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapTwelve implements Function {
    public static final ResponseTapTwelve INSTANCE = new ResponseTapTwelve();

    private ResponseTapTwelve() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
