/*
 * Stateless singleton mapping function: it calls CinemaRepository.access$700 with the response,
 * discards that call's result, and returns the same response.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapFive implements Function {
    public static final ResponseTapFive INSTANCE = new ResponseTapFive();

    private ResponseTapFive() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        CinemaRepository.access$700((Response) response);
        return (Response) response;
    }
}
