/*
 * RxJava Function singleton that returns its input unchanged after a cast to Response; a
 * non-Response input throws ClassCastException.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseGuardMapper implements Function {
    public static final ResponseGuardMapper instance = new ResponseGuardMapper();

    private ResponseGuardMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
