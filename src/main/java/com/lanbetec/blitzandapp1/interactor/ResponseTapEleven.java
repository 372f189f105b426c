/*
 * Stateless singleton mapping function that casts each item to Response and returns it unchanged.
 * Any other type throws ClassCastException.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapEleven implements Function {
    public static final ResponseTapEleven INSTANCE = new ResponseTapEleven();

    private ResponseTapEleven() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
