/*
 * Stateless singleton map step that emits each item unchanged after a cast to Response, which
 * throws ClassCastException for any other type.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapFifteen implements Function {
    public static final ResponseTapFifteen INSTANCE = new ResponseTapFifteen();

    private ResponseTapFifteen() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
