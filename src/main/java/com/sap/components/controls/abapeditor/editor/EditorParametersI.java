/*
 * Contract for the editor's shared parameter store, with getters and setters for the visible
 * range, line count, report type, selected start and end position and the version values; report
 * type goes in as a string and comes out as ReportTypeE.
 */
package com.sap.components.controls.abapeditor.editor;

public interface EditorParametersI
{
    int getFirstVisibleLine();
    int getLastVisibleLine();
    int getLineCount();
    ReportTypeE getReportType();
    int getSelectedPositionColumnEnd();
    int getSelectedPositionColumnStart();
    int getSelectedPositionLineEnd();
    int getSelectedPositionLineStart();
    int getUseCompletionRfcVersion();
    int getVersion();

    void setFirstVisibleLine(int value);
    void setLastVisibleLine(int value);
    void setLineCount(int value);
    void setReportType(String value);
    void setSelectedPositionColumnEnd(int value);
    void setSelectedPositionColumnStart(int value);
    void setSelectedPositionLineEnd(int value);
    void setSelectedPositionLineStart(int value);
    void setUseCompletionRfcVersion(int value);
    void setVersion(int value);
}
