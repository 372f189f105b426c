/*
 * Stateless singleton map step: each item is cast to Response and returned as is. A non-Response
 * item throws ClassCastException.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapThree implements Function {
    public static final ResponseTapThree INSTANCE = new ResponseTapThree();

    private ResponseTapThree() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
