/*
 * Stand-in for FragNav 3.x (com.ncapdevi:frag-nav), which no registry here serves: only the members
 * this app calls.
 */
package com.ncapdevi.fragnav;

import androidx.annotation.AnimRes;

/**
 * Animations and commit mode of one FragNav transaction.
 */
public class FragNavTransactionOptions {
    final int enterAnimation;
    final int exitAnimation;
    final int popEnterAnimation;
    final int popExitAnimation;
    final boolean allowStateLoss;

    private FragNavTransactionOptions(Builder builder) {
        this.enterAnimation = builder.enterAnimation;
        this.exitAnimation = builder.exitAnimation;
        this.popEnterAnimation = builder.popEnterAnimation;
        this.popExitAnimation = builder.popExitAnimation;
        this.allowStateLoss = builder.allowStateLoss;
    }

    /**
     * Each build() copies the builder's current settings, so one builder can make several option
     * sets.
     */
    public static class Builder {
        private int enterAnimation;
        private int exitAnimation;
        private int popEnterAnimation;
        private int popExitAnimation;
        private boolean allowStateLoss;

        public Builder customAnimations(@AnimRes int enterAnimation, @AnimRes int exitAnimation) {
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
            return this;
        }

        public Builder customAnimations(@AnimRes int enterAnimation, @AnimRes int exitAnimation,
                                        @AnimRes int popEnterAnimation, @AnimRes int popExitAnimation) {
            this.popEnterAnimation = popEnterAnimation;
            this.popExitAnimation = popExitAnimation;
            return customAnimations(enterAnimation, exitAnimation);
        }

        public Builder allowStateLoss(boolean allow) {
            this.allowStateLoss = allow;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
