package com.sap.platin.wdp.protocol.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.protocol.BaseReaderI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiOpenRequest;
import com.sap.platin.wdp.protocol.WdpCloseRequest;
import com.sap.platin.wdp.protocol.WdpDataToServer;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import wdpbackend.WdpBackend;

/**
 * The HTTP client of a web-UI connection against the stand-in back-end: first page, posted
 * action with its value, the message for an empty field, log-off.
 */
class GuiHttpWdpClientTest {
	private WdpBackend mBackend;
	private GuiHttpWdpClient mClient;
	private final List<GuiDataFromServerI> mReceived = new ArrayList<GuiDataFromServerI>();

	@BeforeEach
	void start() throws Exception {
		mBackend = new WdpBackend(0);
		mClient = new GuiHttpWdpClient(mBackend.getUrl(), null, 5000);
		mClient.setDataFromServerHandler(mReceived::add);
	}

	@AfterEach
	void stop() {
		mBackend.stop();
	}

	private String send(String command, String xml) throws Exception {
		WdpDataToServer data = new WdpDataToServer();
		data.setContentProtocol("WDPxml");
		data.setModusId(0);
		data.setHttpCommand(command);
		data.setServerData(xml != null ? xml.getBytes("UTF-8") : null);
		mClient.handleDataToServer(data);
		GuiDataFromServerI reply = mReceived.get(mReceived.size() - 1);
		assertEquals(2, reply.getType(), String.valueOf(reply.getServerData()));
		assertEquals("TEXT/XML", ((BaseReaderI) reply.getServerData()).getContentType());
		StringBuilder page = new StringBuilder();
		Reader reader = (Reader) reply.getServerData();
		for (int c; (c = reader.read()) != -1;) {
			page.append((char) c);
		}
		return page.toString();
	}

	private static String action(String value) {
		return "<XBCML xmlns:SAP=\"SAP\" version=\"2\"><Automation><Invoke handler=\"EventHandler\" object=\"B1\" command=\"onAction\">"
			+ "<Call name=\"onAction\"><Param name=\"value\" value=\"" + value + "\"/></Call></Invoke></Automation></XBCML>";
	}

	@Test
	void pageActionMessageAndLogoff() throws Exception {
		GuiOpenRequest open = new GuiOpenRequest();
		open.setContentProtocol("WDPxml");
		mClient.handleOpenRequest(open);
		assertEquals(0, mReceived.get(0).getType());

		String first = send("GET", null);
		assertTrue(first.contains("<Window id=\"W0\" viewId=\"MAIN\""), first);
		assertTrue(first.contains("<InputField id=\"I1\""), first);

		String next = send("POST", action("Ann"));
		assertTrue(next.contains("You typed: Ann"), next);
		assertTrue(mBackend.received.get(0).startsWith("B1 onAction"));

		assertTrue(send("POST", action("")).contains("Enter a value"));

		WdpCloseRequest close = new WdpCloseRequest();
		close.setCloseRequestUrl(mBackend.getUrl() + "?sap.session.cmd=close&sap-sessioncmd=USR_LOGOFF");
		mClient.handleCloseRequest(close);
		assertTrue(mBackend.isClosed());
	}
}
