/*
 * Retrofit interface for a member's tickets: the upcoming list, the upcoming count and one
 * ticket's detail. Every call sends the member id in the memberid header, and the detail call also
 * puts the ticket id in the path.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.TicketDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketUpcomingCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketUpcomingResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface TicketApi {

    @GET("membership/tickets/upcoming")
    Observable<Response<TicketUpcomingResponse>> getUpcomingTickets(
            @Header(value = "memberid") String memberId
    );

    @GET("membership/tickets/upcoming-count")
    Observable<Response<TicketUpcomingCountResponse>> getUpcomingTicketCount(
            @Header(value = "memberid") String memberId
    );

    /**
     * The path placeholder is id; the String ticket id is URL-encoded into it, and Retrofit throws
     * if it is null.
     */
    @GET("membership/tickets/{id}")
    Observable<Response<TicketDetailResponse>> getTicketDetail(
            @Header(value = "memberid") String memberId,
            @Path(value = "id") String ticketId
    );
}
