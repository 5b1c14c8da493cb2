/*
 * Sends only summary messages anywhere, writing them through LogWriter with ruled lines chosen by
 * subtype, while log messages, clearing and return values are ignored and the three getters return
 * null.
 */
package com.sap.platin.micro.installer;

public class DefaultMessageHandler implements MessageHandler
{

    /**
     * Log messages are dropped without output, in both overloads, whatever the flag.
     */
    @Override
    public void addLogMessage(MsgType type, MsgSubType subtype, String text)
    {
    }

    @Override
    public void addLogMessage(MsgType type, MsgSubType subtype, String text, boolean log)
    {
    }

    @Override
    public void addSummaryMessage(MsgType type, MsgSubType subtype, String text)
    {
        // Passes false, but the four-argument overload never reads that flag, so both overloads
        // write the same lines.
        addSummaryMessage(type, subtype, text, false);
    }

    @Override
    public void addSummaryMessage(MsgType type, MsgSubType subType,
        String paragraph, boolean log)
    {
        // A null subtype throws NullPointerException here. Example: header2 with "Done" writes a
        // line of '=', then "Done", then a line of '-'.
        switch (subType) {
        case header1:
            LogWriter.writeLog(type, "===========================================================");
            LogWriter.writeLog(type, paragraph);
            LogWriter.writeLog(type, "===========================================================");
            break;
        case header2:
            LogWriter.writeLog(type, "===========================================================");
            LogWriter.writeLog(type, paragraph);
            LogWriter.writeLog(type, "-----------------------------------------------------------");
            break;
        case header3:
            LogWriter.writeLog(type, paragraph);
            LogWriter.writeLog(type, "-----------------------------------------------------------");
            break;
        case body:
            LogWriter.writeLog(type, paragraph);
            break;
        // Any other subtype writes nothing.
        default:
            break;
        }
    }
    
    @Override
    public void clearMessages()
    {
    }

    @Override
    public String getLog()
    {
        // Callers get null rather than an empty string, so they must check before use.
        return null;
    }

    @Override
    public String getMessages()
    {
        return null;
    }

    @Override
    public String getSummary()
    {
        return null;
    }

    @Override
    public void setReturnValue(Result value)
    {
    }


}
