/*
 * Stateless singleton Function whose apply casts its argument to a Retrofit Response and returns
 * that argument as is.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseAuditMapper implements Function {
    public static final ResponseAuditMapper instance = new ResponseAuditMapper();

    private ResponseAuditMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
