/*
 * Serializes every message and progress call of an installer run into single text lines on
 * standard output, so another process can replay them. Each handler method picks a command letter
 * and passes its arguments to send, which builds and flushes one line. escape keeps the text field
 * free of tabs and line breaks, and unescape, used by SlaveMessageReader, reverses it. The getters
 * return null because the slave keeps no messages itself.
 */
package com.sap.platin.micro.installer;

import java.io.PrintStream;

/**
 * Message and progress handler of an installer slave process (option -z). Every call is written
 * as one line to standard output, where the master's {@link SlaveMessageReader} reads it.
 * <p>
 * Line format: the marker {@link #kPrefix}, a command letter, then tab separated fields; the last
 * field is the text with backslashes and line breaks escaped.
 */
public class SlaveMessageHandler implements MessageHandler, ProgressHandler
{
    static final String kPrefix = "#SLAVE#";

    static final char kSummary = 'S';
    static final char kLog = 'L';
    static final char kResult = 'R';
    static final char kTask = 'T';
    static final char kSubTask = 'U';
    static final char kText = 'X';
    static final char kRange = 'G';
    static final char kValue = 'V';

    private PrintStream mOut = System.out;

    /**
     * Backslashes are doubled first, so the backslashes added for line breaks and tabs are not
     * doubled again. An unescaped tab in the text would split it into an extra field. Example: a,
     * tab, b becomes the four characters a\tb. Null is sent as an empty string, which the reader
     * cannot tell apart from empty text.
     */
    static String escape(String text)
    {
        if (text == null)
            return "";
        return text.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    static String unescape(String text)
    {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // A backslash followed by n, r or t gives that control character. Any other following
            // character is kept as is, so a doubled backslash gives one backslash. A lone
            // backslash at the end is copied unchanged.
            if (c == '\\' && i + 1 < text.length())
            {
                char n = text.charAt(++i);
                sb.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 't' ? '\t' : n);
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Synchronized so that calls from several threads produce whole lines, and flushed so the
     * reader sees each line at once. Every field, even the first, is preceded by a tab, so
     * setValue(42) writes #SLAVE#V\t42.
     */
    private synchronized void send(char cmd, String... fields)
    {
        StringBuilder line = new StringBuilder(kPrefix).append(cmd);
        for (String f : fields)
            line.append('\t').append(f);
        mOut.println(line);
        mOut.flush();
    }

    @Override
    public void addSummaryMessage(MsgType type, MsgSubType subType, String text)
    {
        addSummaryMessage(type, subType, text, false);
    }

    @Override
    public void addSummaryMessage(MsgType type, MsgSubType subType, String text, boolean newLine)
    {
        send(kSummary, type.name(), subType.name(), String.valueOf(newLine), escape(text));
    }

    @Override
    public void addLogMessage(MsgType type, MsgSubType subType, String text)
    {
        addLogMessage(type, subType, text, false);
    }

    @Override
    public void addLogMessage(MsgType type, MsgSubType subType, String text, boolean newLine)
    {
        send(kLog, type.name(), subType.name(), String.valueOf(newLine), escape(text));
    }

    @Override
    public void setReturnValue(Result value)
    {
        send(kResult, value.name());
    }

    @Override
    public String getSummary()
    {
        return null;
    }

    @Override
    public String getLog()
    {
        return null;
    }

    @Override
    public String getMessages()
    {
        return null;
    }

    @Override
    public void clearMessages()
    {
    }

    @Override
    public void setTaskTitle(String title)
    {
        send(kTask, escape(title));
    }

    @Override
    public void setSubTaskTitle(String title)
    {
        send(kSubTask, escape(title));
    }

    @Override
    public void setText(String text)
    {
        send(kText, escape(text));
    }

    @Override
    public void setRange(int min, int max)
    {
        send(kRange, String.valueOf(min), String.valueOf(max));
    }

    @Override
    public void setValue(int value)
    {
        send(kValue, String.valueOf(value));
    }
}
