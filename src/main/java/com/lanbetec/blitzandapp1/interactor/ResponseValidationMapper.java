/*
 * Stateless Function exposed through instance. apply casts the incoming value to a Retrofit
 * Response and returns exactly that value again.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseValidationMapper implements Function {
    public static final ResponseValidationMapper instance = new ResponseValidationMapper();

    private ResponseValidationMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
