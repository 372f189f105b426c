/*
 * Callbacks for a transactions screen: a single ticket and its detail, two transaction-list
 * displays with the same list type, an error message, and a claim URL passed to the screen to
 * open.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.TransactionModel;

import java.util.List;

public interface TransactionView extends BaseView {

    void showLoading();

    void showTicket(TicketItem ticket);

    void showError(String message);

    void showTransactions(List<TransactionModel> ticket);

    void showTicketDetail(TicketItem ticket);

    void showTransactionHistory(List<TransactionModel> transactions);

    void openClaimUrl(String claimUrl);
}
