/*
 * Stateless singleton mapping function that emits every item unchanged. Its cast to Response
 * throws ClassCastException if the item has another type.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapSeven implements Function {
    public static final ResponseTapSeven INSTANCE = new ResponseTapSeven();

    private ResponseTapSeven() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
