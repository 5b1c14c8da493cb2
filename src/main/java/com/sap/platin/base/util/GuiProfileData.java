/*
 * Records per-connection, per-modus timing stamps for each round trip of a communication block and
 * reports the totals. Each round trip is a long[18] record in mData; each stamp method finds the
 * earliest record, searching from mLastClosedRoundTrip, that is in the state the stamp expects,
 * writes its time slots and moves the record to the next state. The intended order is write,
 * received, parsing, processing, opened for user, result parsing, event processing. Stamps that
 * find no matching record are ignored, except the received stamp. printReport prints to System.err
 * in the static profiling mode, shared by every instance, and passes an XML summary to Statistics.
 * stampEventProcessing then starts a fresh block.
 */
package com.sap.platin.base.util;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.trace.C;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class GuiProfileData
{
    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiProfileData.java#3 $";
    
    /** The JVM's MemoryMXBean */
    private static final MemoryMXBean mMemoryMXBean = 
        ManagementFactory.getMemoryMXBean();

    private static final String BLANKS = "               ";
    /**
     * Selector values for sendStatistics: client statistics built from mData, or the stored server
     * statistics node.
     */
    private final static int kClientStatistics = 0;
    private final static int kServerStatistics = 1;

    /**
     * State codes; mStateLabels names codes 0 to 7, and SERVER_STATISTICS is also accepted by
     * printReport as a report kind.
     */
    public static final int UNDEFINED = -1;
    public static final int WRITING_R3_DATA = 0;
    public static final int RECEIVED_DATA = 1;
    public static final int PARSING_DATA = 2;
    public static final int PROCESSING_CALLS = 3;
    public static final int OPENED_FOR_USER = 4;
    public static final int PARSING_RESULTS = 5;
    public static final int EVENT_PROCESSING = 6;
    public static final int WRITING_EVENT_DATA = 7;
    public static final int SERVER_STATISTICS = 8;

    /**
     * Set up logging of profiling data in different ways.
     * Verbose mode writes detailed data for every round trip of a
     * communication block, summary mode gives single line output
     * per communication block.
     *
     * <p>
     * PROFILING_MODE writes one comma separated line per communication
     * block with time stamp, CPU time and used memory.</p>
     */
    public static enum ProfilingMode
    {
        VERBOSE_MODE,
        SUMMARY_MODE,
        PROFILING_MODE
    };

    /**
     * Indexed by state code, so the array order must match the constants above; used only in trace
     * text.
     */
    public static final String[] mStateLabels =
        {"WRITING_R3_DATA", "RECEIVED_DATA", "PARSING_DATA",
         "PROCESSING_CALLS", "OPENED_FOR_USER", "PARSING_RESULTS", 
         "EVENT_PROCESSING", "WRITING_EVENT_DATA"};


    /**
     * Slot indexes into each round trip's long[18] record; slots 0 to 16 hold millisecond times or
     * -1, and slot 17 (CommunicationState) holds the slot index of the last stamp applied, which
     * is what findFirstOccurence matches.
     */
    public static final int BlockWrite=0;
    public static final int BlockReceived=1;
    public static final int BlockParsing=2;
    public static final int BlockProcessing=3;
    public static final int GuiOpened=4;
    public static final int ResultParsing=5;
    public static final int GuiClosed=6;
    public static final int EventProcessing=7;
    public static final int EventWrite=8;
    public static final int CommunicationBlockStarted=9;
    public static final int CommunicationBlockEnded=10;
    public static final int RoundTripStarted=11;
    public static final int RoundTripEnded=12;
    public static final int ServerWaitStart=13;
    public static final int ServerWaitEnd=14;
    public static final int UserWaitStart=15;
    public static final int UserWaitEnd=16;
    public static final int CommunicationState=17;

    /**
     * Indexed by record slot, one label per slot 0 to 17, each padded to 25 characters so the
     * verbose report's time columns line up.
     */
    public static final String[] mStampLabels =
        {"BlockWrite               ", "BlockReceived            ",
         "BlockParsing             ", "BlockProcessing          ", 
         "GuiOpened                ", "ResultParsing            ", 
         "GuiClosed                ", "EventProcessing          ", 
         "EventWrite               ", "CommunicationBlockStarted", 
         "CommunicationBlockEnded  ", "RoundTripStarted         ", 
         "RoundTripEnded           ", "ServerWaitStart          ", 
         "ServerWaitEnd            ", "UserWaitStart            ", 
         "UserWaitEnd              ","ModusState               "};
        
        
    /** Profiling mode. By default verbose profiling mode */
    private static ProfilingMode profilingMode = ProfilingMode.VERBOSE_MODE;
    /**
     * Records of the current communication block in creation order; replaced, not cleared, by
     * setupCommunicationBlock.
     */
    private Vector<long[]> mData = new Vector<long[]>();
    private String mCommunicationBlockName = null;
    /**
     * Controls if the header line is printed before the first
     * summary or profiling output line.
     */
    private boolean printHeader = true;
    /**
     * Counts records made by createRecord since the last reset; the value 1 marks the record that
     * gets CommunicationBlockStarted.
     */
    private int mRoundTripCount = 0;
    /**
     * Lower index bound for the state search in findFirstOccurence; records before it are never
     * matched.
     */
    private int mLastClosedRoundTrip = 0;
    /**
     * Static registry shared by all threads: the outer key is the connection id, the inner key is
     * the modus id.
     */
    private static Hashtable<Integer, Hashtable<Integer, GuiProfileData>> stacksByThreadID = 
        new Hashtable<Integer, Hashtable<Integer, GuiProfileData>>();
    /**
     * Shared static formatter giving day and month without the year, then the time to
     * milliseconds, with German conventions.
     */
    private final static SimpleDateFormat mSimpleDateFormat = 
        new SimpleDateFormat("dd.MM. HH:mm:ss.SSS", Locale.GERMANY);

    /**
     * Set by setServerStatistics and read only by the SERVER_STATISTICS report case.
     */
    private XMLNode mServerStatistics = null;



    /**
     * The modus id is not stored; instances are created only through getProfileData, which keys
     * them by connection and modus.
     */
    private GuiProfileData(int modusId) {
        super();
    }
    
    /**
     * Returns the GuiProfileData for the given connection and modus if one
     * exists, otherwise creates a new one.
     *
     * @param connId The id of the connection
     * @param modusId The id of the modus
     * @return The GuiProfileData for the given connection and modus
     */
    public static GuiProfileData getProfileData(int connId, int modusId) {
        GuiProfileData pd = null;
        Integer key = new Integer(connId);
        Integer mod = new Integer(modusId);
        
        // A missing connection entry is created on first use, so the call never returns null.
        Hashtable<Integer, GuiProfileData> mtable = stacksByThreadID.get(key);
        if(T.race("GPRF")) {
            T.race("GPRF", "GuiProfileData.getProfileData(): " + 
                   "connId = " + connId + " , modusId = " + modusId);
        }
        if (mtable == null) {
            if(T.race("GPRF")) {
                T.race("GPRF", "GuiProfileData.getProfileData(): creating new hashtable");
            }
            mtable = new Hashtable<Integer, GuiProfileData>();
            stacksByThreadID.put(key, mtable);
        }
        // Repeated calls with the same connection and modus return the same instance, so its
        // stamps accumulate across callers.
        pd = mtable.get(mod);
        if (pd == null) {
            if(T.race("GPRF")) {
                T.race("GPRF", "GuiProfileData.getProfileData(): creating new profile data");
            }
            pd = new GuiProfileData(modusId);
            mtable.put(mod, pd);
        }
        return(pd);
    }


    /**
     * Get the profiling mode.
     *
     * @return The profiling mode
     */
    public static ProfilingMode getProfilingMode()
    {
        return profilingMode;
    }

    /**
     * Set the profiling mode.
     *
     * @param _profilingMode The profiling mode
     */
    public static void setProfilingMode(ProfilingMode _profilingMode)
    {
        profilingMode = _profilingMode;
    }

    /**
     * Resets the block after a report; the name becomes null until setCommunicationBlockName is
     * called again, and the next stampBlockWrite starts counting at 1.
     */
    private void setupCommunicationBlock()
    {
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.setupCommunicationBlock()");
        mRoundTripCount = 0;
        mData = new Vector<long[]>();
        mCommunicationBlockName = null;
    }

    /**
     * Appends a new record whose slots all start at -1, the "no stamp" value tested by printReport
     * and formatTimeStamp.
     */
    private long[] createRecord()
    {
        long[] roundTripData = null;
        
        mRoundTripCount++;
        roundTripData = new long[18];
        clearData(roundTripData);
        mData.addElement(roundTripData);
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.createRecord(): count = " + mRoundTripCount);
        return roundTripData;
    }

    /**
     * Returns the given slot of the newest record, or -1 when there are no records.
     */
    private long getLastState(int state)
    {
        long result = -1L;
        
        if (!mData.isEmpty()) {
            long[] roundTripData = mData.lastElement();
            if (roundTripData != null)
                result = roundTripData[state];
        }
        return result;
    }

    /**
     * Looks for the first occurence of a state.
     *
     * @param cState The current state
     * @return The index of the first occurence of the given state
     */
    private int findFirstOccurence(int cState)
    {
        // Returns the index of the earliest record in state cState, or -1 if none exists. For
        // example, records [BlockWrite, BlockWrite] give 0, so pending writes are matched first
        // in, first out.
        int roundTripIndex = -1;
        
        if (T.race("GPRF") && cState != -1)
            T.race("GPRF", "GuiProfileData.findFirstOccurence(): looking for " +
                           mStateLabels[cState] + "(" + cState + ")");
        for (int a = mLastClosedRoundTrip; a < mData.size(); a++)
        {
            long[] roundTripData = mData.elementAt(a);
            if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.findFirstOccurence(): roundTrip " + a + " state = " + mStateLabels[(int)roundTripData[CommunicationState]]);
            if(roundTripData[CommunicationState] == cState) 
            {
                roundTripIndex =a;
                break;
            }
        }
        return roundTripIndex;

    }
    
    /**
     * Stamps the Block Write timestamp and the
     * CommunicationBlockStarted timestamp if the count of round trips is one.
     * The count is only reset by 'EventProcessing'.
     */
    public void stampBlockWrite()
    {
        // Every call adds a new record, so each block write opens a new round trip. The write,
        // server-wait start and round-trip start share one time value.
        long time = System.currentTimeMillis();
        long[] roundTripData = null;
        
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.stampBlockWrite()");
        roundTripData = createRecord();
        roundTripData[BlockWrite] = time;
        roundTripData[ServerWaitStart] = time;
        roundTripData[RoundTripStarted] = time;
        // Only the first record of a block gets this stamp; printReport reads it from
        // mData.firstElement().
        if (mRoundTripCount == 1)
        {
            roundTripData[CommunicationBlockStarted] = time;
        }
        roundTripData[CommunicationState] = BlockWrite;
    }
    

    /**
     * Stamps the Block received timestamp.
     */
    public void stampBlockReceived()
    {
        long time = System.currentTimeMillis();
        int index = -1;
        
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.stampBlockReceived()");
        long[] roundTripData = null;

        // A receive with no pending write still gets its own record, which carries only the
        // receive and server-wait-end stamps.
        index = findFirstOccurence(BlockWrite);
        if (index == -1)
            roundTripData =createRecord();
        else
            roundTripData = mData.elementAt(index);
        roundTripData[BlockReceived] = time;
        roundTripData[ServerWaitEnd] = time;
        roundTripData[CommunicationState] = BlockReceived;
        
    }

    /**
     * Stamps the Block parsing timestamp.
     */
    public void stampBlockParsing()
    {
        long time = System.currentTimeMillis();
        
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.stampBlockParsing()");
        long[] roundTripData = null;
        getLastState(CommunicationState);
		// Only a record in BlockReceived advances; otherwise the call changes nothing.
		int index = findFirstOccurence(BlockReceived);
		if(index != -1)
        {
            roundTripData = mData.elementAt(index);
            roundTripData[BlockParsing] = time;
            roundTripData[CommunicationState] = BlockParsing;
        }
            
    }

    
    /**
     * Stamps the Block processing timestamp.
     */
    public void stampBlockProcessing()
    {
        long time = System.currentTimeMillis();
        long[] roundTripData = null;
        
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.stampBlockProcessing()");
        int index = findFirstOccurence(BlockParsing);
        if (index != -1)
        {
            roundTripData = mData.elementAt(index);
            roundTripData[BlockProcessing] = time;
            roundTripData[CommunicationState] = BlockProcessing;
        }
    }
    
    /**
     * Stamps the Gui for user timestamp.
     */
    public void stampOpenedForUser()
    {
        long time = System.currentTimeMillis();
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.stampOpenedForUser()");
        long[] roundTripData = null;
        // Marks the end of the communication block; printReport takes the block end time from the
        // last record's CommunicationBlockEnded slot.
        int index = findFirstOccurence(BlockProcessing);
        if (index != -1)
        {
            roundTripData = mData.elementAt(index);
            roundTripData[GuiOpened] = time;
            roundTripData[CommunicationBlockEnded] = time;
            roundTripData[UserWaitStart] = time;
            roundTripData[CommunicationState] = GuiOpened;
        }
        
    }
    
    /**
     * Stamps the result parsing timestamp.
     */
     public void stampResultParsing()
    {
        long time = System.currentTimeMillis();
        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.stampResultParsing()");
        long[] roundTripData = null;
        // Prefers a record still in BlockProcessing and falls back to one already opened for the
        // user. The first case moves the record to ResultParsing; the second prints the GuiOpened
        // report. The state is checked after the first assignment, so only one of the two branches
        // fires.
        int index = findFirstOccurence(BlockProcessing);
        if (index == -1)
            index = findFirstOccurence(GuiOpened);
        if (index != -1)
        {
            roundTripData = mData.elementAt(index);
            roundTripData[ResultParsing] = time;
            roundTripData[RoundTripEnded] = time;
            if (roundTripData[CommunicationState] == BlockProcessing)
                roundTripData[CommunicationState] = ResultParsing;
            if (roundTripData[CommunicationState] == GuiOpened)
                printReport(GuiOpened);
        }
    }

    /**
     * Stamps the event processing timestamp, prints the report
     * and resets the communication block including the round trip count.
     */
    public void stampEventProcessing()
    {
        long time = System.currentTimeMillis();

        if(T.race("GPRF")) T.race("GPRF", "GuiProfileData.stampEventProcessing()");
        long[] roundTripData = null;
        int index = -1;

        // Acts only on a record opened for the user: it closes the record, prints the user-wait
        // stamps, then discards the block. The report runs before the reset because it reads
        // mData.
        index = findFirstOccurence(GuiOpened);
        if (index != -1)
        {
            roundTripData = mData.elementAt(index);
            roundTripData[EventProcessing] = time;
            roundTripData[GuiClosed] = time;
            roundTripData[UserWaitEnd] = time;
            roundTripData[CommunicationState] = GuiClosed;
            printReport(GuiClosed);
            setupCommunicationBlock();
        }
    }


    /**
     * Does nothing unless GuiApplication.isProfiling() is true; state picks the report kind
     * (GuiOpened, GuiClosed or SERVER_STATISTICS), and other values print nothing.
     */
    public void printReport(int state)
    {
        if (GuiApplication.isProfiling())
        {
        switch (state)
        {
        case GuiOpened:
        {
            // Requires at least one record, since Vector.lastElement and firstElement throw on an
            // empty vector.
            long endComm = mData.lastElement()[CommunicationBlockEnded];
            long startComm = mData.firstElement()[CommunicationBlockStarted];
            long parsingTime = 0, totalTime, processingTime = 0, backendTime = 0;     
            
            // Total is the span from block start to block end. Example: start 1000 and end 1500
            // give 500 ms, and one trip parsed 1100 to 1150 and opened at 1400 gives parsing 50
            // and processing 250.
            totalTime = endComm - startComm;
            
            for (int roundTripCount = 0; roundTripCount < mData.size(); roundTripCount++)
            {
                long[] data = mData.elementAt(roundTripCount);
                if(data[BlockParsing] != -1 && data[BlockProcessing] != -1)
                    parsingTime += (data[BlockProcessing] - data[BlockParsing]);       
                if(data[ResultParsing] != -1 && data[BlockProcessing] != -1)
                {
                    // Processing for a trip ends at GuiOpened when that is stamped, else at
                    // ResultParsing; either way it starts at BlockProcessing.
                    if(data[GuiOpened] != -1)
                        processingTime += (data[GuiOpened] - data[BlockProcessing]);
                    else
                        processingTime += (data[ResultParsing] - data[BlockProcessing]);
                }
            }

            // Backend time is whatever is not parsing or processing; in the example, 500 - 50 -
            // 250 = 200 ms.
            backendTime = totalTime-parsingTime-processingTime;

            if (profilingMode == ProfilingMode.VERBOSE_MODE)
            {
               System.err.println("======================================================================" );
               System.err.println("Communication block: " + getCommunicationBlockName());
               System.err.println("----------------------------------------------------------------------" );
               System.err.println("Number of round trips: " + getRoundTripCount());
               System.err.println("Communication block total time: " + totalTime + " ms");
               System.err.println("----------------------------------------------------------------------" );
               System.err.println("Communication block totals:");
               System.err.println("Estimated backend time     : " + backendTime + " ms");
               System.err.println("Cummulated parsing time    : " + parsingTime + " ms");
               System.err.println("Cummulated processing time : " + processingTime + " ms");
               System.err.println("----------------------------------------------------------------------");
               System.err.println("Round Trip details:");

               for (int roundTripCount = 0; roundTripCount < mData.size(); roundTripCount++)
               {
                    long[] data = mData.elementAt(roundTripCount);
                    System.err.println("Round trip " + roundTripCount + ":");
                    System.err.println("\tSingle time stamps:");
                    // Prints slots 0 to 14 only; the user-wait pair and the state slot are left
                    // out here, and the pair is printed by the GuiClosed case.
                    for (int a = 0; a < data.length - 3; a++)
                    {
                        System.err.println("\t" + mStampLabels[a] + ": " +
                                           formatTimeStamp(data[a]));
                        if (a == EventWrite)
                            System.err.println("\n\tTime stamp pairs:" );
                    }

                    // Separates round trips with a blank line, without one after the last.
                    if(roundTripCount < (mData.size() - 1))
                        System.err.println("" );
               }
            }
            else if (profilingMode == ProfilingMode.SUMMARY_MODE)
            {
                // printHeader belongs to the instance, so each connection and modus prints its own
                // header once.
                if (printHeader)
                {
                    System.err.println("Prefix, Communication block, Round trips, totalTime [ms], Backend Time[ms], Gui Time [ms], Parsing Time[ms], Processing Time[ms]");
                    printHeader = false;
                }
                String prefix = T.getPrefix() + ", ";
                StringBuilder line = new StringBuilder(prefix).append(getCommunicationBlockName());
                line.append(", ").append(getRoundTripCount()).append(", ").append(totalTime).append(", ");
                // The "Gui Time" column is parsing plus processing time.
                line.append(backendTime).append(", ").append(parsingTime+processingTime).append(", ");
                line.append(parsingTime).append(", ").append(processingTime);
                System.err.println(line);
            }
            else if (profilingMode == ProfilingMode.PROFILING_MODE)
            {
                String prefix = T.getPrefix() + ", ";
                // System.nanoTime is relative to an arbitrary origin, so these values are only
                // comparable with each other within one JVM run.
                long wTime = System.nanoTime();
                long cTime = C.getProcessCpuTime();
                // getUsedMemory requests a garbage collection first, so this mode can add pauses
                // to the measured run.
                long memory = getUsedMemory();
                if (printHeader)
                {
                    System.err.println("Prefix, Communication block, Time Stamp [ns], CPU Time [ticks], Memory [bytes]");
                    printHeader = false;
                }
                StringBuilder line = new StringBuilder(prefix);
                line.append(getCommunicationBlockName());
                line.append(", ").append(wTime).append(", ").append(cTime).append(", ").append(memory);
                System.err.println(line);
            }

            // Send statistics to server
            sendStatistics(createClientStatisticsDom(), kClientStatistics);
        }
        break;
        // The verbose output prints slots 15 and 16 (UserWaitStart, UserWaitEnd) of the newest
        // record, the pair left out of the GuiOpened report.
        case GuiClosed:
            if (profilingMode == ProfilingMode.VERBOSE_MODE)
            {
                long[] data = mData.lastElement();
                for (int a = data.length - 3; a < data.length - 1; a++)
                {
                    System.err.println("\t" + mStampLabels[a] + ": " + formatTimeStamp(data[a]));
                }
            }
        break;
        // Requires mServerStatistics to have been set, which setServerStatistics does just before
        // calling here.
        case SERVER_STATISTICS:
        {
            System.err.println("----------------------------------------------------------------------");
            System.err.println("ServerStatistics:");
            for (int i = 0; i < mServerStatistics.getNumOfChildren(); i++)
            {
                XMLNode curNode = mServerStatistics.getChildAt(i);

                String value = curNode.getAttribute("value");
                // Left-pads to the 15 characters of BLANKS so values right-align; "42" becomes 13
                // blanks then "42".
                value = BLANKS.substring(0, BLANKS.length() - value.length()) + value;
                String unit = curNode.getAttribute("unit");
                unit = BLANKS.substring(0, BLANKS.length() - unit.length()) + unit;
                System.err.println("\tvalue: " + value + ", unit: " + unit +
                                   ", name: " +
                                   curNode.getAttribute("name")
                        );
            }

            // Send statistics to server
            sendStatistics(mServerStatistics, kServerStatistics);
        }
        break;
        } // switch state
        } // isProfiling
    }

        /**
         * Returns the amount of memory used by the program by:
         *   1. Requesting a Garbage Collection (just a request, may or may not
         *      happen).
         *   2. Requesting the current heap memory used by the program.
         *
         * @return a <code>long</code> value holding the amount of memory used
         * by the program in bytes
         */
        private long getUsedMemory()
        {
            // have the memory mxbean request a garbage collection
            mMemoryMXBean.gc();
            // request heap memory usage information
            MemoryUsage mu = mMemoryMXBean.getHeapMemoryUsage();
            // return the number of bytes currently used
            return mu.getUsed();
        }

    /**
     * Sets the server statistics converted to a dom structure and
     * prints the server statistics report.
     *
     * @param serverStatisticsNode The dom structure containing server statistics
     */
    public void setServerStatistics(XMLNode serverStatisticsNode)
    {
        // Storing and reporting happen together, so every new server statistics node is printed
        // and sent at once.
        mServerStatistics = serverStatisticsNode;
        
        printReport(SERVER_STATISTICS);
    }

    /**
     * Formats the passed time according to the mSimpleDateFormat
     * defined above.
     *
     * @param stamp The time to be formatted
     * @return The formatted time string
     */
    private String formatTimeStamp(long stamp)
    {
        String result = "no time stamp";
        
        // -1 is the unset-slot value written by clearData.
        if (stamp != -1)
            result = mSimpleDateFormat.format(new Date(stamp));
        return result;
    }

    /**
     * Set the name of the communication block. The name reflects the
     * first event triggered which grouped roundtrips together.
     *
     * @param name The name of the communication block
     */
    public void setCommunicationBlockName(String name)
    {
        // Used as the block label in every report mode and cleared when the block resets.
        mCommunicationBlockName = name;
    }

    /**
     * Returns the name of the communication block.
     *
     * @return The name of the communication block
     */
    public String getCommunicationBlockName()
    {
        return mCommunicationBlockName;
    }

    /**
     * Returns the number of round trips (blocks) inside
     * the communication block.
     *
     * @return The number of roundtrips inside the communication block
     */
    public int getRoundTripCount()
    {
        return mRoundTripCount;
    }

    /**
     * -1 marks a slot as never stamped; real times from System.currentTimeMillis are non-negative.
     */
    private void clearData(long[] roundTripData)
    {
        for (int a = 0; a < roundTripData.length; a++)
            roundTripData[a] = -1;
    }

    /**
     * Create the dom structure of client statistics for the
     * send to server service. Take the information from mData
     * and add these information to the document.
     *
     * @return The dom structure containing all client statistics
     */
    public XMLNode createClientStatisticsDom()
    {
        // Builds a "Statistics" node with one "Statistic" child per figure, each holding name,
        // value and, except for the round-trip count, unit "ms". The figures use the same
        // arithmetic as the GuiOpened report.
        XMLNode roundTripsNode = null;
        XMLNode totalTimeNode = null;
        XMLNode parsingTimeNode = null;
        XMLNode processingTimeNode = null;
        XMLNode backendTimeNode = null;
        XMLNode clientStatistics = null;
        long parsingTime = 0, processingTime = 0, endComm, startComm;


        clientStatistics = new XMLNode("Statistics");

        // Number of round trips
        roundTripsNode = new XMLNode("Statistic");
        roundTripsNode.setAttribute("name", "Number of round trips");
        roundTripsNode.setAttribute("value", getRoundTripCount());
        clientStatistics.add(roundTripsNode);

        // Like printReport, this requires a non-empty mData.
        endComm = mData.lastElement()[CommunicationBlockEnded];
        startComm = mData.firstElement()[CommunicationBlockStarted];

        // Total round trip time
        totalTimeNode = new XMLNode("Statistic");
        totalTimeNode.setAttribute("name", "Total time");
        totalTimeNode.setAttribute("value",
                                   new Long(endComm - startComm).toString());
        totalTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(totalTimeNode);


        for (int roundTripCount = 0; roundTripCount < mData.size(); roundTripCount++)
        {
            long[] data = mData.elementAt(roundTripCount);
            
            if(data[BlockParsing] != -1 && data[BlockProcessing] != -1)
                parsingTime += (data[BlockProcessing] - data[BlockParsing]);       
            // Same per-trip processing rule as printReport: end at GuiOpened when stamped, else at
            // ResultParsing.
            if(data[ResultParsing] != -1 && data[BlockProcessing] != -1)
                if(data[GuiOpened] != -1)
                    processingTime += (data[GuiOpened] - data[BlockProcessing]);
                else
                    processingTime += (data[ResultParsing] - data[BlockProcessing]);
        }

        // Estimated backend time
        backendTimeNode = new XMLNode("Statistic");
        backendTimeNode.setAttribute("name", "Estimated backend time");
        backendTimeNode.setAttribute("value",
                                     new Long(endComm - startComm - parsingTime - processingTime).toString());
        backendTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(backendTimeNode);

        // Parsing time
        parsingTimeNode = new XMLNode("Statistic");
        parsingTimeNode.setAttribute("name", "Parsing time");
        parsingTimeNode.setAttribute("value",
                                     new Long(parsingTime).toString());
        parsingTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(parsingTimeNode);

        // Processing time
        processingTimeNode = new XMLNode("Statistic");
        processingTimeNode.setAttribute("name", "Processing time");
        processingTimeNode.setAttribute("value",
                                        new Long(processingTime).toString());
        processingTimeNode.setAttribute("unit", "ms");
        clientStatistics.add(processingTimeNode);

        return clientStatistics;
    }


    /**
     * Passes the statistics to the client or server statistics handler.
     *
     * @param statistics The statistics dom structure
     * @param mode kClientStatistics or kServerStatistics
     */
    private void sendStatistics(XMLNode statistics, int mode)
    {
        // Any exception from the handlers is logged through T.raceError and swallowed, so
        // printReport finishes normally.
        try
        {
            switch (mode)
            {
            case kClientStatistics:
                Statistics.handleClientStatistics(statistics);
                break;
            case kServerStatistics:
                Statistics.handleServerStatistics(statistics);
                break;
            default:
                T.raceError("GuiProfileData.sendStatistics()" +
                            " unknown mode: " + mode);
            }
        }
        catch (Exception e)
        {
            T.raceError("GuiProfileData.sendStatistics()" +
                        " exception occured: " + e);
        }
    }
}
