/*
 * Stateless RxJava mapping function, shared through INSTANCE, that casts each item to Response and
 * returns it unchanged; an item that is not a Response fails the stream with ClassCastException.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class BannerUnwrapB implements Function {
    public static final BannerUnwrapB INSTANCE = new BannerUnwrapB();

    private BannerUnwrapB() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        Response response = (Response) result;
        return response;
    }
}
