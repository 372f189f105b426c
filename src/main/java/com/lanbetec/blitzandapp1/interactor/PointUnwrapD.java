/*
 * Stateless RxJava mapping function, shared through INSTANCE, that casts each item to Response,
 * passes it to SnackPresenter.access$800, and then emits the same response; an exception thrown
 * there fails the stream instead.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class PointUnwrapD implements Function {
    public static final PointUnwrapD INSTANCE = new PointUnwrapD();

    private PointUnwrapD() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        Response response = (Response) result;
        SnackPresenter.access$800(response);
        return response;
    }
}
