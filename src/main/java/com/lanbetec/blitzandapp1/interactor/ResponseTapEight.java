/*
 * Stateless singleton mapping function: it passes the response to CinemaRepository.access$900,
 * ignores that call's return value, and emits the same response.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapEight implements Function {
    public static final ResponseTapEight INSTANCE = new ResponseTapEight();

    private ResponseTapEight() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        CinemaRepository.access$900((Response) response);
        return (Response) response;
    }
}
