/*
 * Stateless singleton mapping function that returns its input after a cast to Response. The cast
 * throws ClassCastException for any other type.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapThirteen implements Function {
    public static final ResponseTapThirteen INSTANCE = new ResponseTapThirteen();

    private ResponseTapThirteen() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
