/*
 * Runs a child process built by the caller and reads its combined output line by line until the
 * stream ends, replaying each marked line on the master's message and progress handlers. Lines
 * without the marker, or with nothing after it, go to the log. A malformed marked line is logged
 * as a warning without stopping the loop. After the output ends, it waits for the process, settles
 * the result and reports it to the message handler before returning it.
 */
package com.sap.platin.micro.installer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts an installer slave process and hands the lines it writes through its
 * {@link SlaveMessageHandler} on to the master's handlers. Other output lines go to the log.
 */
public class SlaveMessageReader
{
    private ProcessBuilder mProcessBuilder;
    private MessageHandler mMessageHandler;
    private ProgressHandler mProgressHandler;

    public SlaveMessageReader(ProcessBuilder pb, MessageHandler messageHandler, ProgressHandler progressHandler)
    {
        mProcessBuilder = pb;
        mMessageHandler = messageHandler;
        mProgressHandler = progressHandler;
    }

    /**
     * Runs the slave process to its end.
     *
     * @return the result the slave reported; without one, Successful for exit code 0, else Failed
     */
    public Result run() throws IOException, InterruptedException
    {
        Result retVal = null;
        // Error output is merged into the one stream read below, so it is logged like any other
        // unmarked line.
        mProcessBuilder.redirectErrorStream(true);
        Process p = mProcessBuilder.start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        try
        {
        String line;
        while ((line = reader.readLine()) != null)
        {
            // A line that is only the marker has no command letter, so it is treated as plain
            // output; empty lines are dropped.
            if (!line.startsWith(SlaveMessageHandler.kPrefix) || line.length() <= SlaveMessageHandler.kPrefix.length())
            {
                if (line.length() > 0)
                    LogWriter.writeLog(MsgType.info, line);
                continue;
            }
            char cmd = line.charAt(SlaveMessageHandler.kPrefix.length());
            // The text after the command letter starts with a tab, so fields[0] is always empty
            // and the values start at index 1: #SLAVE#V\t42 gives ["", "42"]. The limit -1 keeps
            // trailing empty fields, so a summary line whose text is empty still has fields[4].
            String[] fields = line.substring(SlaveMessageHandler.kPrefix.length() + 1).split("\t", -1);
            try
            {
                switch (cmd)
                {
                    case SlaveMessageHandler.kSummary:
                        mMessageHandler.addSummaryMessage(MsgType.valueOf(fields[1]), MsgSubType.valueOf(fields[2]),
                                SlaveMessageHandler.unescape(fields[4]), Boolean.parseBoolean(fields[3]));
                        break;
                    case SlaveMessageHandler.kLog:
                        mMessageHandler.addLogMessage(MsgType.valueOf(fields[1]), MsgSubType.valueOf(fields[2]),
                                SlaveMessageHandler.unescape(fields[4]), Boolean.parseBoolean(fields[3]));
                        break;
                    case SlaveMessageHandler.kResult:
                        // A later result line replaces an earlier one, so the last reported result
                        // wins.
                        retVal = Result.valueOf(fields[1]);
                        break;
                    case SlaveMessageHandler.kTask:
                        mProgressHandler.setTaskTitle(SlaveMessageHandler.unescape(fields[1]));
                        break;
                    case SlaveMessageHandler.kSubTask:
                        mProgressHandler.setSubTaskTitle(SlaveMessageHandler.unescape(fields[1]));
                        break;
                    case SlaveMessageHandler.kText:
                        mProgressHandler.setText(SlaveMessageHandler.unescape(fields[1]));
                        break;
                    case SlaveMessageHandler.kRange:
                        mProgressHandler.setRange(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]));
                        break;
                    case SlaveMessageHandler.kValue:
                        mProgressHandler.setValue(Integer.parseInt(fields[1]));
                        break;
                    default:
                        LogWriter.writeLog(MsgType.info, line);
                        break;
                }
            }
            catch (RuntimeException e)
            {
                // Unknown enum names, non-numeric values or too few fields throw here; the line is
                // logged and reading continues.
                LogWriter.writeLog(MsgType.warning, "SlaveMessageReader.run(): malformed line from slave process: " + line);
            }
        }
        int rc = p.waitFor();
        // The exit code decides only when no result line was read: 0 gives Successful, anything
        // else Failed.
        if (retVal == null)
            retVal = (rc == 0) ? Result.Successful : Result.Failed;
        mMessageHandler.setReturnValue(retVal);
        return retVal;
        }
        catch (IOException e)
        {
            // A read failure ends the child process before the exception is passed on; the finally
            // block closes the reader in every case.
            p.destroy();
            throw e;
        }
        finally
        {
            reader.close();
        }
    }
}
