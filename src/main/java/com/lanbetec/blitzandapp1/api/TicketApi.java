package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.TicketDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketUpcomingCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketUpcomingResponse;
import g.b.e_2;
import n.m_2;
import n.s.f_2;
import n.s.i_2;
import n.s.r;

/**
 * All ticket calls are keyed by memberid. The ticket id fills the {id} segment as a String.
 */
public interface TicketApi {

    @f_2("membership/tickets/upcoming")
    e_2<m_2<TicketUpcomingResponse>> getUpcomingTickets(
            @i_2(value = "memberid") String memberId
    );

    /**
     * Separate from the list call, so a count can be read without loading the tickets.
     */
    @f_2("membership/tickets/upcoming-count")
    e_2<m_2<TicketUpcomingCountResponse>> getUpcomingTicketCount(
            @i_2(value = "memberid") String memberId
    );

    @f_2("membership/tickets/{id}")
    e_2<m_2<TicketDetailResponse>> getTicketDetail(
            @i_2(value = "memberid") String memberId,
            @r(value = "id") String ticketId
    );
}
