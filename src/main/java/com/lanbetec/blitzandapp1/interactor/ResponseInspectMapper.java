/*
 * Single shared instance of a Function whose apply casts the incoming object to Response and
 * returns it without any change.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseInspectMapper implements Function {
    public static final ResponseInspectMapper instance = new ResponseInspectMapper();

    private ResponseInspectMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
