package com.sap.platin.r3.guiserver;

import com.sap.platin.base.util.Getopt;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.trace.T;

import java.awt.KeyboardFocusManager;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * HTTP server for platin.<br>
 * 
 * To use the guiserver for test purposes, start it locally by<br>
 * java com.sap.platin.r3.guiserver.GuiServer -s 80 -i &lt;inifile&gt; <br>
 * or, activate traces (e.g. codes CON, SES, APL, EVT, HTTP1)<br>
 * java com.sap.platin.r3.guiserver.GuiServer -s 80 -t CON,SES,APL,EVT,HTTP1 -i &lt;inifile&gt;
 */
public class GuiServer implements Runnable {
  /** port to listen on */
  int mPort;
  /** connection-object handler */
  GuiHttpSrvRequestHandlerI mHttpSrvRequestHandler;

  /** 
   * Usage: java com.sap.platin.r3.guiserver.GuiServer -s &lt;port&gt; [-t &lt;traceSpecification&gt;] [-l &lt;logFileName&gt;]<br>
   * Reads following switch-options:
   * <dl>
   * <dt><b>-s &lt;port&gt;</b></dt>
   * <dd>  TCP port to listen on.</dd>
   * <dt><b>-i &lt;ini-file&gt;</b></dt>
   * <dd> File holding configuration input.</dd>
   * <dt><b>-t &lt;traceSpecification&gt;</b></dt>
   * <dd>   optional list of trace codes (e.g. CON, SES, APL, EVT, HTTP1)</dd>
   * <dt><b>-l &lt;logFileName&gt;</b></dt>
   * <dd>  optional trace file name</dd>
   * <dt><b>-p &lt;libdir&gt;</b></dt>
   * <dd> reserved</dd>
   * <dt><b>-m &lt;maxIdle&gt;</b></dt>
   * <dd> close idle connections after &lt;maxIdle&gt; seconds</dd>
   * </dl>
   */
  public static void main(String argv[]) {
    String iniFile = null;
    String traceOn = null;
    String traceFileName = null;
    String libDir = null;
    int port = 80;
    int maxIdleTime = 3600; //seconds 

    Getopt getopt = new Getopt(argv, "s:t:l:i:p:m:?");
    getopt.opterr(true);

    while (getopt.hasMoreOptions()) {
      switch (getopt.nextOption()) {           
      case 's': port = Integer.parseInt(getopt.optarg()); break;
      case 't': traceOn = getopt.optarg(); break;
      case 'm': maxIdleTime = Integer.parseInt(getopt.optarg()); break;
      case 'l': traceFileName = getopt.optarg(); break;
      case 'p': libDir = getopt.optarg(); break;
      case 'i': iniFile = getopt.optarg(); break;
      default:
        usage();
      }
    }
    
    if (traceFileName!=null) {
      T.raceToFile(traceFileName);
    }
    if (traceOn!=null) {
      T.raceSetup(traceOn,",;:\n\r\t ");
    }
      
    T.raceLog("LOG", "GuiServer: started with port=" + port + ", maxIdleTime=" + maxIdleTime);

    // make sure that the GuiKeyboardFocusManager is used instead of the default one
    KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    if(!(kfm instanceof GuiKeyboardFocusManager)) {
      kfm = GuiKeyboardFocusManager.KeyboardFocusManagerFactory.createKeyboardFocusManager();
      KeyboardFocusManager.setCurrentKeyboardFocusManager(kfm);
    }
    
    GuiServer guiServer = new GuiServer(port);
    // Create a connection pool for the servers and the clients
    GuiServerConnectionPool connectionPool = new GuiServerConnectionPool(iniFile, libDir, maxIdleTime);
    // Tell the server, that the connectionPool is the connection handler
    guiServer.setHttpSrvRequestHandler(connectionPool);
    guiServer.run();
  }
  
  static private void usage() {
    System.err.println(
      "com.sap.platin.guiserver.GuiServer: HTTP server for PlatinGui\n"+
      "\n"+
      "Usage: com.sap.platin.guiserver.GuiServer [options]\n"+
      "\n"+
      "Available options:\n"+
      "-s <port>           TCP port to listen on (default 80)\n"+
      "-i <iniFile>        reads configuration input from the file <iniFile>\n"+ 
      "-t <traceKeys>      activates all trace keys contained in string <traceKeys>\n"+
      "                    (delimited by commas, e.g. CON,SES,EVT,C_AGI)\n"+
      "-l <traceFile>      writes trace information activated by trace keys with the option -t\n"+
      "                    and logging information into the log file <traceFile>\n"+
      "-p <libdir>         reserved (for internal testing purposes)\n"+
      "-m <maxIdle>        close idle connections after <maxIdle> seconds (default 3600, i.e. 60 minutes)\n"+
      "-?                  prints this help text\n"+
      "\n");
    System.exit(1);
  }

  private GuiServer(int port) {
    mPort = port;
  }

  // Sets current connection handler object
  public void setHttpSrvRequestHandler(GuiHttpSrvRequestHandlerI handler) {
    mHttpSrvRequestHandler = handler;
  }
  
  // Waits for incoming call and delegates to a new thread
  @Override
  public void run() {
    try {
    
    ServerSocket serverSocket = new ServerSocket(mPort);
    T.raceLog("LOG", "GuiServer: listening on port " + mPort);
    while (true) {
      Socket clientSocket;
      try {
        clientSocket = serverSocket.accept();
      } catch (IOException e) {
        e.printStackTrace();
        continue;
      }
      if (T.race("HTTP")) { T.race("HTTP","HttpConnection<init>: incoming call on socket " + clientSocket); }

      new Thread(new ClientJob(clientSocket)).start();
    }
    }catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  private class ClientJob implements Runnable {
    private Socket mClientSocket;
  
    public ClientJob(Socket clientSocket) {
      mClientSocket= clientSocket;
    }
    
    // Handles the incoming request
    @Override
    public void run() {
      // create request object representing the incoming HTTP request
      GuiHttpSrvRequest request = new GuiHttpSrvRequest(mClientSocket);
      // delegate request to connection-object handler
      mHttpSrvRequestHandler.handleHttpSrvRequest(request);
    }
    
  }
}
