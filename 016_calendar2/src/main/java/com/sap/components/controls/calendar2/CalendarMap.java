/*
 * Holds one contiguous run of per-day integer values along with the first and last date that run
 * covers. It converts between those dates, array positions and the stored values. setData starts
 * the run or adds a block to one end of it, and notifies an optional listener. getIndex and
 * getDateFromMapValue turn dates and values into positions. The get methods that take an int index
 * unpack a stored value into year, month and day digits.
 */
package com.sap.components.controls.calendar2;

import java.time.chrono.ChronoLocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

public class CalendarMap {

    public interface CalendarMapListener {

        void calendarMapDataSet(ChronoLocalDate dateStart, ChronoLocalDate dateEnd);
    }

    public void removeData() {
        this.mIsoDateStart = null;
        this.mIsoDateEnd = null;
        this.mData = null;
    }

    /**
     * With no data yet, the block and its bounds are taken as given. Otherwise the block goes in
     * front when dateStart is earlier than the current start, or after the data in every other
     * case, and only the bound on that side moves.
     */
    public void setData(ChronoLocalDate dateStart, ChronoLocalDate dateEnd, int[] data) {

        if (this.mData == null) {

            this.mData = data;

            this.mIsoDateEnd = dateEnd;
            this.mIsoDateStart = dateStart;

        } else {

            int[] newData = new int[data.length + this.mData.length];

            if (dateStart.isBefore(this.mIsoDateStart)) {
                System.arraycopy(data, 0, newData, 0, data.length);
                System.arraycopy(this.mData, 0, newData, data.length, this.mData.length);
                
                this.mIsoDateStart = dateStart;
                
            } else {
                System.arraycopy(this.mData, 0, newData, 0, this.mData.length);
                System.arraycopy(data, 0, newData, this.mData.length, data.length);
                
                this.mIsoDateEnd = dateEnd;
            }
            this.mData = newData;
        }

        if (this.mListener != null) {
            this.mListener.calendarMapDataSet(dateStart, dateEnd);
        }
    }

    public void setCalendarMapListener(CalendarMapListener listener) {
        this.mListener = listener;
    }

    public int getIndex(ChronoLocalDate date) {
        if (!this.containsDate(date)) {
            return -1;
        }

        // Here date.until(start) is zero or negative, so abs turns it into the day offset: a date
        // two days after the start gives 2.
        return Math.abs((int) date.until(mIsoDateStart, ChronoUnit.DAYS));
    }

    public boolean containsDate(ChronoLocalDate date) {
        return this.mIsoDateStart != null && date.compareTo(this.mIsoDateStart) >= 0 && date.compareTo(this.mIsoDateEnd) <= 0;
    }

    public ChronoLocalDate getDateFromMapValue(int mapDate) {
        // find index

        int idx = Arrays.binarySearch(mData, mapDate);

        if (idx >= 0 && idx < this.mData.length) {
            return this.mIsoDateStart.plus(idx, ChronoUnit.DAYS);
        } else {
            return null;
        }
    }
    
    public int getDayOfMonth(int idx) {
        // Values are unpacked as decimal digits. For 12345678 the day is 78, the month 56 and the
        // year 1234.
        return this.mData[idx] % 100;
    }

    public int getMonthOfYear(int idx) {
        return (this.mData[idx] % 10000) / 100;
    }

    public int getYear(int idx) {
        return this.mData[idx] / 10000;
    }

    private CalendarMapListener mListener;

    private int[] mData;
    private ChronoLocalDate mIsoDateStart, mIsoDateEnd;
}
