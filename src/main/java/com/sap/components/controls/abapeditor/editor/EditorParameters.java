/*
 * Holds the editor's shared state as plain mutable fields behind EditorParametersI: visible line
 * range, line count, report type, the selected start and end position, a completion version and a
 * version number. Callers write through the setters and read back through the getters, and only
 * report type is converted on the way in, from a string to its enum. The double-click handler
 * writes the selected position here before raising a navigate request or pressing function key 2,
 * so readers of those values see the clicked spot.
 */
package com.sap.components.controls.abapeditor.editor;

public class EditorParameters implements EditorParametersI
{
    private int mFirstVisibleLine           = 1;
    private int mLastVisibleLine            = 1;
    private int mLineCount                  = 1;
    /**
     * Stays Undefined until setReportType maps a string to an enum value.
     */
    private ReportTypeE mReportType         = ReportTypeE.Undefined;
    private int mSelectedPositionColumnEnd  = 1;
    private int mSelectedPositionColumnStart= 1;
    private int mSelectedPositionLineEnd    = 1;
    private int mSelectedPositionLineStart  = 1;
    private int mUseCompletionRfcVersion    = 1;
    /**
     * Version starts at 0, while every line, column and count field above starts at 1.
     */
    private int mVersion                    = 0;

    public int getFirstVisibleLine() {
        return mFirstVisibleLine;
    }

    public int getLastVisibleLine() {
        return mLastVisibleLine;
    }

    public int getLineCount() {
        return mLineCount;
    }

    public ReportTypeE getReportType() {
        return mReportType;
    }

    public int getSelectedPositionColumnEnd() {
        return mSelectedPositionColumnEnd;
    }

    public int getSelectedPositionColumnStart() {
        return mSelectedPositionColumnStart;
    }

    public int getSelectedPositionLineEnd() {
        return mSelectedPositionLineEnd;
    }

    public int getSelectedPositionLineStart() {
        return mSelectedPositionLineStart;
    }

    public int getUseCompletionRfcVersion() {
        return mUseCompletionRfcVersion;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setFirstVisibleLine(int value) {
        mFirstVisibleLine = value;
    }

    public void setLastVisibleLine(int value) {
        mLastVisibleLine = value;
    }

    public void setLineCount(int value) {
        mLineCount = value;
    }

    /**
     * Stores the enum that ReportTypeE.get returns for the string rather than the string itself,
     * so getReportType hands back a ReportTypeE.
     */
    public void setReportType(String value) {
        mReportType = ReportTypeE.get(value);
    }

    /**
     * Setters store the value as given, with no range check and no check that start comes before
     * end.
     */
    public void setSelectedPositionColumnEnd(int value) {
        mSelectedPositionColumnEnd = value;
    }

    public void setSelectedPositionColumnStart(int value) {
        mSelectedPositionColumnStart = value;
    }

    public void setSelectedPositionLineEnd(int value) {
        mSelectedPositionLineEnd = value;
    }

    public void setSelectedPositionLineStart(int value) {
        mSelectedPositionLineStart = value;
    }

    public void setUseCompletionRfcVersion(int value) {
        mUseCompletionRfcVersion = value;
    }

    public void setVersion(int value) {
        mVersion = value;
    }

}
