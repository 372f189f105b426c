/*
 * Singleton RxJava Function whose apply casts its argument to Response and hands that same
 * reference back to the stream.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseStatusMapper implements Function {
    public static final ResponseStatusMapper instance = new ResponseStatusMapper();

    private ResponseStatusMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
