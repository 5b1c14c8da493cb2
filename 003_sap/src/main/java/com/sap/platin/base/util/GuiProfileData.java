/*
 * Records wall-clock time stamps for the round trips of a communication block, with one object per
 * connection and modus id held in a static two-level table. Each stamp method finds the oldest
 * record whose state slot matches the preceding step and advances it, so calls are expected in the
 * order write, received, parsing, processing, opened for user, result parsing, event processing.
 * Once results are parsed for an opened record, printReport totals the block's times, prints them
 * in the static profiling mode and sends an XML summary to Statistics. stampEventProcessing prints
 * the user wait and discards all records.
 */
package com.sap.platin.base.util;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.trace.P;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Collects time stamps of the round trips of a communication block
 * per connection and modus, and reports them when profiling is enabled.
 *
 * For each round trip one record of time stamps is created. The last field
 * of a record holds the current state of the round trip.
 */
public class GuiProfileData
{
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/GuiProfileData.java#2 $";

    /**
     * Fifteen blanks used by the SERVER_STATISTICS report to right-align value and unit; for a
     * value "42" the first 13 characters are taken, giving a 15-character field.
     */
    private static final String BLANKS = "               ";

    /**
     * Mode codes for sendStatistics, choosing the client or the server handler of Statistics.
     */
    private static final int kClientStatistics = 0;
    private static final int kServerStatistics = 1;

    /**
     * Constant for not yet measured timer.
     */
    public final static int UNDEFINED = -1;

    /**
     * States of a round trip.
     */
    public final static int WRITING_R3_DATA  = 0;
    public final static int RECEIVED_DATA    = 1;
    public final static int PARSING_DATA     = 2;
    public final static int PROCESSING_CALLS = 3;
    public final static int OPENED_FOR_USER  = 4;
    public final static int PARSING_RESULTS  = 5;
    public final static int EVENT_PROCESSING = 6;
    public final static int WRITING_EVENT_DATA = 7;
    /**
     * Not a round trip state: used only as a printReport selector for server statistics, and has
     * no entry in mStateLabels, which covers the values 0 to 7.
     */
    public final static int SERVER_STATISTICS = 8;

    /**
     * Static, so one mode applies to every profile object; VERBOSE_MODE prints every stamp,
     * SUMMARY_MODE one comma-separated line per block, PROFILING_MODE one line with nanoTime, CPU
     * time and memory.
     */
    public enum ProfilingMode { VERBOSE_MODE, SUMMARY_MODE, PROFILING_MODE }

    /**
     * Indexed by the state value stored in a record's CommunicationState slot, and used for trace
     * output only.
     */
    public final static String[] mStateLabels = {
                    "WRITING_R3_DATA" , "RECEIVED_DATA"    , "PARSING_DATA", "PROCESSING_CALLS",
                    "OPENED_FOR_USER" , "PARSING_RESULTS"  , "EVENT_PROCESSING", "WRITING_EVENT_DATA"
                    };

    // Handles to columns
    public final static int BlockWrite               = 0;
    public final static int BlockReceived            = 1;
    public final static int BlockParsing             = 2;
    public final static int BlockProcessing          = 3;
    public final static int GuiOpened                = 4;
    public final static int ResultParsing            = 5;
    public final static int GuiClosed                = 6;
    public final static int EventProcessing          = 7;
    public final static int EventWrite               = 8;
    /**
     * Indices 9 to 16 are filled by the stamp methods as start/end pairs; the verbose report
     * prints indices 0 to 14, and the EVENT_PROCESSING report adds 15 and 16.
     */
    public final static int CommunicationBlockStarted= 9;
    public final static int CommunicationBlockEnded  =10;
    public final static int RoundTripStarted         =11;
    public final static int RoundTripEnded           =12;
    public final static int ServerWaitStart          =13;
    public final static int ServerWaitEnd            =14;
    public final static int UserWaitStart            =15;
    public final static int UserWaitEnd              =16;
    /**
     * Last slot of every record; holds the round trip state rather than a time, and fixes the
     * record length at 18.
     */
    public final static int CommunicationState       =17;

    /**
     * Labels indexed like the record slots and padded to 25 characters so the verbose report lines
     * up; the last one names the state slot, which the reports never print.
     */
    public final static String[] mStampLabels = {
                    "BlockWrite               "  , "BlockReceived            "    , "BlockParsing             "     ,
                    "BlockProcessing          "  , "GuiOpened                "    , "ResultParsing            "     ,
                    "GuiClosed                "  , "EventProcessing          "    , "EventWrite               "     ,
                    "CommunicationBlockStarted"  , "CommunicationBlockEnded  "    , "RoundTripStarted         "   ,
                    "RoundTripEnded           "  , "ServerWaitStart          "    , "ServerWaitEnd            "     ,
                    "UserWaitStart            "  , "UserWaitEnd              "    , "ModusState               "
                    };

    /**
     * Default mode until setProfilingMode is called.
     */
    private static ProfilingMode profilingMode = ProfilingMode.VERBOSE_MODE;

    /**
     * The records of all round trips of the current communication block.
     */
    private Vector<long[]> mData = new Vector<long[]>();
    /**
     * Set through setCommunicationBlockName and cleared to null whenever setupCommunicationBlock
     * discards a block; every report line starts with it.
     */
    private String  mCommunicationBlockName = null;
    /**
     * Per instance, so the SUMMARY_MODE or PROFILING_MODE column header is printed once for each
     * connection and modus, not once per block.
     */
    private boolean printHeader = true;
    /**
     * Counts records since the last reset; stampBlockWrite uses the value 1 to recognise the first
     * round trip of a block.
     */
    private int mRoundTripCount = 0; // holds the number of round trips
    /**
     * Lower bound for findFirstOccurence; records before this index are not searched.
     */
    private int mLastClosedRoundTrip = 0;

    /**
     * The profile data objects, hashed by connection id and then by modus id.
     */
    private static Hashtable<Integer,Hashtable<Integer,GuiProfileData>> stacksByThreadID = new Hashtable<Integer,Hashtable<Integer,GuiProfileData>>();
    /**
     * Shared by all instances; formats a millisecond stamp as day, month and time of day down to
     * milliseconds, using German locale conventions.
     */
    private static final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd.MM. HH:mm:ss.SSS", Locale.GERMANY);
    /**
     * Last node given to setServerStatistics; the SERVER_STATISTICS report iterates its children
     * and reads their value, unit and name attributes.
     */
    private XMLNode mServerStatistics = null;

    /**
     * Private so that objects come only from getProfileData; the modus id is not stored.
     */
    private GuiProfileData(int modusId)
    {
    }

    /**
     * Retrieves the profile data for the given connection and modus,
     * creating it if needed.
     */

    public static GuiProfileData getProfileData(int connId, int modusId)
    {
        GuiProfileData pd = null;
        Integer key = new Integer(connId);
        Integer mod = new Integer(modusId);

        // First level is keyed by connection id; a missing inner table is created and registered
        // before the modus lookup, so later calls for the same connection share it.
        Hashtable<Integer,GuiProfileData> mtable = stacksByThreadID.get(key);
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.getProfileData(): connId = " + connId + " , modusId = " + modusId);
        }
        if ( mtable == null )
        {
            if (T.race("GPRF"))
            {
                T.race("GPRF", "GuiProfileData.getProfileData(): creating new hashtable");
            }
            mtable = new Hashtable<Integer,GuiProfileData>();
            stacksByThreadID.put(key, mtable);
        }
        // Second level is keyed by modus id; repeated calls with the same pair return the same
        // object, so its records persist between calls.
        pd = mtable.get(mod);
        if (pd == null)
        {
            if (T.race("GPRF"))
            {
                T.race("GPRF", "GuiProfileData.getProfileData(): creating new profile data");
            }
            pd = new GuiProfileData(modusId);
            mtable.put(mod, pd);
        }

        return pd;
    }

    public static ProfilingMode getProfilingMode()
    {
        return profilingMode;
    }

    public static void setProfilingMode(ProfilingMode profilingMode)
    {
        GuiProfileData.profilingMode = profilingMode;
    }

    private void setupCommunicationBlock()
    {
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.setupCommunicationBlock()");
        }
        // now clean the data
        mRoundTripCount = 0;
        // A fresh Vector drops every record of the finished block; mLastClosedRoundTrip and
        // printHeader are left unchanged.
        mData = new Vector<long[]>();
        mCommunicationBlockName = null;
    }

    private long[] createRecord()
    {
        long[] roundTripData = null;
        // Incremented before the record is added, so after the first call of a block the count is
        // 1.
        mRoundTripCount++;
        // CommunicationState + 1 gives 18 slots, one per column constant.
        roundTripData = new long[CommunicationState + 1];
        // Every slot starts at UNDEFINED (-1), which the reports treat as not measured.
        clearData(roundTripData);
        mData.addElement(roundTripData);
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.createRecord(): count = " + mRoundTripCount);
        }
        return roundTripData;
    }

    /**
     * This method looks in the last generated record and returns
     * the given state (if exists).
     * In case there is no record, <CODE>UNDEFINED</CODE> is returned.
     */
    private long getLastState(int state)
    {
        // Callers get UNDEFINED both when no record exists and when the slot was never stamped.
        long result = UNDEFINED;
        if ( !mData.isEmpty())
        {
            long[] roundTripData = mData.lastElement();
            if (roundTripData != null)
            {
                result = roundTripData[state];
            }
        }
        return result;
    }

    /**
     * This method searches for the first occurrence of a certain state
     * in the data table.
     */
    private int findFirstOccurence(int cState)
    {
        long[] roundTripData = null;
        // -1 means no matching record in the searched range.
        int roundTripIndex = -1;

        if (T.race("GPRF") && cState != UNDEFINED)
        {
            T.race("GPRF", "GuiProfileData.findFirstOccurence(): looking for " + mStateLabels[cState] + "(" + cState +")");
        }

        // Scans in insertion order, so with several records in the same state the oldest is
        // advanced first; for records in states RECEIVED_DATA and WRITING_R3_DATA, a search for
        // WRITING_R3_DATA returns index 1.
        for (int a = mLastClosedRoundTrip; a < mData.size(); a++)
        {
            roundTripData = mData.elementAt(a);
            if (T.race("GPRF"))
            {
                T.race("GPRF", "GuiProfileData.findFirstOccurence(): roundTrip " + a + " state = " + mStateLabels[(int)roundTripData[CommunicationState]]);
            }
            if (roundTripData[CommunicationState] == cState)
            {
                roundTripIndex = a;
                break;
            }
        }
        return roundTripIndex;
    }

    /**
     * This method creates a new round trip record and sets the BlockWrite,
     * ServerWaitStart and RoundTripStarted time stamps to the current time.
     * If the round trip is the first, the CommunicationBlockStarted time stamp
     * will be set too.
     */
    public void stampBlockWrite()
    {
        // All stamps set by this call share one reading, so BlockWrite, ServerWaitStart and
        // RoundTripStarted are equal.
        long time = System.currentTimeMillis();
        long[] roundTripData = null;
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.stampBlockWrite()");
        }
        // create new record and make current
        roundTripData = createRecord();
        // now let's set the stamps. We know that
        // all values in roundTripData are now
        // UNDEFINED.
        roundTripData[BlockWrite] = time;
        roundTripData[ServerWaitStart] = time;
        roundTripData[RoundTripStarted] = time;
        // Only the first record of a block gets CommunicationBlockStarted; the reports read it
        // from mData.firstElement() as the block start.
        if (mRoundTripCount == 1) // it's the first
        {
            roundTripData[CommunicationBlockStarted] = time;
        }
        // WRITING_R3_DATA makes this record the target of the next stampBlockReceived.
        roundTripData[CommunicationState] = WRITING_R3_DATA;
    }

    /**
     * This time stamp shows the moment when the client received the data.
     * The time between this and the last stampBlockWrite() represents the
     * server time for this round trip.
     */
    public void stampBlockReceived()
    {
        long time = System.currentTimeMillis();
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.stampBlockReceived()");
        }
        long[] roundTripData = null;
        // Matches the oldest record still waiting for its answer.
        int index = findFirstOccurence(WRITING_R3_DATA);
        // If nothing was written, a record is created here, so it lacks BlockWrite,
        // ServerWaitStart and RoundTripStarted and, when it is the block's first record,
        // CommunicationBlockStarted too.
        if ( index == -1 )
        {
            // no written round trip yet, so start a new one
            roundTripData = createRecord();
        }
        else
        {
            roundTripData = mData.elementAt(index);
        }
        roundTripData[BlockReceived] = time;
        // ServerWaitEnd pairs with ServerWaitStart from stampBlockWrite; their difference is the
        // server wait of this round trip.
        roundTripData[ServerWaitEnd] = time;
        roundTripData[CommunicationState] = RECEIVED_DATA;
    }


    /**
     * This time stamp shows the moment when the client starts parsing the data
     * of a received round trip.
     */
    public void stampBlockParsing()
    {
        long time = System.currentTimeMillis();
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.stampBlockParsing()");
        }
        long[] roundTripData = null;
        long lastState = getLastState(CommunicationState);
        // Only a record in RECEIVED_DATA is advanced; if none exists the call records nothing,
        // unlike stampBlockReceived.
        int index = findFirstOccurence(RECEIVED_DATA);
        if ( index != -1 ) // found ... test whether ok
        {
            roundTripData = mData.elementAt(index);
            roundTripData[BlockParsing] = time;
            // Set current state to PARSING
            roundTripData[CommunicationState] = PARSING_DATA;
        }
    }

    /**
     * This time stamp shows the moment when the data processing starts
     * for a parsed round trip.
     */
    public void stampBlockProcessing()
    {
        long time = System.currentTimeMillis();
        long[] roundTripData = null;
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.stampBlockProcessing()");
        }
        // Advances the oldest parsed record; with no record in PARSING_DATA the stamp is dropped.
        int index = findFirstOccurence(PARSING_DATA);
        if ( index != -1 ) // found ... test whether ok
        {
            roundTripData = mData.elementAt(index);
            roundTripData[BlockProcessing] = time;
            roundTripData[CommunicationState] = PROCESSING_CALLS;
        }
    }

    /**
     * This time stamp shows the moment when the GUI is opened for the user.
     * It ends the communication block and starts the user wait time.
     */
    public void stampOpenedForUser()
    {
        long time = System.currentTimeMillis();
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.stampOpenedForUser()");
        }
        long[] roundTripData = null;
        // Requires a record in PROCESSING_CALLS; block end and user wait start get the same time,
        // and printReport later reads CommunicationBlockEnded from the last record.
        int index = findFirstOccurence(PROCESSING_CALLS);
        if ( index != -1 ) // found ... test whether ok
        {
            roundTripData = mData.elementAt(index);
            roundTripData[GuiOpened] = time;
            roundTripData[CommunicationBlockEnded] = time;
            roundTripData[UserWaitStart] = time;
            roundTripData[CommunicationState] = OPENED_FOR_USER;
        }
    }

    /**
     * This time stamp shows the moment when the results are parsed, which
     * ends the round trip. If the GUI is already opened for the user,
     * the report is printed.
     */
    public void stampResultParsing()
    {
        long time = System.currentTimeMillis();
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.stampResultParsing()");
        }
        long[] roundTripData = null;
        // Search first PROCESSING
        int index = findFirstOccurence(PROCESSING_CALLS);
        // Results may be parsed before or after the GUI opens: a record still in PROCESSING_CALLS
        // is preferred, otherwise one already OPENED_FOR_USER is used.
        if ( index == -1 ) // then search for OPENED_FOR_USER
        {
            index = findFirstOccurence(OPENED_FOR_USER);
        }
        if ( index != -1 ) // found ... test whether ok
        {
            roundTripData = mData.elementAt(index);
            roundTripData[ResultParsing] = time;
            roundTripData[RoundTripEnded] = time;
            // Before the GUI opens, the record moves to PARSING_RESULTS and nothing is printed;
            // the later stamp methods search for other states, so such a record is not advanced
            // further.
            if (roundTripData[CommunicationState] == PROCESSING_CALLS)
            {
                roundTripData[CommunicationState] = PARSING_RESULTS;
            }
            // the state OPENED_FOR_USER is kept
            if (roundTripData[CommunicationState] == OPENED_FOR_USER)
            {
                // The block report is printed only once the GUI has opened and results are parsed,
                // so RoundTripEnded is set on this record.
                printReport(OPENED_FOR_USER);
            }
        }
    }

    /**
     * This time stamp shows the moment when the event processing has started.
     * It ends the user wait time, prints the report and starts a new
     * communication block.
     */
    public void stampEventProcessing()
    {
        long time = System.currentTimeMillis();
        if (T.race("GPRF"))
        {
            T.race("GPRF", "GuiProfileData.stampEventProcessing()");
        }
        long[] roundTripData = null;
        // The user wait ends here; only a record in OPENED_FOR_USER qualifies.
        int index = findFirstOccurence(OPENED_FOR_USER);
        if ( index != -1 ) // found ... test whether ok
        {
            roundTripData = mData.elementAt(index);
            // EventWrite, GuiClosed and UserWaitEnd all get the same time.
            roundTripData[EventWrite] = time;
            roundTripData[GuiClosed] = time;
            roundTripData[UserWaitEnd] = time;
            roundTripData[CommunicationState] = EVENT_PROCESSING;
            // The report must run before setupCommunicationBlock, because it reads
            // mData.lastElement(), which the reset discards.
            printReport(EVENT_PROCESSING);
            setupCommunicationBlock();
        }
    }

    /**
     * Prints a report for the given state when profiling is enabled.
     */
    public void printReport(int state)
    {
        // Nothing is printed or sent to Statistics unless GuiApplication.isProfiling() is true;
        // records are still collected either way.
        if (GuiApplication.isProfiling()) {
            switch (state)
            {
                case OPENED_FOR_USER:
                    // Block total runs from the first record's CommunicationBlockStarted to the
                    // last record's CommunicationBlockEnded; callers reach this case only after
                    // finding a record, so mData is not empty.
                    long endComm = mData.lastElement()[CommunicationBlockEnded];
                    long startComm = mData.firstElement()[CommunicationBlockStarted];
                    long totalTime = endComm - startComm;
                    long parsingTime = 0;
                    long processingTime = 0;
                    long backendTime = 0;
                    for (int roundTripCount = 0; roundTripCount < mData.size(); roundTripCount++)
                    {
                        long[] data = (long[]) mData.elementAt(roundTripCount);
                        // Parsing time adds BlockParsing to BlockProcessing per round trip,
                        // skipping records where either is unmeasured.
                        if ((data[BlockParsing] != -1) && (data[BlockProcessing] != -1))
                            parsingTime += (data[BlockProcessing] - data[BlockParsing]);
                        // Processing time ends at GuiOpened if the GUI opened in that round trip,
                        // else at ResultParsing; for BlockProcessing 1150 and GuiOpened 1300 it
                        // adds 150.
                        if ((data[ResultParsing] != -1) && (data[BlockProcessing] != -1))
                            if (data[GuiOpened] != -1)
                                processingTime += (data[GuiOpened] - data[BlockProcessing]);
                            else
                                processingTime += (data[ResultParsing] - data[BlockProcessing]);
                    }
                    // Backend time is what remains of the block: started 1000, ended 1500, parsing
                    // 50 and processing 150 give 1500 - 1000 - 50 - 150 = 300 ms.
                    backendTime = totalTime - parsingTime - processingTime;
                    if (profilingMode == ProfilingMode.VERBOSE_MODE) {
                        System.err.println("======================================================================");
                        System.err.println("Communication block: " + getCommunicationBlockName());
                        System.err.println("----------------------------------------------------------------------");
                        System.err.println("Number of round trips: " + getRoundTripCount());
                        System.err.println("Communication block total time: " + totalTime + " ms");
                        System.err.println("----------------------------------------------------------------------");
                        System.err.println("Communication block totals:");
                        System.err.println("Estimated backend time     : " + backendTime + " ms");
                        System.err.println("Cummulated parsing time    : " + parsingTime + " ms");
                        System.err.println("Cummulated processing time : " + processingTime + " ms");
                        System.err.println("----------------------------------------------------------------------");
                        System.err.println("Round Trip details:");
                        for (int roundTripCount = 0; roundTripCount < mData.size();roundTripCount++) {
                            long[] data = (long[]) mData.elementAt(roundTripCount);
                            System.err.println("Round trip " + roundTripCount + ":");
                            System.err.println("\tSingle time stamps:");
                            // Stops before the last three slots, printing indices 0 to 14; after
                            // index 8 it opens the pair section for the start/end stamps 9 to 14.
                            for (int a = 0; a < data.length -3; a++) {
                            System.err.println("\t" + mStampLabels[a] + ": " + formatTimeStamp(data[a]));
                                if (a == 8) {
                                    System.err.println("\n\tTime stamp pairs:");
                                }
                            }
                            // Blank line between round trips but not after the last.
                            if (roundTripCount < (mData.size() - 1)) {
                                System.err.println("");
                            }
                        }
                    } else  if (profilingMode == ProfilingMode.SUMMARY_MODE){
                        if (printHeader) {
                            // Gui Time in this line is the sum of parsing and processing time.
                            System.err.println("Communication block, Round trips, totalTime [ms], Backend Time[ms], Gui Time [ms], Parsing Time[ms], Processing Time[ms]");
                            printHeader = false;
                        }
                        StringBuilder line = new StringBuilder(getCommunicationBlockName());
                        line.append(", ").append(getRoundTripCount()).append(", ").append(totalTime).append(", ");
                        line.append(backendTime).append(", ").append(parsingTime + processingTime).append(", ");
                        line.append(parsingTime).append(", ").append(processingTime);
                        System.err.println(line);
                    } else if (profilingMode == ProfilingMode.PROFILING_MODE) {
                        // Prints raw readings taken at report time, not durations of the block.
                        long wTime = System.nanoTime();
                        long cTime = P.getCurrentProcessCPUTime();
                        long memory = P.getMemoryUsed();
                        if (printHeader) {
                            System.err.println("Communication block, Time Stamp [ns], CPU Time [ticks], Memory [bytes]");
                            printHeader = false;
                        }
                        StringBuilder line = new StringBuilder(getCommunicationBlockName());
                        line.append(", ").append(wTime).append(", ").append(cTime).append(", ").append(memory);
                        System.err.println(line);
                    }
                    // Runs in every mode, after printing; sendStatistics catches any exception
                    // from the handler.
                    sendStatistics(createClientStatisticsDom(), kClientStatistics);
                    break;
                case EVENT_PROCESSING:
                    // Only verbose mode adds the UserWaitStart and UserWaitEnd stamps, slots 15
                    // and 16, of the last record.
                    if (profilingMode == ProfilingMode.VERBOSE_MODE) {
                        long[] data = mData.lastElement();
                        for (int a = data.length -3; a < data.length -1; a++) {
                            System.err.println("\t" + mStampLabels[a] + ": " + formatTimeStamp(data[a]));
                        }
                    }
                    break;
                case SERVER_STATISTICS:
                    System.err.println("----------------------------------------------------------------------");
                    System.err.println("ServerStatistics:");
                    String value;
                    String unit;
                    XMLNode curNode;
                    // Each child's value and unit are right-aligned in 15-character fields before
                    // printing.
                    for (int i = 0; i < mServerStatistics.getNumOfChildren(); i++)
                    {
                        curNode = mServerStatistics.getChildAt(i);
                        value = curNode.getAttribute("value");
                        value = BLANKS.substring(0, BLANKS.length() - value.length()) + value;
                        unit = curNode.getAttribute("unit");
                        unit = BLANKS.substring(0, BLANKS.length() - unit.length()) + unit;
                        System.err.println("\tvalue: " + value + ", unit: " + unit + ", name: " + curNode.getAttribute("name"));
                    }
                    // Forwarded in every mode, since this case ignores profilingMode.
                    sendStatistics(mServerStatistics, kServerStatistics);
                    break;
            }
        }
    }

    public void setServerStatistics(XMLNode serverStatisticsNode)
    {
        // The node is kept even when profiling is off and printReport prints nothing.
        mServerStatistics = serverStatisticsNode;
        printReport(SERVER_STATISTICS);
    }

    private String formatTimeStamp(long stamp)
    {
        String result = "no time stamp";
        // -1 is UNDEFINED, printed as "no time stamp" instead of a time near the epoch.
        if (stamp != -1)
        {
            result = (String) mSimpleDateFormat.format(new Date(stamp));
        }
        return result;
    }

    public void setCommunicationBlockName(String name)
    {
        mCommunicationBlockName = name;
    }

    public String getCommunicationBlockName()
    {
        return mCommunicationBlockName;
    }

    public int getRoundTripCount()
    {
        return mRoundTripCount;
    }

    /**
     * fills the full data field with UNDEFINED
     */
    private void clearData(long[] roundTripData)
    {
        // Every slot including the state slot is set to -1, which is below any valid state.
        for (int a = 0; a < roundTripData.length; a++)
        {
            roundTripData[a] = UNDEFINED;
        }
    }

    public XMLNode createClientStatisticsDom()
    {
        XMLNode roundTripsNode;
        XMLNode parsingTimeNode;
        XMLNode processingTimeNode;
        XMLNode backendTimeNode;
        XMLNode totalTimeNode;
        long[] data;
        long parsingTime = 0;
        long processingTime = 0;
        // Builds the same totals as the OPENED_FOR_USER report as a Statistics element with five
        // Statistic children: round trips, total time, estimated backend time, parsing time and
        // processing time.
        XMLNode clientStatistics = new XMLNode("Statistics");
        roundTripsNode = new XMLNode("Statistic");
        roundTripsNode.setAttribute("name", "Number of round trips");
        // The round trip count gets no unit attribute; the four time entries use ms.
        roundTripsNode.setAttribute("value", getRoundTripCount());
        clientStatistics.add(roundTripsNode);
        // Needs at least one record: Vector.lastElement and firstElement throw
        // NoSuchElementException on an empty vector, which setupCommunicationBlock leaves behind.
        long endComm = mData.lastElement()[CommunicationBlockEnded];
        long startComm = mData.firstElement()[CommunicationBlockStarted];
        totalTimeNode = new XMLNode("Statistic");
        totalTimeNode.setAttribute("name", "Total time");
        totalTimeNode.setAttribute("value", new Long(endComm - startComm).toString());
        totalTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(totalTimeNode);
        for (int roundTripCount = 0; roundTripCount < mData.size(); roundTripCount++)
        {
            data = (long[]) mData.elementAt(roundTripCount);
            if ((data[BlockParsing] != -1) && (data[BlockProcessing] != -1))
                parsingTime += (data[BlockProcessing] - data[BlockParsing]);
            if ((data[ResultParsing] != -1) && (data[BlockProcessing] != -1))
                if (data[GuiOpened] != -1)
                    processingTime += (data[GuiOpened] - data[BlockProcessing]);
                else
                    processingTime += (data[ResultParsing] - data[BlockProcessing]);
        }
        backendTimeNode = new XMLNode("Statistic");
        backendTimeNode.setAttribute("name", "Estimated backend time");
        // Same backend formula as printReport: block total minus cumulated parsing and processing
        // time.
        backendTimeNode.setAttribute("value", new Long(endComm - startComm - parsingTime - processingTime).toString());
        backendTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(backendTimeNode);
        parsingTimeNode = new XMLNode("Statistic");
        parsingTimeNode.setAttribute("name", "Parsing time");
        parsingTimeNode.setAttribute("value", new Long(parsingTime).toString());
        parsingTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(parsingTimeNode);
        processingTimeNode = new XMLNode("Statistic");
        processingTimeNode.setAttribute("name", "Processing time");
        processingTimeNode.setAttribute("value", new Long(processingTime).toString());
        processingTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(processingTimeNode);
        return clientStatistics;
    }

    // passes the statistics to the client or server handler of Statistics
    private void sendStatistics(XMLNode statistics, int mode)
    {
        try
        {
            // Modes other than the two constants only produce a T.raceError message.
            switch (mode) {
                case kClientStatistics:
                    Statistics.handleClientStatistics(statistics);
                    break;
                case kServerStatistics:
                    Statistics.handleServerStatistics(statistics);
                    break;
                default:
                    T.raceError("GuiProfileData.sendStatistics() unknown mode: " + mode);
            }
        } catch (Exception e) {
            // Any handler exception is passed to T.raceError and not rethrown, so the stamp method
            // that triggered the report returns normally.
            T.raceError("GuiProfileData.sendStatistics() exception occured: " + e);
        }
    }
}
