/*
 * RxJava Function kept as one shared instance. Its apply casts the input to Response and returns
 * the same object.
 */
package com.lanbetec.blitzandapp1.interactor;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResultAuditMapper implements Function {
    public static final ResultAuditMapper instance = new ResultAuditMapper();

    private ResultAuditMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response result = (Response) obj;
        return result;
    }
}
