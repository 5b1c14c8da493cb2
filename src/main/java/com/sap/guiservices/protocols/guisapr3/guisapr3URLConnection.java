package com.sap.guiservices.protocols.guisapr3;

import com.sap.guiservices.DPURLConnection;
import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.misc.GuiGlobalURLDataI;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import sun.net.www.MimeEntry;
import sun.net.www.MimeTable;

/**
 * This class is the urlconnectin implementation for display protocols. This
 * Means, this class uses the GuiDataProviderI for obtaining html data or
 * images.
 * 
 * @see java.net.URLConnection
 */
public class guisapr3URLConnection extends DPURLConnection {
	/** Constructor. */
	public guisapr3URLConnection(URL pURL) {
		super(pURL);
	}

	/**
	 * Overrides the parent method in order to be sure that a connection to the
	 * server has been established when the method is called.
	 * 
	 * @return return an an input stream object with a data object returned from
	 *         the data provider
	 * @exception IOException
	 *                is thrown by connect or the super.method
	 * @see java.net.URLConnection#getInputStream
	 */
	public synchronized InputStream getInputStream() throws IOException {
		T.race("HTML", "guisapr3URLConnection.getInputStream()");

		// Ensures that the connection to the data's geen established.
		// the data are now available in the member "mInputStream".
		if (!connected) {
			connect();
		}

		return super.getInputStream();
	}

	/**
	 * Synchronized like connect(), so a check of m_mimeType cannot interleave with a running
	 * connect().
	 */
	public synchronized String getContentType() {
		if (T.race("HTML")) {
			T.race("HTML", "guisapr3URLConnection.getContentType(): current MIME-TYPE="+m_mimeType);
		}
		if (m_mimeType != null) {
			return m_mimeType;
		}
		// this is set by connect, if available and if headerfields were
		// evaluated.. if not we try other ways
		// hmm, mime type from connect is null, IOW: Datprovider
		// did not give us a mime type.. or we failed connecting
		// first: Ensure that we are connected.. if not already connected
		try {
			if (!connected) {
				connect();
			}
			if (T.race("HTML")) {
				T.race("HTML", "guisap3URLConnection.connect(): current MIME-TYPE="+m_mimeType);
			}
		} catch (IOException ioe) {
			// our data provider can't help us, so lets do it ourself!
		}
		if (m_mimeType != null) {
			return m_mimeType;
		}
		

		//
		// ok, last resort : guess from data!
		//

		// since our caller dont cares if we have an inputstrem or not
		// (and it may be expensive to get it..) we have to handle this
		InputStream dataInput = null;
		try {
			dataInput = getInputStream();
			// Returns null when the stream lacks mark/reset support or the content is not
			// recognised. A connect done by getInputStream() may already have set the type.
			if (m_mimeType == null) {
				m_mimeType = URLConnection
				.guessContentTypeFromStream(dataInput);
			}
			// The stream stays open: it is the same stream later handed to callers.
		} catch (IOException ioe) {
			T.raceError("guisapr3URLConnection.getContentType(): error reading data from stream: "+ioe, ioe);
		}
		if (T.race("HTML")) {
			T.race("HTML", "guisapr3URLConnection.getContentType(): trying to guess from data: MIME-TYPE="+m_mimeType);
		}
		if (m_mimeType != null) {
			return m_mimeType;
		}
		if (T.race("HTML")) {
			T.race("HTML", "guisapr3URLConnection.getContentType(): returning fall back: MIME-TYPE="+MIMETypeDefault);
		}
		return MIMETypeDefault;
	}

	/**
	 * Overrides the parent method in order to change the way of connecting to
	 * the server.
	 * 
	 * @see java.net.URLConnection#connect
	 * 
	 * @exception IOException
	 *                is thrown if there is a problem connecting the server, or
	 *                if the needed data aren't available
	 */
	public synchronized void connect() throws IOException {
		T.race("HTML", "guisapr3URLConnection.connect()");

		// Repeated calls do nothing once a connect has succeeded; a failed connect leaves the flag
		// false, so the next call retries.
		if (connected) {
			return;
		}

		// work-var, for getting data from GuiDataProvider
		GuiGlobalURLDataI globalURLdata = null;

		// computes the index of the first char of the data to load
		int schemeLength = "gui".length();

		// file part of the url
		String m_URL = url.getFile();

		// Sets the vactor that will contain the key of the Map (see below)
		mHeaderFieldKeys = new Vector();

		// Sets the HashTabel that maps between the otains header-fields
		// and their keys.
		mHeaderFieldMap = new HashMap();

		// Sets the guiDataProvider that will be used for getting data.
		GuiDataProviderI dp = null;

		try {
			if (T.race("HTML")) {
				T.race("HTML", "DPURLConnection.connect() _ to URL " + url);
			}

			// Strips the leading "gui" from the url.
			String this_URL;
			if (url.toString().startsWith("gui")) {
				this_URL = url.toString().substring(schemeLength);
			} else {
				this_URL = url.toString();
			}
			if (T.race("HTML")) {
				T.race("HTML", "DPURLConnection.connect() _ dpload: " + this_URL);
			}

			// Gets the data object from the gui dataprovider
			if (mGuiService != null) {
				// A new data provider is created for each connect, queried with an empty system
				// and an empty client.
				dp = mGuiService.createDataProvider();
				// take empty system and empty client
				dp.SetDataFromUrl("", "", this_URL);
				mInputStream = dp.GetDataAsStream("", "");
			} else {
				globalURLdata = GuiServiceFactory
				.getDataForGlobalURL(this_URL);
				if (globalURLdata == null) {
					T.race("HTML", "no guiService available");
					connected = false;
					// This generic exception is caught below and passed on to callers as an
					// IOException.
					throw new Exception("NO GUISERVICE AVAILABLE");
				}
				mInputStream = globalURLdata.getDataAsStream();
			}

			// AVOID BUG : hashmap of header fields can neber be empty
			mHeaderFieldKeys.addElement("dummykey");
			mHeaderFieldMap.put("dummykey", "dummyvalue");


			// get the data encoding
			// NOTE header field names are not case-sensitive, so the key
			// is stored in lowercase
			mHeaderFieldKeys.addElement("content-encoding");
			// The encoding comes from the service when there is one, otherwise from the global URL
			// data, matching the branch that loaded the stream.
			mHeaderFieldMap.put("content-encoding".toLowerCase(),
					(mGuiService != null) ? (mGuiService.getContentEncoding())
							: (globalURLdata.getContentEncoding()));


			// only for debugging : get the whole data as byte array and
			// dump it in a file
			byte[] urlContents = null;
			if(T.race("HTMLDUMP")) {
				urlContents = getDataAsBytes();
				dumpBytesToFile(urlContents);
			}

			if (T.race("HTMLDOC")) {
				T.race("HTMLDOC", "-------------------------------------");
				T.race("HTMLDOC", "---------------START-----------------");
				T.race("HTMLDOC", "-------------------------------------");
				// some infromation: current locale, encoding
				T.race("HTMLDOC", "current default locale: "
						+ Locale.getDefault());
				T.race("HTMLDOC", "encoding of the current connection: "
						+ getContentEncoding());
				T.race("HTMLDOC", "content of URL " + url + " : ");
				T.race("HTMLDOC",
				"-------------------------------------\n");
				// print the data as string
				if(urlContents == null) {
					// When HTMLDUMP already loaded the bytes they are reused, so the data is
					// fetched at most once for both traces.
					urlContents = getDataAsBytes();
				}
				String s = (mGuiService != null) ? (mGuiService
						.byteArrayToString(urlContents))
						: (globalURLdata.byteArrayToString(urlContents));
						T.race("HTMLDOC", s);

						T.race("HTMLDOC", "\n-------------------------------------");
						T.race("HTMLDOC", "-----------------END-----------------");
						T.race("HTMLDOC", "-------------------------------------\n\n");

			} // if(T.race())

			// mime-type:
			// NOTE: its done AFTER we got the data
			m_mimeType = (mGuiService != null) ? (dp.GetDataAsR3Table("", "")
					.getMimeType()) : (globalURLdata.getMimeType());

					// With this fallback m_mimeType is never null after a successful connect. The
					// later fallbacks in getContentType() therefore matter only when connecting
					// failed.
					if(m_mimeType == null ) {
						if (T.race("HTML")) {
							T.race("HTML", "DP returns no mime type, try to guess mime type by looking at the file's extension");
						}
						MimeTable mimeTable = MimeTable.getDefaultTable();
						MimeEntry mimeEntry = mimeTable.findByFileName(m_URL);
						if (mimeEntry != null) {
							m_mimeType = mimeEntry.getType();
						} else {
							m_mimeType = MIMETypeDefault;
						}
					}

					if (T.race("HTML"))
						T.race("HTML", "DPURLConnection.connect() _ MIME Type: "
								+ m_mimeType);

					// The flag is set only after the stream, the headers and the MIME type are all
					// in place.
					connected = true;
		} catch (Exception ex) {
			// Every exception, runtime ones included, leaves the connection unconnected and
			// reaches the caller as an IOException.
			connected = false;
			throw new IOException("error when connection to " + m_URL + " : "
					+ ex);
		}
	}

	/**
	 * Computes the external form related to the input url. In fact, in this
	 * protocol we don't have any protocol, so we just return the original full
	 * path "gui:/"
	 * 
	 * @param pURL
	 *            the url related to the data.
	 * 
	 * @return the input URL as String
	 */
	protected String toExternalForm(URL pURL) {
		return pURL.toString();
	}

	/**
	 * see super; returns a map of the header fields that will be returned to
	 * the browser;<br>
	 * values that are already lists are taken as they are, any other value is
	 * wrapped into a list of one string item.
	 * 
	 * @return a map of the original header fields, but all values are lists
	 */
	public Map getHeaderFields() {
		// Keys are converted to strings. List values are stored as the same instance, not copied.
		// Any other value is wrapped, so a String value "x" becomes a one-element list holding
		// "x".
		Map sMap = super.getHeaderFields();
		Map result = new HashMap();
		for (java.util.Iterator aIterator = sMap.keySet().iterator(); aIterator.hasNext(); ) {
			Object item = aIterator.next();
			Object value = sMap.get(item);

			if (value instanceof List) {
				result.put(item.toString(), value);
				continue;
			} else
			{
				List subItem = new ArrayList(1);
				subItem.add(value.toString());
				result.put(item.toString(), subItem);
			}

		}
		return result;
	}
}
