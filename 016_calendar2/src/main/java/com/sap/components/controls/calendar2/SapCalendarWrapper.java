/*
 * Exposes a calendar control to scripting through GuiBeanWrapper, one forwarding method per
 * control operation. Every method except getToday follows the same sequence: call checkToken,
 * reject a null mScriptObject, fetch the SapCalendar by reflectively calling the script object's
 * getObject method, forward the call with its arguments unchanged, then call checkToken again
 * before returning. Any exception raised inside that try block is replaced by a RuntimeException
 * naming the method and its arguments. getToday skips all of this and always throws.
 */
package com.sap.components.controls.calendar2;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;

public class SapCalendarWrapper extends GuiBeanWrapper {

    /**
     * Passes both arguments unchanged to GuiBeanWrapper. This class keeps no state of its own and
     * works only through the inherited mScriptObject and checkToken.
     */
    public SapCalendarWrapper(Object obj, Object session) {
        super(obj, session);
    }
    /**
     * Static, so it can be read without an instance. It always returns the fixed subtype name
     * "Calendar".
     */
    public static String getBeanSubtype() {
        return "Calendar";
    }

    public String getFocusDate() {
        // This first token check runs outside the try block, so any exception it throws reaches
        // the caller unwrapped, unlike the check after the call.
        this.checkToken();
        // The null check is also outside the try, so this message reaches the caller as is and is
        // not replaced by the generic failure text.
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            // The public no-argument getObject method is looked up by name on the script object's
            // runtime class on every call. Nothing is cached between calls.
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            // If getObject returns something that is not a SapCalendar, the cast throws
            // ClassCastException, which the catch below turns into the generic failure message.
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getFocusDate();
            // This second check sits inside the try, so an exception from it is reported as a
            // failed getFocusDate call instead of passing through.
            this.checkToken();
            return retval;
        } catch (Exception e) {
            // Only the text from the cause's toString goes into the message. The caught exception
            // itself is not attached as the cause of the new one.
            throw new RuntimeException("can't call method: getFocusDate();\n" + e.toString());
        }
    }

    /**
     * The string is forwarded as is. Any parsing or checking of its date format is left to
     * SapCalendar.setFocusDate.
     */
    public void setFocusDate(String _focusDate) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).setFocusDate(_focusDate);
            this.checkToken();
        } catch (Exception e) {
            // The argument is placed between quotes in the message, so a null argument shows up as
            // "null" there.
            throw new RuntimeException("can't call method: setFocusDate(\"" + _focusDate + "\");\n" + e.toString());
        }
    }

    /**
     * The string from the control is returned without change. Each call fetches the control anew
     * through getObject rather than reusing an earlier result.
     */
    public String getEndSelection() {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getEndSelection();
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getEndSelection();\n" + e.toString());
        }
    }

    /**
     * Reads the other end of the selection that getEndSelection reports. The two values come from
     * two separate forwarded calls with their own token checks.
     */
    public String getStartSelection() {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getStartSelection();
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getStartSelection();\n" + e.toString());
        }
    }


    /**
     * Unlike every other method here, no token or null check runs: each call throws immediately.
     * The message concatenates mScriptObject, so it reads "null" when that field is unset.
     */
    public String getToday() {
        throw new RuntimeException(this.mScriptObject + ".getToday() is not allowed.");
    }

    /**
     * Writing the today value is forwarded normally even though reading it back through getToday
     * always fails.
     */
    public void setToday(String _today) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).setToday(_today);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: setToday(\"" + _today + "\");\n" + e.toString());
        }
    }

    /**
     * The boolean result comes straight from SapCalendar.isHorizontal. If that call or the
     * reflective step fails, no value is returned and the wrapped exception is thrown instead.
     */
    public boolean isHorizontal() {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            boolean retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).isHorizontal();
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: isHorizontal();\n" + e.toString());
        }
    }

    /**
     * Reads the first visible date as a string. setFirstVisibleDate below writes the same property
     * through the same reflective path.
     */
    public String getFirstVisibleDate() {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getFirstVisibleDate();
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getFirstVisibleDate();\n" + e.toString());
        }
    }

    /**
     * The value is passed through without conversion. On failure, the message quotes the value
     * that was supplied.
     */
    public void setFirstVisibleDate(String _firstVisibleDate) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).setFirstVisibleDate(_firstVisibleDate);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: setFirstVisibleDate(\"" + _firstVisibleDate + "\");\n" + e.toString());
        }
    }

    /**
     * Only a getter for the last visible date is wrapped here. There is no matching setter in this
     * class.
     */
    public String getLastVisibleDate() {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getLastVisibleDate();
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getLastVisibleDate();\n" + e.toString());
        }
    }

    /**
     * Returns the selection interval as the control formats it. This class does not split it into
     * start and end.
     */
    public String getSelectionInterval() {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getSelectionInterval();
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getSelectionInterval();\n" + e.toString());
        }
    }

    /**
     * Forwards the interval string unchanged. getStartSelection and getEndSelection then read
     * whatever the control reports after this call.
     */
    public void setSelectionInterval(String _selectionInterval) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).setSelectionInterval(_selectionInterval);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: setSelectionInterval(\"" + _selectionInterval + "\");\n" + e.toString());
        }
    }

    /**
     * Reads the calc interval string from the control with the same token checks before and after
     * the call.
     */
    public String getCalcInterval() {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getCalcInterval();
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getCalcInterval();\n" + e.toString());
        }
    }

    /**
     * Forwards the calc interval string unchanged. A failure message includes the quoted value.
     */
    public void setCalcInterval(String _calcInterval) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).setCalcInterval(_calcInterval);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: setCalcInterval(\"" + _calcInterval + "\");\n" + e.toString());
        }
    }

    /**
     * All five arguments are forwarded in the same order. The failure message quotes each of them,
     * including the int id, so it can be matched against the scripted call.
     */
    public void contextMenu(int contextMenuId, String reserved1, String reserved2, String reserved3, String reserved4) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).contextMenu(contextMenuId, reserved1, reserved2, reserved3, reserved4);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: contextMenu(\"" + contextMenuId + "\", \"" + reserved1 + "\", \"" + reserved2 + "\", \"" + reserved3 + "\", \"" + reserved4 + "\");\n" + e.toString());
        }
    }

    /**
     * The item id string is forwarded unchanged to SapCalendar.selectContextMenuItem.
     */
    public void selectContextMenuItem(String id) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).selectContextMenuItem(id);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: selectContextMenuItem(\"" + id + "\");\n" + e.toString());
        }
    }

    /**
     * The arguments reach SapCalendar.createDate in day, month, year order, the same order the
     * failure message lists them. The returned string comes from the control.
     */
    public String createDate(int day, int month, int year) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).createDate(day, month, year);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: createDate(\"" + day + "\", \"" + month + "\", \"" +year + "\");\n" + e.toString());
        }
    }

    /**
     * Returns the int the control gives for the string argument. A failure never yields a fallback
     * number, only the wrapped exception.
     */
    public int getColor(String from) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getColor(from);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getColor(\"" + from + "\");\n" + e.toString());
        }
    }

    /**
     * Takes an int color and returns the control's descriptive string for it.
     */
    public String getColorInfo(int color) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getColorInfo(color);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getColorInfo(\"" + color + "\");\n" + e.toString());
        }
    }

    /**
     * Forwards the date string and returns the tooltip text the control produces for it.
     */
    public String getDateTooltip(String date) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getDateTooltip(date);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getDateTooltip(\"" + date + "\");\n" + e.toString());
        }
    }

    /**
     * Returns the day number the control reads from the date string. There is no sentinel value:
     * if the call fails, a RuntimeException is thrown.
     */
    public int getDay(String date) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getDay(date);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getDay(\"" + date + "\");\n" + e.toString());
        }
    }

    /**
     * Same pattern as getDay, returning the month number the control reads from the date string.
     */
    public int getMonth(String date) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getMonth(date);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getMonth(\"" + date + "\");\n" + e.toString());
        }
    }

    /**
     * Returns the weekday as a string from the control, not as a number.
     */
    public String getWeekday(String date) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getWeekday(date);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getWeekday(\"" + date + "\");\n" + e.toString());
        }
    }

    /**
     * Returns the control's week number for the given date string.
     */
    public int getWeekNumber(String date) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getWeekNumber(date);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getWeekNumber(\"" + date + "\");\n" + e.toString());
        }
    }

    /**
     * Returns the year the control reads from the date string. This method is separate from
     * CalendarMap.getYear, which unpacks a stored int.
     */
    public int getYear(String date) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).getYear(date);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: getYear(\"" + date + "\");\n" + e.toString());
        }
    }

    /**
     * Returns the control's answer about whether the given date string falls on a weekend.
     */
    public boolean isWeekend(String date) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            boolean retval = ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).isWeekend(date);
            this.checkToken();
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("can't call method: isWeekend(\"" + date + "\");\n" + e.toString());
        }
    }

    /**
     * Forwards month and year in that order. Both ints are quoted in any failure message.
     */
    public void selectMonth(int month, int year) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).selectMonth(month, year);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: selectMonth(\"" + month + "\", \"" +year + "\");\n" + e.toString());
        }
    }

    /**
     * Forwards both range bounds unchanged and in order. The failure message quotes both of them.
     */
    public void selectRange(String from, String to) {
        this.checkToken();
        if (this.mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        try {
            Method getBeanMethod = this.mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar) getBeanMethod.invoke(this.mScriptObject)).selectRange(from, to);
            this.checkToken();
        } catch (Exception e) {
            throw new RuntimeException("can't call method: selectRange(\"" + from + "\", \"" +to + "\");\n" + e.toString());
        }
    }
}
