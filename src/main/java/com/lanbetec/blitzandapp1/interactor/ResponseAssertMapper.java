/*
 * Singleton RxJava Function whose apply casts the input to Response and returns the same object,
 * so the stream is unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseAssertMapper implements Function {
    public static final ResponseAssertMapper instance = new ResponseAssertMapper();

    private ResponseAssertMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
