/*
 * Singleton Function with a private constructor. apply casts its argument to a Retrofit Response
 * and returns that identical argument.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResultValidationMapper implements Function {
    public static final ResultValidationMapper instance = new ResultValidationMapper();

    private ResultValidationMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
