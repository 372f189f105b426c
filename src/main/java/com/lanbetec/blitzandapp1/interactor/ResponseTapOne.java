/*
 * Stateless singleton map step: apply casts its argument to Response and returns that same
 * instance. Any other type throws ClassCastException.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapOne implements Function {
    public static final ResponseTapOne INSTANCE = new ResponseTapOne();

    private ResponseTapOne() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
