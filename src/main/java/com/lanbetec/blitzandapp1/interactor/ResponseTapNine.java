/*
 * Stateless singleton mapping function that returns each item as it is, after a cast to Response
 * that fails for any other type.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapNine implements Function {
    public static final ResponseTapNine INSTANCE = new ResponseTapNine();

    private ResponseTapNine() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
