package com.sap.platin.base.protocol;

import com.sap.platin.base.util.GuiObjectQueue;
import com.sap.platin.trace.T;

import java.util.Hashtable;

/**
 *
 * Receives content objects of type <B>GuiProtocolUnitI</B> and dispatches
 * them to their correspondent handlers according to the content protocol.
 *
 * @see GuiProtocolUnitI
 *
 */

public class GuiMultiplexer
  implements GuiDataFromServerHandlerI, GuiDataToServerHandlerI, GuiCloseRequestHandlerI, Runnable
{
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiMultiplexer.java#1 $";
   
   // =====================================
   // start of implementation of public methods
   // =====================================

   /**
    * 
    * started as separate thread
    * 
    */
   public void run()
   {
      // The counter is static, so numbering runs across all multiplexers: the first worker started
      // gets mName + "1", the next one started by any instance gets its own name + "2".
      mWorkerThread.setName(mName + mThreadId++);

      if (T.race("MUX"))
      {
         T.race("MUX", mName + ".run");
      }

      while (true)
      {
         GuiMultiplexerJob job = waitForWork();

         // Both fields null is the sentinel that only stop() enqueues. The worker returns on it,
         // so no job queued after the sentinel is ever processed.
         if (job.mProtocolUnit == null && job.mHandler == null)
         {
            // null value indicates last queue entry ( end of thread )
            if (T.race("MUX"))
            {
               T.race("MUX", mName + ": thread finished");
            }
            System.gc();
            return;
         }

         // Handler exceptions are only traced and printed, and the loop goes on. A failing
         // asynchronous unit never reaches the code that enqueued it and never ends the worker.
         try
         {
            // A unit that implements more than one of these interfaces is dispatched by the first
            // match. The handler cast holds because each handle* method enqueues the unit with a
            // handler from the table of the same kind.
            if (job.mProtocolUnit instanceof GuiDataFromServerI)
            {
               processDataFromServer((GuiDataFromServerI) job.mProtocolUnit, (GuiDataFromServerHandlerI) job.mHandler);
            }
            else if (job.mProtocolUnit instanceof GuiDataToServerI)
            {
               processDataToServer((GuiDataToServerI) job.mProtocolUnit, (GuiDataToServerHandlerI) job.mHandler);
            }
            else if (job.mProtocolUnit instanceof GuiCloseRequestI)
            {

               processCloseRequest((GuiCloseRequestI) job.mProtocolUnit, (GuiCloseRequestHandlerI) job.mHandler);
            }
            else
            {
               // A job with a null unit and a non-null handler also lands here. getClass() then
               // throws NullPointerException, which the same catch reports.
               throw new Exception("GuiMultiplexer.run: illegal protocol unit type '" + job.mProtocolUnit.getClass().getName());
            }
         }
         catch (Exception e)
         {
            T.raceError(mName + ": " + e.getMessage());
            e.printStackTrace();
         }
      }
   }

   /**
    *
    * start listener for incoming queue
    *
    */
   public synchronized void start()
   {
      // mOpened is never reset, so an instance starts at most one worker. Calling start() again
      // after stop() only traces an error.
      if (mOpened)
      {
         T.raceError("GuiMultiplexer.start: already running");
         return;
      }

      mOpened = true;

      mWorkerThread = new Thread(this);
      // As a daemon thread, the worker does not keep the JVM alive on its own.
      mWorkerThread.setDaemon(true);
      mWorkerThread.start();
   }

   /**
    *
    * stop listener for incoming queue
    *
    */
   public synchronized void stop()
   {
      // stop() does not interrupt the worker and returns at once. The worker ends only when it
      // dequeues the sentinel; use waitForThreadEnd() to wait for that.
      if (T.race("MUX"))
      {
         T.race("MUX", mName + ".stop");
      }
      // destroy thread
      enqueueJob(null, null);
   }

   /**
    *
    * wait for end of thread
    * 
    * @param timeout maximum waiting time in milliseconds ( or <code>0</code>for no timeout)
    * 
    */
   public void waitForThreadEnd(int timeout)
   {
      // Returns at once if start() was never called or the worker has already ended. A timeout of
      // 0 or less waits without limit.
      if (mWorkerThread != null && mWorkerThread.isAlive())
      {
         // This stays the reported reason when join returns normally but the worker is still
         // alive.
         String error = "timeout";
         try
         {
            if (timeout > 0)
            {
               mWorkerThread.join(timeout);
            }
            else
            {
               mWorkerThread.join();
            }
         }
         catch (java.lang.InterruptedException e)
         {
            // The interrupt is recorded, not rethrown. It is traced only if the worker is still
            // alive afterwards.
            error = "interrupted: " + e;
         }

         if (mWorkerThread.isAlive())
         {
            T.raceError("GuiMultiplexer.waitForThreadEnd failed (" + mName + "): " + error);
         }
      }
   }

   // =====================================
   // start of implementation of Object methods
   // =====================================

  /**
   * string representation of the object
   */
  public String toString()
  {
     // The identity hash tells apart multiplexers that share a name.
     return "GuiMultiplexer(" +
            mName +
            ")@" +
            Integer.toHexString(System.identityHashCode(this));
  }

   // =====================================
   // start of private implementation
   // =====================================

  /**
   * defines a job entry for the asynchron queue
   */
  private class GuiMultiplexerJob
  {
    /**
     * A job with both fields null is the end-of-thread sentinel.
     */
    public GuiProtocolUnitI mProtocolUnit;   // content object
    public Object           mHandler;        // handler: GuiDataFromServerHandlerI, GuiDataToServerHandlerI or GuiCloseRequestHandlerI

    public GuiMultiplexerJob( GuiProtocolUnitI protocolUnit,   // content object
                              Object           handler)        // handler: GuiDataFromServerHandlerI, GuiDataToServerHandlerI or GuiCloseRequestHandlerI
    {
      mProtocolUnit = protocolUnit;
      mHandler      = handler;
    }
  }

  /**
   * defines a protocol handler
   */
  private class GuiProtocolHandlerInfo
  {
    public Object mHandler; // GuiDataFromServerHandlerI, GuiDataToServerHandlerI or GuiCloseRequestHandlerI
    /**
     * When true, the unit is queued for the single worker thread. When false, it runs on the
     * caller's thread and exceptions reach the caller.
     */
    public boolean mAsync; // true, if handled asynchronously

    public GuiProtocolHandlerInfo(Object handler,   // GuiDataFromServerHandlerI, GuiDataToServerHandlerI or GuiCloseRequestHandlerI
                                  boolean async    // true, if handled asynchronously
    )
    {
       mHandler = handler;
       mAsync = async;
    }
  }

  /**
   * No thread is started here; asynchronous handlers run only after start().
   */
  public GuiMultiplexer(String name)
  {
     if (T.race("MUX"))
     {
        T.race("MUX", "GuiMultiplexer.<init>: " + name);
     }
     mName = name;
  }

  /**
   *
   * enqueue protocol unit
   *
   */
  private synchronized void enqueueJob( GuiProtocolUnitI protocolUnit, Object handler)
  {
     // The queue is guarded by this object's monitor. notify() is enough because only the one
     // worker thread waits on it.
     mJobQueue.put(new GuiMultiplexerJob(protocolUnit, handler));
     notify();
  }

  /**
   *
   * wait for new protocol unit
   *
   */
  private synchronized GuiMultiplexerJob waitForWork()
  {
     // Re-checked after every wake-up. An interrupt is traced and waiting goes on, so only the
     // stop() sentinel ends the worker.
     while (mJobQueue.isEmpty())
     {
        try
        {
           wait();
        }
        catch (java.lang.InterruptedException e)
        {
           T.raceError("GuiMultiplexer.waitForWork() name= " + mName + ": interrupted", e);
        }
     }

    // The cast holds because enqueueJob is the only place that puts into the queue.
    return (GuiMultiplexerJob) mJobQueue.get();
  }

  /**
   *
   * register data-from-server handler for specific content protocol
   *
   * @param contentProtocol       the handling content protocol
   * @param dataFromServerHandler the handler
   * @param async                 true, if handled asynchronously in a separate thread
   *
   */
  public void setDataFromServerHandler(String                    contentProtocol,
                                       GuiDataFromServerHandlerI dataFromServerHandler,
                                       boolean                   async)
  {
    // Registering the same protocol again replaces the previous handler. A null protocol makes
    // Hashtable throw NullPointerException.
    mDataFromServerHandlers.put(contentProtocol,
                                new GuiProtocolHandlerInfo(dataFromServerHandler, async));

  }

  /**
   *
   * register data-to-server handler for specific content protocol
   *
   * @param contentProtocol     the handling content protocol
   * @param dataToServerHandler the handler
   * @param async               true, if handled asynchronously in a separate thread
   *
   */
  public void setDataToServerHandler(String                   contentProtocol,
                                     GuiDataToServerHandlerI  dataToServerHandler,
                                     boolean                  async)
  {
    mDataToServerHandlers.put(contentProtocol,
                              new GuiProtocolHandlerInfo(dataToServerHandler, async));

  }

  /**
   *
   * register close request handler for specific content protocol
   *
   * @param contentProtocol     the handling content protocol
   * @param closeRequestHandler the handler
   * @param async               true, if handled asynchronously in a separate thread
   *
   */
  public void setCloseRequestHandler(String                  contentProtocol,
                                     GuiCloseRequestHandlerI closeRequestHandler,
                                     boolean                 async)
  {
    mCloseRequestHandlers.put(contentProtocol,
                              new GuiProtocolHandlerInfo(closeRequestHandler, async));
  }


   /**
    * Process fetched job: data from server
    *
    */
   private void processDataFromServer(GuiDataFromServerI dataFromServer, GuiDataFromServerHandlerI dataFromServerHandler) throws Exception
   {
      dataFromServerHandler.handleDataFromServer(dataFromServer);
   }

   /**
    * Process fetched job: data to server
    *
    */
   private void processDataToServer(GuiDataToServerI dataToServer, GuiDataToServerHandlerI dataToServerHandler) throws Exception
   {
      dataToServerHandler.handleDataToServer(dataToServer);
   }

   /**
    * Process fetched job: close request
    *
    */
   private void processCloseRequest(GuiCloseRequestI closeRequest, GuiCloseRequestHandlerI closeRequestHandler) throws Exception
   {
      closeRequestHandler.handleCloseRequest(closeRequest);
   }

   /**
    * Process close request
    */
   public void handleCloseRequest(GuiCloseRequestI closeRequest)
      throws Exception
   {
      if (T.race("PDU"))
      {
         T.race("PDU", mName + ": " + closeRequest);
      }

      // search close handler for this content protocol
      GuiProtocolHandlerInfo protocolHandlerInfo =  mCloseRequestHandlers.get(closeRequest.getContentProtocol());
      // A null content protocol is not checked first here, so Hashtable.get throws
      // NullPointerException for it.
      if (protocolHandlerInfo == null)
      {
         throw new Exception("GuiMultiplexer.handleCloseRequest: illegal protocol '" + closeRequest.getContentProtocol() + "'");
      }

      // An asynchronous job waits in the queue until start() has launched the worker. Async jobs
      // of all three kinds share that one thread.
      if (protocolHandlerInfo.mAsync)
      {
         // asynchronous: let the close request handler process the close request in a separate thread
         enqueueJob(closeRequest, protocolHandlerInfo.mHandler);
      }
      else
      {
         // synchronous: the close request will be processed now
         processCloseRequest(closeRequest, (GuiCloseRequestHandlerI) protocolHandlerInfo.mHandler);
      }
   }

   /**
    * Process data from server
    */
   public void handleDataFromServer(GuiDataFromServerI dataFromServer)
      throws Exception
   {
      String contentProtocol;

      if (T.race("PDU"))
      {
         T.race("PDU", mName + ": " + dataFromServer);
      }

      contentProtocol = dataFromServer.getContentProtocol();
      // Checked explicitly because Hashtable.get(null) would throw NullPointerException with no
      // message.
      if (contentProtocol == null)
      {
         throw new Exception("GuiMultiplexer.handleDataFromServer: illegal content protocol 'null'");
      }

      // search data from server handler for this content protocol
      GuiProtocolHandlerInfo protocolHandlerInfo =  mDataFromServerHandlers.get(contentProtocol);
      if (protocolHandlerInfo == null)
      {
         throw new Exception("GuiMultiplexer.handleDataFromServer: illegal content protocol '" + dataFromServer.getContentProtocol() + "'");
      }

      if (protocolHandlerInfo.mAsync)
      {
         // asynchronous: let the dataFromServer handler process the data from server in a separate thread
         enqueueJob(dataFromServer,    protocolHandlerInfo.mHandler);
      }
      else
      {
         // synchronous: the data will be processed now
         processDataFromServer(dataFromServer, (GuiDataFromServerHandlerI) protocolHandlerInfo.mHandler);
      }
   }

   /**
    * Process DataToServer
    */
   public void handleDataToServer(GuiDataToServerI dataToServer)
      throws Exception
   {
      if (T.race("PDU"))
      {
         T.race("PDU", mName + ": " + dataToServer);
      }

      String contentProtocol = dataToServer.getContentProtocol();

      // Checked explicitly because Hashtable.get(null) would throw NullPointerException with no
      // message.
      if (contentProtocol == null)
      {
         throw new Exception("GuiMultiplexer.handleDataToServer: illegal content protocol 'null'");
      }

      // search data to server handler for this content protocol
      GuiProtocolHandlerInfo protocolHandlerInfo =  mDataToServerHandlers.get(contentProtocol);
      if (protocolHandlerInfo == null)
      {
         throw new Exception("GuiMultiplexer.handleDataToServer: illegal content protocol '" + dataToServer.getContentProtocol() + "'");
      }

      if (protocolHandlerInfo.mAsync)
      {
         // asynchronous: let the dataToServer handler process the data to server in a separate thread
         enqueueJob(dataToServer,    protocolHandlerInfo.mHandler);
      }
      else
      {
         // synchronous: the data will be processed now
         processDataToServer(dataToServer, (GuiDataToServerHandlerI) protocolHandlerInfo.mHandler);
      }
   }

   /**
    * hashtable for registration of data from server handler;
    * key:    content protocol
    * value:  GuiProtocolHandlerInfo
    */
   private Hashtable<String, GuiProtocolHandlerInfo> mDataFromServerHandlers = new Hashtable<String, GuiProtocolHandlerInfo>();

   /**
    * hashtable for registration of data to server handler
    * key:    content protocol
    * value:  GuiProtocolHandlerInfo
    */
   private Hashtable<String, GuiProtocolHandlerInfo> mDataToServerHandlers = new Hashtable<String, GuiProtocolHandlerInfo>();

   /**
    * hashtable for registration of close request handler
    * key:    content protocol
    * value:  GuiProtocolHandlerInfo
    */
   private Hashtable<String, GuiProtocolHandlerInfo> mCloseRequestHandlers = new Hashtable<String, GuiProtocolHandlerInfo>();

   /**
    * Stays null until start(); waitForThreadEnd() relies on that to return at once.
    */
   private Thread mWorkerThread = null;

   private GuiObjectQueue mJobQueue = new GuiObjectQueue();

   /**
    * Convenience name to allow debugging.
    */
   private String mName;

   // counter used for worker thread names
   private static int mThreadId = 1;

   private boolean mOpened = false;
}
