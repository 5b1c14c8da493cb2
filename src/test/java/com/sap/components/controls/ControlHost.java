package com.sap.components.controls;

import java.awt.Font;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.automation.GuiAutomationCall;
import com.sap.platin.base.automation.GuiAutomationCallList;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.automation.GuiAutomationProcessor;
import com.sap.platin.base.automation.GuiAutomationReferenceI;
import com.sap.platin.base.automation.GuiAutomationResult;
import com.sap.platin.base.automation.GuiAutomationResultList;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiCustomControl;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.control.GuiFrameWindowRootI;
import com.sap.platin.r3.dataprovider.ENUM_RS_FIELDTYPE;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiParentInfo;

/**
 * A control hosted the way the back end hosts it (see stubs/backend Screens.controlArea): call
 * lists through the program's automation processor create the session with internal mode 1, its
 * control manager, the shell and the bean and call the bean; the shell sits in a custom control
 * area of that session which keeps the OK codes (%_GC / %_GS shell event) that would go to the
 * back end, and the back end reads the event parameters from the shell (getEventParam) as it
 * does after the round trip.
 */
public class ControlHost {

	public final GuiSession session;
	public final GuiDataMgr dataMgr;
	public final GuiCtlMgr mgr;
	public final GuiShell shell;
	public final Object bean;
	/** The OK codes of the round trips the control asked for. */
	public final List<String> okCodes = new ArrayList<>();

	private final GuiAutomationProcessor mProcessor = new GuiAutomationProcessor(null);
	private GuiAutomationResult[] mResults;
	private final BlockingQueue<GuiAutomationResult[]> mReplies = new LinkedBlockingQueue<>();
	private JFrame mFrame;
	private boolean mSetFont;

	/** Hosts the bean class in shell 1; each call is { method, arguments... } on the bean. */
	public ControlHost(String beanClass, Object[]... calls) throws Exception {
		this("GuiShell", beanClass, calls);
	}

	/** Hosts the bean class in shell 1 of the shell class (GuiShell, GuiContainerShell ...). */
	public ControlHost(String shellClass, String beanClass, Object[]... calls) throws Exception {
		mProcessor.setDataToServerHandler(d -> mReplies.add(((GuiAutomationResultList) d.getServerData()).getAutomationResults()));
		GuiAutomationCallList acl = new GuiAutomationCallList();
		// the session needs the look and feel's edit font, which the running program has
		mSetFont = UIManager.getFont("fixedFont") == null;
		if (mSetFont)
			UIManager.put("fixedFont", new Font(Font.MONOSPACED, Font.PLAIN, 12));
		GuiAutomationCall ses = call(acl, new GuiAutomationId(-2), "createObject", "sym:GuiSession");
		call(acl, ses, "setParent", null, new GuiParentInfo()); // as the connection adds it
		call(acl, ses, "newIMode", "1");
		call(acl, ses, "curIMode", "1");
		call(acl, ses, "add", call(acl, new GuiAutomationId(-2), "createObject", "java:com.sap.platin.r3.dataprovider.GuiDataMgr"));
		GuiAutomationCall m = call(acl, ses, "createIModeObject", "java:com.sap.platin.r3.cet.GuiCtlMgr");
		GuiAutomationCall s = call(acl, m, "createShell", shellClass, 1, 0x10000000, 0);
		GuiAutomationCall b = call(acl, s, "createObject", beanClass);
		for (Object[] c : calls)
			call(acl, b, (String) c[0], rest(c));
		process(acl);
		session = (GuiSession) object(0);
		dataMgr = (GuiDataMgr) object(4);
		mgr = (GuiCtlMgr) object(6);
		shell = (GuiShell) object(7);
		bean = object(8);
		GuiCustomControl area = new GuiCustomControl() {
			@Override
			public void guiEventOccurred(GuiEventI event) {
				okCodes.add((String) ((GuiExternalEvent) event).getEventParams()[0]);
			}
		};
		GuiParentInfo info = new GuiParentInfo();
		info.setSessionRoot(session);
		// the screen (program SAPLSTANDIN, dynpro 0100) the custom control area is on
		info.setFrameWindowRoot((GuiFrameWindowRootI) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { GuiFrameWindowRootI.class }, (proxy, method, args) -> switch (method.getName()) {
				case "getProgramName" -> "SAPLSTANDIN";
				case "getDynproName" -> "0100";
				default -> null;
				}));
		area.setParent(null, info);
		shell.setCustomControl(area);
	}

	/** A control in shell id inside the container shell 1 (e.g. an entry of a toolbar container). */
	public Object child(int id, String beanClass, Object[]... calls) throws Exception {
		GuiAutomationCallList acl = new GuiAutomationCallList();
		GuiAutomationCall s = call(acl, GuiAutomationDispatcher.wrapObject(mgr), "createShell", "GuiShell", id, 0x10000000, 1);
		GuiAutomationCall b = call(acl, s, "createObject", beanClass);
		for (Object[] c : calls)
			call(acl, b, (String) c[0], rest(c));
		call(acl, s, "unlockShell");
		process(acl);
		((GuiShell) object(0)).endComponentUpdate(); // at the end of the session's update
		return object(1);
	}

	/** Puts data under the URL into the session's data manager, as the back end sends a blob. */
	public void sendData(String url, String mimeType, String subType, byte[] blob) throws Exception {
		on(GuiAutomationDispatcher.wrapObject(dataMgr), new Object[] { "createGuiApiRowSet", url },
				new Object[] { "setAttributes", url, mimeType, subType, "", "", "", "", blob.length, false, false, "", "", "", 0 },
				new Object[] { "setInternalTable", url, 0, blob },
				new Object[] { "putClientTable", url });
	}

	/**
	 * Puts a table (character columns of 20 bytes) under the URL into the data manager as the back
	 * end sends it, and returns the data object that the back end then hands to the control.
	 */
	public Object sendTable(String url, String[] columns, String[]... rows) throws Exception {
		Object[][] calls = new Object[columns.length + 6][];
		calls[0] = new Object[] { "createGuiApiRowSet", url };
		calls[1] = new Object[] { "setAttributes", url, "", "", "", "", "", "", 0, true, false, "", "", "", 0 };
		calls[2] = new Object[] { "setMetaData", url, columns.length, rows.length, "TABLE" };
		for (int c = 0; c < columns.length; c++)
			calls[3 + c] = new Object[] { "setMetaDataColumn", url, c, ENUM_RS_FIELDTYPE._RS_TYPE_CHAR, columns[c], c * 20, 20, 0, columns[c], 0 };
		byte[] blob = new byte[rows.length * columns.length * 20];
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < columns.length; c++) {
				byte[] v = rows[r][c].getBytes(StandardCharsets.UTF_8);
				System.arraycopy(v, 0, blob, (r * columns.length + c) * 20, v.length);
			}
		calls[columns.length + 3] = new Object[] { "setInternalTable", url, 0, blob };
		calls[columns.length + 4] = new Object[] { "putClientTable", url };
		calls[columns.length + 5] = new Object[] { "getData", url };
		Object[] r = on(GuiAutomationDispatcher.wrapObject(dataMgr), calls);
		return r[r.length - 1];
	}

	/** Calls on the bean as the back end sends them; the results (objects for automation ids). */
	public Object[] call(Object[]... calls) throws Exception {
		return on(GuiAutomationDispatcher.wrapObject(bean), calls);
	}

	/** Calls on another object of the screen (a shell or bean of an entry ...). */
	public Object[] callOn(Object target, Object[]... calls) throws Exception {
		return on(GuiAutomationDispatcher.wrapObject(target), calls);
	}

	/** Calls on the shell (registerCtlEvent, getEventParam ...). */
	public Object[] shellCall(Object[]... calls) throws Exception {
		return on(GuiAutomationDispatcher.wrapObject(shell), calls);
	}

	/** The parameters of the last event, read back from the shell as the back end does. */
	public List<Object> eventParams(int count) throws Exception {
		Object[][] calls = new Object[count][];
		for (int i = 0; i < count; i++)
			calls[i] = new Object[] { "getEventParam", i };
		return List.of(shellCall(calls));
	}

	/** The scripting wrapper of the control, as scripting creates it for the shell. */
	public Object wrapper() {
		return wrapper(shell);
	}

	public Object wrapper(GuiShell s) {
		return GuiScriptWrapper.createWrapper(s, null);
	}

	/** Shows the control in a window, as the session's screen does. */
	public void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			mFrame = new JFrame("control");
			mFrame.getContentPane().add(shell.getAWTComponent());
			mFrame.setSize(500, 300);
			mFrame.setVisible(true);
			shell.endComponentUpdate(); // the session's end of update shows the shell
		});
	}

	public void close() {
		if (mFrame != null)
			javax.swing.SwingUtilities.invokeLater(mFrame::dispose); // later: its input context may still be active
		mgr.cleanUp();
		if (mSetFont)
			UIManager.put("fixedFont", null);
	}

	private Object[] on(GuiAutomationReferenceI target, Object[]... calls) throws Exception {
		GuiAutomationCallList acl = new GuiAutomationCallList();
		for (Object[] c : calls)
			call(acl, target, (String) c[0], rest(c));
		process(acl);
		Object[] r = new Object[calls.length];
		for (int i = 0; i < r.length; i++)
			r[i] = object(i);
		return r;
	}

	private Object object(int i) {
		GuiAutomationResult r = mResults[i];
		if (r == null)
			return null;
		if (r.getReturnCode() != 0)
			throw new IllegalStateException("call " + i + ": " + r.getExceptionText());
		Object o = r.getResultObject();
		return (o instanceof GuiAutomationId) ? GuiAutomationDispatcher.getObject((GuiAutomationId) o) : o;
	}

	private void process(GuiAutomationCallList acl) throws Exception {
		GuiDataFromServer data = new GuiDataFromServer();
		data.setContentProtocol("automation");
		data.setModusId(0);
		data.setType(GuiDataFromServerI.TYPE_SESSION_DATA);
		data.setServerData(acl);
		mProcessor.handleDataFromServer(data);
		// the processor runs the calls on its own thread and replies from there
		mResults = mReplies.poll(60, TimeUnit.SECONDS);
	}

	private static Object[] rest(Object[] c) {
		Object[] r = new Object[c.length - 1];
		System.arraycopy(c, 1, r, 0, r.length);
		return r;
	}

	private static GuiAutomationCall call(GuiAutomationCallList acl, GuiAutomationReferenceI target, String name, Object... params) {
		GuiAutomationCall c = new GuiAutomationCall(target, name, params.length, GuiAutomationCall.FLAG_INVOKE);
		for (Object p : params)
			c.addParameter(p);
		acl.addAutomationCall(c);
		return c;
	}
}
