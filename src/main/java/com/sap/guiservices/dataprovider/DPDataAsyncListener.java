package com.sap.guiservices.dataprovider;

/**
 * Every callback names a block of consecutive lines as a start index plus a count, and all three
 * use the same scope codes.
 */
public interface DPDataAsyncListener {


    /**
     * Interface fields are implicitly public static final, so this string is a constant visible
     * through every implementer.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/dataprovider/DPDataAsyncListener.java#1 $";

    /*
     * Associated with the add/delete/relax functionality.
     * The data model indicates when lines are added or deleted.
     * (This functionality is similiar to the functionality of AWT/swing model adapters).
     */


    // *****************************************************************
    // Indicates that some lines have been added to the table.
    // Parameters: startLine: index of first line (row) to add
    //             lineCount: number of lines (rows) to add
    //             scope: 0: (dead sequential) initial base set
    //                    1: (dead parallel) additional base parameters
    //                    2: (live parallel) additional key parameters
    //
    void insertLines(int startLine, int lineCount, int scope);


    // *****************************************************************
    // Indicates that some lines have been deleted from the table
    // The lines are to be considered unavailable. (*not* dead)
    // Parameters: startLine: index of first line (row) to delete
    //             lineCount: number of lines (rows) to delete
    //             scope: see insertLines
    //
    void removeLines(int startLine, int lineCount, int scope);


    // *****************************************************************
    // Indicates that some lines are no longer up to date and that the
    // data for these lines need to be refetched.
    // Parameters: startLine: index of first line (row) to relax
    //             lineCount: number of lines (rows) to relax
    //             scope: see insertLines
    //             this might be all lines (for functions
    //             where it is sorted/filtered depending on the data.
    //             This would also happen for change sort and for reload
    //
    void invalidateLines(int startLine, int lineCount, int scope);

}
