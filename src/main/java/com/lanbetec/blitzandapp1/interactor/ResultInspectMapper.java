/*
 * Shared RxJava Function instance whose apply casts the given object to Response and returns it
 * with nothing altered.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResultInspectMapper implements Function {
    public static final ResultInspectMapper instance = new ResultInspectMapper();

    private ResultInspectMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
