/*
 * Stateless singleton mapping function whose apply casts the item to Response and returns that
 * same object. A non-Response item throws ClassCastException.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapFour implements Function {
    public static final ResponseTapFour INSTANCE = new ResponseTapFour();

    private ResponseTapFour() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
