/*
 * Stand-in for FragNav 3.x (com.ncapdevi:frag-nav), which no registry here serves: only the members
 * this app calls.
 */
package com.ncapdevi.fragnav;

import androidx.annotation.Nullable;

/**
 * What a tab-history strategy calls when a pop has to go back to another tab.
 */
public interface FragNavSwitchController {
    void switchTab(int index, @Nullable FragNavTransactionOptions transactionOptions);
}
