/*
 * Singleton mapper whose apply casts the element to Response and returns it. A null element passes
 * through the cast unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseVerifyMapper implements Function {
    public static final ResponseVerifyMapper instance = new ResponseVerifyMapper();

    private ResponseVerifyMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
