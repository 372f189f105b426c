/*
 * Stand-in for FragNav 3.x (com.ncapdevi:frag-nav), which no registry here serves: only the members
 * this app calls.
 */
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.NavigationStrategy;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Tab navigation over one container of a FragmentManager. Each tab has a stack of fragments whose
 * bottom is the tab's root fragment; only the top fragment of the selected tab is shown. The others
 * stay in the FragmentManager, hidden, detached or removed according to the hide strategy.
 */
public class FragNavController {

    public static final int DETACH = 0;
    public static final int HIDE = 1;
    public static final int REMOVE = 2;
    public static final int DETACH_ON_NAVIGATE_HIDE_ON_SWITCH = 3;

    private static final String EXTRA_TAG_COUNT = FragNavController.class.getName() + ":EXTRA_TAG_COUNT";
    private static final String EXTRA_SELECTED_TAB_INDEX = FragNavController.class.getName() + ":EXTRA_SELECTED_TAB_INDEX";
    private static final String EXTRA_STACK_PREFIX = FragNavController.class.getName() + ":EXTRA_STACK_";
    private static final String EXTRA_HISTORY = FragNavController.class.getName() + ":EXTRA_HISTORY";

    private final FragmentManager fragmentManager;
    private final int containerId;

    private List<Fragment> rootFragments;
    private NavigationStrategy navigationStrategy;
    private int fragmentHideStrategy = DETACH;
    private boolean createEager = false;
    private TransactionListener transactionListener;

    private final List<List<String>> fragmentStacksTags = new ArrayList<>();
    private final LinkedHashSet<Integer> tabHistory = new LinkedHashSet<>();
    /**
     * Every fragment this controller added, by tag, so one the FragmentManager no longer holds
     * (REMOVE strategy) can be added again.
     */
    private final Map<String, Fragment> fragmentsByTag = new HashMap<>();
    private int selectedTabIndex = -1;
    private int tagCount;

    public FragNavController(@NonNull FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    // ---------------------------------------------------------------- setup

    public void setRootFragments(@Nullable List<Fragment> rootFragments) {
        this.rootFragments = rootFragments;
    }

    @Nullable
    public List<Fragment> getRootFragments() {
        return rootFragments;
    }

    public void setNavigationStrategy(NavigationStrategy navigationStrategy) {
        this.navigationStrategy = navigationStrategy;
    }

    /**
     * {@link #DETACH}, {@link #HIDE}, {@link #REMOVE} or {@link #DETACH_ON_NAVIGATE_HIDE_ON_SWITCH}.
     */
    public void setFragmentHideStrategy(int fragmentHideStrategy) {
        this.fragmentHideStrategy = fragmentHideStrategy;
    }

    /**
     * true adds every root fragment at initialize (all but the selected one hidden or detached);
     * false adds a tab's root the first time the tab is shown.
     */
    public void setCreateEager(boolean createEager) {
        this.createEager = createEager;
    }

    public void setTransactionListener(TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    public int getCurrentStackIndex() {
        return selectedTabIndex;
    }

    /**
     * Sets up the tabs and shows tab {@code index}, or restores the state written by
     * {@link #onSaveInstanceState} when the FragmentManager still holds those fragments.
     */
    public void initialize(int index, @Nullable Bundle savedInstanceState) {
        if (rootFragments == null || rootFragments.isEmpty()) {
            throw new IllegalStateException("Root fragments must be set before initialize");
        }
        if (savedInstanceState != null && restoreFromBundle(savedInstanceState)) {
            return;
        }
        fragmentStacksTags.clear();
        fragmentsByTag.clear();
        tabHistory.clear();
        for (int i = 0; i < rootFragments.size(); i++) {
            fragmentStacksTags.add(new ArrayList<String>());
        }
        selectedTabIndex = index;
        if (selectedTabIndex >= rootFragments.size()) {
            throw new IndexOutOfBoundsException("Starting index cannot be larger than the number of stacks");
        }
        tabHistory.add(selectedTabIndex);

        FragmentTransaction ft = fragmentManager.beginTransaction();
        removeAllFromContainer(ft);
        if (createEager) {
            for (int i = 0; i < rootFragments.size(); i++) {
                Fragment root = rootFragments.get(i);
                String tag = addToStack(i, root);
                ft.add(containerId, root, tag);
                if (i != selectedTabIndex) {
                    removeFromView(ft, root, true);
                }
            }
        } else {
            Fragment root = rootFragments.get(selectedTabIndex);
            ft.add(containerId, root, addToStack(selectedTabIndex, root));
        }
        commit(ft, null);
        if (transactionListener != null) {
            transactionListener.onTabTransaction(getCurrentFrag(), selectedTabIndex);
        }
    }

    private void removeAllFromContainer(FragmentTransaction ft) {
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != null && f.getId() == containerId) {
                ft.remove(f);
            }
        }
    }

    // ---------------------------------------------------------------- tabs

    public void switchTab(int index) {
        switchTab(index, null);
    }

    /**
     * Shows the top fragment of tab {@code index} and takes the current tab's top fragment out of
     * view. Switching to the tab already shown does nothing.
     */
    public void switchTab(int index, @Nullable FragNavTransactionOptions transactionOptions) {
        if (index >= fragmentStacksTags.size() || index < 0) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized, Index : "
                    + index + ", current stack size : " + fragmentStacksTags.size());
        }
        if (selectedTabIndex == index) {
            return;
        }
        FragmentTransaction ft = beginTransaction(transactionOptions);
        Fragment current = getCurrentFrag();
        if (current != null) {
            removeFromView(ft, current, true);
        }
        selectedTabIndex = index;
        tabHistory.remove(index);
        tabHistory.add(index);

        Fragment shown = showTop(ft, index);
        commit(ft, transactionOptions);
        if (transactionListener != null) {
            transactionListener.onTabTransaction(shown, selectedTabIndex);
        }
    }

    // ---------------------------------------------------------------- stack

    /**
     * Puts {@code fragment} on top of the current tab's stack and shows it.
     */
    public void pushFragment(@Nullable Fragment fragment, @Nullable FragNavTransactionOptions transactionOptions) {
        if (fragment == null || selectedTabIndex == -1) {
            return;
        }
        FragmentTransaction ft = beginTransaction(transactionOptions);
        Fragment current = getCurrentFrag();
        if (current != null) {
            removeFromView(ft, current, false);
        }
        ft.add(containerId, fragment, addToStack(selectedTabIndex, fragment));
        commit(ft, transactionOptions);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
        }
    }

    public boolean popFragment() {
        return popFragment(null);
    }

    /**
     * Removes the top fragment of the current tab and shows the one below. At a tab's root, the
     * {@link UniqueTabHistoryStrategy} goes back to the previously visited tab instead. Returns
     * false when nothing could be popped, so the caller can handle back itself.
     */
    public boolean popFragment(@Nullable FragNavTransactionOptions transactionOptions) {
        List<String> stack = fragmentStacksTags.isEmpty() || selectedTabIndex < 0 ? null : fragmentStacksTags.get(selectedTabIndex);
        if (stack != null && stack.size() > 1) {
            FragmentTransaction ft = beginPopTransaction(transactionOptions);
            String topTag = stack.remove(stack.size() - 1);
            Fragment top = findFragment(topTag);
            fragmentsByTag.remove(topTag);
            if (top != null && top.isAdded()) {
                ft.remove(top);
            }
            Fragment shown = showTop(ft, selectedTabIndex);
            commit(ft, transactionOptions);
            if (transactionListener != null) {
                transactionListener.onFragmentTransaction(shown, TransactionType.POP);
            }
            return true;
        }
        // Only UniqueTabHistoryStrategy leads back to an earlier tab here. In FragNav,
        // UnlimitedTabHistoryStrategy does so as well, but in this stub any strategy other than
        // the unique one returns false at a tab's root.
        if (navigationStrategy instanceof UniqueTabHistoryStrategy && tabHistory.size() > 1) {
            tabHistory.remove(selectedTabIndex);
            int previous = -1;
            for (Integer tab : tabHistory) {
                previous = tab;
            }
            ((UniqueTabHistoryStrategy) navigationStrategy).getFragNavSwitchController().switchTab(previous, transactionOptions);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- state

    public void onSaveInstanceState(@Nullable Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.putInt(EXTRA_TAG_COUNT, tagCount);
        outState.putInt(EXTRA_SELECTED_TAB_INDEX, selectedTabIndex);
        for (int i = 0; i < fragmentStacksTags.size(); i++) {
            outState.putStringArrayList(EXTRA_STACK_PREFIX + i, new ArrayList<>(fragmentStacksTags.get(i)));
        }
        outState.putIntegerArrayList(EXTRA_HISTORY, new ArrayList<>(tabHistory));
    }

    private boolean restoreFromBundle(Bundle savedInstanceState) {
        if (!savedInstanceState.containsKey(EXTRA_SELECTED_TAB_INDEX)) {
            return false;
        }
        List<List<String>> stacks = new ArrayList<>();
        for (int i = 0; i < rootFragments.size(); i++) {
            ArrayList<String> tags = savedInstanceState.getStringArrayList(EXTRA_STACK_PREFIX + i);
            if (tags == null) {
                return false;
            }
            for (String tag : tags) {
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    return false;
                }
            }
            stacks.add(new ArrayList<>(tags));
        }
        fragmentStacksTags.clear();
        fragmentStacksTags.addAll(stacks);
        tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT);
        selectedTabIndex = savedInstanceState.getInt(EXTRA_SELECTED_TAB_INDEX);
        tabHistory.clear();
        ArrayList<Integer> history = savedInstanceState.getIntegerArrayList(EXTRA_HISTORY);
        if (history != null) {
            tabHistory.addAll(history);
        }
        if (transactionListener != null) {
            transactionListener.onTabTransaction(getCurrentFrag(), selectedTabIndex);
        }
        return true;
    }

    // ---------------------------------------------------------------- helpers

    private String addToStack(int tab, Fragment fragment) {
        String tag = fragment.getClass().getName() + (++tagCount);
        fragmentStacksTags.get(tab).add(tag);
        fragmentsByTag.put(tag, fragment);
        return tag;
    }

    @Nullable
    private Fragment findFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null ? fragment : fragmentsByTag.get(tag);
    }

    /**
     * This is private here, while FragNav offers the current fragment publicly as getCurrentFrag.
     */
    @Nullable
    private Fragment getCurrentFrag() {
        if (selectedTabIndex < 0 || selectedTabIndex >= fragmentStacksTags.size()) {
            return null;
        }
        List<String> stack = fragmentStacksTags.get(selectedTabIndex);
        if (stack.isEmpty()) {
            return null;
        }
        return findFragment(stack.get(stack.size() - 1));
    }

    /**
     * Brings the top fragment of {@code tab} back into view, adding the tab's root when the stack
     * is still empty.
     */
    private Fragment showTop(FragmentTransaction ft, int tab) {
        List<String> stack = fragmentStacksTags.get(tab);
        if (stack.isEmpty()) {
            Fragment root = rootFragments.get(tab);
            ft.add(containerId, root, addToStack(tab, root));
            return root;
        }
        Fragment top = findFragment(stack.get(stack.size() - 1));
        if (top == null) {
            return null;
        }
        if (top.isDetached()) {
            ft.attach(top);
        } else if (!top.isAdded()) {
            ft.add(containerId, top, stack.get(stack.size() - 1));
        }
        if (top.isHidden()) {
            ft.show(top);
        }
        return top;
    }

    private void removeFromView(FragmentTransaction ft, Fragment fragment, boolean isTabSwitch) {
        switch (fragmentHideStrategy) {
            case HIDE:
                ft.hide(fragment);
                break;
            case REMOVE:
                ft.remove(fragment);
                break;
            case DETACH_ON_NAVIGATE_HIDE_ON_SWITCH:
                if (isTabSwitch) {
                    ft.hide(fragment);
                } else {
                    ft.detach(fragment);
                }
                break;
            case DETACH:
            default:
                ft.detach(fragment);
                break;
        }
    }

    private FragmentTransaction beginTransaction(@Nullable FragNavTransactionOptions options) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (options != null) {
            ft.setCustomAnimations(options.enterAnimation, options.exitAnimation,
                    options.popEnterAnimation, options.popExitAnimation);
        }
        return ft;
    }

    private FragmentTransaction beginPopTransaction(@Nullable FragNavTransactionOptions options) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (options != null) {
            ft.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation);
        }
        return ft;
    }

    private void commit(FragmentTransaction ft, @Nullable FragNavTransactionOptions options) {
        if (options != null && options.allowStateLoss) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Called while the FragmentManager runs its own state change (e.g. a tab switch from a
            // fragment's onResume): the transaction stays scheduled and runs when that work ends.
        }
    }

    // ---------------------------------------------------------------- callbacks

    public enum TransactionType {
        PUSH,
        POP,
        REPLACE
    }

    public interface TransactionListener {
        void onTabTransaction(@Nullable Fragment fragment, int index);

        void onFragmentTransaction(@Nullable Fragment fragment, TransactionType transactionType);
    }
}
