/*
 * Stateless singleton map step that returns each item unchanged. Its cast to Response throws
 * ClassCastException when the item is of another type.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseTapSixteen implements Function {
    public static final ResponseTapSixteen INSTANCE = new ResponseTapSixteen();

    private ResponseTapSixteen() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        return (Response) response;
    }
}
