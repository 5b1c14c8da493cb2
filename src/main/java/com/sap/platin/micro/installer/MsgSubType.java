package com.sap.platin.micro.installer;

/**
 * Layout role of an installer message within the summary or log.
 */
public enum MsgSubType
{
    header1,
    header2,
    header3,
    body,
    blockStart,
    blockEnd
}
