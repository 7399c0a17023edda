/*
 * Immutable value that holds a cashback balance and is compared and hashed by that balance alone.
 */
package ru.telvolin.profile.view;

public final class CashbackInfo {

    /**
     * Uses -1 to mean no balance is known. Because equality is by value, any CashbackInfo built
     * with -1 equals EMPTY.
     */
    public static final CashbackInfo EMPTY = new CashbackInfo(-1);
    public final long cashBackBalance;

    public CashbackInfo(long cashBackBalance) {
        this.cashBackBalance = cashBackBalance;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Also returns false for null, because instanceof fails on null.
        if (!(o instanceof CashbackInfo)) return false;
        CashbackInfo cashbackInfo = (CashbackInfo) o;

        return cashBackBalance == cashbackInfo.cashBackBalance;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(cashBackBalance);
    }

    @Override
    public final String toString() {
        return "CashbackInfo(cashBackBalance=" + cashBackBalance + ")";
    }
}
