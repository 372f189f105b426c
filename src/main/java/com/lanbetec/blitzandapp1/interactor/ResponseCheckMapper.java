/*
 * Singleton mapper reached through instance. apply casts the value to Response and passes the
 * identical object back downstream.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseCheckMapper implements Function {
    public static final ResponseCheckMapper instance = new ResponseCheckMapper();

    private ResponseCheckMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
