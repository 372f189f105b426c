/*
 * Stateless singleton mapping function that casts the item to Response and returns it. Any other
 * type throws ClassCastException.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapSix implements Function {
    public static final ResponseTapSix INSTANCE = new ResponseTapSix();

    private ResponseTapSix() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
