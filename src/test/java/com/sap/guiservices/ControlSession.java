package com.sap.guiservices;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.cfw.event.GuiEventListHandlerI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.r3.api.event.GuiShellAction;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiContainer;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionInfo;

import java.awt.Component;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Test fixture: builds a session the way the back-end's calls build it (connection with its content
 * encoding, session with its logon language, data manager, IMode, control manager, shells whose
 * beans are created by class name) and feeds the data manager as the back-end does. The custom
 * control area that holds the shells is a container that keeps the round trips the session would
 * send to the back-end. Create and use it on the event thread; close it at the end.
 */
public final class ControlSession implements AutoCloseable {

	public final GuiConnection connection;
	public final GuiSession session;
	public final GuiDataMgr dataMgr;
	public final GuiCtlMgr ctlMgr;
	/** The return codes of the round trips (%_GC shell event, %_GS shell event) for the back-end. */
	public final List<String> sent = new CopyOnWriteArrayList<String>();
	/** The events of the event lists that the session hands to its connection for the back-end. */
	public final List<GuiExternalEvent> handedOn = new CopyOnWriteArrayList<GuiExternalEvent>();

	private final GuiContainer mArea;
	private final List<JFrame> mFrames = new ArrayList<JFrame>();
	private final LookAndFeel mOldLaf;

	public ControlSession() throws Exception {
		mOldLaf = UIManager.getLookAndFeel();
		// the program's look and feel, as its start installs it
		UIManager.setLookAndFeel(new DesignLookAndFeel());
		connection = new GuiConnection(0, null) {
			@Override
			public GuiEventListHandlerI getEventListHandler(int modusId) {
				return (GuiEventList eventList) -> handedOn.addAll(List.of(eventList.getEvents()));
			}
		};
		connection.setParent(null, null);
		connection.setContentEncoding(StandardCharsets.UTF_8.name());
		session = (GuiSession) GuiAutomationDispatcher.createObject("sym:GuiSession");
		connection.add((BasicComponentI) session);
		session.setModusId(0);
		GuiSessionInfo info = (GuiSessionInfo) GuiAutomationDispatcher.createObject("java:com.sap.platin.r3.session.GuiSessionInfo");
		info.setLanguage("EN");
		session.setInfo(info);
		session.newIMode("1");
		session.curIMode("1");
		dataMgr = (GuiDataMgr) GuiAutomationDispatcher.createObject("java:com.sap.platin.r3.dataprovider.GuiDataMgr");
		session.add((BasicComponentI) dataMgr);
		// the back-end holds the data manager by the id that the call list's result gave it
		GuiAutomationDispatcher.wrapObject(dataMgr);
		ctlMgr = (GuiCtlMgr) session.createIModeObject("java:com.sap.platin.r3.cet.GuiCtlMgr");
		mArea = new GuiContainer() {
			@Override
			public void guiEventOccurred(GuiEventI event) {
				if (event instanceof GuiShellAction) {
					sent.add(String.valueOf(((GuiShellAction) event).getEventParams()[0]));
				}
			}
		};
		session.add((BasicComponentI) mArea);
	}

	/**
	 * Creates a shell with the bean of the given class in the custom control area, registers the
	 * control events, unlocks it and shows it in a frame of the given size.
	 */
	public GuiShell createShell(int shellId, String beanClass, int width, int height, int... ctlEvents) throws Exception {
		GuiShell shell = ctlMgr.createShell("GuiShell", shellId, 0x10000000, 0);
		mArea.add((BasicComponentI) shell);
		Component bean = (Component) shell.createObject(beanClass);
		for (int event : ctlEvents) {
			shell.registerCtlEvent(event);
		}
		// the new shell is locked until the back-end has set it up
		shell.unlockShell();
		JFrame frame = new JFrame(beanClass);
		mFrames.add(frame);
		frame.add(shell.getAWTComponent());
		frame.setSize(width + 20, height + 40);
		frame.setVisible(true);
		bean.setVisible(true);
		bean.setBounds(0, 0, width, height);
		return shell;
	}

	/** Puts a document into the data manager under the URL, as the back-end's data transfer does. */
	public void putData(String url, String mimeType, byte[] data) {
		dataMgr.createGuiApiRowSet(url);
		dataMgr.setAttributes(url, mimeType, "", "", "", "4110", "V", data.length, false, false, "", "", "", 0);
		dataMgr.setMetaData(url, 1, 1, "");
		dataMgr.setMetaDataColumn(url, 0, 0, "LINE", 0, data.length, 0, "", 0);
		dataMgr.setInternalTable(url, 0, data);
		dataMgr.putClientTable(url);
	}

	/** Waits (up to 10 s, handling events) until the condition, checked on the event thread, holds. */
	public static boolean waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		boolean[] ok = new boolean[1];
		do {
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) {
				return true;
			}
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
		return false;
	}

	@Override
	public void close() throws Exception {
		for (JFrame frame : mFrames) {
			frame.dispose();
		}
		ctlMgr.cleanUp();
		GuiAutomationDispatcher.destroyObject(dataMgr);
		UIManager.setLookAndFeel(mOldLaf);
	}
}
