/*
 * Holds public, mutable trial fields with fixed defaults; nothing here checks them.
 */
package com.drabedex.utils.trial;

public final class TrialPeriod {
    public long startTime = 1514977200000L;
    public int trialDays = 15;
}
