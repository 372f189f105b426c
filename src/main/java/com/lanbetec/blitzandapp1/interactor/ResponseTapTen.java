/*
 * Stateless singleton mapping function: it calls CouponRepository.access$700 with the response,
 * discards the return value, and emits the same response.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapTen implements Function {
    public static final ResponseTapTen INSTANCE = new ResponseTapTen();

    private ResponseTapTen() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        CouponRepository.access$700((Response) response);
        return (Response) response;
    }
}
