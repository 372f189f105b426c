/*
 * Stateless singleton mapping function: it passes the response to CinemaRepository.access$800,
 * ignores that call's result, and returns the same response.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapTwo implements Function {
    public static final ResponseTapTwo INSTANCE = new ResponseTapTwo();

    private ResponseTapTwo() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        CinemaRepository.access$800((Response) response);
        return (Response) response;
    }
}
