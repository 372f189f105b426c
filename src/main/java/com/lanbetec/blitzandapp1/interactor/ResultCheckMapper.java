/*
 * Singleton Function whose apply passes each Retrofit Response through unchanged after a cast that
 * rejects other types.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResultCheckMapper implements Function {
    public static final ResultCheckMapper instance = new ResultCheckMapper();

    private ResultCheckMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
