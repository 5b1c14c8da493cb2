package com.sap.plaf.common.designer;

import com.sun.org.apache.xerces.internal.parsers.SAXParser;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.xml.sax.InputSource;

// Main class providing panel for xml tree, picture and edit surface
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DesignerTool extends JPanel {
	private JLabel picture;
	private JSplitPane splitPane;
	private static Handler mHandler;
	private SAXTreeBuilder saxTree = null;
	private static String file = "bluecrystaltotheme.xml"; // designer compare
															// xml
	private static int mScaleFactor = 1; // zoom factor of the picture
	public static PicturePanel mPicPanel; // designer compare surface
	private static JPanel mOuterPanel; // contains picture, lineals and status
										// bar
	private static BufferedImage mSapfrontImage; // designer compare picture
	private static BufferedImage mLinesImage; // designer compare color lines
	private static BufferedImage mColorImage; // designer compare color lines
	public static HashMap<String, XMLData> mthemexmlDataMap = new HashMap<String, XMLData>();; // shall
																								// contain
																								// all
																								// x-,y-,
																								// width
																								// and
																								// height
																								// orientated
																								// from
																								// theme.xml
	public static Vector<HashMap<String, XMLData>> mMovedRects = new Vector<HashMap<String, XMLData>>();
	public static HashMap<String, XMLData> mEnclosedThemeDataMap = new HashMap<String, XMLData>(); // shall
																									// contain
																									// all
																									// drag-enclosed
																									// Rectangle
																									// data
	public static Rectangle mHighlightedElementRect = new Rectangle(); // storage
																		// for
																		// rectangle
																		// last
																		// highlighted/selected
																		// in
																		// the
																		// tree
	public static JScrollPane mPictureScrollPane; // designer compare picture
													// scrollpane
	private static JTree mTree; // picture compare tree containing all elements
	private static Rectangle mDraggedRect = new Rectangle(); // last
																// drag-Rectangle
	private static JMenuBar mMenuBar; // Menu-Bar
	private JMenu mMenuFile; // File
	private JMenu mMenuEdit; // Edit
	public static JMenuItem mOpenXMLFile; // Open Theme according to sapfront
	public static JMenuItem mOpenPicFile; // Open sample picture
	public static JMenuItem mResultXMLFile; // choose result theme, not added
											// to the menu
	public static JMenuItem mFindNextMenu; // mark next found element in
											// sapfront and picture's Rectangle
	public static JMenuItem mSaveFilesMenu; // save sapfront and theme xml
	public static DesignerTool mDesignerTool; // Reference to myself
	private static TreePath mTreePath; // reference to the path in the JTree

	private File mThemeFile = new File("theme.xml");
	private File msapfrontFile = new File("sapfront.png"); // correspond to xml
															// file
	private File mColors = new File("colors.png"); // color lanes image
	private Dimension mOrigSAPFrontDimension; // original pixel count of the
												// picture
	private boolean mMoveMode; // move-mode enables to move selected Theme data
	private Point mMousePressedPoint; // reference to mouse pressed down position
										// for moves
	private Rectangle mEnclosedRectangle = new Rectangle(); // reference to
															// enclosed
															// Rectangle
	private Point mCurrentMove = new Point(); // reference to
												// enclosed/selected
												// Rectangles current move
												// position
	private Point mTotalMove = new Point(); // reference to
											// enclosed/selected Rectangles
											// total move position
	private HashMap<String, XMLData> mOrigThemeXMLDataMap; // set to original
															// xml values
	private Lineal mHorizontalLineal;
	private Lineal mVerticalLineal;
	private StatusBarPanel mStatusBar;

	// mTextMode is set while the control key is held down
	private boolean mTextMode;

	public DesignerTool() {
		mDesignerTool = this;
		// The handler is a static singleton, so every DesignerTool shares one handler and the last
		// one created is the one it reports to.
		mDesignerTool.getHandler().setDesignTool(mDesignerTool);

		// build the menu structure
		mMenuBar = new JMenuBar();
		mMenuFile = new JMenu("File");
		mMenuEdit = new JMenu("Edit");

		mOpenXMLFile = new JMenuItem("Open theme corresponding to sapfront..");
		mOpenPicFile = new JMenuItem("Open sapfront.png..");
		mResultXMLFile = new JMenuItem("Choose result theme..");

		mFindNextMenu = new JMenuItem("Find next corresponding snippet..");

		mSaveFilesMenu = new JMenuItem("Save theme/sapfront");

		mMenuBar.add(mMenuFile);
		mMenuFile.add(mOpenPicFile);
		mMenuFile.add(mOpenXMLFile);
		mMenuFile.add(mSaveFilesMenu); // save theme.xml and sapfront image

		mMenuEdit.add(mFindNextMenu);

		mOpenPicFile.addActionListener(mDesignerTool.getHandler());
		mOpenXMLFile.addActionListener(mDesignerTool.getHandler());
		mFindNextMenu.addActionListener(mDesignerTool.getHandler());
		mSaveFilesMenu.addActionListener(mDesignerTool.getHandler());
		mFindNextMenu.addPropertyChangeListener(mDesignerTool.getHandler());

		mOuterPanel = new JPanel();
		mOuterPanel.setLayout(new BorderLayout());
		// tree of the theme xml
		JScrollPane mTreeScrollPane = new JScrollPane(getXMLTree());
		getXMLTree().addTreeSelectionListener(mDesignerTool.getHandler());

		// Picture display
		picture = new JLabel();
		picture.setFont(picture.getFont().deriveFont(Font.ITALIC));
		picture.setHorizontalAlignment(JLabel.CENTER);

		mPicPanel = new PicturePanel(getHandler());
		setFocusable(true);
		setRequestFocusEnabled(true);

		// The unscaled picture size is kept as the base for every later zoom step; without a
		// picture the surface is empty until one is opened.
		BufferedImage front = mDesignerTool.getSapfrontImage();
		mOrigSAPFrontDimension = (front != null) ? new Dimension(front.getWidth(), front.getHeight()) : new Dimension(0, 0);
		// use original scaleFactor
		mPicPanel.setPreferredSize(mOrigSAPFrontDimension);

		mPictureScrollPane = new JScrollPane(mPicPanel);
		mPictureScrollPane.getHorizontalScrollBar().addAdjustmentListener(
				mDesignerTool.getHandler());
		mPictureScrollPane.getVerticalScrollBar().addAdjustmentListener(
				getHandler());
		// The increment is set once with the zoom in effect at construction and is not updated
		// when the zoom changes.
		mPictureScrollPane.getVerticalScrollBar().setUnitIncrement(
				20 * getScaling());
		mPictureScrollPane.getHorizontalScrollBar().setUnitIncrement(
				20 * getScaling());
		mPicPanel.addMouseMotionListener(mDesignerTool.getHandler());

		mOuterPanel.add(mPictureScrollPane, BorderLayout.CENTER); // add
																	// PicturePanel
																	// to splitpane
																	// second
																	// panel

		// horizontal Lineal
		mHorizontalLineal = new Lineal();
		mHorizontalLineal.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		mOuterPanel.add(mHorizontalLineal, BorderLayout.NORTH); // first panel

		mStatusBar = new StatusBarPanel();
		mOuterPanel.add(mStatusBar, BorderLayout.SOUTH); // bottom panel

		mVerticalLineal = new Lineal();
		mVerticalLineal.setOrientation(javax.swing.SwingConstants.VERTICAL);
		mOuterPanel.add(mVerticalLineal, BorderLayout.WEST); // left panel

		// End of right component
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mTreeScrollPane,
				mOuterPanel);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(350);

		// Provide minimum sizes for the two components in the split pane
		Dimension minimumSize = new Dimension(200, 200);
		mTreeScrollPane.setMinimumSize(minimumSize);

		// Provide a preferred size for the split pane
		splitPane.setPreferredSize(new Dimension(1200, 900));

		// Add a key listener for zooming and the text mode
		Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {

			@Override
			public void eventDispatched(AWTEvent event) {

				// Only key events are registered for this listener, so the cast holds. Because the
				// listener is added to the toolkit, zoom and text mode respond whatever component
				// has the focus.
				KeyEvent kEvent = (KeyEvent) event;
				if (event.getID() == KeyEvent.KEY_PRESSED) {
					if (kEvent.getKeyCode() == KeyEvent.VK_PLUS) {
						DesignerTool.this.setScaling(1);
					}
					if (kEvent.getKeyCode() == KeyEvent.VK_ADD) {
						DesignerTool.this.setScaling(1);
					}
					if (kEvent.getKeyCode() == KeyEvent.VK_MINUS) {
						DesignerTool.this.setScaling(-1);
					}
					if (kEvent.getKeyCode() == KeyEvent.VK_SUBTRACT) {
						DesignerTool.this.setScaling(-1);
					}
					// Text mode is active only between the press and the release of the control
					// key.
					if (kEvent.getKeyCode() == KeyEvent.VK_CONTROL) {
						DesignerTool.this.setTextMode(true);
					}
				}
				if (event.getID() == KeyEvent.KEY_RELEASED) {
					if (kEvent.getKeyCode() == KeyEvent.VK_CONTROL) {
						DesignerTool.this.setTextMode(false);
					}
				}
			}

		}, AWTEvent.KEY_EVENT_MASK);
		// Runs last, after the tree and the panels exist, using the theme file set in the field
		// initializer.
		generateThemeData();

	}

	public static DesignerTool getDesignerTool() {
		return mDesignerTool;
	}

	// change corresponding file to our sapfront.png
	public void setsapfrontFile(File file) {
		msapfrontFile = file;
		BufferedImage front = getSapfrontImage();
		mOrigSAPFrontDimension = (front != null) ? new Dimension(front.getWidth(), front.getHeight()) : new Dimension(0, 0);
		setScaling(0);
		mPicPanel.revalidate();
		mPicPanel.repaint();
	}

	public void setThemeFile(File file) {
		mThemeFile = file;
		generateThemeData();
	}

	// generate all x,y, width and height theme data into the mthemexmlDataMap
	private void generateThemeData() {
		System.out.println("Start to generate ThemeData() from themeXML="
				+ mThemeFile.getAbsolutePath());
		// Two separate parse calls fill the maps, so the current map can be edited while the
		// original map keeps the values read from file.
		mthemexmlDataMap = new XMLManager().generateThemeData(mThemeFile
				.toString());
		mOrigThemeXMLDataMap = new XMLManager().generateThemeData(mThemeFile
				.toString());
	}

	public HashMap<String, XMLData> getThemeDataMap() {
		return mthemexmlDataMap;
	}

	// get method for the current sapfront image displayed
	public BufferedImage getSapfrontImage() {
		// While mSapfrontImage is null the file is read again on every call; a read failure is
		// swallowed and null is returned.
		BufferedImage img = mSapfrontImage;
		if (img == null) {
			try {
				img = ImageIO.read(msapfrontFile);
			} catch (IOException ex) {
			}
		}
		return img;
	}

	// get method for colors.png
	public BufferedImage getColorsImage() {
		BufferedImage img = mColorImage;
		if (img == null) {
			try {
				img = ImageIO.read(mColors);
			} catch (IOException ex) {
			}
		}
		return img;
	}

	// get method for the lines image
	public BufferedImage getLinesImage() {
		return mLinesImage;
	}

	public void setLinesImage(BufferedImage linesImage) {
		mLinesImage = linesImage;
	}

	protected JTree getXMLTree() {
		// The tree is built only once from the static file name; later calls return the same tree.
		if (mTree == null) {
			// Create a new tree control
			DefaultMutableTreeNode top = new DefaultMutableTreeNode(file);
			saxTree = new SAXTreeBuilder(top);
			try {
				SAXParser saxParser = new SAXParser();
				// no external entities are resolved
				saxParser.setFeature(
						"http://xml.org/sax/features/external-general-entities",
						false);
				saxParser.setFeature(
						"http://xml.org/sax/features/external-parameter-entities",
						false);
				saxParser.setContentHandler(saxTree);

				saxParser.parse(new InputSource(new FileInputStream(file)));
			} catch (Exception ex) {
				// A parse error does not stop start-up; its message is shown as a child of the
				// root node.
				top.add(new DefaultMutableTreeNode(ex.getMessage()));
			}
			mTree = new JTree(saxTree.getTree());
		}
		mTree.setEditable(true); // Falls auf true gesetzt, wird ein
									// TreeCellEditor verwendet.
		return mTree;
	}

	public JSplitPane getSplitPane() {
		return splitPane;
	}

	/**
	 * Create the GUI and show it. For thread safety, this method should be
	 * invoked from the event-dispatching thread.
	 */
	private static void createAndShowGUI() {

		// Create and set up the window.
		JFrame frame = new JFrame("DesignerTool");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Add content to the window.
		DesignerTool splitPaneDemo = new DesignerTool();
		frame.setJMenuBar(mMenuBar);
		frame.getContentPane().add(splitPaneDemo.getSplitPane());
		// Display the window.
		frame.pack();
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		// Schedule a job for the event-dispatching thread:
		// creating and showing this application's GUI.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAndShowGUI();
			}
		});
	}

	public static PicturePanel getPicturePanel() {
		return mPicPanel;
	}

	public Handler getHandler() {
		// Created lazily and kept static, so all callers get the same Handler.
		if (mHandler == null) {
			mHandler = new Handler();
		}
		return mHandler;
	}

	// sets the picture scaling and triggers redrawing the surface and
	// backgrounds.
	public void setScaling(int scale) {
		// The argument is a step added to the zoom and not an absolute value; the result is kept
		// between 1 and 25.
		mScaleFactor = mScaleFactor + scale;
		if (mScaleFactor < 1) {
			mScaleFactor = 1;
		}
		if (mScaleFactor > 25) {
			mScaleFactor = 25;
		}

		// The panel size is always derived from the unscaled picture size, so a 200x100 picture at
		// zoom 3 becomes 600x300.
		Dimension newSize = new Dimension(mOrigSAPFrontDimension.width
				* mScaleFactor, mOrigSAPFrontDimension.height * mScaleFactor);

		mPicPanel.setPreferredSize(newSize);
		mPicPanel.setSize(newSize);
		mHorizontalLineal.repaint();
		mVerticalLineal.repaint();
		Rectangle rect = getHighlightedElementRect();
		// A width of 0 means no element is highlighted; then the drag rectangle is used, and if
		// that is empty too nothing is scrolled.
		if (rect.width == 0) {
			rect = getDraggedRect();
		}
		if (rect.width != 0) //only if reasonable is scrolling
			mPicPanel.scrollRectToVisible(new Rectangle(rect.x * mScaleFactor,
					rect.y * mScaleFactor, rect.width * mScaleFactor, rect.height
							* mScaleFactor));
	}

	public int getScaling() {
		return mScaleFactor;
	}

	public Rectangle getVisibleSAPFrontBounds() {
		Rectangle retVal = new Rectangle();
		int v_value = mPictureScrollPane.getVerticalScrollBar().getValue();
		int h_value = mPictureScrollPane.getHorizontalScrollBar().getValue();
		Rectangle viewRect = mPictureScrollPane.getVisibleRect();
		// Scroll bar values are in zoomed view pixels, so dividing by the zoom gives picture
		// pixels: a value of 300 at zoom 3 starts at x=100.
		retVal.x = h_value / getScaling();
		retVal.y = v_value / getScaling();
		retVal.width = mPictureScrollPane.getVisibleRect().width / getScaling();
		retVal.height = mPictureScrollPane.getVisibleRect().height
				/ getScaling();
		return retVal;
	}

	public static Rectangle getHighlightedElementRect() {
		return mHighlightedElementRect;
	}

	// Determine the rectangle of the theme element at the cursor position
	// and select it in the tree; without a cursor position the first fitting
	// element is taken, if none is found an empty Rectangle is highlighted
	public void calcThemeElementRect(MouseEvent mouseEvent) {
		TreePath currentPath = getSelectedTreePath();
		Set set = mthemexmlDataMap.entrySet();

		// cursor position analysis
		Rectangle testRect = new Rectangle();
		Rectangle result = new Rectangle();
		Point mousePoint = null;
		if (mouseEvent != null) {
			// Mouse coordinates are in view pixels; dividing by the zoom matches them with the
			// theme rectangles, which are in picture pixels.
			mousePoint = new Point(mouseEvent.getX() / getScaling(),
					mouseEvent.getY() / getScaling());
		}
		// HashMap order decides which of several matching elements is taken, so with overlapping
		// elements the choice is not predictable.
		for (Iterator i = set.iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			// only Fragments matter!
			if ("UA:1".equals(((XMLData) e.getValue()).getUrl())) {
				if (((String) e.getKey()).equals("Complete/Theme"))
					continue;
				// Determine the theme elements that contain the current cursor
				// position
				testRect = mthemexmlDataMap.get((String) e.getKey())
						.getRectangle();

				if ((mousePoint == null) || testRect.contains(mousePoint)) {
					DefaultMutableTreeNode root = (DefaultMutableTreeNode) mTree
							.getModel().getRoot();
					Enumeration et_alle_nodes = root.depthFirstEnumeration();
					DefaultMutableTreeNode knoten = null;
					while (et_alle_nodes.hasMoreElements() && knoten == null) {

						DefaultMutableTreeNode knoten_test = (DefaultMutableTreeNode) et_alle_nodes
								.nextElement();
						// A tree node matches when its text contains the key, so the first node in
						// depth-first order whose text holds the key is selected.
						if (knoten_test.toString().contains((String) e.getKey())) {
							TreeNode[] nodes = ((DefaultTreeModel) mTree
									.getModel()).getPathToRoot(knoten_test);
							TreePath path = new TreePath(nodes);
							if (currentPath != path) {
								mTree.setExpandsSelectedPaths(true);
								mTree.setSelectionPath(path);
								mTree.scrollPathToVisible(path);
								setTreePath(path);
								knoten = knoten_test;
								result = testRect;
								break;
							}
						}
					}
				}
			}
			// The loop stops at the first element with a non-empty rectangle; with no match the
			// empty Rectangle from the start is highlighted.
			if (result.width != 0)
				break; // instant break if something is found
		}
		setHighlightedElementRect(result);
	}

	public static void setTreePath(TreePath path) {
		mTreePath = path;
	}

	public static TreePath getSelectedTreePath() {
		return mTreePath;
	}

	public static void setHighlightedElementRect(Rectangle rect) {
		mHighlightedElementRect = rect;
		// Theme rectangles are in picture pixels and are scaled by the zoom before the panel is
		// scrolled.
		mDesignerTool.mPicPanel.scrollRectToVisible(new Rectangle(rect.x
				* mScaleFactor, rect.y * mScaleFactor, rect.width * mScaleFactor,
				rect.height * mScaleFactor));
	}

	// highlight the rectangle of the given tree element in the sapfront
	public void showTreeElementinSapfront(String element) {
		Set set = mthemexmlDataMap.entrySet();
		Rectangle testRect = new Rectangle();

		for (Iterator i = set.iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			// only Fragments matter!
			if ("UA:1".equals(((XMLData) e.getValue()).getUrl())) {
				if (((String) e.getKey()).equals("Complete/Theme"))
					continue;
				if (element.equals(e.getKey().toString())) {
					testRect = mthemexmlDataMap.get((String) e.getKey())
							.getRectangle();
					setHighlightedElementRect(testRect);
					mPicPanel.setHighlight(true);
					mPicPanel.repaint();
				}
			}
		}
	}

	// Expects exactly four integers separated by single spaces, read in the order top, left,
	// bottom, right; other input ends in a StringIndexOutOfBoundsException or
	// NumberFormatException. For example "10 20 50 80" gives x=20, y=10, width=60, height=40.
	public Rectangle parseFragmentToRect(String str) {
		Rectangle retVal = new Rectangle();
		Rectangle insetsRect = new Rectangle();
		int begin = 0;
		int end = str.indexOf(" ");
		insetsRect.x = Integer.parseInt(str.substring(begin, end));
		begin = end;
		end = str.indexOf(" ", begin + 1);
		insetsRect.y = Integer.parseInt(str.substring(begin + 1, end));
		begin = end;
		end = str.indexOf(" ", begin + 1);
		insetsRect.width = Integer.parseInt(str.substring(begin + 1, end));
		begin = end;
		end = str.length();
		insetsRect.height = Integer.parseInt(str.substring(begin + 1, end));
		retVal.x = insetsRect.y; // left
		retVal.y = insetsRect.x; // top
		// Width and height are differences of opposite edges, so a right edge smaller than the
		// left edge gives a negative size.
		retVal.width = insetsRect.height - insetsRect.y; // right
		retVal.height = insetsRect.width - insetsRect.x; // bottom

		return retVal;
	}

	public void setDraggedRect(Rectangle rectangle) {
		mDraggedRect = rectangle;
		mDesignerTool.mStatusBar.setDragRect(mDraggedRect);
	}

	public Rectangle getDraggedRect() {
		return mDraggedRect;
	}

	public Color getSearchColor() {
		// taken from the status bar
		return mStatusBar.getSearchColor();
	}

	// collect the theme elements enclosed by the drag rectangle and shrink
	// the drag rectangle to their union
	public void encloseDragRect() {
		Set set = mthemexmlDataMap.entrySet();

		Rectangle testRect = new Rectangle();
		Rectangle result = null;
		// A new map is created on every call, so elements from an earlier drag do not carry over.
		mEnclosedThemeDataMap = new HashMap();

		for (Iterator i = set.iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			// only Fragments matter!
			if ("UA:1".equals(((XMLData) e.getValue()).getUrl())) {
				if (((String) e.getKey()).equals("Complete/Theme"))
					continue;
				testRect = mthemexmlDataMap.get((String) e.getKey())
						.getRectangle();
				// Collect all elements
				if (mDraggedRect.contains(testRect)) {
					DefaultMutableTreeNode root = (DefaultMutableTreeNode) mTree
							.getModel().getRoot();
					Enumeration et_alle_nodes = root.depthFirstEnumeration();
					DefaultMutableTreeNode knoten = null;
					while (et_alle_nodes.hasMoreElements() && knoten == null) {

						DefaultMutableTreeNode knoten_test = (DefaultMutableTreeNode) et_alle_nodes
								.nextElement();
						if (knoten_test.toString().contains((String) e.getKey())) {
							mEnclosedThemeDataMap.put((String) e.getKey(),
									(XMLData) e.getValue());
							if (result == null) {
								result = testRect.getBounds();
							} else {
								result = testRect.union(result);
							}
						}
					}
				}
			}
		}
		if (result == null) {
			result = new Rectangle();
		}
		setDraggedRect(result);

		mPicPanel.repaint();
	}

	public HashMap<String, XMLData> getEnclosedThemeDataMap() {
		return mEnclosedThemeDataMap;
	}

	public void setMoveMode(boolean moveMode) {
		mMoveMode = moveMode;

		// Leaving move mode drops the enclosed elements and the moved rectangle, so the next move
		// starts from a new selection.
		if (!mMoveMode) {
			// reset the enclosed data when deactivating the mode
			mEnclosedRectangle = new Rectangle();
			mEnclosedThemeDataMap.clear();
		}
	}

	public boolean isMoveMode() {
		return mMoveMode;
	}

	public void moveEnclosedRectangle(MouseEvent e) {
		Point helper = new Point(e.getX() - getMousePressedPoint().x, e.getY()
				- getMousePressedPoint().y);
		// Turns the mouse offset from view pixels into picture pixels and adds it to the earlier
		// total move. With a total of 5, scale 2 and an offset of 7 this gives (10 + 7) / 2 = 8;
		// integer division drops the remainder.
		mCurrentMove.x = (mTotalMove.x * getScaling() + helper.x) / getScaling();
		mCurrentMove.y = (mTotalMove.y * getScaling() + helper.y) / getScaling();
		// The moved rectangle keeps the size of the drag rectangle and is only shifted by the
		// current move.
		mEnclosedRectangle.x = mDraggedRect.x + mCurrentMove.x;
		mEnclosedRectangle.y = mDraggedRect.y + mCurrentMove.y;
		mEnclosedRectangle.width = mDraggedRect.width;
		mEnclosedRectangle.height = mDraggedRect.height;
		mPicPanel.repaint();
		getDesignerTool().showMousePoint(
				new Point(mEnclosedRectangle.x * getScaling(),
						mEnclosedRectangle.y * getScaling()));
	}

	public void setCurrentMove(Point p) {
		mCurrentMove = p;
	}

	public Point getCurrentMove() {
		return mCurrentMove;
	}

	public Rectangle getEnclosedRectangle() {
		return mEnclosedRectangle;
	}

	public void setMousePressedPoint(Point point) {
		mMousePressedPoint = point;
	}

	private Point getMousePressedPoint() {
		return mMousePressedPoint;
	}

	public Rectangle getEnclosedRect() {
		if (isMoveMode()) {
			return mEnclosedRectangle;
		} else {
			return getDesignerTool().getDraggedRect();
		}
	}

	public void setTotalMove(Point point) {
		mTotalMove = point;
	}

	public Point getTotalMove() {
		return mTotalMove;
	}

	public void saveMove() {
		Set set = mEnclosedThemeDataMap.keySet();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			XMLData data = mthemexmlDataMap.get(key);
			// Shifts the rectangles in the current theme map in place, using the enclosed keys;
			// the original map keeps the values from file for the next save.
			data.getRectangle().x += mTotalMove.x;
			data.getRectangle().y += mTotalMove.y;
		}
	}

	public void updateTotalMove() {
		// Copies the coordinates instead of the Point, so later changes to mCurrentMove do not
		// alter the total.
		mTotalMove.x = mCurrentMove.x;
		mTotalMove.y = mCurrentMove.y;
	}

	public HashMap<String, XMLData> getOrigThemeXMLDataMap() {
		return mOrigThemeXMLDataMap;
	}

	// write all changed 'thems...Map' Values to theme.xml and save the current
	// sapfront image as sapfront2.png
	public void saveFiles() {
		InputStream inputStream = null;
		DataOutputStream output = null;
		try {
			inputStream = new FileInputStream(mThemeFile);

			DataInputStream input = new DataInputStream(inputStream);

			// Shall collect XML themeItems either to be modified or to be
			// copied 1:1
			List<String> lines = new ArrayList<String>();
			String line;
			while (null != (line = input.readLine())) {
				int beginIndex = 0;
				int endIndex = 0;
				Rectangle origInsets = new Rectangle();
				Rectangle currentInsets = new Rectangle();
				if (line.contains("<Fragment Index")
						&& line.contains("url=\"UA:1")) {
					beginIndex = line.indexOf("ID=");
					// The offset of 4 skips past ID=" so the substring is the bare ID value.
					endIndex = line.indexOf("\"", beginIndex + 4);
					String replaceTest = line.substring(beginIndex + 4,
							endIndex);
					if (replaceTest.length() > 0) { // The "Theme" Fragment is
													// not supposed to be
													// searched in
													// mOrigThemeXMLDataMap or
													// mthemexmlDataMap
						XMLData origRect = mOrigThemeXMLDataMap
								.get(replaceTest);
						if (origRect != null) {
							origInsets = mOrigThemeXMLDataMap.get(replaceTest)
									.getRectangle();
						}
						// When the ID is not in the original map, both rectangles stay empty and
						// equal, so the line is copied unchanged.
						if (origRect != null) {
							currentInsets = mthemexmlDataMap.get(replaceTest)
									.getRectangle();
						}
						if (!origInsets.equals(currentInsets)) { // reduce scope
																	// of work
							beginIndex = line.indexOf("l=");
							endIndex = line.indexOf("url");
							String targetString = line.substring(beginIndex,
									endIndex);
							// Writes the current rectangle back as edges: r = x + width and b = y
							// + height, so x=5 and width=10 give r="15". The trailing space keeps
							// the following url attribute apart.
							String replacement = new StringBuilder()
									.append("l=")
									.append("\"")
									.append(currentInsets.x)
									.append("\"")
									.append(" t=")
									.append("\"")
									.append(currentInsets.y)
									.append("\"")
									.append(" r=")
									.append("\"")
									.append(currentInsets.width
											+ currentInsets.x)
									.append("\"")
									.append(" b=")
									.append("\"")
									.append(currentInsets.height
											+ currentInsets.y).append("\"")
									.append(" ").toString();
							line = line.replace(targetString, replacement);
						}
					}
				}
				// readLine drops the line ending, so "\n" is added back before the whole file is
				// rewritten.
				line = line + "\n";
				lines.add(line);
			} // end of reading original xml file
			input.close();

			// overwriting original xml file with new one
			System.out
					.println("DesignerTool.saveFiles() save xmlFile path="
							+ mThemeFile.getAbsolutePath());
			FileOutputStream fileOut = new FileOutputStream(mThemeFile);
			output = new DataOutputStream(fileOut);

			for (String outLine : lines) {
				// writeBytes keeps only the low byte of each char, so the file is written as
				// single-byte text.
				output.writeBytes(outLine);
			}

			output.close();

		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
			}
			try {
				if (output != null)
					output.close();
			} catch (IOException e) {
			}
		}

		// save generated image to sapfront2.png
		saveSAPFrontImage();

		// Rereads the file just written so the next save compares against the saved values and not
		// the values from before.
		mOrigThemeXMLDataMap = new XMLManager().generateThemeData(mThemeFile
				.toString());
	}

	public void saveSAPFrontImage() {
		// img and origImage are both read from the same sapfront source, so every copy takes
		// unmoved pixels and the output does not depend on earlier copies.
		BufferedImage img = getDesignerTool().getSapfrontImage(), origImage = getDesignerTool()
				.getSapfrontImage();
		if (img == null || origImage == null) {
			System.err.println("DesignerTool.saveSAPFrontImage() sapfront image could not be read: "
					+ msapfrontFile.getAbsolutePath());
			return;
		}
		BufferedImage buffImg = new BufferedImage(img.getWidth(),
				img.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Rectangle paintRect, origRect;

		BufferedImage linesImage = getDesignerTool().getLinesImage();

		Graphics2D g2d = buffImg.createGraphics();
		g2d.drawImage(linesImage, 0, 0, null);

		// Walks the keys of the original map and looks each one up in the current map, so an
		// element is drawn only if it exists in both.
		for (String key : getOrigThemeXMLDataMap().keySet()) {
			XMLData data = mthemexmlDataMap.get(key);
			if ("UA:1".equals(data.getUrl())) {
				if (key.equals("Complete/Theme"))
					continue;
				paintRect = data.getRectangle();
				origRect = getDesignerTool().getOrigThemeXMLDataMap().get(key)
						.getRectangle();
				if ((paintRect != null) && (origRect != null)) {
					// Width and height here hold the right and bottom corner, because drawImage
					// takes two destination corners and not a size. A paintRect of (10,20,30,40)
					// draws into the corners (10,20) and (40,60).
					Rectangle realPaintRect = new Rectangle(paintRect.x,
							paintRect.y, paintRect.x + paintRect.width,
							paintRect.y + paintRect.height);
					// these elements are not copied
					if ((key.equals("StatusbarAlert/WaitingLast"))
							|| (key.equals("Matchcode/Pattern/BT"))
							|| (key.equals("StatusbarAlert/WaitEndLast"))
							|| (key.equals("Combobox/Hover/Divider/top"))
							|| (key.equals("Combobox/Down/Divider/top"))
							|| (key.equals("Combobox/Hover/Divider/bottom"))
							|| (key.equals("Combobox/Down/Divider/bottom"))
							|| (key.equals("Combobox/Hover/Divider/middle"))
							|| (key.equals("Combobox/Down/Divider/middle"))) {
						continue;
					}
					// Pixels are copied from the element's original place in the picture to its
					// current place, on top of the lines image, so moved elements show up at their
					// new position.
					g2d.drawImage(origImage, realPaintRect.x, realPaintRect.y,
							realPaintRect.width, realPaintRect.height,
							origRect.x, origRect.y, origRect.x
									+ origRect.width, origRect.y
									+ origRect.height, null);
				}
			}

		}

		// store buffered image to file sapfront2.png
		try {
			File file = new File("sapfront2.png");
			System.out
					.println("DesignerTool.saveSAPFrontImage() path="
							+ file.getAbsolutePath());
			ImageIO.write(buffImg, "png", file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setHScrollBarValue(int value) {
		mHorizontalLineal.setValue(value);
	}

	public void setVScrollBarValue(int value) {
		mVerticalLineal.setValue(value);
	}

	public void showMousePoint(Point point) {
		mHorizontalLineal.setMouseValue((int) point.getX());
		mVerticalLineal.setMouseValue((int) point.getY());
		mHorizontalLineal.repaint();
		mVerticalLineal.repaint();
		mStatusBar.setMousePoint(point);
	}

	private void setTextMode(boolean mode) {
		mTextMode = mode;
	}

	public boolean isTextMode() {
		return mTextMode;
	}
} // end of Class DesignerTool
