/*
 * Converts a millisecond time value into display text, and parses fixed-layout date strings back
 * into milliseconds. Display text comes from one of two paths. One is a custom pattern handed to
 * SimpleDateFormat. The other is a two-level choice by dateUnit and dateUnitFormat that assembles
 * text from ICFormatDateInfo parts, localized names looked up in uiItems, and fixed separators.
 * getPrototype follows the same two-level choice to give a sample string of matching shape.
 * getDateString and parseDateString are a separate pair keyed by the STRING_ constants, and
 * parseDateString splits its input through one of the two tokenize overloads before filling a
 * GregorianCalendar.
 */
package com.briviVex.text.format;

import com.briviVex.gui.ICUIItemList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Nothing in this class changes dateUnit, dateUnitFormat or uiItems after construction, so
 * rendering a value another way means building another instance through one of the constructors
 * below.
 */
public class ICFormatDate extends ICTextFormat {

    /**
     * Selectors for getDateString, parseDateString and the fixed-width tokenize, compared as plain
     * ints in switch statements. Any other value takes the default branch of the first two, which
     * is the day.month.year layout, and yields an empty list in tokenize.
     */
    public static final int STRING_YYYY_MM_DD = 0;
    /**
     * Compact layout with no separators at all, so parsing it relies on fixed character positions
     * rather than delimiters.
     */
    public static final int STRING_YYYY_MM_DD_HHMMSS = 50;
    public static final int STRING_MM_DD_YYYY = 100;
    public static final int STRING_MM_DD_YYYY_HHMMSS = 150;
    public static final int STRING_DD_MM_YYYY = 200;
    public static final int STRING_DD_MM_YYYY_HHMMSS = 250;

    /**
     * Picks the outer branch in getFormatedString and getPrototype. The initial 3 is always
     * replaced, because every constructor here ends in the five-argument one, which assigns d.
     */
    protected int dateUnit = 3;
    /**
     * Picks the inner branch within the chosen unit; it is overwritten in the constructor like
     * dateUnit. A pair with no matching case makes getFormatedString return the raw number and
     * getPrototype return XX.
     */
    protected int dateUnitFormat = 1;

    /**
     * Source of every localized word used here: month names, weekday names and the extra labels
     * keyed 4270, 4271 and 210000. Each lookup dereferences it and reads the text field of the
     * returned item.
     */
    private ICUIItemList uiItems = null;

    /**
     * Builds a unit-driven format with an empty pattern and type 21, so output is chosen by d and
     * df whenever isCustom() reports false for this setup.
     */
    protected ICFormatDate(ICTextFormatFactory f, int d, int df) {
        this(f, "", 21, d, df);
    }

    /**
     * Builds a pattern-driven format and sets both unit and variant to -1, which no case matches.
     * If isCustom() is false for such an instance, getFormatedString falls back to the plain
     * number and getPrototype to XX.
     */
    protected ICFormatDate(ICTextFormatFactory f, String fm, int tp) {
        this(f, fm, tp, -1, -1);
    }

    /**
     * Shared constructor that the other two call. It passes the fixed value 32 to the superclass
     * and then copies the date-name list from the factory, so f must be non-null with uiItemsDate
     * set before any name lookup runs.
     */
    protected ICFormatDate(ICTextFormatFactory f, String fm, int tp, int d, int df) {
        super(f, fm, 32, tp);
        uiItems = f.uiItemsDate;

        dateUnit = d;
        dateUnitFormat = df;

        // Adjust the category if necessary
        switch (tp) {
            // Types 32 to 38 overwrite the category with 64 after the superclass constructor has
            // run, so this value wins; every other type keeps whatever the superclass set.
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                category = 64;
                break;
        }
    }

    public int getDateUnit() {
        return dateUnit;
    }

    public int getDateUnitFormat() {
        return dateUnitFormat;
    }

    /**
     * Parses the text with Double.valueOf and formats the result as milliseconds. Text that is not
     * a number throws NumberFormatException out of this method instead of producing the fallback
     * string.
     */
    public String getFormatedString(String time) {
        return getFormatedString(Double.valueOf(time).doubleValue());
    }

    /**
     * The double is cast to long wherever a Date is built, so any fractional part is dropped; for
     * example 1500.9 is formatted as 1500 ms.
     */
    public String getFormatedString(double time) {
        if (isCustom()) {
            try {
                // SimpleDateFormat reads Y as week year and y as calendar year, and the two differ
                // for days near the turn of the year. Replacing every Y with y makes both
                // spellings give the calendar year.
                String fmstr = format.replace('Y', 'y');
                // The locale is fixed to English here, so names produced by the pattern do not
                // follow the factory locale, unlike the DateFormat branches below.
                SimpleDateFormat sdf = new SimpleDateFormat(fmstr, Locale.ENGLISH);

                return sdf.format(new Date((long) time));
            } catch (IllegalArgumentException e) {
                System.out.println("IllegalArgumentException : " + format);
                System.out.println("" + e);
                return "";
            }
        } else {
            // Every branch below reads from this single snapshot; only the week-range variants
            // build a second one for the end of the range.
            ICFormatDateInfo info = new ICFormatDateInfo(time);

            // The outer switch picks the unit and the inner switch picks the variant. Each matched
            // inner case returns directly, while the break after an inner switch sends unmatched
            // variants on to the fallback after both switches.
            switch (dateUnit) {
                case 0: // year
                    switch (dateUnitFormat) {
                        case 0:
                            return info.year4();
                        case 1:
                            // A leading apostrophe marks the two-digit year, so the output is an
                            // apostrophe followed by the year digits.
                            return "'" + info.year2();
                    }
                    break;

                case 1: // quarter
                    switch (dateUnitFormat) {
                        case 0:
                            // Quarter text is the quarter number, the label with key 4270 and the
                            // year. Variants 2 and 3 drop the label and join number and year with
                            // a dot.
                            return info.quarter1() + ". " + uiItems.get(4270).text + " " + info.year4();
                        case 1:
                            return info.quarter1() + ". " + uiItems.get(4270).text + " '" + info.year2();
                        case 2:
                            return info.quarter1() + "." + info.year4();
                        case 3:
                            return info.quarter1() + "." + info.year2();
                    }
                    break;

                case 2: // month
                    switch (dateUnitFormat) {
                        case 0:
                            // The value from info.dateInfo.month() is treated as an index from 0
                            // to 11 by getMonth, getMonthSh and getMonthVSh, which pick full,
                            // short and shortest names.
                            return getMonth(info.dateInfo.month()) + ", " + info.year4();
                        case 1:
                            return getMonthSh(info.dateInfo.month()) + ", '" + info.year2();
                        case 2:
                            return getMonth(info.dateInfo.month());
                        case 3:
                            return getMonthSh(info.dateInfo.month());
                        case 4:
                            return "" + getMonthVSh(info.dateInfo.month());
                        case 5:
                            return info.month1();
                        case 6:
                            return info.month2() + "." + info.year2();
                        case 7:
                            return info.month2() + "." + getMonthSh(info.dateInfo.month()) + " " + info.year4();
                        case 8:
                            return info.month2() + "." + getMonthSh(info.dateInfo.month()) + " " + info.year2();
                        case 9:
                            return getMonthSh(info.dateInfo.month()) + " " + info.year2();
                        case 10:
                            return info.month2() + "." + getMonth(info.dateInfo.month()) + " " + info.year4();
                        case 11:
                            return info.month2() + "." + getMonth(info.dateInfo.month()) + " " + info.year2();
                        case 12:
                            return getMonth(info.dateInfo.month()) + " " + info.year2();
                        case 13:
                            // Unlike the other month variants, this one delegates to
                            // java.text.DateFormat in the factory locale, so its field order and
                            // separators follow that locale rather than the fixed commas and dots
                            // used elsewhere.
                            return DateFormat.getDateInstance(DateFormat.MEDIUM, factory.getLocale()).format(new Date((long) time));
                    }
                    break;

                case 3: // week
                    switch (dateUnitFormat) {
                        case 0:
                            return info.dayOfMonth2() + ". " + getMonth(info.dateInfo.month()) + " " + info.year4();
                        case 1:
                            return info.dayOfMonth2() + ". " + getMonth(info.dateInfo.month()) + " '" + info.year2();
                        case 2:
                            return info.dayOfMonth2() + ". " + getMonthSh(info.dateInfo.month());
                        case 3:
                            return info.dayOfMonth2() + ". " + getMonthVSh(info.dateInfo.month());
                        case 4:
                            return info.dayOfMonth1() + ". " + info.month1();

                        case 5: {
                            // end of the week: six days and one hour later
                            ICFormatDateInfo info2 = new ICFormatDateInfo(time + 5.184E08 + 3.6E06);
                            // 5.184E08 ms is 6 × 86,400,000, which is six days, and 3.6E06 ms is
                            // one hour. The spare hour keeps the end snapshot on the sixth day
                            // even when a day in between is an hour short. The month name comes
                            // from the start snapshot only, so a week that crosses a month
                            // boundary shows the starting month.
                            return info.weekOfYear2() + ", "
                                    + info.dayOfMonth2() + ". - " + info2.dayOfMonth2() + ". "
                                    + getMonth(info.dateInfo.month());
                        }

                        case 6: {
                            // Uses the same end-of-week snapshot as variant 5, with numeric day
                            // and month for both ends; variants 7 and 8 also append the end's year
                            // in four or two digits.
                            ICFormatDateInfo info2 = new ICFormatDateInfo(time + 5.184E08 + 3.6E06);
                            return info.weekOfYear2() + ", "
                                    + info.dayOfMonth2() + "." + info.month2() + ". - "
                                    + info2.dayOfMonth2() + "." + info2.month2() + ".";
                        }

                        case 7: {
                            ICFormatDateInfo info2 = new ICFormatDateInfo(time + 5.184E08 + 3.6E06);
                            return info.weekOfYear2() + ", "
                                    + info.dayOfMonth2() + "." + info.month2() + ". - "
                                    + info2.dayOfMonth2() + "." + info2.month2() + "." + info2.year4();
                        }

                        case 8: {
                            ICFormatDateInfo info2 = new ICFormatDateInfo(time + 5.184E08 + 3.6E06);
                            return info.weekOfYear2() + ", "
                                    + info.dayOfMonth2() + "." + info.month2() + ". - "
                                    + info2.dayOfMonth2() + "." + info2.month2() + "." + info2.year2();
                        }

                        case 9:
                            // Week number followed by the label with key 4271; variant 12 instead
                            // puts the label with key 210000 before the number.
                            return info.weekOfYear1() + ". " + uiItems.get(4271).text;
                        case 10:
                            return info.weekOfYear1();
                        case 11:
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year2();
                        case 12:
                            return uiItems.get(210000).text + " " + info.weekOfYear1();
                        case 13:
                            // Short java.text.DateFormat style in the factory locale, the same
                            // call as unit 4 variant 21. It shows the single date of the given
                            // time, not a week range.
                            return DateFormat.getDateInstance(DateFormat.SHORT, factory.getLocale()).format(new Date((long) time));
                    }
                    break;

                case 4: // day
                    switch (dateUnitFormat) {
                        case 0:
                            // Weekday lookups take info.dateInfo.dayOfWeek(), which getWeekday,
                            // getWeekdaySh and getWeekdayVSh treat as a value from 1 to 7.
                            return getWeekdaySh(info.dateInfo.dayOfWeek()) + " " + info.dayOfMonth2() + ". "
                                    + getMonthSh(info.dateInfo.month()) + " '" + info.year2();
                        case 1:
                            return getWeekdaySh(info.dateInfo.dayOfWeek()) + " " + info.dayOfMonth2() + ". "
                                    + getMonthSh(info.dateInfo.month());
                        case 2:
                            return info.dayOfMonth2() + ". " + getMonthSh(info.dateInfo.month()) + " '" + info.year2();
                        case 3:
                            return info.dayOfMonth2() + ". " + getMonthSh(info.dateInfo.month());
                        case 4:
                            return getWeekday(info.dateInfo.dayOfWeek());
                        case 5:
                            return getWeekdaySh(info.dateInfo.dayOfWeek());
                        case 6:
                            return "" + getWeekdayVSh(info.dateInfo.dayOfWeek());
                        case 7:
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year4();
                        case 8:
                            return getWeekdaySh(info.dateInfo.dayOfWeek()) + ", "
                                    + info.dayOfMonth2() + "." + info.month2() + "." + info.year2();
                        case 9:
                            return getWeekday(info.dateInfo.dayOfWeek()) + ", "
                                    + info.dayOfMonth2() + "." + info.month2() + "." + info.year4();
                        case 10:
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year2();
                        case 11:
                            return getWeekday(info.dateInfo.dayOfWeek());
                        case 12:
                            // Variants 12 to 15 build on info.dayOfYear3(): with the full numeric
                            // date, with info.year3(), with an apostrophe and two-digit year, or
                            // alone.
                            return info.dayOfYear3() + ", " + info.dayOfMonth2() + "." + info.month2() + "." + info.year2();
                        case 13:
                            return info.dayOfYear3() + " " + info.year3();
                        case 14:
                            return info.dayOfYear3() + "'" + info.year2();
                        case 15:
                            return info.dayOfYear3();
                        case 16:
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year2();
                        case 17:
                            return info.dayOfMonth2();
                        case 18:
                            return info.dayOfMonth2() + "." + info.month2();
                        case 19:
                            return info.dayOfMonth2() + "." + getMonthSh(info.dateInfo.month());
                        case 20:
                            return info.dayOfMonth2() + "." + getMonth(info.dateInfo.month());
                        case 21:
                            return DateFormat.getDateInstance(DateFormat.SHORT, factory.getLocale()).format(new Date((long) time));
                    }
                    break;

                // Units 5, 6 and 7 share one table here, so all three render identically.
                // getPrototype keeps unit 5 separate and lists only variants 0 to 12 for it.
                case 5: // date and time
                case 6:
                case 7:
                    switch (dateUnitFormat) {
                        case 0:
                            return getWeekdaySh(info.dateInfo.dayOfWeek()) + " " + info.dayOfMonth2() + "." + info.month2() + "." + info.year2() + " " + info.hourOfDay2() + ":" + info.minute2();

                        case 1:
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year2() + " " + info.hourOfDay2() + ":" + info.minute2();

                        case 2:
                            return getWeekday(info.dateInfo.dayOfWeek()) + " " + info.hourOfDay2() + ":" + info.minute2();

                        case 3:
                            return getWeekdaySh(info.dateInfo.dayOfWeek()) + " " + info.hourOfDay2() + ":" + info.minute2();

                        case 4:
                            return getWeekdaySh(info.dateInfo.dayOfWeek()) + " " + info.dayOfMonth2() + "." + getMonthSh(info.dateInfo.month()) + ", " + info.hourOfDay2() + " am";

                        case 5:
                            return info.dayOfMonth2() + "." + getMonthSh(info.dateInfo.month()) + ", " + info.hourOfDay2() + " am";

                        case 6:
                            return getWeekdaySh(info.dateInfo.dayOfWeek()) + " " + getMonthSh(info.dateInfo.month()) + ", " + info.hourOfDay2() + " am";

                        case 7:
                            return info.hourOfDay2() + " am";

                        case 8:
                            return info.hourOfDay2();

                        case 9:
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year2() + " " + info.hourOfDay2() + ":" + info.minute2();

                        case 10:
                            // Variants 10 and 11 both give hour and minute; 12 adds seconds, and
                            // 13 to 15 give minute and second parts on their own.
                            return info.hourOfDay2() + ":" + info.minute2();

                        case 11:
                            return info.hourOfDay2() + ":" + info.minute2();

                        case 12:
                            return info.hourOfDay2() + ":" + info.minute2() + ":" + info.second2();

                        case 13:
                            return info.minute2();

                        case 14:
                            return info.minute2() + ":" + info.second2();

                        case 15:
                            return info.second2();

                        case 16:
                            // Variants 16 and 17 are the only ones in this table with a four-digit
                            // year, and 17 is the only one joining that year with seconds.
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year4() + " " + info.hourOfDay2() + ":" + info.minute2();

                        case 17:
                            return info.dayOfMonth2() + "." + info.month2() + "." + info.year4() + " " + info.hourOfDay2() + ":" + info.minute2() + ":" + info.second2();

                        case 18:
                            return info.hourOfDay2() + ":" + info.minute2() + " am";

                        case 19:
                            return info.hourOfDay2() + ":" + info.minute2() + ":" + info.second2() + " am";
                    }
                    break;
            }
        }
        // this is returned when the format is not available
        return new String("" + time);
    }

    // for automatic size calculations
    public String getPrototype() {
        // Each case returns a sample with the same shape as the matching getFormatedString output:
        // 0 stands for a digit and X for a letter, and words are sized for a long name, for
        // example nine X for a full month name. A variant added to getFormatedString without an
        // entry here is measured from the XX fallback.
        switch (dateUnit) {
            case 0:
                switch (dateUnitFormat) {
                    case 0:
                        return "0000";
                    case 1:
                        return "00";
                }
                break;

            case 1:
                switch (dateUnitFormat) {
                    case 0:
                        // Quarter samples embed the localized label with key 4270, so the sample
                        // width follows that label's actual length.
                        return "0. " + uiItems.get(4270).text + " 0000";
                    case 1:
                        return "0. " + uiItems.get(4270).text + " '00";
                    case 2:
                        return "0.0000";
                    case 3:
                        return "0.00";
                }
                break;

            case 2:
                switch (dateUnitFormat) {
                    case 0:
                        return "XXXXXXXXX, 0000";
                    case 1:
                        return "XXX, '00";
                    case 2:
                        return "XXXXXXXXX";
                    case 3:
                        return "XXX";
                    case 4:
                        return "X";
                    case 5:
                        return "0";
                    case 13:
                        // Sample for the locale-formatted medium date. The real output width
                        // depends on DateFormat and the factory locale, not on this string.
                        return "XXX.00.00";
                }
                break;

            case 3:
                switch (dateUnitFormat) {
                    case 0:
                        return "00. XXXXXXXXX, 0000";
                    case 1:
                        return "00. XXXXXXXXX, '00";
                    case 2:
                        return "00. XXX";
                    case 3:
                        return "00. X";
                    case 4:
                        return "00.0";
                    case 5:
                        // Week-range samples reserve XX for the week number, then day and month
                        // slots for both ends of the range.
                        return "XX, 00. - 00. XXXXXXXXX";
                    case 6:
                        return "XX, 00.00. - 00.00.";
                    case 7:
                        return "XX, 00.00. - 00.00.0000";
                    case 8:
                        return "XX, 00.00. - 00.00.00";
                    case 9:
                        // Embeds the label with key 4271 just as the formatted text does, so the
                        // sample is as wide as that label.
                        return "00. " + uiItems.get(4271).text;
                    case 10:
                        return "00";
                    case 11:
                        return "00.00.00";
                    case 12:
                        return "XX 00";
                    case 13:
                        return "00.00.00";
                }
                break;

            case 4:
                switch (dateUnitFormat) {
                    case 0:
                        return "XX 00. XXX '00";
                    case 1:
                        return "XX 00. XXX";
                    case 2:
                        return "00. XXX '00";
                    case 3:
                        return "00. XXX";
                    case 4:
                        return "XXXXXXXXXX";
                    case 5:
                        return "XX";
                    case 6:
                        return "X";
                    case 7:
                        return "00.00.0000";
                    case 8:
                        return "XX, 00.00.00";
                    case 9:
                        return "XXXXXXXXXX, 00.00.0000";
                    case 10:
                        return "00.00.00";
                    case 11:
                        return "XXXXXXXXXX";
                    case 12:
                        return "000, 00.00.00";
                    case 13:
                        return "000 XXX";
                    case 14:
                        return "000'XX";
                    case 15:
                        return "000";
                    case 16:
                        return "00.00.00";
                    case 17:
                        return "00";
                    case 18:
                        return "00.00";
                    case 19:
                        return "00.XXX";
                    case 20:
                        return "00.XXXXXXXXX";
                    case 21:
                        return "00.00.00";
                }
                break;

            // Unit 5 stops at variant 12. Units 6 and 7 below repeat the same thirteen samples and
            // add 13 to 19.
            case 5:
                switch (dateUnitFormat) {
                    case 0:
                        return "XX 00.00.00 00:00";
                    case 1:
                        return "00.00.00 00:00";
                    case 2:
                        return "XXXXXXXXXX 00:00";
                    case 3:
                        return "XX 00:00";
                    case 4:
                        return "XX 00. XXX, 00 XX";
                    case 5:
                        return "00. XXX, 00 XX";
                    case 6:
                        return "XX XXX, 00 XX";
                    case 7:
                        return "00 XX";
                    case 8:
                        return "00";
                    case 9:
                        return "00.00.00 00:00";
                    case 10:
                        return "00:00";
                    case 11:
                        return "00:00";
                    case 12:
                        return "00:00:00";
                }
                break;

            case 6:
            case 7:
                switch (dateUnitFormat) {
                    case 0:
                        return "XX 00.00.00 00:00";
                    case 1:
                        return "00.00.00 00:00";
                    case 2:
                        return "XXXXXXXXXX 00:00";
                    case 3:
                        return "XX 00:00";
                    case 4:
                        return "XX 00. XXX, 00 XX";
                    case 5:
                        return "00. XXX, 00 XX";
                    case 6:
                        return "XX XXX, 00 XX";
                    case 7:
                        return "00 XX";
                    case 8:
                        return "00";
                    case 9:
                        return "00.00.00 00:00";
                    case 10:
                        return "00:00";
                    case 11:
                        return "00:00";
                    case 12:
                        return "00:00:00";
                    case 13:
                        return "00";
                    case 14:
                        return "00:00";
                    case 15:
                        return "00";
                    case 16:
                        return "00.00.0000 00:00";
                    case 17:
                        return "00.00.0000 00:00:00";
                    case 18:
                        // The trailing XX sizes the two-letter suffix that variants 18 and 19
                        // append after the time.
                        return "00:00 XX";
                    case 19:
                        return "00:00:00 XX";
                }
                break;
        }
        // Any unit or variant not listed is sized as XX, including the -1 pair set by the pattern
        // constructor.
        return new String("XX");
    }

    /**
     * Renders a fixed layout chosen only by stringType, independent of dateUnit, dateUnitFormat
     * and any custom pattern. The dotted day.month.year layout serves both STRING_DD_MM_YYYY and
     * any unknown value.
     */
    public String getDateString(double time, int stringType) {
        ICFormatDateInfo info = new ICFormatDateInfo(time);

        // A default label in the middle still runs only for values that match no case. The cases
        // after it are matched by value as usual, because a Java switch selects labels by value,
        // not by position.
        switch (stringType) {

            case STRING_YYYY_MM_DD:
                // No separators: parseDateString reads this layout by fixed positions, so it reads
                // back correctly only when year4, month2 and dayOfMonth2 give four, two and two
                // characters.
                return new StringBuffer().append(info.year4()).append(info.month2()).append(info.dayOfMonth2()).toString();

            case STRING_MM_DD_YYYY:
                // Slash-separated, month first. parseDateString splits this form on delimiters, so
                // field widths do not matter when reading it back.
                return new StringBuffer().append(info.month2()).append("/").append(info.dayOfMonth2()).append("/").append(info.year4()).toString();

            case STRING_DD_MM_YYYY:

            default:

                return new StringBuffer().append(info.dayOfMonth2()).append(".").append(info.month2()).append(".").append(info.year4()).toString();

            case STRING_MM_DD_YYYY_HHMMSS:
                return new StringBuffer().append(info.month2()).append("/").append(info.dayOfMonth2()).append("/").append(info.year4()).
                        append(" ").append(info.hourOfDay2()).append(":").append(info.minute2()).append(":").append(info.second2()).toString();

            case STRING_DD_MM_YYYY_HHMMSS:
                return new StringBuffer().append(info.dayOfMonth2()).append(".").append(info.month2()).append(".").append(info.year4()).
                        append(" ").append(info.hourOfDay2()).append(":").append(info.minute2()).append(":").append(info.second2()).toString();

            case STRING_YYYY_MM_DD_HHMMSS:
                // Fixed-width timestamp whose slices 8–10, 10–12 and 12–14 are read back as hour,
                // minute and second by the int overload of tokenize.
                return new StringBuffer().append(info.year4()).append(info.month2()).append(info.dayOfMonth2()).
                        append(info.hourOfDay2()).append(info.minute2()).append(info.second2()).toString();


        }
    }

    // Parse a date string of the given type and return it as milliseconds

    public double parseDateString(String time, int stringType) {
        // Starts from the current moment in the default zone. Every field except milliseconds is
        // overwritten below, and milliseconds are cleared separately.
        GregorianCalendar greg = new GregorianCalendar(TimeZone.getDefault());
        Vector tok = null;
        // Fields that the input does not supply stay 0. Month 0 is the first month, but day 0
        // makes the lenient calendar roll back to the last day of the previous month, so a YYYYMM
        // string with no day resolves to the day before that month begins.
        int day = 0, month = 0, year = 0,
                hour = 0, min = 0, sec = 0;

        switch (stringType) {

            case STRING_YYYY_MM_DD:
                // The compact layout has no delimiters, so it is cut by character positions in the
                // int overload of tokenize.
                tok = tokenize(time, stringType);
                if (tok.size() >= 1)
                    year = Integer.valueOf((String) tok.elementAt(0)).intValue();
                if (tok.size() >= 2)
                    month = Integer.valueOf((String) tok.elementAt(1)).intValue() - 1;
                if (tok.size() >= 3)
                    day = Integer.valueOf((String) tok.elementAt(2)).intValue();
                break;

            case STRING_YYYY_MM_DD_HHMMSS:
                tok = tokenize(time, stringType);
                if (tok.size() >= 1)
                    year = Integer.valueOf((String) tok.elementAt(0)).intValue();
                if (tok.size() >= 2)
                    month = Integer.valueOf((String) tok.elementAt(1)).intValue() - 1;
                if (tok.size() >= 3)
                    day = Integer.valueOf((String) tok.elementAt(2)).intValue();
                if (tok.size() >= 4)
                    hour = Integer.valueOf((String) tok.elementAt(3)).intValue();
                if (tok.size() >= 5)
                    min = Integer.valueOf((String) tok.elementAt(4)).intValue();
                if (tok.size() >= 6)
                    sec = Integer.valueOf((String) tok.elementAt(5)).intValue();
                break;

            case STRING_MM_DD_YYYY:
                // Slash, space and colon each separate fields, and runs of them collapse, so 1/2/3
                // and 1//2/3 both give three tokens.
                tok = tokenize(time, "/ :");

                if (tok.size() >= 1)
                    month = Integer.valueOf((String) tok.elementAt(0)).intValue() - 1;
                if (tok.size() >= 2)
                    day = Integer.valueOf((String) tok.elementAt(1)).intValue();
                if (tok.size() >= 3)
                    year = Integer.valueOf((String) tok.elementAt(2)).intValue();
                break;

            case STRING_DD_MM_YYYY:

            // Unknown types and STRING_DD_MM_YYYY parse as day.month.year and ignore any time
            // tokens, even when the string contains them.
            default:
                tok = tokenize(time, ". :");

                if (tok.size() >= 1)
                    day = Integer.valueOf((String) tok.elementAt(0)).intValue();
                if (tok.size() >= 2)
                    month = Integer.valueOf((String) tok.elementAt(1)).intValue() - 1;
                if (tok.size() >= 3)
                    year = Integer.valueOf((String) tok.elementAt(2)).intValue();
                break;


            // Uses the same delimiters as the date-only form. Tokens four to six supply hour,
            // minute and second, and any that are missing stay 0.
            case STRING_MM_DD_YYYY_HHMMSS:
                tok = tokenize(time, "/ :");
                if (tok.size() >= 1)
                    month = Integer.valueOf((String) tok.elementAt(0)).intValue() - 1;
                if (tok.size() >= 2)
                    day = Integer.valueOf((String) tok.elementAt(1)).intValue();
                if (tok.size() >= 3)
                    year = Integer.valueOf((String) tok.elementAt(2)).intValue();
                if (tok.size() >= 4)
                    hour = Integer.valueOf((String) tok.elementAt(3)).intValue();
                if (tok.size() >= 5)
                    min = Integer.valueOf((String) tok.elementAt(4)).intValue();
                if (tok.size() >= 6)
                    sec = Integer.valueOf((String) tok.elementAt(5)).intValue();
                break;

            case STRING_DD_MM_YYYY_HHMMSS:
                tok = tokenize(time, ". :");

                if (tok.size() >= 1)
                    day = Integer.valueOf((String) tok.elementAt(0)).intValue();
                if (tok.size() >= 2)
                    month = Integer.valueOf((String) tok.elementAt(1)).intValue() - 1;
                if (tok.size() >= 3)
                    year = Integer.valueOf((String) tok.elementAt(2)).intValue();
                if (tok.size() >= 4)
                    hour = Integer.valueOf((String) tok.elementAt(3)).intValue();
                if (tok.size() >= 5)
                    min = Integer.valueOf((String) tok.elementAt(4)).intValue();
                if (tok.size() >= 6)
                    sec = Integer.valueOf((String) tok.elementAt(5)).intValue();
                break;

        }

        // This call sets hour of day, so hour is read on a 0 to 23 scale. Because the calendar is
        // lenient, out-of-range parts carry over; for example minute 75 becomes one hour and 15
        // minutes.
        greg.set(year, month, day, hour, min, sec);
        // The six-field set leaves the milliseconds of the creation moment in place. Clearing them
        // makes equal strings parse to equal values.
        greg.set(GregorianCalendar.MILLISECOND, 0);

        // The result is epoch milliseconds widened to double, the same form of time that
        // getFormatedString and getDateString accept.
        return greg.getTime().getTime();
    }


    /**
     * Maps a month index to its full name at key 4200 + index. Indexes 0 to 10 are listed; every
     * other value, 11 as well as anything out of range, returns key 4211.
     */
    protected String getMonth(int month) {
        switch (month) {
            case 0:
                return uiItems.get(4200).text;
            case 1:
                return uiItems.get(4201).text;
            case 2:
                return uiItems.get(4202).text;
            case 3:
                return uiItems.get(4203).text;
            case 4:
                return uiItems.get(4204).text;
            case 5:
                return uiItems.get(4205).text;
            case 6:
                return uiItems.get(4206).text;
            case 7:
                return uiItems.get(4207).text;
            case 8:
                return uiItems.get(4208).text;
            case 9:
                return uiItems.get(4209).text;
            case 10:
                return uiItems.get(4210).text;
            default:
                return uiItems.get(4211).text;
        }
    }

    /**
     * Short names at key 4212 + index, with the same catch-all, key 4223, for 11 and out-of-range
     * values.
     */
    protected String getMonthSh(int month) {
        switch (month) {
            case 0:
                return uiItems.get(4212).text;
            case 1:
                return uiItems.get(4213).text;
            case 2:
                return uiItems.get(4214).text;
            case 3:
                return uiItems.get(4215).text;
            case 4:
                return uiItems.get(4216).text;
            case 5:
                return uiItems.get(4217).text;
            case 6:
                return uiItems.get(4218).text;
            case 7:
                return uiItems.get(4219).text;
            case 8:
                return uiItems.get(4220).text;
            case 9:
                return uiItems.get(4221).text;
            case 10:
                return uiItems.get(4222).text;
            default:
                return uiItems.get(4223).text;
        }
    }

    /**
     * Shortest names at key 4224 + index; the default covers 11 and anything outside 0 to 10 with
     * key 4235.
     */
    protected String getMonthVSh(int month) {
        switch (month) {
            case 0:
                return uiItems.get(4224).text;
            case 1:
                return uiItems.get(4225).text;
            case 2:
                return uiItems.get(4226).text;
            case 3:
                return uiItems.get(4227).text;
            case 4:
                return uiItems.get(4228).text;
            case 5:
                return uiItems.get(4229).text;
            case 6:
                return uiItems.get(4230).text;
            case 7:
                return uiItems.get(4231).text;
            case 8:
                return uiItems.get(4232).text;
            case 9:
                return uiItems.get(4233).text;
            case 10:
                return uiItems.get(4234).text;
            default:
                return uiItems.get(4235).text;
        }
    }

    /**
     * Full weekday names at key 12000 + dayOfWeek − 1 for values 1 to 6. The default returns key
     * 12006 for 7 and for any other value, including 0.
     */
    protected String getWeekday(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1: // Sunday
                return uiItems.get(12000).text;
            case 2:
                return uiItems.get(12001).text;
            case 3:
                return uiItems.get(12002).text;
            case 4:
                return uiItems.get(12003).text;
            case 5:
                return uiItems.get(12004).text;
            case 6:
                return uiItems.get(12005).text;
            default: // 7 : Saturday
                return uiItems.get(12006).text;
        }
    }

    /**
     * Short weekday names at keys 4243 through 4249, laid out like getWeekday with the default
     * catching 7 and out-of-range values.
     */
    protected String getWeekdaySh(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1: // Sunday
                return uiItems.get(4243).text;
            case 2:
                return uiItems.get(4244).text;
            case 3:
                return uiItems.get(4245).text;
            case 4:
                return uiItems.get(4246).text;
            case 5:
                return uiItems.get(4247).text;
            case 6:
                return uiItems.get(4248).text;
            default: // 7 : Saturday
                return uiItems.get(4249).text;
        }
    }

    /**
     * Shortest weekday names at keys 4250 through 4256, with the same default for 7 and
     * out-of-range values.
     */
    protected String getWeekdayVSh(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1: // Sunday
                return uiItems.get(4250).text;
            case 2:
                return uiItems.get(4251).text;
            case 3:
                return uiItems.get(4252).text;
            case 4:
                return uiItems.get(4253).text;
            case 5:
                return uiItems.get(4254).text;
            case 6:
                return uiItems.get(4255).text;
            default: // 7 : Saturday
                return uiItems.get(4256).text;
        }
    }

    /**
     * Splits on any character in delim and drops the delimiters, producing no empty fields, so the
     * list holds only field texts in order. For example, 1.2.3 4:5 with ". :" gives five tokens.
     */
    protected Vector tokenize(String dateStr, String delim) {
        Vector tok = new Vector();
        StringTokenizer tokenizer = new StringTokenizer(dateStr, delim);

        while (tokenizer.hasMoreTokens()) {
            tok.addElement(tokenizer.nextToken());
        }

        return tok;
    }

    // Split a fixed-width date string into its numeric fields

    protected Vector tokenize(String dateStr, int stringType) {
        // Cuts fixed slices at characters 0–4, 4–6 and 6–8. A slice is added only when the string
        // reaches its end, so a 7-character input yields year and month only, and an odd trailing
        // character is ignored.
        Vector tok = new Vector();
        switch (stringType) {
            case STRING_YYYY_MM_DD:
                if (dateStr.length() >= 4)
                    tok.addElement(new String(dateStr.substring(0, 4)));
                if (dateStr.length() >= 6)
                    tok.addElement(new String(dateStr.substring(4, 6)));
                if (dateStr.length() >= 8)
                    tok.addElement(new String(dateStr.substring(6, 8)));
                break;
            // The timestamp type adds slices 8–10, 10–12 and 12–14 under the same length checks;
            // types other than the two listed return an empty list.
            case STRING_YYYY_MM_DD_HHMMSS:
                if (dateStr.length() >= 4)
                    tok.addElement(new String(dateStr.substring(0, 4)));
                if (dateStr.length() >= 6)
                    tok.addElement(new String(dateStr.substring(4, 6)));
                if (dateStr.length() >= 8)
                    tok.addElement(new String(dateStr.substring(6, 8)));
                if (dateStr.length() >= 10)
                    tok.addElement(new String(dateStr.substring(8, 10)));
                if (dateStr.length() >= 12)
                    tok.addElement(new String(dateStr.substring(10, 12)));
                if (dateStr.length() >= 14)
                    tok.addElement(new String(dateStr.substring(12, 14)));
                break;
        }
        return tok;
    }

}
