/*
 * Stateless singleton mapping function: it passes the response to FaqRepository.access$700,
 * ignores what that returns, and then emits the same response unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapFourteen implements Function {
    public static final ResponseTapFourteen INSTANCE = new ResponseTapFourteen();

    private ResponseTapFourteen() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        FaqRepository.access$700((Response) response);
        return (Response) response;
    }
}
