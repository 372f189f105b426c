/*
 * Stateless RxJava mapping function, shared through INSTANCE, that casts each item to Response,
 * passes it to SnackPresenter.access$700, and then emits the same response; an exception thrown
 * there fails the stream instead.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class SessionUnwrapB implements Function {
    public static final SessionUnwrapB INSTANCE = new SessionUnwrapB();

    private SessionUnwrapB() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        Response response = (Response) result;
        SnackPresenter.access$700(response);
        return response;
    }
}
