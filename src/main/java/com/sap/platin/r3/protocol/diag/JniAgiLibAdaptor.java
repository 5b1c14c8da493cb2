/*
 * Wraps one native agilib instance, identified by a handle that the constructor gets over JNI
 * after loading the platform library and that every later native call passes back. Connection
 * setup asks for a connect-info block built from a GuiConnectionDocument, blobs are wrapped or
 * unwrapped natively, and session create, destroy and data messages, events and automation results
 * are forwarded by id. Events and result lists are first marshalled into a JniAutomationResultList
 * using the content encoding stored at construction. A handle of 0 means no native instance:
 * destroy() sets it, after which the process methods do nothing, the blob methods return null and
 * getConnectInfo throws.
 */
package com.sap.platin.r3.protocol.diag;

import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.automation.GuiAutomationResultList;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.r3.logon.GuiConnectionDocument;
import com.sap.platin.r3.util.GuiJniDataBlock;
import com.sap.platin.r3.util.GuiJniLoader;
import com.sap.platin.trace.T;

import java.io.File;

/**
* This class implements an API towards the native agilib via JNI.
*
*/
public class JniAgiLibAdaptor {

	// Description of the content encoding used to convert strings<->bytes (see constructor)
  private String mContentEncoding = null;

  // The id of the native agilib adaptor
	private long mAgiLibAdaptorId;

	/**
	 * Creates a native agilib instance via JNI.
	 * 
	 * @param connectionId
	 * @param codePage
	 * @param callback
	 * @param javaEncoding
	 * @throws Exception
	 */
	public JniAgiLibAdaptor(
		GuiAutomationId connectionId,
		int codePage,
		GuiJniParserCallbackI callback,
		String javaEncoding)
		throws Exception {

		if (T.race("PAR")) {
			T.race("PAR", "new JniAgiLibAdaptor");
		}

		// The native methods can only run once the library is loaded, so a load failure ends
		// construction before any handle exists.
		if (GuiJniLoader.loadPlatinLibrary() == false) {
			throw new Exception("JniAgiLibAdaptor.<init>: Cannot load JNI library");
		}
		// Trace directory path handed to the native agilib
    File traceDir = PathInfo.getCurrent().locatePath(10028, true);
    // Bin dir directory path when defined
    File binDir = PathInfo.getCurrent().locatePath(10006, false);
    // Set the javaEncoding to have it available

    setContentEncoding(javaEncoding);
		// The returned handle is stored without a check here, so a 0 result leaves the adaptor in
		// the same inert state as after destroy().
		setAgiLibAdaptorId(
			jniCreateAgiLibAdaptor(
				connectionId.getId(),
				codePage,
				callback,
				javaEncoding,
        traceDir.getAbsolutePath(),
        binDir.getAbsolutePath()));
	}

	/**
	 * Sets native agilib id
	 */
  synchronized public void setAgiLibAdaptorId(long adapterId) {
		// Setter and getter lock on this, the same monitor held by the synchronized process
		// methods, destroy() and the synchronized native calls, so the handle is read and written
		// under one lock.
		mAgiLibAdaptorId = adapterId;
	}
	/**
	 * Gets native agilib id
	 */
  synchronized public long getAgiLibAdaptorId() {
		return mAgiLibAdaptorId;
	}

	/**
	 * Returns the connect info blob.
	 * 
	 * @return GuiJniDataBlock the blob
	 */
	public GuiJniDataBlock getConnectInfo(GuiConnectionDocument doc)
		throws Exception {

		if (T.race("PAR")) {
			T.race("PAR", "JniAgiLibAdaptor.getConnectInfo");
		}

		// 0 serves as the failure marker: it stays 0 when there is no native instance, and a 0
		// from the native call is handled the same way below.
		long contentId = 0;

		if (getAgiLibAdaptorId() != 0) {

			boolean hasLogonData = doc.hasLogonData();
			boolean hasTransactionData = doc.hasTransactionData();
			boolean hasSSO2Token = doc.hasSSO2Token();
			boolean isSncOn = doc.isSncOn();
			// indicates whether global acc mode is activated
			boolean isInAccMode = GuiFocusTraversalPolicyManager.instance().isInGlobalAccessibilityModus();
			// the accessibility related flags can be switched off by a system property
			boolean activateAccRelatedFlags = true;
			// Only the exact value "no" turns the flags off; any other value, or an unset
			// property, leaves activateAccRelatedFlags true.
			String activateAccRelatedFlagsDisabledByProperty = 
			  System.getProperty("com.sap.platin.r3.protocol.diag.activateAccRelatedFlags");

			if ("no".equals(activateAccRelatedFlagsDisabledByProperty)) {
				activateAccRelatedFlags = false;
			}
			
			// Arguments follow the native signature order: doc.resolve() fills the systemId slot
			// and the literal true fills isLogonRequired.
			contentId =
				jniGetConnectInfo(
					getAgiLibAdaptorId(),
					doc.resolve(),
					hasLogonData,
					doc.getClient(),
					doc.getUser(),
					"" /* password */,
					doc.getLanguage(),
					hasTransactionData,
					doc.getTransaction(),
					doc.getCodepage(),
					doc.getAutoCodepage(),
					doc.getUseUnicode(),
					doc.isWanConnection(),
					doc.isWorkplace(),
					true,
					hasSSO2Token,
					doc.getSSO2Token(),
					isSncOn,
					doc.isManualLogin(),
					doc.getSncName(),
					doc.getSncQop(),
					doc.getRfcId(),
					isInAccMode,
					activateAccRelatedFlags);
		}

		if (contentId == 0) {
			T.raceError("JniAgiLibAdaptor.getConnectInfo failed");
			throw new Exception("JniAgiLibAdaptor.getConnectInfo failed");
		}

		// The non-zero id names a native content block that the returned GuiJniDataBlock carries.
		return new GuiJniDataBlock(contentId);
	}

	/**
	 * Wraps a plain blob via JNI
	 */
	public GuiJniDataBlock wrapBlob(byte[] plainBlob) {

		GuiJniDataBlock retVal = null;

		// Without a native instance nothing is wrapped and null is returned, so callers must
		// handle a null block.
		if (getAgiLibAdaptorId() != 0) {
			retVal = new GuiJniDataBlock(jniWrapBlob(plainBlob));
		}
		return retVal;
	}

	/**
	 * Unwraps a blob via JNI
	 */
	public byte[] unwrapBlob(GuiJniDataBlock jniBlob) {

		byte[] retVal = null;

		if (getAgiLibAdaptorId() != 0) {
			// jniBlob is only dereferenced when a native instance exists; otherwise null is
			// returned.
			retVal = jniUnwrapBlob(jniBlob.getContentId());
		}
		return retVal;
	}

	/**
	 * Processes a session create via JNI
	 */
	synchronized public void processSessionCreate(
		int status,
		GuiJniDataBlock data)
		throws Exception {

		if (getAgiLibAdaptorId() != 0) {

			if (T.race("PAR")) {
				T.race("PAR", "JniAgiLibAdaptor.processSessionCreate");
			}

			// A null data block is sent to native code as id 0.
			long dataId = 0;
			if (data != null) {
				dataId = data.getContentId();
			}

			// Any non-zero native status becomes an Exception; the handle stays set, so later
			// calls still reach native code.
			if (jniProcessSessionCreate(getAgiLibAdaptorId(), status, dataId)
				!= 0) {
				throw new Exception("JniAgiLibAdaptor.processSessionCreate failed");
			}
		}
	}

	/**
	 * Processes a session destroy via JNI
	 */
	synchronized public void processSessionDestroy(
		int status,
		GuiJniDataBlock data)
		throws Exception {

		if (getAgiLibAdaptorId() != 0) {

			if (T.race("PAR")) {
				T.race("PAR", "JniAgiLibAdaptor.processSessionDestroy");
			}

			// As in processSessionCreate, a null block goes as id 0 and a non-zero status throws.
			long dataId = 0;
			if (data != null) {
				dataId = data.getContentId();
			}

			if (jniProcessSessionDestroy(getAgiLibAdaptorId(), status, dataId)
				!= 0) {
				throw new Exception("JniAgiLibAdaptor.processSessionDestroy failed");
			}
		}
	}

	/**
	 * Processes session data via JNI
	 */
	synchronized public void processSessionData(
		int status,
		GuiJniDataBlock data)
		throws Exception {

		if (getAgiLibAdaptorId() != 0) {

			if (T.race("PAR")) {
				T.race("PAR", "JniAgiLibAdaptor.processDiagRequest");
			}

			// Same null-to-0 mapping and status check as the other session methods.
			long dataId = 0;
			if (data != null) {
				dataId = data.getContentId();
			}

			if (jniProcessSessionData(getAgiLibAdaptorId(), status, dataId)
				!= 0) {
				throw new Exception("JniAgiLibAdaptor.processSessionData failed");
			}
		}
	}

	/**
	 * Processes an event via JNI
	 */
	synchronized public void processEvent(GuiExternalEvent rEvent)
		throws Exception {

		if (getAgiLibAdaptorId() != 0) {

			if (T.race("PAR")) {
				T.race("PAR", "JniAgiLibAdaptor.processEvent");
			}

			// Event parameters are copied into a native result list bound to this adaptor's
			// handle, with strings encoded by the stored content encoding; only the list's id
			// reaches the native event call.
			JniAutomationResultList paramList =
				new JniAutomationResultList(getAgiLibAdaptorId(),
						rEvent.getEventParams(),
						getContentEncoding());

			if (jniProcessEvent(
				getAgiLibAdaptorId(),
				rEvent.getEventSourceId().getId(),
				rEvent.getEventType(),
				paramList.getId())
				!= 0) {
				throw new Exception("JniAgiLibAdaptor.processEvent failed");
			}
		}
	}

	/**
	 * Processes an automation result list via JNI
	 */
	synchronized public void processAutomationResultList(
		int status,
		GuiAutomationResultList automationResultList)
		throws Exception {

		if (getAgiLibAdaptorId() != 0) {

			if (T.race("PAR")) {
				T.race("PAR", "JniAgiLibAdaptor.processAutomationResultList");
			}

			// Results are marshalled the same way as event parameters, and the native call
			// receives the list id rather than the Java objects.
			JniAutomationResultList jniAutomationResultList =
				new JniAutomationResultList(getAgiLibAdaptorId(),
						automationResultList.getAutomationResults(),
						getContentEncoding());
			if (jniProcessAutomationResultList(
				getAgiLibAdaptorId(),
				status,
				jniAutomationResultList.getId())
				!= 0) {
				throw new Exception(
					"JniAgiLibAdaptor.processAutomationResultList failed");
			}
		}
	}

	/**
	 * Destroys the native agilib instance via JNI
	 */
	synchronized public void destroy() {
		// Reading the handle once and resetting it to 0 after jniDestroy makes a second destroy()
		// a no-op instead of a second native destroy of the same instance.
		long id = getAgiLibAdaptorId();
		if (id != 0) {
			jniDestroy(id);
			setAgiLibAdaptorId(0);
		}
	}

	private synchronized native long jniCreateAgiLibAdaptor(
		int connectionId,
		int codePage,
		GuiJniParserCallbackI callback,
		String enc,
		String traceDstPathName,
		String binPathName);

	private synchronized native long jniGetConnectInfo(
		long adaptorId,
		String systemId,
		boolean hasLogonData,
		String client,
		String user,
		String password,
		String language,
		boolean hasTransactionData,
		String transaction,
		int codePage,
		boolean autoCodePage,
		int useUnicode,
		boolean isWanConnection,
		boolean isWorkplace,
		boolean isLogonRequired,
		boolean hasSSO2Token,
		String SSO2Token,
		boolean isSncOn,
		boolean isManualLogin,
		String sncName,
		int sncQop,
		String rfcId,
		boolean isInAccMode,
		boolean activateAccRelatedFlags);

	private synchronized native int jniProcessSessionCreate(
		long adaptorId,
		int status,
		long dataId);

	private synchronized native int jniProcessSessionDestroy(
		long adaptorId,
		int status,
		long dataId);

	private synchronized native int jniProcessSessionData(
		long adaptorId,
		int status,
		long dataId);

	private synchronized native int jniProcessEvent(
		long adaptorId,
		int sourceId,
		int eventId,
		long eventParamResultListId);

	private synchronized native int jniProcessAutomationResultList(
		long adaptorId,
		int status,
		long resultListId);

	/**
	 * Unlike the declarations above, these three natives are not synchronized themselves, though
	 * destroy() holds the lock around jniDestroy.
	 */
	private native long jniWrapBlob(byte[] outBuf);
	private native byte[] jniUnwrapBlob(long jniBlobId);
	private native void jniDestroy(long adaptorId);
  /**
   * @return the contentEncoding
   */
  public String getContentEncoding() {
    // Holds the javaEncoding given to the constructor; processEvent and
    // processAutomationResultList pass it on for string-to-byte conversion.
    return mContentEncoding;
  }
  /**
   * @param contentEncoding the contentEncoding to set
   */
  public void setContentEncoding(String contentEncoding) {
    mContentEncoding = contentEncoding;
  }

  public final static String __PerforceId =
  "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/diag/JniAgiLibAdaptor.java#3 $";
}
