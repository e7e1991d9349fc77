/*
 * Plain mutable holder for sign-in figures: four int counters and a string array. It has getters,
 * setters and a toString that prints every field.
 */
package com.elnodex.chatim.sky.vo.ec;

import java.util.Arrays;

public class SignInData {
    private int total;
    private int left;

    private int added;
    private int lastingCheckinedTimes;
    /**
     * The setter stores the caller's array as is, and the getter returns it as is, so changes made
     * through either reference show in this object.
     */
    private String[] checkinedTimesOfMonth;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getLastingCheckinedTimes() {
        return lastingCheckinedTimes;
    }

    public void setLastingCheckinedTimes(int lastingCheckinedTimes) {
        this.lastingCheckinedTimes = lastingCheckinedTimes;
    }

    public String[] getCheckinedTimesOfMonth() {
        return checkinedTimesOfMonth;
    }

    public void setCheckinedTimesOfMonth(String[] checkinedTimesOfMonth) {
        this.checkinedTimesOfMonth = checkinedTimesOfMonth;
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, so an array of "a" and "b" prints as [a, b] and a
        // null array prints as null, not as an identity hash.
        return "SignInData [total=" + total + ", left=" + left + ", added=" + added
                + ", lastingCheckinedTimes=" + lastingCheckinedTimes
                + ", checkinedTimesOfMonth=" + Arrays.toString(checkinedTimesOfMonth) + "]";
    }

}
