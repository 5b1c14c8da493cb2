package ice.net;

import ice.debug.Debug;
import ice.net.proxy.Proxy;
import ice.net.proxy.ProxyResolver;
import ice.util.Defs;
import ice.util.alg.Listeners;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The class <code>ConnectionManager</code> manages socket connections for the
 * <code>HttpURLConnection</code> class.  It handles persistent and non-persistent
 * connections and fires appropriate events when HTTP requests and responses are
 * sent and received.
 * <p>
 * <b>Persistent Connections</b>
 * <p>
 * Persistent connections are pooled per "IP:Port" key.  When a connection is
 * requested:
 * (1) If there is no pool for the host and port, a new persistent connection is
 * created and added to a new pool.
 * (2) If the pool holds fewer than the maximum number of connections, an inactive
 * connection is reused if one exists; otherwise a new one is created.
 * (3) If the pool is full, the caller waits until a connection becomes inactive.
 * Timed out connections are removed from the pools.
 * <p>
 * If persistent connections are disabled, a new non-persistent
 * <code>BasicConnection</code> is opened for every request.
 * <p>
 * <b>Events</b>
 * <p>
 * Registered <code>HttpURLConnectionListener</code> objects are notified through
 * <code>fireHttpURLConnectionEvent(...)</code>.  If a listener consumes the event,
 * the request or response of the corresponding <code>HttpURLConnection</code> is
 * marked as cancelled.
 *
 * @see ice.debug.Debug
 * @see ice.net.HttpURLConnectionListener
 * @see ice.net.PersistentConnection
 * @see ice.util.alg.Listeners
 */
public class ConnectionManager
{

  /**
   * Default settings used for the global instance accounting in
   * <code>allocateInstance()</code> and <code>freeInstance()</code>.
   */
  private static final ConnectionManagerSettings defaultSettings = new ConnectionManagerSettings();

  /**
   * List of persistent connections.
   * The index key is a "IP:Port" value and the value is a list
   * of persistent connections.
   */
  private Hashtable persistentConnections = new Hashtable();

  /**
   * The maximum number of persistent connections to keep when using
   * persistent connections.
   */
  private int maxPersistentConnections;

  /**
   * A boolean value which is TRUE if persistent connections are enabled;
   * FALSE otherwise.
   */
  private boolean persistentEnabled;

  /**
   * The timeout, in milliseconds, for persistent connections.
   */
  private int persistentTimeout;

  /**
   * The Nagle setting; passed to <code>Socket.setTcpNoDelay(boolean)</code>.
   */
  private boolean nagleEnabled;

  /**
   * The timeout for read operations (after the connection is made).
   */
  private int soTimeout;

  /**
   * The size of the buffer to use for reading from and writing to the network.
   */
  private int readBufferSize;

  /**
   * The registered listener or an array of listeners.
   */
  private Object listeners;

  /**
   * Time, in milliseconds, the persistent connection pools were last cleaned up.
   */
  private long lastCleaned;

  /**
   * Creates a <code>ConnectionManager</code> object with default settings.
   */
  public ConnectionManager()
  {
    this(new ConnectionManagerSettings());
  } // constructor()

  /**
   * Creates a <code>ConnectionManager</code> object.
   *
   * @param settings connection manager settings.
   */
  public ConnectionManager(ConnectionManagerSettings settings)
  {
    // session is still null here, so each setter stores into this manager's own field. Each range
    // check runs first, so bad settings make construction fail with IllegalArgumentException.
    setMaxPersistentConnections(settings.getMaxPersistentConnections());
    setNagleEnabled(settings.isNagleEnabled());
    setPersistentConnectionsEnabled(settings.arePersistentConnectionsEnabled());
    setPersistentConnectionTimeout(settings.getPersistentConnectionTimeout());
    setReadBufferSize(settings.getReadBufferSize());
    setSoTimeout(settings.getSoTimeout());
  } // constructor()

  /**
   * Adds an <code>HttpURLConnectionListener</code> to the
   * <code>ConnectionManager</code> if the parameter is non-<code>null</code>.  A
   * null argument is effectively ignored.
   * The method is synchronized because the listeners are kept in a single object
   * reference (ie. a listeners array).
   *
   * @param listener the <code>HttpURLConnectionListener</code> to add.
   * @see ice.util.alg.Listeners#add(Object, Object)
   */
  public void addHttpURLConnectionListener(HttpURLConnectionListener listener)
  {
    // A null listener is ignored. Adding and removing lock on this, because Listeners returns a
    // new holder object that replaces the field.
    if (listener != null) {
      synchronized (this) {
        listeners = Listeners.add(listeners, listener);
      } // synchronized
    } // if
  } // addHttpURLConnectionListener()

  /**
   * Gets a boolean value indicating whether or not persistent connections are enabled.
   * Returns TRUE if connections are enabled; FALSE otherwise.
   *
   * @see #setPersistentConnectionsEnabled(boolean)
   */
  public boolean arePersistentConnectionsEnabled()
  {
    if (session == null) {
      return persistentEnabled;
    }
    else {
      return session.isPersistent;
    }
  } // arePersistentConnectionsEnabled()

  /**
   * Creates a new <code>CachedInputStream</code> object using the given items.
   * <p>
   * Subclasses may override this method to create a custom input stream.
   *
   * @param connection the <code>HttpURLConnection</code> instance associated
   *                   with this stream.
   * @param cm         the <code>CacheManager</code> instance associated with
   *                   this stream.
   * @param in         the underlying connection.
   * @param response   the HTTP response data associated with this stream.
   * @return a new <code>CachedInputStream</code> instance.
   */
  public CachedInputStream createInputStream(HttpURLConnection connection,
                                             CacheManager cm,
                                             Connection in,
                                             byte[] response,
                                             int resplen,
                                             int startidx)
  {
    // Get the expected content length.
    int contlen;
    // -1 stands for "length unknown". It is used when there is no connection, no response, no
    // Content-Length header, or a value that is not an integer. Only the first Content-Length
    // value is read.
    if (connection != null) {
      HttpMessage resp = connection.getResponse();
      if (resp != null && resp.containsHeader("Content-Length")) {
        try {
          contlen = Integer.parseInt(resp.getFieldValues("Content-Length")[0]);
        }
        catch (NumberFormatException nfe) {
          contlen = -1;
        }
      }
      else {
        contlen = -1;
      }
    }
    else {
      contlen = -1;
    }
    return new CachedInputStream(connection, cm, in, response, resplen, startidx, contlen);
  } // createInputStream()

  /**
   * Gets an HTTP client connection.
   *
   * @param connection the <code>HttpURLConnection</code> instance associated
   *                   with this stream.
   * @param destination URL request.
   * @param address destination host internet address.
   * @param port    destination port.
   * @return the <code>Connection</code> instance.
   */
  public Connection getConnection(HttpURLConnection connection, URL destination,
                                  InetAddress address, int port) throws IOException
  {
    HttpURLConnection conn = connection;
    // The test fails only when connection is null, and in that case conn stays null.
    if (conn instanceof HttpURLConnection) {
      String protocol = destination.getProtocol();
      String message = conn.getClass().getName();
      // The class name must match exactly, so a subclass also counts as a mismatch and is replaced
      // by a connection opened from the URL. Example: an https URL reaching this method with port
      // 80 leaves with port 443, while port 8443 is left unchanged.
      if (protocol.equals("https") && !message.equals("ice.https.HttpsURLConnection")) {
        // A secure connection needs an HttpsURLConnection.
        conn = openConnection(destination);
        ProxyResolver proxyResolver = conn.getInstanceProxyResolver();
        if (proxyResolver != null) {
          ConnectionRoute route = null;
          try {
            route = proxyResolver.findProxyForUrl(conn.getURL());
          }
          catch (Exception e) {
            Debug.ex(e);
          }
          // With a proxy route, the socket goes to the proxy's port instead of the destination
          // port. A resolver that throws is logged and then treated like a direct route.
          if (route != null && route instanceof Proxy) {
            Proxy p = (Proxy)route;
            port = p.getPort();
          }
          // No proxied secure connection --> use default
          else {
            port = port == 80 ? 443 : port;
          }
        }
        // Direct secure connection --> also use default
        else {
          port = port == 80 ? 443 : port;
        }
      }
      else if (protocol.equals("http") && !message.equals("ice.net.HttpURLConnection")) {
        // Ensure that HTTP uses the HttpURLConnection from ICE.
        conn = openConnection(destination);
        ProxyResolver proxyResolver = conn.getInstanceProxyResolver();
        if (proxyResolver != null) {
          ConnectionRoute route = null;
          try {
            route = proxyResolver.findProxyForUrl(conn.getURL());
          }
          catch (Exception e) {
            Debug.ex(e);
          }
          if (route != null && route instanceof Proxy) {
            Proxy p = (Proxy)route;
            port = p.getPort();
          }
          // No proxied insecure connection --> use default
          else {
            // For plain http, a leftover 443 is mapped back to 80. Any other port stays as given.
            port = port == 443 ? 80 : port;
          }
        }
        // Direct insecure connection --> also use default
        else {
          port = port == 443 ? 80 : port;
        }
      }
    } // if


    // If we use persistent connections, search for the given connection,
    // in the connection's list of hosts' IPs and ports.
    Connection c, internalConn;
    // A session, when present, overrides every setting of this manager and supplies its own pools.
    // The manager's own fields and the persistentConnections map are used only when there is no
    // session.
    boolean usePersistent = session == null ? persistentEnabled : session.isPersistent;
    if (usePersistent) {
      // Clean up persistent connections map every interval.
      if (session == null) {
        // The pools are swept at most once every 10000 ms (10 s). The time check is made before
        // taking the lock, so two threads may both sweep in turn.
        if (System.currentTimeMillis() - lastCleaned > 10000L) {
          if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
            Debug.trace("Cleaning up persistent connections...");
          }
          synchronized (persistentConnections) {
            if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
              Debug.trace("[Lock: required]");
            } // if
            lastCleaned = System.currentTimeMillis();
            // Get the persistent connections.
            Enumeration e = persistentConnections.keys();
            // The key count is taken before the loop, so the loop runs once for each key present
            // when the sweep starts. Empty lists are removed inside the loop.
            int num = persistentConnections.size();
            for (int i = 0; i < num; i++) {
              String key = (String)e.nextElement();
              Vector pconns = (Vector)persistentConnections.get(key);
              removeTimedOutConnections(pconns);
              if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                Debug.trace("PersistentConnectionList [" + key + "]: " +
                               "size = " + Integer.toString(pconns.size()));
              }
              // Remove keys with no connections.
              if (pconns.size() == 0) {
                persistentConnections.remove(key);
                if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                  Debug.trace("PersistentConnectionList [" + key + "]: removed!");
                }
              }
            } // for
            if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
              Debug.trace("[Lock: released]");
            }
          } // synchronized
        }
      }
      else {
        // Sessions use their own clean interval and guard the sweep with the map's monitor, as the
        // lookups do.
        if (System.currentTimeMillis() - session.lastCleanedAt > session.CLEAN_INTERVAL) {
          synchronized(session.theConnections) {
            session.lastCleanedAt = System.currentTimeMillis();
            Enumeration e = session.theConnections.keys();
            int num = session.theConnections.size();
            for (int i=0; i < num; i++) {
              String key = (String)e.nextElement();
              Vector pconns = (Vector)session.theConnections.get(key);
              removeTimedOutConnections(pconns);
              // Remove keys with no connections.
              if (pconns.size() == 0) session.theConnections.remove(key);
            }
          }
        }
      }
      PersistentConnection pconntmp, pconn;
      // Check if a previous persistent connection for the same host and port exists.
      String keytmp = address.getHostAddress() + ":" + port;
      if (session == null) {
        synchronized (persistentConnections) {
          if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
            Debug.trace("[Lock: required]");
          } // if
          if (persistentConnections.containsKey(keytmp)) {
            Vector pconns = (Vector)persistentConnections.get(keytmp);
            // Remove any timed out connections.
            removeTimedOutConnections(pconns);
            // Verify there is still room in the pool for this host and port.
            if (maxPersistentConnections < 0 || pconns.size() < maxPersistentConnections) {
              // See if there is any inactive connection in the pool.
              pconntmp = takeConnection(pconns, false);
              if (pconntmp != null) {
                // There IS a persistent connection available - reinitialize it.
                pconn = (PersistentConnection)pconntmp;
                // A pooled connection is handed back only if it is both reusable and not timed
                // out. The reuse path returns before the socket binding below, so a reused
                // connection keeps the socket it already has.
                if (pconn.reuseable && pconn.hasTimedOut() == false) {
                  pconn.reInit();
                  // Return persistent connection.
                  if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                    Debug.trace("[Lock: released]");
                  } // if
                  return pconn;
                }
                else {
                  // Remove the persistent connection from the vector!
                  if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                    Debug.trace("Timed out or not reusable persistent connection:\r\n" + pconn);
                  }
                  pconns.removeElement(pconn);
                  if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                    Debug.trace("Persistent connection removed:\r\n" + pconn);
                  }
                  // The connection is not usable.  Create a new connection
                  // and add it to the pool.
                  pconn = new PersistentConnection((HttpURLConnection)null,
                                                   HttpURLConnection.getGlobalCacheManager(),
                                                   this,
                                                   HttpURLConnection.getGlobalMemoryManager());
                  pconns.addElement(pconn);
                }
              }
              else {
                // A pooled connection wasn't found; open a new persistent connection.
                pconn = new PersistentConnection((HttpURLConnection)null,
                                                 HttpURLConnection.getGlobalCacheManager(),
                                                 this,
                                                 HttpURLConnection.getGlobalMemoryManager());
                pconns.addElement(pconn);
              }
            }
            else {
              // The pool is full - wait for a connection.
              pconntmp = takeConnection(pconns, false);
              while (pconntmp == null && pconns.size() >= maxPersistentConnections) {
                try {
                  persistentConnections.wait(200);
                }
                catch (InterruptedException ie) { }
                pconntmp = takeConnection(pconns, false);
              }
              if (persistentConnections.get(keytmp) == null) {
                persistentConnections.put(keytmp, pconns);
              }
              else {
                pconns = (Vector)persistentConnections.get(keytmp);
              }
              if (pconntmp != null) {
                // There IS a persistent connection available - reinitialize it.
                pconn = (PersistentConnection)pconntmp;
                if (pconn.reuseable && pconn.hasTimedOut() == false) {
                  pconn.reInit();
                  // Return persistent connection.
                  if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                    Debug.trace("[Lock: released]");
                  } // if
                  return pconn;
                }
                else {
                  // Remove the persistent connection from the vector!
                  if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                    Debug.trace("Timed out or not reusable persistent connection:\r\n" + pconn);
                  }
                  pconns.removeElement(pconn);
                  if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                    Debug.trace("Persistent connection removed:\r\n" + pconn);
                  }
                  // The connection is not usable.  Create a new connection
                  // and add it to the pool.
                  pconn = new PersistentConnection((HttpURLConnection)null,
                                                   HttpURLConnection.getGlobalCacheManager(),
                                                   this,
                                                   HttpURLConnection.getGlobalMemoryManager());
                  pconns.addElement(pconn);
                }
              }
              else {
                // A pooled connection wasn't found; open a new persistent connection.
                pconn = new PersistentConnection((HttpURLConnection)null,
                                                 HttpURLConnection.getGlobalCacheManager(),
                                                 this,
                                                 HttpURLConnection.getGlobalMemoryManager());
                pconns.addElement(pconn);
              }
            }
          } // if
          else {
            // There are no persistent connections for this IP and port.  Open a new one.
            Vector pconns = new Vector();
            pconn = new PersistentConnection((HttpURLConnection)null,
                                             HttpURLConnection.getGlobalCacheManager(),
                                             this,
                                             HttpURLConnection.getGlobalMemoryManager());
            pconns.addElement(pconn);
            persistentConnections.put(keytmp, pconns);
          } // else
          if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
            Debug.trace("[Lock: released]");
          }
        } // synchronized
      }
      else {
        // Session pools are guarded by the session's map monitor, so managers sharing one session
        // also share its locking.
        synchronized (session.theConnections) {
          if (session.theConnections.containsKey(keytmp)) {
            Vector pconns = (Vector)session.theConnections.get(keytmp);
            // Remove any timed out connections.
            removeTimedOutConnections(pconns);
            // Verify there is still room in the pool for this host and port.
            if (session.maxInstances < 0 || pconns.size() < session.maxInstances) {
              // See if there is any inactive connection in the pool.
              pconntmp = takeConnection(pconns, false);
              if (pconntmp != null) {
                // There IS a persistent connection available - reinitialize it.
                pconn = (PersistentConnection)pconntmp;
                if (pconn.reuseable && pconn.hasTimedOut() == false) {
                  pconn.reInit();
                  // Return persistent connection.
                  return pconn;
                }
                else {
                  // Remove the persistent connection from the vector!
                  pconns.removeElement(pconn);
                  // The connection is not usable.  Create a new connection
                  // and add it to the pool.
                  pconn = new PersistentConnection(HttpURLConnection.getGlobalCacheManager(),
                                                   (HttpURLConnection)null,
                                                   session);
                  pconns.addElement(pconn);
                }
              }
              else {
                // A pooled connection wasn't found; open a new persistent connection.
                pconn = new PersistentConnection(HttpURLConnection.getGlobalCacheManager(),
                                                 (HttpURLConnection)null,
                                                 session);
                pconns.addElement(pconn);
              }
            }
            else {
              // The pool is full - wait for a connection.
              pconntmp = takeConnection(pconns, false);
              while (pconntmp == null && pconns.size() >= session.maxInstances) {
                try {
                  session.theConnections.wait(200);
                }
                catch (InterruptedException ie) { }
                pconntmp = takeConnection(pconns, false);
              }
              if (session.theConnections.get(keytmp) == null) {
                session.theConnections.put(keytmp, pconns);
              }
              else {
                pconns = (Vector)session.theConnections.get(keytmp);
              }
              if (pconntmp != null) {
                // There IS a persistent connection available - reinitialize it.
                pconn = (PersistentConnection)pconntmp;
                if (pconn.reuseable && pconn.hasTimedOut() == false) {
                  pconn.reInit();
                  // Return persistent connection.
                  return pconn;
                }
                else {
                  // Remove the persistent connection from the vector!
                  pconns.removeElement(pconn);
                  // The connection is not usable.  Create a new connection
                  // and add it to the pool.
                  pconn = new PersistentConnection(HttpURLConnection.getGlobalCacheManager(),
                                                   (HttpURLConnection)null,
                                                   session);
                  pconns.addElement(pconn);
                }
              }
              else {
                // A pooled connection wasn't found; open a new persistent connection.
                pconn = new PersistentConnection(HttpURLConnection.getGlobalCacheManager(),
                                                 (HttpURLConnection)null,
                                                 session);
                pconns.addElement(pconn);
              }
            }
          } // if
          else {
            // There are no persistent connections for this IP and port.  Open a new one.
            Vector pconns = new Vector();
            pconn = new PersistentConnection(HttpURLConnection.getGlobalCacheManager(),
                                             (HttpURLConnection)null,
                                             session);
            pconns.addElement(pconn);
            session.theConnections.put(keytmp, pconns);
          } // else
        } // synchronized
      }

      // If we get to this point, we have a new persistent connection.
      // Bind a new socket to it if it is still waiting for one and return it.
      internalConn = pconn;
      PersistentConnection connect = (PersistentConnection)internalConn;
      // Only a connection still waiting for its socket gets one here. A new pooled connection is
      // created without a socket, so it reaches this branch. Any connection that already has a
      // socket at this point makes the method return null.
      if (connect.awaitingSocketCreation()) {
        // The socket comes from conn, which may be the replacement opened above rather than the
        // caller's connection. The port may also have been changed above to the proxy port or to
        // the default port for the protocol.
        connect.setSocket(conn.createSimpleSocket(address, port));
        c = internalConn;
      }
      else {
        c = null;
      }
    } // if
    // Create an HTTP 1.0 non-persistent connection over a new socket.
    else {
      if (session == null) {
        // Without persistence, every call opens a new socket, and the connection is never pooled.
        c = new BasicConnection(conn.createSimpleSocket(address, port),
                                HttpURLConnection.getGlobalCacheManager(),
                                this, HttpURLConnection.getGlobalMemoryManager());
      }
      else {
        c = new BasicConnection(HttpURLConnection.getGlobalCacheManager(),
                                conn.createSimpleSocket(address, port),
                                session);
      }
    } // else
    return c;
  } // getConnection()

  /**
   * Gets the maximum number of persistent connections to be used at a time.
   *
   * @see #setMaxPersistentConnections(int)
   */
  public int getMaxPersistentConnections()
  {
    if (session == null) {
      return maxPersistentConnections;
    }
    else {
      return session.maxInstances;
    }
  } // getMaxPersistentConnections()

  /**
   * Gets the time, in milliseconds, persistent connections are kept alive without activity.
   *
   * @see #setPersistentConnectionTimeout(int)
   */
  public int getPersistentConnectionTimeout()
  {
    if (session == null) {
      return persistentTimeout;
    }
    else {
      return session.TIMEOUTVALUE;
    }
  } // getPersistentConnectionTimeout()

  /**
   * Gets the size, in bytes, of the buffer to use for reading from and writing to the
   * network.
   *
   * @see #setReadBufferSize(int)
   */
  public int getReadBufferSize()
  {
    if (session == null) {
      return readBufferSize;
    }
    else {
      return session.READBUFFERSIZE;
    }
  } // getReadBufferSize()

  /**
   * Gets the SO_TIMEOUT value; used to specify the maximum time an operation may block
   * before the block terminates.  A value of 0 means "no timeout".
   *
   * @see #setSoTimeout(int)
   */

  public int getSoTimeout()
  {
    if (session == null) {
      return soTimeout;
    }
    else {
      return session.so_Timeout;
    }
  } // getSoTimeout()

  /**
   * Gets a boolean value indicating whether or not the Nagle algorithm is enabled.
   *
   * @see #setNagleEnabled(boolean)
   */
  public boolean isNagleEnabled()
  {
    if (session == null) {
      return nagleEnabled;
    }
    else {
      return session.enableNagle;
    }
  } // isNagleEnabled()

  /**
   * Removes an <code>HttpURLConnectionListener</code> from the
   * <code>ConnectionManager</code> if the parameter is non-<code>null</code>.
   * The method is synchronized because the listeners are kept in a single object
   * reference (ie. a listeners array).
   *
   * @param listener the <code>HttpURLConnectionListener</code> to remove.
   * @see ice.util.alg.Listeners#remove(Object, Object)
   */
  public void removeHttpURLConnectionListener(HttpURLConnectionListener listener)
  {
    if (listener != null) {
      synchronized (this) {
        listeners = Listeners.remove(listeners, listener);
      } // synchronized
    } // if
  } // removeHttpURLConnectionListener()

  /**
   * Sets the maximum number of persistent connections to be used at a time.
   *
   * @param connections the maximum number of persistent connections to be used at a time.
   * @see #getMaxPersistentConnections()
   */
  public void setMaxPersistentConnections(int connections)
  throws IllegalArgumentException
  {
    // Validation runs before anything is stored, so a rejected value leaves the previous setting
    // in place.
    checkMaxPersistentConnections(connections);
    if (session == null) {
      maxPersistentConnections = connections;
    }
    else {
      session.maxInstances = connections;
    }
  } // setMaxPersistentConnections()

  /**
   * Sets a boolean value indicating whether or not the Nagle algorithm is enabled.
   *
   * @see #isNagleEnabled()
   */
  public void setNagleEnabled(boolean enable)
  {
    if (session == null) {
      nagleEnabled = enable;
    }
    else {
      session.enableNagle = enable;
    }
  } // setNagleEnabled()

  /**
   * Sets a boolean value indicating whether or not persistent connections should
   * be used for HTTP connections.  If set to TRUE, persistent connections will be
   * used for HTTP connections.
   *
   * @param persistEnabled TRUE if persistent connections are to be used; FALSE otherwise.
   * @see #arePersistentConnectionsEnabled()
   */
  public void setPersistentConnectionsEnabled(boolean persistEnabled)
  {
    if (session == null) {
      persistentEnabled = persistEnabled;
    }
    else {
      session.isPersistent = persistEnabled;
    }
  } // setPersistentConnectionsEnabled()

  /**
   * Sets the time, in milliseconds, persistent connections are kept alive without
   * activity.
   *
   * @param milliseconds the time to keep persistent connections before closing them.
   * @see #getPersistentConnectionTimeout()
   */

  public void setPersistentConnectionTimeout(int milliseconds)
  throws IllegalArgumentException
  {
    checkPersistentConnectionTimeout(milliseconds);
    if (session == null) {
      persistentTimeout = milliseconds;
    }
    else {
      session.TIMEOUTVALUE = milliseconds;
    }
  } // setPersistentConnectionTimeout()

  /**
   * Sets the size, in bytes, of the buffer to use for reading from and writing to the
   * network.
   *
   * @param size the size of the buffer to use for reading from and writing
   *             to the network.
   * @see #getReadBufferSize()
   */
  public void setReadBufferSize(int size)
  throws IllegalArgumentException
  {
    checkReadBufferSize(size);
    if (session == null) {
      readBufferSize = size;
    }
    else {
      session.READBUFFERSIZE = size;
    }
  } // setReadBufferSize()

  /**
   * Sets the SO_TIMEOUT value, in milliseconds; used to specify the maximum time an
   * operation may block before the block terminates.  A value of 0 means
   * "no timeout".
   *
   * @param timeout the SO_TIMEOUT interval.
   * @see #getSoTimeout()
   */
  public void setSoTimeout(int timeout)
  throws IllegalArgumentException
  {
    checkSoTimeout(timeout);
    if (session == null) {
      soTimeout = timeout;
    }
    else {
      session.so_Timeout = timeout;
    }
  } // setSoTimeout()

  /**
   * Creates a new <code>Socket</code> instance.
   *
   * @param address host internet address.
   * @param port    socket port.
   * @return the new <code>socket</code> instance.
   * @see java.net.Socket
   */
  protected Socket createSocket(InetAddress address, int port)
  throws IOException
  {
    // The socket connects inside its constructor, before the read timeout and TCP_NODELAY are
    // applied, so the connect itself is not limited by soTimeout.
    Socket socket = new Socket(address, port);
    if (session == null) {
      socket.setSoTimeout(soTimeout);
      socket.setTcpNoDelay(nagleEnabled);
    }
    else {
      socket.setSoTimeout(session.so_Timeout);
      socket.setTcpNoDelay(session.enableNagle);
    }
    return socket;
  } // createSocket()

  /**
   * Passes an <code>HttpURLConnectionEvent</code> to each registered
   * <code>HttpURLConnectionListener</code> if there are registered listeners.
   * If the event is consumed, the appropriate <code>HttpURLConnection</code>
   * flag is set.
   *
   * @param connection the <code>HttpURLConnection</code> instance that fired the event.
   * @param type    the event type.
   * @param request the generating request.
   */
  protected void fireHttpURLConnectionEvent(HttpURLConnection connection, int type,
                                            HttpRequest request)
  throws IllegalArgumentException
  {
    fireHttpURLConnectionEvent(connection, type, request, null);
  } // fireHttpURLConnectionEvent()

  /**
   * Passes an <code>HttpURLConnectionEvent</code> to each registered
   * <code>HttpURLConnectionListener</code> if there are registered listeners.
   * If the event is consumed, the appropriate <code>HttpURLConnection</code>
   * flag is set.  The <code>HttpURLConnectionEvent</code> object is created in
   * this method before passing the object to each listener.
   *
   * @param connection the <code>HttpURLConnection</code> instance that fired the event.
   * @param type     the event "id".
   * @param request  the generating request.
   * @param response the returned response.
   */
  protected void fireHttpURLConnectionEvent(HttpURLConnection connection, int type,
                                            HttpRequest request, HttpResponse response)
  throws IllegalArgumentException
  {
    // listeners is either null, a single listener, or an Object[] of listeners, as kept by
    // Listeners.add and Listeners.remove. All listeners run before the consumed flag is read, and
    // a listener that throws stops the remaining ones and skips the flag.
    if (listeners != null) {
      HttpURLConnectionEvent e = new HttpURLConnectionEvent(connection, type, request, response);
      if (listeners instanceof Object[]) {
        Object[] la = (Object[])listeners;
        for (int i = 0; i < la.length; i++) {
          ((HttpURLConnectionListener)la[i]).onHttpURLConnectionEvent(e);
        } // for
      } // if
      else {
        ((HttpURLConnectionListener)listeners).onHttpURLConnectionEvent(e);
      } // else
      // Set appropriate HttpURLConnection consumed flag (1 = request, 3 = response).
      if (e.isConsumed()) {
        // Only type 1 (request) and type 3 (response) can be cancelled. A consumed event of any
        // other type has no effect. connection must be non-null whenever a type 1 or 3 event is
        // consumed.
        if (type == 1) {
          connection.requestCancelled = true;
        }
        else if (type == 3) {
          connection.responseCancelled = true;
        }
      }
    } // if
  } // fireHttpURLConnectionEvent()

  /**
   * Returns the <code>InetAddress</code> corresponding to the given host name.
   *
   * @param host the host name to check.
   * @return the corresponding <code>InetAddress</code>.
   * @see java.net.InetAddress
   */
  protected InetAddress getByName(String host)
  throws SecurityException, UnknownHostException
  {
    return getByName(host, true);
  } // getByName()

  /**
   * Returns the <code>InetAddress</code> corresponding to the given host name or
   * the local host address.
   *
   * @param host    the host name to check.
   * @param netConn TRUE to resolve the given host name; FALSE to use the local host.
   * @return the corresponding <code>InetAddress</code>.
   * @see java.net.InetAddress
   */
  protected InetAddress getByName(String host, boolean netConn)
  throws SecurityException, UnknownHostException
  {
    InetAddress address;
    // Check if we 1) are connecting to a remote host or 2) connecting to the
    // local host.
    if (netConn) {
      address = InetAddress.getByName(host);
    }
    else {
      // If the local host has no address, fall back to the loopback interface.
      try {
        address = InetAddress.getLocalHost();
      }
      catch (UnknownHostException uhe) {
        Debug.trace("no ip for localhost found. try loopback interface.");
        // InetAddress.getByName(null) yields the loopback address, so this fallback needs no host
        // name.
        address = InetAddress.getByName(null);
      }
    }
    return address;
  } // getByName()

  /**
   * Opens an <code>HttpURLConnection</code> to a specified URL.  This method is used
   * to open "secondary" connections for a protocol that the given connection does
   * not handle.
   *
   * @param destination the URL to open to.
   * @return the resulting <code>HTTPURLConnection</code>.
   */
  protected HttpURLConnection openConnection(URL destination)
  throws IOException
  {
    // The cast throws ClassCastException if the URL's handler returns a connection that is not of
    // this class.
    return (HttpURLConnection) destination.openConnection();
  } // openConnection()

  /**
   * Checks the <code>int</code> value to use for the
   * "maximum number of persistent connections".
   * A valid value is greater than or equal to -1.
   *
   * @param value the value to check.
   * @exception IllegalArgumentException If the parameter's value is less than -1.
   */
  static void checkMaxPersistentConnections(int value)
  throws IllegalArgumentException
  {
    // -1 is allowed. allocateInstance treats any negative maximum as "do not count instances".
    if (value < -1) {
      throw new IllegalArgumentException("maxPersistentConnections < -1");
    }
  } // checkMaxPersistentConnections()

  /**
   * Checks the <code>int</code> value to use for the
   * "persistent connection timeout".
   * A valid value is greater than or equal to 0.
   *
   * @param value the value to check.
   * @exception IllegalArgumentException If the parameter's value is negative.
   */
  static void checkPersistentConnectionTimeout(int value)
  throws IllegalArgumentException
  {
    if (value < 0) {
      throw new IllegalArgumentException("persistentConnectionTimeout < 0");
    }
  } // checkPersistentConnectionTimeout()

  /**
   * Checks the <code>int</code> value to use for the
   * "read buffer size".
   * A valid value is greater than or equal to 1.
   *
   * @param value the value to check.
   * @exception IllegalArgumentException If the parameter's value is less than 1.
   */
  static void checkReadBufferSize(int value)
  throws IllegalArgumentException
  {
    // A buffer size of at least one byte is required. Zero is rejected along with negative values.
    if (value < 1) {
      throw new IllegalArgumentException("readBufferSize < 1");
    }
  } // checkReadBufferSize()

  /**
   * Checks the <code>int</code> value to use for the
   * "soTimeout".
   * A valid value is greater than or equal to 0.  To Java, zero means no timeout.
   *
   * @param value the value to check.
   * @exception IllegalArgumentException If the parameter's value is negative.
   */
  static void checkSoTimeout(int value)
  throws IllegalArgumentException
  {
    if (value < 0) {
      throw new IllegalArgumentException("soTimeout < 0");
    }
  } // checkSoTimeout()

  /**
   * Remove elements from a list of persistent connections.
   * This function will remove any connections that have timed out.
   *
   * @param pconns The vector of persistent connections.
   * @return The number of removed connections.
   */
  private int removeTimedOutConnections(Vector pconns)
  {
    int removed = 0;
    synchronized (pconns) {
      PersistentConnection pconn;
      // After a removal, i is stepped back because the next element has shifted into slot i.
      // Without that, every second consecutive timed-out connection would be skipped.
      for (int i = 0; i < pconns.size(); i++) {
        // Remove the persistent connection from the vector!
        pconn = (PersistentConnection)pconns.elementAt(i);
        if (pconn.hasTimedOut()) {
          // Removing by index during a forward scan is safe here because the scan holds the pool
          // lock.
          pconns.removeElementAt(i);
          if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
            Debug.trace("Persistent connection removed:\r\n" + pconn);
          }
          removed ++; i--;
        }
      }
    }
    return removed;
  }

  /**
   * Get an inactive persistent connection.
   *
   * @param pconns The vector of persistent connections.
   * @param block  Whether to block or not.
   * @return A connection if successful; <code>null</code> otherwise.
   */
  private PersistentConnection takeConnection(Vector pconns, boolean block)
  {
    // Synchronize on the persistent connections vector, and check available connections.
    if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
      Debug.trace("Waiting for persistent connection [blocked: " + block + "]...");
    } // if
    // Each pass scans the pool under its lock. The first inactive connection found is returned
    // even if it has timed out, because the caller checks hasTimedOut itself. A timed-out active
    // connection is removed and null is returned at once, so the caller opens a fresh connection
    // in its place.
    while (true) {
      synchronized (pconns)
      {
        // There are connections available only if the pool is not empty.
        int n = pconns.size();
        if (n != 0) {
          // Get each persistent connection and the check its status.
          for (int i = 0; i < n; i ++) {
            // Get the connection.
            PersistentConnection pconn = (PersistentConnection)pconns.elementAt(i);
            // Check its status - first, if it is inactive.
            if (pconn.isActive() == false) {
              // A "free" connection has been located...
              if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                Debug.trace("Inactive persistent connection:\r\n" + pconn);
              } // if
              return pconn;
            } // if
            // If the connection has timed out ...
            if (pconn.hasTimedOut()) {
              // ... remove the connection, and return null!
              if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                Debug.trace("Timed out persistent connection:\r\n" + pconn);
              }
              pconns.removeElement(pconn);
              if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
                Debug.trace("Persistent connection removed:\r\n" + pconn);
              }
              return null;
            }
          }
        }
        else {
          if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
            Debug.trace("No persistent connections.");
          } // if
          return null;
        }
      }
      // Not blocking: give up if no inactive connection was found.
      if (block == false) {
        return null;
      }
      else {
        // Sleep for 200 millis...
        try {
          if (Defs.sysPropertyBoolean("ice.net.debug.connections", false)) {
            Debug.trace("Sleeping for " + 200 + " ms....");
          }
          // The pool lock is released before sleeping, so other threads can hand connections back
          // between polls. An interrupt is swallowed and polling simply continues.
          Thread.sleep(200);
        } catch (InterruptedException e) { }
      }
    } // while
  }

  /**
   * Creates a <code>ConnectionManager</code> whose settings and connection
   * pools are kept in the given session.
   */
  public ConnectionManager(HttpSession session) {
    // This constructor does not run the setters. The manager's own fields stay at zero and false,
    // and they are used only if session is null.
    this.session = session;
  }

  /**
   * The session holding the settings and connection pools, or <code>null</code>
   * if this manager keeps its own.
   */
  private HttpSession session;


  /**
   * Create a new input stream.
   *
   * @param connection the <code>HttpURLConnection</code> instance associated with this stream.
   * @param cm         the <code>CacheManager</code> instance associated with this stream.
   * @param in         the underlying connection.
   * @param response   the HTTP response data associated with this stream.
   * @see #createInputStream(HttpURLConnection, CacheManager, Connection, byte[], int, int)
   */
  public CachedInputStream createInputStream(java.net.HttpURLConnection connection,
                                             ice.net.CacheManager cm,
                                             Connection in,
                                             byte[] response,
                                             int resplen,
                                             int startidx)
  {
    // This variant passes no content length to the stream, unlike the one that takes an
    // ice.net.HttpURLConnection.
    return new CachedInputStream(connection, cm, in, response, resplen, startidx);
  } // createInputStream()
  /**
   * Gets a boolean value indicating whether or not persistent connections are enabled.
   * Returns TRUE if connections are enabled; FALSE otherwise.
   *
   * @see #setPersistent(boolean)
   * @see #arePersistentConnectionsEnabled()
   */
  public boolean getPersistent()
  {
    return arePersistentConnectionsEnabled();
  } // getPersistent()
  /**
   * Not supported; always throws.
   *
   * @param single boolean value indicating single manager.
   * @exception ice.util.UnsupportedOperationException always.
   */
  public static void setLimits(boolean single)
  throws ice.util.UnsupportedOperationException
  {
    // This method always throws, whatever the argument.
    throw new ice.util.UnsupportedOperationException();
  } // setLimits()
  /**
   * Sets a boolean value indicating whether or not persistent connections should
   * be used for HTTP connections.
   *
   * @param persistent TRUE if persistent connections are to be used; FALSE otherwise.
   * @see #getPersistent()
   * @see #setPersistentConnectionsEnabled(boolean)
   */
  public void setPersistent(boolean persistent)
  {
    setPersistentConnectionsEnabled(persistent);
  } // setPersistent()

  /**
   * Allocate a new connection instance.
   */
  static void allocateInstance()
  {
    // A negative maximum (only -1 passes the check) turns counting off. Otherwise the count is
    // raised before waiting, so a waiting caller is already counted. It then waits in 100 ms
    // steps on instancesLock, releasing it meanwhile, until the count drops to the maximum.
    int max = defaultSettings.getMaxPersistentConnections();
    // A negative maximum means instances are not counted.
    if (max >= 0)  {
      // Obtain the lock to the instance.
      synchronized (defaultSettings.instancesLock) {
        // Increment the number of instances in use.
        defaultSettings.instancesInUse ++;
        // Wait here if we are using too many instances.
        while (defaultSettings.instancesInUse > max) {
          try { defaultSettings.instancesLock.wait(100); } catch (InterruptedException e) { }
        }
      }
    }
  }

  /**
   * Frees a connection instance.
   */
  static void freeInstance()
  {
    // Decrement the number of instances in use.
    if (defaultSettings.getMaxPersistentConnections() >= 0) {
      synchronized (defaultSettings.instancesLock) {
        defaultSettings.instancesInUse --;
        defaultSettings.instancesLock.notifyAll();
      }
    }
  }

} // class ConnectionManager
