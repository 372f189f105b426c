/*
 * Singleton RxJava Function whose apply casts its input to a Retrofit Response and returns that
 * same object unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ErrorCheckingMapper implements Function {
    public static final ErrorCheckingMapper instance = new ErrorCheckingMapper();

    private ErrorCheckingMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
