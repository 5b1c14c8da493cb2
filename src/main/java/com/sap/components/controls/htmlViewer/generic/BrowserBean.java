package com.sap.components.controls.htmlViewer.generic;

import com.sap.components.controls.htmlViewer.ice.Initializer;
import com.sap.components.controls.htmlViewer.ice.MSIE;
import com.sap.guiservices.misc.Protocols;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.trace.T;

import ice.storm.ContentLoader;
import ice.storm.HistoryManager;
import ice.storm.Pilot;
import ice.storm.ScripterCallback;
import ice.storm.StormBase;
import ice.storm.StormPrinter;
import ice.storm.Viewport;
import ice.storm.ViewportCallback;
import ice.util.net.URLStreamHandlerFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * HTML viewer bean.
 */
public class BrowserBean extends JComponent implements Browser {
	/**
	 * One factory is shared by all beans and handed out through getURLStreamHandlerFactory.
	 */
	private static final URLStreamHandlerFactory m_urlStreamHandlerFactory = new URLStreamHandlerFactory();

	private static final String HOME_URL_PROPERTY = "com.sap.components.controls.htmlViewer.homeUrl";
	private static final String DEFAULT_HOME_URL = "http://home.example:1080";

	/*
	 * Auxillary static technical components.
	 */
	static {
		// Runs once when the class is initialized, before any bean exists. Each constructor later
		// calls Initializer.init as well.
		Initializer.preInitialize();
	}

	private static volatile int g_viewportCounter = 0;

	/**
	 * Each new bean takes the next number, giving "Viewport1_", "Viewport2_" and so on.
	 * createTopLevelContainer matches this name to embed a viewport in this bean.
	 */
	private String m_viewportName = "Viewport" + (++g_viewportCounter) + "_";
	private String m_viewportId; // cached Storm viewport id

	/*
	 * HTML viewer components.
	 */
	StormBase m_stormBase = null;

	// Layout
	/*
		Generic Browser Like Window:
	
		+----------+
		| Navigation |
		| bar | <- This bar can be hidden.
		+----------+
		| Address Bar | <- Top bar with address field.
		| | This bar can be hidden, too.
		+----------+
		| | <- HTML viewer screen area.
		| HTML |
		| Viewer |
		| |
		+----------+
		| Status bar | <- Status bar as usual,
		| | can be hidden.
		+----------+
	*/

	/*
	 * Available Zoom levels.
	 */
	private static final String[] g_zoomLevels = { "25%", "50%", "75%", "100%", "125%", "150%", "200%",
			"400%", "800%", };

	/**
	 * Navigation bar.
	 */
	class NavigationBar extends JPanel {
		private static final boolean DISABLED = false;
		private static final boolean ENABLED = true;

		final PulldownButton m_backButton;
		final PulldownButton m_forwardButton;
		final PulldownButton m_stopButton;
		final PulldownButton m_reloadButton;
		final PulldownButton m_homeButton;
		final PulldownButton m_printButton;
		final PulldownButton m_viewSourceButton;
		final PulldownButton m_zoomButton;

		private ActionListener m_backListener;
		private ActionListener m_forwardListener;
        private ActionListener m_zoomListener;

        private PulldownButton createButton(String buttonText, String imageFilename, boolean enabled,
		    char mnemonic) {
			PulldownButton button = PulldownButton.createButton(buttonText, imageFilename, enabled,
			    mnemonic);
			button.addActionListener(m_navigationBarActionListener);
			add(button);
			return button;
		}

		public NavigationBar() {
			m_backButton = createButton("Back", "back.gif", DISABLED, 'B');
			m_forwardButton = createButton("Forward", "forward.gif", DISABLED, 'F');
			m_stopButton = createButton("Stop", "stop.gif", DISABLED, 'S');
			m_reloadButton = createButton("Reload", "reload.gif", ENABLED, 'R');
			m_homeButton = createButton("Home", "home.gif", ENABLED, 'H');
			m_printButton = createButton("Print", "print.gif", ENABLED, 'P');
			m_viewSourceButton = createButton("View Source", "source.gif", ENABLED, 'V');
			m_zoomButton = createButton("Zoom", "zoom.gif", ENABLED, 'Z');

			setLayout(new GridLayout());

			// Minimum and maximum are pinned to the preferred size so the bean's Y-axis BoxLayout
			// cannot stretch the buttons.
			Dimension dimension = getPreferredSize();
			setMinimumSize(dimension);
			setMaximumSize(dimension);

			m_backListener = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					// This method hadles selecting from the pulldown list.
					// It maps the selected item to a number of "Back" steps.
					HistoryManager history = m_stormBase.getHistoryManager();
					String[] backHistory = history.getBackHistory(getViewportId());

					JMenuItem menuItem = (JMenuItem) actionEvent.getSource();
					KeyStroke accelerator = menuItem.getAccelerator();
					// The accelerator was built from the item's position as a digit string, so its
					// key code minus '0' gives that position back. Item 3 steps back three times.
					// Each goBack sleeps 100 ms, so picking item 9 holds this thread for about 900
					// ms.
					int pressCount = accelerator.getKeyCode() - '0';
					for (int i = 0; i < pressCount; ++i) {
						goBack();
					}
				}
			};

			m_backButton.addPulldownButtonListener(new PulldownButtonListener() {
				public boolean onPulldownIsVisible(PulldownButtonEvent event) {
					// Enable pulldown button only then when it has anything to display
					// on it menu list.
					HistoryManager history = m_stormBase.getHistoryManager();
					String[] backHistory = history.getBackHistory(getViewportId());
					return backHistory.length > 1;
				}

				public void onCollectPulldownMenuEntries(PulldownButtonEvent event) {
					// Fill the pulldown button menu list.
					JPopupMenu popupMenu = event.getPopupMenu();
					MenuElement[] subElements = popupMenu.getSubElements();
					// The popup may already hold entries before this callback runs; a separator
					// keeps them apart from the history items.
					if (subElements.length > 0) {
						popupMenu.add(new JPopupMenu.Separator());
					}

					HistoryManager history = m_stormBase.getHistoryManager();
					String[] backHistory = history.getBackHistory(getViewportId());
					int itemCount = backHistory.length;
					final int BACK_STACK_SHOW_SIZE = 9;
					// Lists at most nine entries, newest first. With 12 entries, item 1 shows
					// backHistory[11] and item 9 shows backHistory[3]. Nine is as many as
					// single-digit accelerators can number.
					for (int i = 1; i <= BACK_STACK_SHOW_SIZE && itemCount - i >= 0; ++i) {
						JMenuItem menuItem = new JMenuItem(backHistory[itemCount - i]);
						menuItem.setAccelerator(KeyStroke.getKeyStroke(Integer.toString(i)));
						menuItem.addActionListener(m_backListener);
						popupMenu.add(menuItem);
					}
				}
			});

			m_forwardListener = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					// This method hadles selecting from the pulldown list.
					// It maps the selected item to a number of "Forward" steps.
					HistoryManager history = m_stormBase.getHistoryManager();
					String[] forwardHistory = history.getForwardHistory(getViewportId());

					JMenuItem menuItem = (JMenuItem) actionEvent.getSource();
					KeyStroke accelerator = menuItem.getAccelerator();
					int pressCount = accelerator.getKeyCode() - '0';
					for (int i = 0; i < pressCount; ++i) {
						goForward();
					}
				}
			};

			m_forwardButton.addPulldownButtonListener(new PulldownButtonListener() {
				public boolean onPulldownIsVisible(PulldownButtonEvent event) {
					// Enable pulldown button only then when it has anything to display
					// on it menu list.
					HistoryManager history = m_stormBase.getHistoryManager();
					String[] forwardHistory = history.getForwardHistory(getViewportId());
					return forwardHistory.length > 1;
				}

				public void onCollectPulldownMenuEntries(PulldownButtonEvent event) {
					// Fill the pulldown button menu list.
					JPopupMenu popupMenu = event.getPopupMenu();
					MenuElement[] subElements = popupMenu.getSubElements();
					if (subElements.length > 0) {
						popupMenu.add(new JPopupMenu.Separator());
					}

					HistoryManager history = m_stormBase.getHistoryManager();
					String[] forwardHistory = history.getForwardHistory(getViewportId());
					int itemCount = forwardHistory.length;
					final int FORWARD_STACK_SHOW_SIZE = 9;
					// Same scheme as the back list: item i shows forwardHistory[itemCount - i],
					// and choosing it calls goForward i times.
					for (int i = 1; i <= FORWARD_STACK_SHOW_SIZE && itemCount - i >= 0; ++i) {
						JMenuItem menuItem = new JMenuItem(forwardHistory[itemCount - i]);
						menuItem.setAccelerator(KeyStroke.getKeyStroke(Integer.toString(i)));
						menuItem.addActionListener(m_forwardListener);
						popupMenu.add(menuItem);
					}
				}
			});

			m_zoomListener = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					// This method handles selecting from the pulldown list.
					JMenuItem menuItem = (JMenuItem) actionEvent.getSource();
					String text = menuItem.getText();
					// Menu texts come from g_zoomLevels, so dropping the last character removes
					// the '%': "150%" gives 150.
					text = text.substring(0, text.length() - 1); // cut out percentage sign.
					int value = Integer.parseInt(text);
					setZoom(value);
				}
			};

			m_zoomButton.addPulldownButtonListener(new PulldownButtonListener() {
				public boolean onPulldownIsVisible(PulldownButtonEvent event) {
					return true;
				}

				public void onCollectPulldownMenuEntries(PulldownButtonEvent event) {
					// Fill the pulldown button menu list.
					JPopupMenu popupMenu = event.getPopupMenu();
					MenuElement[] subElements = popupMenu.getSubElements();
					if (subElements.length > 0) {
						popupMenu.add(new JPopupMenu.Separator());
					}

					for (int i = 0; i < g_zoomLevels.length; ++i) {
						JMenuItem menuItem = new JMenuItem(g_zoomLevels[i]);
						menuItem.addActionListener(m_zoomListener);
						popupMenu.add(menuItem);
					}
				}
			});
		}

		//
		// Redirect all button clicks to the browser to avoid FrankenBeans.
		//
		private final ActionListener m_navigationBarActionListener = new NavigationBarActionListener();
		private Vector m_navigationBarListeners = new Vector();

		private class NavigationBarActionListener implements ActionListener {
			NavigationBarActionListener() {
			}

			public void actionPerformed(ActionEvent actionEvent) {
				disseminateEvent(actionEvent);
			}
		}

		/**
		 * Add listener for actions generated by any of the buttons found on the
		 * BrowserBean's navigation bar.
		 */
		public void addActionListener(ActionListener actionListener) {
			m_navigationBarListeners.addElement(actionListener);
		}

		/**
		 * Remove listener for actions generated by any of the buttons found on the
		 * BrowserBean's navigation bar.
		 */
		public void removeActionListener(ActionListener actionListener) {
			m_navigationBarListeners.removeElement(actionListener);
		}

		private void disseminateEvent(ActionEvent actionEvent) {
			for (int i = 0; i < m_navigationBarListeners.size(); ++i) {
				((ActionListener) (m_navigationBarListeners.elementAt(i))).actionPerformed(actionEvent);
			}
		}

	}

	class AddressBar extends JPanel {
		final JLabel m_locationLabel = new JLabel("Address:");
		final JTextField m_locationTextField = new JTextField();
		final JButton m_goButton = new JButton("Go!");

		public AddressBar() {
			Dimension goButtonPreferredSize = m_goButton.getPreferredSize();
			m_goButton.setMinimumSize(goButtonPreferredSize);
			m_goButton.setMaximumSize(goButtonPreferredSize);
			m_goButton.setToolTipText(m_goButton.getText());
			m_goButton.setMnemonic(KeyEvent.VK_G);
			m_goButton.setFocusPainted(false);
			m_goButton.addActionListener(m_addressBarActionListener);

			int maxHeight = goButtonPreferredSize.height;

			Dimension locationLabelPreferredSize = m_locationLabel.getPreferredSize();
			locationLabelPreferredSize.height = maxHeight;
			m_locationLabel.setMinimumSize(locationLabelPreferredSize);
			m_locationLabel.setPreferredSize(locationLabelPreferredSize);
			m_locationLabel.setMaximumSize(locationLabelPreferredSize);
			m_locationLabel.setLabelFor(m_locationTextField);
			m_locationLabel.setDisplayedMnemonic(KeyEvent.VK_A);

			// The height follows the Go button so label, field and button share one row height.
			// The 2000 width only widens the preferred width the bar reports.
			m_locationTextField.setPreferredSize(new Dimension(2000, maxHeight));
			m_locationTextField.addActionListener(m_addressBarActionListener);

			setLayout(new BorderLayout());
			add(m_locationLabel, BorderLayout.WEST);
			add(m_locationTextField, BorderLayout.CENTER);
			add(m_goButton, BorderLayout.EAST);

			Dimension dimension = getPreferredSize();
			// Capping the height at the Go button's height keeps BoxLayout from handing the
			// address bar spare vertical space.
			dimension.height = maxHeight;
			setPreferredSize(dimension);
			setMaximumSize(dimension);
		}

		public void setAddress(String address) {
			m_locationTextField.setText(address.trim());
		}

		public String getAddress() {
			return m_locationTextField.getText().trim();
		}

		//
		// Redirect all address bar events to the browser, avoid FrankenBeans.
		//
		private Vector m_addressBarListeners = new Vector();
		private ActionListener m_addressBarActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				// Fix address a little bit.
				String address = getAddress().trim();
				if (address.indexOf(":/") < 0) {
					// No protocol indicated.
					trace("No protocol in specified URL, trying to guess one...");
					if (address.length() >= 3 && address.substring(1, 3).equals(":\\")) {
						// Likely local file name, do not mess it up.
						address = "file:/" + address.replace('\\', '/');
					} else if (address.startsWith("ftp.")) {
						address = "ftp" + "://" + address;
					} else {
						address = "http" + "://" + address;
					}
				}
				trace("Using URL: " + address);

				// Send a new ActionEvent carrying the completed address as action command.
				ActionEvent newActionEvent = new ActionEvent(this,
				    actionEvent.getID(), address);

				// Iterates a copy, so a listener may add or remove listeners while the event is
				// being delivered.
				for (Enumeration listenersCopy = ((Vector) (m_addressBarListeners.clone()))
				    .elements(); listenersCopy.hasMoreElements();) {
					ActionListener actionListener = (ActionListener) (listenersCopy.nextElement());
					actionListener.actionPerformed(newActionEvent);
				}
			}
		};

		/**
		 * Add address bar action listener. This listener will be notified when the
		 * user presses Enter key in browser address bar or presses the Go button.
		 */
		public void addActionListener(ActionListener actionListener) {
			m_addressBarListeners.addElement(actionListener);
		}

		/**
		 * Remove address bar action listener.
		 */
		public void removeActionListener(ActionListener actionListener) {
			m_addressBarListeners.removeElement(actionListener);
		}
	}

	/**
	 * Status bar.
	 */
	class StatusBar extends JPanel {
		final JLabel m_statusLabel = new JLabel("Ok.", SwingConstants.LEFT);
		final JProgressBar m_progress = new JProgressBar(0, 100);
		final ImageIcon m_idleIcon = new ImageIcon(getClass().getResource("idle.gif"));
		final ImageIcon m_busyIcon = new ImageIcon(getClass().getResource("busy.gif"));

		public StatusBar() {
			Dimension progressDimension = new Dimension(100, 15);
			m_progress.setMinimumSize(progressDimension);
			m_progress.setPreferredSize(progressDimension);
			m_progress.setMaximumSize(progressDimension);
			setIdle(true);

			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			add(m_statusLabel);
			add(Box.createGlue());
			add(m_progress);

			Dimension dimension = getPreferredSize();
			// A maximum width of 2000 lets the status bar widen with the bean while its height
			// stays at the preferred value.
			dimension.width = 2000;
			setMaximumSize(dimension);
		}

		public void setStatusText(String status) {
			m_statusLabel.setText(status);
		}

		public String getStatusText() {
			return m_statusLabel.getText();
		}

		/**
		 * Busy shows the progress bar and enables Stop; idle hides the progress bar and disables
		 * Stop.
		 */
		public void setIdle(boolean isIdle) {
			m_statusLabel.setIcon(isIdle ? m_idleIcon : m_busyIcon);
			m_progress.setVisible(!isIdle);
			m_navigationBar.m_stopButton.setEnabled(!isIdle);
		}

		public void setProgress(int progress) {
			m_progress.setValue(progress);
		}
	}

	/*
	 * Components for UI construction.
	 */
	private final NavigationBar m_navigationBar = new NavigationBar();
	private final AddressBar m_addressBar = new AddressBar();
	private final JComponent m_browserPanel = new JPanel();
	private final JComponent m_browserBorderPanel = new JScrollPane(m_browserPanel);
	/**
	 * m_statusBar must be created after m_navigationBar. The StatusBar constructor calls setIdle,
	 * which enables or disables m_navigationBar.m_stopButton, so moving this field above
	 * m_navigationBar would hit a null reference during construction.
	 */
	private final StatusBar m_statusBar = new StatusBar();

	private final Border m_defaultBorder;
	{
		// Keeps the scroll pane's default border before the constructor clears it, so updateBorder
		// can restore it whenever a bar becomes visible again.
		m_defaultBorder = m_browserBorderPanel.getBorder();
	}

	/*
	 * Help routines for setVisible() methods of the three main BrowserBean
	 * panels.
	 */
	private void updateBorder() {
		// The border is shown exactly when at least one of the three bars is visible.
		if (!m_addressBar.isVisible() && !m_navigationBar.isVisible() && !m_statusBar.isVisible()) {
			// Hide default border to have browser panel border flush with
			// the edges of HTML page displayed within.
			m_browserBorderPanel.setBorder(null);
		} else {
			// Restore default border to let browser panel stand out
			// while navigation and address bars are present.
			m_browserBorderPanel.setBorder(m_defaultBorder);
		}
	}

	/**
	 * Show address bar.
	 */
	public void showAddressBar(boolean isVisible) {
		m_addressBar.setVisible(isVisible);
		updateBorder();
	}

	/**
	 * Show navigation bar.
	 */
	public void showNavigationBar(boolean isVisible) {
		m_navigationBar.setVisible(isVisible);
		updateBorder();
	}

	/**
	 * Show status bar.
	 */
	public void showStatusBar(boolean isVisible) {
		m_statusBar.setVisible(isVisible);
		updateBorder();
	}

	/**
	 * Return browser panel containing HTML viewing area.
	 * 
	 * @return Container with HTML page being shown to the user
	 */
	JComponent getBrowserPanel() {
		return m_browserPanel;
	}

	/**
	 * Get my viewport name.
	 */
	String getViewportName() {
		return m_viewportName;
	}

	/**
	 * Retrieve HTML (storm) viewport Id of the HTML viewer.
	 * @return HTML viewport Id.
	 */
	String getViewportId() {
		// Until Storm knows the viewport, the generated name is returned and nothing is cached, so
		// every call looks it up again. createTopLevelContainer also sets m_viewportId directly.
		if (m_viewportId == null) {
			Viewport viewport = m_stormBase.findViewportByName(m_viewportName);
			if (viewport == null) {
				trace("getViewportId() failed. Returning viewport name: " + m_viewportName);
				return m_viewportName;
			} else {
				m_viewportId = viewport.getId();
			}
		}
		return m_viewportId;
	}

	/**
	 * Return HTML viewer url.
	 */
	public String getCurrentUrl() {
		HistoryManager historyManager = m_stormBase.getHistoryManager();
		String currentUrl = historyManager.getCurrentLocation(getViewportId());	
		trace("BrowserBean.getCurrentUrl() => \"" + currentUrl + "\"");
		return currentUrl;
	}

	private static void trace(String text) {
		T.race("HTMLGEN", text);
	}

	/**
	 * Retrieve url stream handler factory used by the HTML viewer.
	 */
	public static URLStreamHandlerFactory getURLStreamHandlerFactory() {
        trace("BrowserBean.getURLStreamHandlerFactory() => " + m_urlStreamHandlerFactory);
		return m_urlStreamHandlerFactory;
	}

	/**
	 * Prepare the bean, internal method.
	 */
	BrowserBean(StormBase stormBase) {
        trace("BrowserBean(" + stormBase + ")");
		// A null StormBase is rejected before any field or callback depends on it.
		if(stormBase == null) {
			throw new IllegalArgumentException();
		}

		m_stormBase = stormBase;

		Initializer.init();

		m_navigationBar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				Object eventSource = actionEvent.getSource();

				if (eventSource == m_navigationBar.m_backButton) {
					goBack();
				} else if (eventSource == m_navigationBar.m_forwardButton) {
					goForward();
				} else if (eventSource == m_navigationBar.m_stopButton) {
					stop();
				} else if (eventSource == m_navigationBar.m_reloadButton) {
					reload();
				} else if (eventSource == m_navigationBar.m_homeButton) {
					goHome();
				} else if (eventSource == m_navigationBar.m_printButton) {
					printDocument();
				} else if (eventSource == m_navigationBar.m_viewSourceButton) {
					viewSource();
				} else if (eventSource == m_navigationBar.m_zoomButton) {
					// Adds five points to the current truncated zoom reading. setZoom ignores any
					// result above 800, so past that point this button no longer changes anything.
					setZoom(getZoom() + 5);
				}
			}
		});

		m_addressBar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				String url = actionEvent.getActionCommand();
				navigateTo(url, null);
			}
		});

		// Components are stacked top to bottom in the order they are added: navigation, address,
		// page, status.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(m_navigationBar);
		add(m_addressBar);
		add(m_browserBorderPanel);
		add(m_statusBar);

		/*
		 * Hide all browser interface bars.
		 */
		showNavigationBar(false);
		showAddressBar(false);
		showStatusBar(false);

		m_browserBorderPanel.setBorder(null);

		ScripterCallback scripterCallback = m_stormBase.getScripterCallback();
		// Handlers are installed only when the StormBase has none yet. With a shared StormBase,
		// the first bean's handlers stay in place, and the viewport handler registers only the
		// bean that created it.
		if (scripterCallback == null) {
			scripterCallback = new ScripterCallbackHandler(m_stormBase, this);
			m_stormBase.setScripterCallback(scripterCallback);
		}

		ViewportCallback viewportCallback = m_stormBase.getViewportCallback();
		if (viewportCallback == null) {
			viewportCallback = new ViewportCallbackHandler(m_stormBase, this);
			m_stormBase.setViewportCallback(viewportCallback);
		}
	}

	void dispose() {
		m_stormBase.dispose();
		// After this, m_stormBase is null, so navigation, zoom, history and print calls on this
		// bean throw NullPointerException.
		m_stormBase = null;
	}

	public BrowserBean() {
		this(new StormBase());
	}

  //
  // Internally used classes for Storm module management
  // routines.
  //

	private static class ScripterCallbackHandler implements ScripterCallback {
		private final StormBase m_stormBase;

		ScripterCallbackHandler(StormBase stormBase, BrowserBean parentBrowserBean) {
            trace("ScripterCallbackHandler(" + stormBase + ", " + parentBrowserBean + ")");
			m_stormBase = stormBase;
		}

		public void scriptAlert(Viewport viewport, String text) {
			// Silent. User should not be bothered by script alerts.
		}

		public boolean scriptConfirm(Viewport parentViewport, String text) {
			// Always return false since we have no any idea
			// about what is to be confirmed anyway.
			return false;
		}

		public String scriptPrompt(Viewport parentViewport, String text, String defaultValue) {
			// Always return null to cancel user prompt.
			return null;
		}

		public boolean allowScriptClose(Viewport viewport, boolean isScript) {
			// Allow scripts only close the windows opened by the
			// scripts themselves.
			return isScript;
		}

		public long getMaxScriptRunningTime() {
			return 0;
		}

		public boolean interruptLongRunningScript(Viewport vp, long runTime) {
			// Never stop scripts.
			return false;
		}

		public void reportScriptError(Viewport vp, boolean warning, String msgText, String resource,
		    int lineNum, String line, int columnNum) {
		}

		public void scriptPrint(Viewport vp) {
		}
	}

	private static class ViewportCallbackHandler implements ViewportCallback {
		private Hashtable m_viewports = new Hashtable();
		private final StormBase m_stormBase;

		ViewportCallbackHandler(StormBase stormBase, BrowserBean browserBean) {
            trace("StormCallbackHandler(" + stormBase + ", " + browserBean + ")");
			m_stormBase = stormBase;

		    // Runs once per handler, which means once for each StormBase that receives this
		    // handler.
		    MSIE.load(m_stormBase);

		    String viewportName = browserBean.getViewportName();
		    m_viewports.put(viewportName, browserBean);
		}

		public void init(StormBase stormBase) {
		}

		public Container createTopLevelContainer(final Viewport viewport) {
			String viewportName = viewport.getName();
			String viewportId = viewport.getId();
			trace("StormCallbackHandler.createTopLevelContainer(viewport:name=\"" + viewportName
			    + "\" id=\"" + viewportId + "\")");

			// Check if there exists a BrowserBean registered for this viewport
			// name already and use it for top level container.
			BrowserBean browserBean = (BrowserBean) m_viewports.get(viewportName);
			// A viewport whose name matches a registered bean is rendered inside that bean's
			// panel. Any other viewport gets its own 800x600 BrowserFrame.
			if (browserBean != null) {
				// Cache the Storm viewport id of the named viewport.
				browserBean.m_viewportId = viewportId;

				// Install property tracker for the new viewport.
				m_stormBase
				    .addPropertyChangeListener(new BrowserBeanPropertyChangeListener(browserBean),
				        viewportId);

				return browserBean.getBrowserPanel();
			} else {
				BrowserFrame browserFrame = new BrowserFrame(m_stormBase);
				browserFrame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent event) {
						disposeTopLevelContainer(viewport);
					}
				});
				// Frames are keyed by viewport id, while embedded beans are keyed by their
				// generated name. disposeTopLevelContainer looks entries up by id.
				m_viewports.put(viewportId, browserFrame);
				browserFrame.setSize(800, 600);
				browserFrame.show();
				// The frame's bean takes this viewport's id and Storm name, so its own lookups
				// reach this viewport instead of the name its constructor generated.
				browserFrame.getBrowserBean().m_viewportId = viewportId; // cache viewport id of the newly obtained viewport
				browserFrame.getBrowserBean().m_viewportName = viewportName;
				m_stormBase.addPropertyChangeListener(
				    new BrowserBeanPropertyChangeListener(browserFrame.getBrowserBean()), viewportId);
				return browserFrame.getBrowserPanel();
			}
		}

		static private class BrowserBeanPropertyChangeListener implements PropertyChangeListener {
			private final BrowserBean m_browserBean;

			BrowserBeanPropertyChangeListener(BrowserBean browserBean) {
				m_browserBean = browserBean;
			}

			public void propertyChange(PropertyChangeEvent evt) {
				Viewport viewport = (Viewport) evt.getSource();
				// Status, image, loading, history and progress events are shown no matter which
				// viewport raised them. Only location and title are limited to this bean's own
				// viewport.
				boolean isMyViewport = viewport.getId().equals(m_browserBean.getViewportId());

				String propertyName = evt.getPropertyName();
				// Non-String values leave this as "", so the handlers below never see null text.
				String propertyNewValue = "";
				if (evt.getNewValue() instanceof String) {
					propertyNewValue = (String) evt.getNewValue();
				}

				// The identity test is a quick path for identical string instances; equals still
				// matches equal strings that are different objects.
				if (propertyName == "statusLine"
				    || propertyName.equals("statusLine")) {
					m_browserBean.m_statusBar.setStatusText(propertyNewValue);
				} else if (propertyName == "outstandingImages"
				    || propertyName.equals("outstandingImages")) {
					// Notification on outstanding images downloading.
					int imagesLeft = Integer.parseInt(propertyNewValue);
					if (imagesLeft <= 0) {
						m_browserBean.m_statusBar.setStatusText("loading images: done");
					} else {
						m_browserBean.m_statusBar.setStatusText("loading images: " + propertyNewValue + " left");
					}
				} else if (propertyName == "contentLoading"
				    || propertyName.equals("contentLoading")) {
					// Notification on page download.
					if (propertyNewValue == "begin"
					    || propertyNewValue.equals("begin")) {
						m_browserBean.m_statusBar.setIdle(false);
					} else if (propertyNewValue == "end"
					    || propertyNewValue.equals("end")) {
						m_browserBean.m_statusBar.setIdle(true);
					} else if (propertyNewValue == "error"
					    || propertyNewValue.equals("error")) {
						m_browserBean.m_statusBar.setIdle(true);

						// For "error", the old value carries the ContentLoader, and its exception
						// follows the viewport name in the message. Without a loader, a generic
						// text is used.
						ContentLoader contentLoader = (ContentLoader) evt.getOldValue();
						String statusMessage = viewport.getName() + ": ";
						if (contentLoader != null) {
							statusMessage = statusMessage + contentLoader.getException();
						} else {
							statusMessage = statusMessage + "loading error";
						}
						m_browserBean.m_statusBar.setStatusText(statusMessage);
					}
				} else if (propertyName == "history"
				    || propertyName.equals("history")) {
					// Update navigation buttons' state, the
					// HistoryManager should already have updated
					// its internal list.
					if (propertyNewValue == "modified"
					    || propertyNewValue.equals("modified")) {
						m_browserBean.m_navigationBar.m_backButton.setEnabled(m_browserBean.m_stormBase
						    .getHistoryManager().canGoBack(m_browserBean.getViewportId()));
						m_browserBean.m_navigationBar.m_forwardButton.setEnabled(m_browserBean.m_stormBase
						    .getHistoryManager().canGoForward(m_browserBean.getViewportId()));
					}
				} else if (propertyName == "contentLoadingProgress"
				    || propertyName.equals("contentLoadingProgress")) {
					// Update progress bar.
					int spaceIndex1 = propertyNewValue.indexOf(" ");
					int spaceIndex2 = propertyNewValue.lastIndexOf(" ");
					// The value must contain at least two spaces. The number between the first and
					// last space is the amount loaded, and the number after the last space is the
					// total. For "x 30 120" this gives 100 * 30 / 120 = 25. Multiplying first
					// stops integer division from turning 30 / 120 into 0.
					int min = Integer.parseInt(propertyNewValue.substring(spaceIndex1 + 1, spaceIndex2));
					int totalSize = Integer.parseInt(propertyNewValue.substring(spaceIndex2 + 1));
					m_browserBean.m_statusBar.setProgress(100 * min / totalSize);
				} else if (isMyViewport && propertyName.equals("location")) {
					// Track location changes and update Address Bar.
					m_browserBean.m_addressBar.setAddress(propertyNewValue);
				} else if (isMyViewport && propertyName.equals("title")) {
					// Track title changes and update BrowserFrame title bar.
					Container browserBeanContainer = m_browserBean;
					// Walks up the parents to the first enclosing BrowserFrame. An embedded bean
					// with no such ancestor changes no title.
					while (browserBeanContainer != null) {
						if (browserBeanContainer instanceof BrowserFrame) {
							((BrowserFrame) browserBeanContainer).setTitle(propertyNewValue);
							return;
						}
						browserBeanContainer = browserBeanContainer.getParent();
					}
				}
			}
		}

		public void disposeTopLevelContainer(Viewport viewport) {
			String viewportId = viewport.getId();
			trace("StormCallbackHandler.disposeTopLevelContainer(viewport:name=\""
			    + viewport.getName() + "\" id=\"" + viewportId + "\")");
			BrowserFrame browserFrame = (BrowserFrame) (m_viewports.get(viewportId));
			// Only entries created as frames in createTopLevelContainer are removed and disposed
			// here.
			if (browserFrame != null) {
				m_viewports.remove(viewportId);
				browserFrame.setVisible(false);
				browserFrame.dispose();
			}
		}

		public void processViewportMessage(Viewport view, String message, Object arg, Object data) {
		}
	}

	/**
	 * Navigate to the specified URL.
	 */
	public void navigateTo(String url, String targetFrame) {
		trace("BrowserBean.navigateTo(\"" + url + "\", \"" + targetFrame + "\")");

		String contentId = url;
		String contentType = null;
		String viewportId = targetFrame;
		// A null or empty target means this bean's own viewport; any other value is passed to
		// renderContent as the viewport id.
		if (targetFrame == null || targetFrame.length() == 0) {
			viewportId = getViewportId();
		}

		m_stormBase.renderContent(contentId, contentType, viewportId);
	}

	/**
	 * Navigate backward in browsing history. In fact, this method doesn't do
	 * actually anything except that it calls "HistoryManager.goBack()" routine.
	 * HistoryManager will take care about changing the URL.
	 */
	public void goBack() {
		trace("BrowserBean.goBack()");
		HistoryManager historyManager = m_stormBase.getHistoryManager();
		String viewportId = getViewportId();
		if (historyManager.canGoBack(viewportId)) {
			historyManager.goBack(viewportId);
		} else {
			trace("Can't go back.");
		}

		//
		// Wait a little bit to give the navigate request a chance to be processed
		// before finishing this "Back" request by exiting this routine.
		//
		try {
			// The pause runs on the calling thread; for button and menu clicks that is the event
			// thread. An interrupt ends the pause early and is otherwise ignored.
			Thread.sleep(100);
		} catch (InterruptedException ioe) {
			//Do nothing.
		}
	}

	/**
	 * Navigate forward in browsing history. See remarks for goBack().
	 */
	public void goForward() {
		trace("BrowserBean.goForward()");
		HistoryManager historyManager = m_stormBase.getHistoryManager();
		String viewportId = getViewportId();
		if (historyManager.canGoForward(viewportId)) {
			historyManager.goForward(viewportId);
		} else {
			trace("Can't go forward.");
		}

		//
		// Wait a little bit to give the navigate request a chance to be processed
		// before finishing this "Forward" request by exiting this routine.
		//
		try {
			Thread.sleep(100);
		} catch (InterruptedException ioe) {
			//Do nothing.
		}
	}

	/**
	 * Reload current URL.
	 */
	public void reload() {
		trace("BrowserBean.reload()");
		HistoryManager historyManager = m_stormBase.getHistoryManager();
		historyManager.reload(getViewportId());
	}

	/**
	 * Stop current unfinished download.
	 */
	public void stop() {
		trace("BrowserBean.stop()");
		m_stormBase.stopLoading(getViewportId());
	}

	/**
	 * Go to the configured home location.
	 */
	public void goHome() {
		trace("BrowserBean.goHome()");
		// The home URL comes from the system property, falling back to DEFAULT_HOME_URL when the
		// property is unset.
		String urlString = PropertyManager.getProperty(HOME_URL_PROPERTY, DEFAULT_HOME_URL);
		navigateTo(urlString, null); // null means currently selected view port
	}

	/**
	 * Show print dialog.
	 */
	public void printDocument() {
		trace("BrowserBean.printDocument()");
		// Printing runs on its own "printer-thread", so the print dialog, page layout and output
		// do not block the caller.
		Runnable printThreadCode = new Runnable() {
			public void run() {
				//
				// Create new storm printer.
				//
				Viewport viewport = m_stormBase.findViewportByName(m_viewportName);
				final Pilot pilot = viewport.getPilot();
				if (pilot == null) {
					trace("Printing not possible: no pilot");
					return;
				}

				StormPrinter printer = pilot.createPrinter();
				if (printer == null) {
					trace("Printing not possible: no printer created by pilot");
					return;
				}

				//
				// Start printing...
				//
				trace("Start printing");

				// This frame is never shown; it only serves as the owner that getPrintJob
				// requires.
				JFrame printFrame = new JFrame();
				PrintJob printJob = Toolkit.getDefaultToolkit().getPrintJob(printFrame,
				    "Print job: " + getCurrentUrl(), new Properties());
				// A null job means the dialog was cancelled. The printer is still disposed on this
				// path.
				if (printJob == null) {
					// Printing cancelled...
					trace("Printing cancelled");
					printer.dispose();
					return;
				}

				//
				// Page size
				//
				Dimension pageSize = printJob.getPageDimension();
				printer.setPageSize(pageSize.width, pageSize.height);

				//
				// Lay out the pages and print them ...
				//
				int pageCount = 1;
				while (printer.layoutNextPage()) {
					// Each Graphics from the PrintJob is one page, and disposing it sends that
					// page. It must therefore be disposed after printPage and before the next page
					// is requested.
					Graphics graphics = printJob.getGraphics();
					trace("Printing page #" + pageCount);
					printer.printPage(graphics);
					graphics.dispose();
					pageCount++;
				}
				// end() closes the job after the last page; layoutNextPage returning false ends
				// the loop.
				printJob.end();

				printer.dispose();

				trace("Printing finished.");
			}
		};

		//
		// Start printing on its own thread
		//
		Thread printingThread = new Thread(printThreadCode, "printer-thread");
		printingThread.start();
	}

	/**
	 * Set new zoom level (in percentage).
	 * @param percent new zoom level in percents: 100 means 100% i.e. normal view.
	 */
	private void setZoom(int percent) {
		trace("BrowserBean.setZoom(" + percent + "%)");
		// The bounds match the first and last entries of g_zoomLevels. Out-of-range values are
		// only traced and leave both the zoom and the button text unchanged.
		if (percent < 25 || percent > 800) {
			trace("Value out-of-range [25, 800]");
		} else {
			Viewport parentViewport = m_stormBase.findViewportByName(m_viewportName);
			setZoomOnViewport(percent, parentViewport);

			String changeZoomMessage = "Zoom (" + percent + "%)";
			m_navigationBar.m_zoomButton.setText(changeZoomMessage);
			m_navigationBar.m_zoomButton.setToolTipText(changeZoomMessage);
		}
	}

	private void setZoomOnViewport(int percent, Viewport viewport) {
		/*
		 * Change zoom level on the viewport; 256 is the viewport's 100% level.
		 */
		Pilot pilot = null;
		if (viewport != null) {
			// 256 units equal 100%, so 150% is stored as 384 and 25% as 64. Integer division
			// truncates, so 33% becomes 84.
			int zoomLevel = percent * 256 / 100;
			viewport.setZoom(zoomLevel);
		}
	}

	private int getZoom() {
		int percent = 100;

		/*
		 * Read zoom level from the viewport; 256 is the viewport's 100% level.
		 */
		Viewport viewport = m_stormBase.findViewportByName(getViewportId());
		if (viewport != null) {
			int zoomLevel = viewport.getZoom();
			// Inverse of setZoomOnViewport, also truncating. 384 reads as 150, but 268, which is
			// stored for 105%, reads back as 104.
			percent = zoomLevel * 100 / 256;
		}

		trace("BrowserBean.getZoom() => " + percent + "%");
		return percent;
	}

	/**
	 * Show the source code of the current page.
	 */
	private void viewSource() {
		trace("BrowserBean.viewSource()");
		String urlString = getCurrentUrl();

		JFrame viewSourceFrame = new JFrame(urlString + " - page source");
		viewSourceFrame.setIconImage(new ImageIcon(getClass().getResource("logo.gif")).getImage());
		String data = null;
		try {
			URL url = new URL(Protocols.prependGuiPrefix(urlString));
			URLConnection urlConnection = url.openConnection();
			Object content = urlConnection.getContent();
			if (content instanceof InputStream) {
				int bufferSize = urlConnection.getContentLength();
				InputStreamReader inp = new InputStreamReader((InputStream) content);
				try {
					// The buffer is sized from the content length, or 4096 characters when the length
					// is unknown (-1). The reader decodes with the platform default charset, one
					// character at a time.
					StringBuffer buf = new StringBuffer(bufferSize >= 0 ? bufferSize : 8 * 512);
					for (int c; (c = inp.read()) >= 0;) {
						buf.append((char) c);
					}
					data = buf.toString();
				} finally {
					inp.close();
				}
			} else {
				// Content that is not a stream is shown through its toString text.
				data = content.toString();
			}
		} catch (IOException ioe) {
			// On IOException the frame still opens, showing this message instead of the source.
			data = "Error when processing URL: " + urlString;
			ioe.printStackTrace();
		}

		JTextArea textArea = new BasicJTextArea(data);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setColumns(60);
		textArea.setRows(30);
		textArea.setTabSize(4);
		JScrollPane scrollPane = new JScrollPane(textArea);

		viewSourceFrame.getContentPane().add(scrollPane);
		viewSourceFrame.pack();
		viewSourceFrame.show();
	}
}
