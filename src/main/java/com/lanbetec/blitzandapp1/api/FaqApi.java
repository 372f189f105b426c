/*
 * Declares read-only GETs for the FAQ list and one FAQ's detail. getFaqs and searchFaqs share a
 * path, and since Retrofit omits a null query value, searchFaqs(null) sends the same request as
 * getFaqs.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.FaqDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.FaqResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface FaqApi {

    @GET("faqs")
    Observable<Response<FaqResponse>> getFaqs();

    @GET("faqs")
    Observable<Response<FaqResponse>> searchFaqs(@Query("search") String search);

    @GET("faqs/{faqID}")
    Observable<Response<FaqDetailResponse>> getFaqDetail(@Path("faqID") int faqId);
}
