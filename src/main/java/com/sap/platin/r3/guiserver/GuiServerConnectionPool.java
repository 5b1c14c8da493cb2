/*
 * Routes incoming HTTP server requests to connection objects held in a table keyed by a random
 * transport id. A POST to "/create" builds and registers a new connection, while "/open!",
 * "/close!" and "/data!" URIs carry the id after the prefix and are forwarded to the matching
 * connection. A GET returns a plain-text status report instead. Each request is recorded as
 * pending while it is processed, so the report can list unfinished ones, and an optional
 * background thread periodically asks every pooled connection to close itself if idle.
 */
package com.sap.platin.r3.guiserver;

import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**********************************************************
 * GuiServerConnectionPool - the server HTTP connections,
 * keyed by their transport id. */
public class GuiServerConnectionPool implements GuiHttpSrvRequestHandlerI {

	/**
	 * Transport id to GuiServerHttpConnection; entries are added on create and removed on close,
	 * on a failed create, or when any request naming that id fails.
	 */
	private Hashtable mConnectionPool;

	/**
	 * Pending requests are the keys; the empty-string value is only a placeholder.
	 */
	private Hashtable mPendingHttpSrvRequests;

	private final SecureRandom mTransportIdRandom = new SecureRandom();

	/**
	 * maxIdleTime is in seconds (IdleTimer multiplies by 1000); zero starts no idle timer.
	 */
	public GuiServerConnectionPool(String iniFile, String libraryPath, int maxIdleTime) {
		mConnectionPool = new Hashtable();
		mPendingHttpSrvRequests = new Hashtable();
		if (libraryPath != null) {
			PathInfo.getCurrent().setBinaryPath(new File(libraryPath));
		}
		if (maxIdleTime != 0) {
			(new IdleTimer(maxIdleTime)).start();
		}
	}

	@Override
	public void handleHttpSrvRequest(GuiHttpSrvRequest httpSrvRequest) {
		// Registered before processing so a concurrent GET status report can list it;
		// processHttpSrvRequest removes it again in its finally block.
		mPendingHttpSrvRequests.put(httpSrvRequest , "");
		processHttpSrvRequest(httpSrvRequest);
	}

	public void addServerHttpConnection(GuiServerHttpConnection serverHttpConnection) {
		T.raceLog("LOG", serverHttpConnection.getTransportId() + " added");
		mConnectionPool.put(serverHttpConnection.getTransportId() , serverHttpConnection);
	}

	public void removeServerHttpConnection(GuiServerHttpConnection serverHttpConnection) {
		T.raceLog("LOG", serverHttpConnection.getTransportId() + " removed");
		mConnectionPool.remove(serverHttpConnection.getTransportId());
	}

	public void closeIfIdleSince(long checkPointMillis) {
		Enumeration en = mConnectionPool.elements();
		while (en.hasMoreElements()) {
			GuiServerHttpConnection serverHttpConnection = (GuiServerHttpConnection)en.nextElement();
			serverHttpConnection.closeIfIdleSince(checkPointMillis);
		}
	}

	private void processHttpSrvRequest(GuiHttpSrvRequest httpSrvRequest) {
		String requestMethod;
		String requestUri;
		String transportId = null;

		try {
			requestMethod = httpSrvRequest.getRequestMethod();

			// handle GET requests separately by reporting the status
			if (requestMethod.equals("GET")) {
				reportStatus(httpSrvRequest);
				return;
			}

			// handle POST request by forwarding it to the actual connection
			// identified by transportId
			if (!requestMethod.equals("POST")) {
				throw new Exception("unsupported request method: " + requestMethod);
			}
			requestUri = httpSrvRequest.getRequestUri();
			if (T.race("HTTP")) {T.race("HTTP", "GuiServerConnectionPool: incoming request for " + requestUri);}
			if (requestUri.equals("/create")) {
				processHttpCreateRequest(httpSrvRequest);
			}
			else {
				if (requestUri.startsWith("/open!")) {
					// The id is whatever follows the prefix: "/open!" is six characters, so
					// "/open!ab12" yields "ab12"; "/close!" needs seven.
					transportId = requestUri.substring(6);
					processHttpOpenRequest(httpSrvRequest, transportId);
				}
				else {
					if (requestUri.startsWith("/close!")) {
						transportId = requestUri.substring(7);
						processHttpCloseRequest(httpSrvRequest, transportId);
					}
					else {
						if (requestUri.startsWith("/data!")) {
							transportId = requestUri.substring(6);
							processHttpDataToServer(httpSrvRequest, transportId);
						}
						else {
							throw new Exception("illegal request format: " + requestUri);
						}
					}
				}
			}
		}
		catch (Exception e) {
			// Any failure, including in a GET, answers 400 with the exception message; when an id
			// was parsed and is still pooled, that connection is dropped, so later requests with
			// the id fail as unknown.
			T.raceError("GuiServerHttpConnection.processHttpSrvRequest(" + transportId + ")" + e);
			e.printStackTrace();
			GuiServerHttpConnection serverHttpConnection = null;
			try {
				httpSrvRequest.writeError(HttpURLConnection.HTTP_BAD_REQUEST, e.getMessage());
				if (transportId != null) {
					serverHttpConnection = (GuiServerHttpConnection)mConnectionPool.get(transportId);
					// the transport id may be unknown to the pool
					if (serverHttpConnection != null) {
						removeServerHttpConnection(serverHttpConnection);
					}
				}
			}
			catch (Exception e2) {
				T.raceError("GuiServerHttpConnection.processHttpSrvRequest(" + transportId + "): " + "Cannot remove server connection after failure: " + e2);
				e2.printStackTrace();
			}
		}
		finally {
			mPendingHttpSrvRequests.remove(httpSrvRequest);
		}
	}

	private void processHttpCreateRequest(GuiHttpSrvRequest httpSrvRequest) throws Exception {
		GuiServerHttpConnection serverHttpConnection = new GuiServerHttpConnection(this);
		// The id is assigned and pooled before the connection handles the create; on failure it is
		// removed and the exception rethrown, so the outer handler replies 400 without a second
		// removal because its transportId is still null.
		String transportId = createTransportId();
		serverHttpConnection.setTransportId(transportId);
		addServerHttpConnection(serverHttpConnection);
		try {
			serverHttpConnection.processHttpCreateRequest(httpSrvRequest);
		}
		catch (Exception e) {
			removeServerHttpConnection(serverHttpConnection);
			throw e;
		}
	}

	/**
	 * Draws 16 random bytes and writes each as two lowercase hex digits, giving 32 characters;
	 * masking with 0xff turns a negative byte such as -1 into "ff". A new draw is made while the
	 * id is already pooled.
	 */
	private String createTransportId() {
		byte[] bytes = new byte[16];
		String transportId;
		do {
			mTransportIdRandom.nextBytes(bytes);
			StringBuilder sb = new StringBuilder(bytes.length * 2);
			for (int i = 0; i < bytes.length; i++) {
				sb.append(String.format("%02x", bytes[i] & 0xff));
			}
			transportId = sb.toString();
		} while (mConnectionPool.containsKey(transportId));
		return transportId;
	}

	private void processHttpOpenRequest(GuiHttpSrvRequest httpSrvRequest, String transportId)  throws Exception {
		GuiServerHttpConnection serverHttpConnection = (GuiServerHttpConnection)mConnectionPool.get(transportId);
		if (serverHttpConnection == null) {
			throw new Exception("unknown transport id '" + transportId + "'");
		}
		serverHttpConnection.processHttpOpenRequest(httpSrvRequest);
	}

	private void processHttpCloseRequest(GuiHttpSrvRequest httpSrvRequest, String transportId) throws Exception {
		GuiServerHttpConnection serverHttpConnection = (GuiServerHttpConnection)mConnectionPool.get(transportId);
		// The request body is still consumed and an empty blob answered, so a client closing after
		// its connection has gone gets a normal reply instead of a 400.
		if (serverHttpConnection == null) {
			// Allow closes even though there's no connection around anymore
			// Flush data from client
			httpSrvRequest.readBlob();
			httpSrvRequest.writeBlob(null);
		}
		else {
			serverHttpConnection.processHttpCloseRequest(httpSrvRequest);
			// Removal follows the connection's own close handling, so the id stays resolvable
			// until that finishes.
			removeServerHttpConnection(serverHttpConnection);
		}
	}

	private void processHttpDataToServer(GuiHttpSrvRequest httpSrvRequest, String transportId) throws Exception {
		GuiServerHttpConnection serverHttpConnection = (GuiServerHttpConnection)mConnectionPool.get(transportId);
		if (serverHttpConnection == null) {
			throw new Exception("unknown transport id '" + transportId + "'");
		}
		serverHttpConnection.processHttpDataToServer(httpSrvRequest);
	}

	private void reportStatus(GuiHttpSrvRequest httpSrvRequest) throws Exception {
		StringWriter	stringWriter = new StringWriter();
		PrintWriter	w = new PrintWriter(stringWriter);

		w.println("GuiServerConnectionPool");
		w.println("=======================");
		w.println();

		// The GET being answered removes itself so the report lists only other requests.
		mPendingHttpSrvRequests.remove(httpSrvRequest);
		Enumeration pendingRequests = mPendingHttpSrvRequests.keys();
		if (pendingRequests.hasMoreElements()) {
			w.println("    Unhandled HTTP requests");
			while (pendingRequests.hasMoreElements()) {
				GuiHttpSrvRequest pendingHttpSrvRequest = (GuiHttpSrvRequest)pendingRequests.nextElement();
				w.println("        " + pendingHttpSrvRequest.toString());
			}
			w.println();
		}

		Enumeration connections = mConnectionPool.elements();
		while (connections.hasMoreElements()) {
			GuiServerHttpConnection serverHttpConnection = (GuiServerHttpConnection)connections.nextElement();
			serverHttpConnection.reportStatus(w);
		}

		// The request body is read before the reply text is written.
		httpSrvRequest.readBlob();
		w.close();
		httpSrvRequest.writeText(stringWriter.toString());
		stringWriter.close();
	}

	/**
	 * Runs forever, periodically sweeping the pool for idle connections.
	 */
	private class IdleTimer extends Thread {
		private int mMaxIdleTimeMillis;
		private int mIntervalMillis;

		public IdleTimer(int maxIdleTime) {
			mMaxIdleTimeMillis = 1000 * maxIdleTime;
			// Sweep interval is one twentieth of the idle limit when that is at least 100 s, else
			// 5 s: maxIdleTime 600 gives 600000 ms and a 30000 ms interval; 60 gives 5000 ms.
			mIntervalMillis = (mMaxIdleTimeMillis >= 100000) ? (mMaxIdleTimeMillis / 20) : 5000;
		}

		@Override
		public void run() {
			while (true) {
				try {
					sleep(mIntervalMillis);
				}
				catch (InterruptedException e) { }
				// The checkpoint is now minus the idle limit; each connection decides itself
				// whether it has been idle since before it.
				closeIfIdleSince((new Date()).getTime() - mMaxIdleTimeMillis);
			}
		}
	}
}
