/*
 * Maps a report-type id to one of three constants, each holding that id and a status-bar label.
 */
package com.sap.components.controls.abapeditor.editor;

public enum ReportTypeE
{
    Abap("ABAP.2", "ABAP"),
    Dynpro("ABAP.DYNP", "DYNPRO"),
    Undefined("", "");

    public final String id;
    public final String statusBarType;

    private ReportTypeE(final String id, final String statusBarType)
    {
        this.id = id;
        this.statusBarType = statusBarType;
    }

    public static ReportTypeE get(final String id)
    {
        // Comparing from the constant side lets a null id fall through, so any id other than the
        // two shown yields Undefined.
        if (Abap.id.equals(id))
        {
            return Abap;
        }
        else if (Dynpro.id.equals(id))
        {
            return Dynpro;
        }

        return Undefined;
    }

}
