/*
 * RxJava BiFunction that hands the first and second inputs to optional consumers, in that order,
 * and returns the first input.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class DualStepHandler implements BiFunction {
    public final Consumer firstStep;
    public final Consumer secondStep;

    public DualStepHandler(Consumer firstStep, Consumer secondStep) {
        this.firstStep = firstStep;
        this.secondStep = secondStep;
    }

    @Override
    public final Object apply(Object firstResponse, Object secondResponse) throws Exception {
        // The body of MovieRepository's combining lambda (loadReviewsAndWatched), called directly.
        if (firstStep != null) {
            firstStep.accept(firstResponse);
        }
        if (secondStep != null) {
            secondStep.accept(secondResponse);
        }
        // A null consumer is skipped. The second input is only observed, never returned. Casting
        // the first input to Response throws ClassCastException if that input is some other type.
        return (Response) firstResponse;
    }
}
