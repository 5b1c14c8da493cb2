/*
 * Shows a PDF document inside a Swing panel, with a toolbar for saving, printing, page navigation,
 * zoom, rotation, fit modes and a switch between single-page and continuous multi-page view, and
 * renders the pages with PDFBox. Data arrives through showURL or showDATA, which both pass it to
 * openDocument; that loads the PDDocument, creates the PDFRenderer and calls showPage. In single
 * mode showPage renders the current page into imagePage; in multi mode it moves the vertical
 * scroll bar to the page's offset. The inner PDFImagePanel reports its preferred size from that
 * state and paints it; in multi mode it renders only the pages that intersect the clip and keeps
 * them in weak per-page buffers tied to a zoom level. Toolbar buttons, the mouse wheel and the
 * Printable callback all work on the shared fields document, pdfRender, currentPage, pageCount,
 * zoomLevel, mRotation and kDPI, so a document has to be opened before any of them is used.
 */
package com.sap.components.controls.pdfViewer;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.plaf.common.ThemeType;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJToggleButton;
import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiPrint;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.SystemAccess;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.r3.control.sapawt.SAPToolBar;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FilePermission;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.AnnotationFilter;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.apache.pdfbox.util.Version;

/**
 * The SAP PDF Viewer (based on pdfbox)<br/>
 *<pre>
 * Notes:
 *   Page numbers displayed starting 1, not 0 as pdfbox does
 *</pre>
 */
public class SAPPDFBoxPanel extends SAPPanel implements ActionListener, Printable, PDFRendererI
{
    private static final long serialVersionUID = -8229202572178165975L;

    /**
     * Supplies the logon language for the toolbar texts and the page label, and creates the data
     * provider used by showURL; destroy sets it to null.
     */
    private GuiServiceI mGuiService;

    // Instance variable
    private JScrollPane mScrollPane = null;
    /**
     * The scroll pane's view: its preferred size sets the scroll range, and it does the actual
     * painting of the page images.
     */
    private PDFImagePanel mImagePanel = null;
    /**
     * The scale passed to PDFRenderer, multiplied by kDPI; 1.5 is one of the zoomSteps entries, so
     * setZoom matches it directly, while the fit modes can set values that are not in zoomSteps.
     */
    private float zoomLevel = 1.5f; // The default zoom >> degree to zoom
    /**
     * Sorted in ascending order; setZoom moves between neighbouring entries, and the wheel handler
     * and the zoom buttons use the first and last values, 0.25 and 8, as their limits.
     */
    private static float[] zoomSteps = { 0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f, 4.5f, 5.0f, 6.0f, 7.0f, 8.0f };
    /**
     * Zero-based like PDFBox; only the page label adds one.
     */
    private int currentPage = 0;
    /**
     * Set by openDocument and 0 until then, so showPage rejects every page number before a
     * document is loaded.
     */
    private int pageCount = 0;
    private PDFRenderer pdfRender = null;
    private PDDocument document = null;

    /**
     * Used only in single-page mode; the image is already scaled by kDPI*zoomLevel and rotated,
     * and cleanMultiPageMode clears it.
     */
    private BufferedImage imagePage = null; // The current rendered page

    /**
     * showPage and updatePageInfo read the toolbar's components back by position, so the order of
     * the items table fixes those indices.
     */
    private SAPToolBar toolBar = null;
    private JLabel mPageLabel = null;
    private JLabel mZoomLabel = null;

    // see @setupDPIFactor method bellow
    private double kDPI = -1;

    // The rotation in degress
    private int mRotation = 0;

    private boolean mWheelScrollActive = false; // Blocks re-entrant wheel-scroll handling

    /**
     * Every sizing, painting and paging decision branches on this value; the R1 and R2 toggle
     * buttons switch it.
     */
    private PageMode mPageMode = PageMode.SINGLE;
    enum PageMode { SINGLE, MULTI }

    /**
     * Static, so the font folder permissions are granted once for all panels; it is set only after
     * a run that didn't throw.
     */
    private static boolean fontInitialized = false;

    /**
     * The constructor of the PDF viewer panel
     *
     */
    public SAPPDFBoxPanel(GuiServiceI guiService)
    {
    	// Grants read permission on the font folders before the panel renders any document.
    	addPermissionsForFonts();

        // PDFBox logging goes to FINE only while the HTML trace is on; the PDFFONT trace raises
        // the PDFBox and font packages to FINEST.
        if (T.race("HTML"))
        {
            T.race("HTML", "PDFViewer version: " + Version.getVersion());
            // trace logging of pdfbox
            Logger.getLogger("org.apache.pdfbox").setLevel(Level.FINE);
        }
        if (T.race("PDFFONT"))
        {
            Logger.getLogger("org.apache.pdfbox").setLevel(Level.FINEST);
            Logger.getLogger("org.apache.pdfbox.pdmodel.font").setLevel(Level.FINEST);
            Logger.getLogger("org.apache.pdfbox.pdmodel.font.FileSystemFontProvider").setLevel(Level.FINEST);
        }

        mGuiService = guiService;
        
        // Adding CTRL-C support
        Action copyAction = getActionMap().get("copyText");
        // The copyText action from this panel's action map is also registered as copy, and Ctrl+C
        // (Cmd+C on macOS, through the menu shortcut mask) is bound in the focused-window input
        // map, so it fires whenever this panel's window has focus.
        getActionMap().put("copy", copyAction);
        InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()), "copyText");

        setLayout(new BorderLayout());

//  Put the ScrollPane in the middle of the base panel, and the toolBar on top

        mImagePanel = new PDFImagePanel();
        mScrollPane = new JScrollPane(mImagePanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Twenty pixels per unit step; the wheel listener below compares the bar position with its
        // limits to decide when to turn the page.
        mScrollPane.getVerticalScrollBar().setUnitIncrement(20);
        mScrollPane.getHorizontalScrollBar().setUnitIncrement(20);

        
//    allow mouse wheel to scroll page up/down:
        mScrollPane.addMouseWheelListener(new MouseWheelListener() {
            // Ctrl+wheel without Shift zooms one zoomSteps entry per event. A plain wheel event
            // while the bar is already at its top or bottom end flips to the previous or next
            // page.
            public void mouseWheelMoved(MouseWheelEvent e) {
           
            	// Ignores events while a zoom or page change started by the wheel is still
            	// running, including the time until the invokeLater block below has run.
            	if(mWheelScrollActive)
            		return;

            	// Only unit-scroll events with a positive amount are handled here and below;
            	// block-scroll events cause no action at all.
            	if((e.isControlDown()) && !(e.isShiftDown()) && (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) && (e.getScrollAmount() > 0))
            	{
                    if (T.race("HTML"))
                        T.raceError("PDFBox: mouseWheel zooming up: " + (e.getWheelRotation() < 0) + "\t WheelScrollActive: " + mWheelScrollActive);

            		// A negative rotation means the wheel turned away from the user, which zooms
            		// in; the 8 and 0.25 limits equal the last and first zoomSteps values.
            		if(e.getWheelRotation() < 0)	// Zoom up
            		{
            			if(zoomLevel < 8f)
            			{
                			mWheelScrollActive = true;  // Delay the next scroll action
            				setZoom(1);
            				mWheelScrollActive = false; // Allow the wheel-scroll again
            			}
            		}
            		else    // <- Zoom down
            		{
            			if(zoomLevel > 0.25f)
            			{
                			mWheelScrollActive = true;  // Delay the next scroll action
            				setZoom(-1);
            				mWheelScrollActive = false; // Allow the wheel-scroll again
            			}
            		}

            		// Returning here keeps a zoom gesture from also turning the page.
            		return;
            	}

                if(e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL && e.getScrollAmount() > 0)
                {
                	// tumb is the visible amount, so val <= min means the view is at the top and
                	// val + tumb >= max means the bottom is visible.
                	JScrollBar scroll = mScrollPane.getVerticalScrollBar();
                	int min = scroll.getMinimum();
                	int max = scroll.getMaximum();
                	int val = scroll.getValue();
                	int tumb = scroll.getVisibleAmount();

                    if(e.getWheelRotation() < 0)	// -> Previous page
                    {
                        // Turns back only when already at the top and not on the first page.
                        if(currentPage > 0 && val <= min)
                        {
                            // The bar jumps to the end; in single mode the position is corrected
                            // again once the previous page has been rendered and its size is
                            // known.
                            scroll.setValue(max - tumb);
                            if(mPageMode == PageMode.SINGLE)
                            {
                                mWheelScrollActive = true;  // Delay the next scroll action

                                showPage(currentPage - 1);
                                // newSize estimates the new scroll extent from the rendered width
                                // times zoomLevel divided by kDPI; for an image 892 pixels wide at
                                // zoom 1.5 and kDPI 1 it is 1338.
                                int newSize = (imagePage != null)
                                              ? (int)(imagePage.getWidth(null) * zoomLevel/ kDPI)
                                              : max;
                                final int newSizeFinal = newSize;
                                // have to delay this - otherwise nextPages scrolling will start immediately:
                                SwingUtilities.invokeLater(() -> {
                                    // Example: with max 2000, tumb 600 and newSize 1338 the value
                                    // is 1338 - 600 - 1 = 737; with newSize 2500 it falls back to
                                    // max, giving 1399. The extra pixel keeps val + tumb below
                                    // max, so the next downward notch doesn't count as being at
                                    // the bottom.
                                    scroll.setValue(((newSizeFinal < max && newSizeFinal >= tumb) ? newSizeFinal : max) - tumb - 1);
                                    mWheelScrollActive = false;                 // Allow the wheel-scroll again
                                });
                            }
                        }
                    }
                    else	// -> Next page
                    {
                        // Turns forward only when the bottom is visible and a later page exists.
                        if(currentPage+1 < pageCount && val + tumb >= max)
                        {
                         // In multi mode only this reset to the top happens; no page is rendered
                         // here.
                         scroll.setValue(min);
                            if(mPageMode == PageMode.SINGLE)
                            {
                                    mWheelScrollActive = true;                  // Delay the next scroll action
                                    showPage(currentPage + 1);
                                    mWheelScrollActive = false;                 // Allow the wheel-scroll again
                            }
                        }
                    }
                }
            }

        });


        mScrollPane.getViewport().add(mImagePanel);
        add(mScrollPane,BorderLayout.CENTER);
        mScrollPane.setBorder(null);

        // Make toolbar
        toolBar = new SAPToolBar();
        toolBar.setFloatable(false);
        toolBar.setOrientation(SwingConstants.HORIZONTAL);
        toolBar.putClientProperty("flavour", "ControlToolBar");
        Language lang = Language.getLanguage(mGuiService.getLogonLanguage());
        // Each row holds type, icon name, action command and tooltip: B adds a push button, R a
        // toggle button, L a label whose second field (1 or 2) picks the page or zoom label, and S
        // a separator. Because components are addressed by index later, adding or moving a row
        // shifts them; with one component per row FIRSTPAGE is 3, ZOOMOUT 9, ROTATELEFT 13 and R1
        // 20.
        Object[][] items = {  //Type,icon,actionCommand, text
            { "B", "F_SAVE", "SAVE", lang.getString("gcd_saveButton", "Save") }, //$NON-NLS-1$ $NON-NLS-2$
            { "B", "F_PRNT", "PRINT", lang.getString("pdf_Print", "Print...") }, //$NON-NLS-1$ $NON-NLS-2$
            { "S", "" }, // Separator if text = S //$NON-NLS-1$
            { "B", "F_FSTP", "FIRSTPAGE", lang.getString("pdf_FirstPage", "First Page") }, //$NON-NLS-1$ $NON-NLS-2$
            { "B", "F_PRVP", "PREVPAGE", lang.getString("pdf_PrevPage", "Previous Page") }, //$NON-NLS-1$ $NON-NLS-2$
            { "L", "1" }, // Insert position of pagenumber here - Remark must be unique //$NON-NLS-1$
            { "B", "F_NXTP", "NEXTPAGE", lang.getString("pdf_NextPage", "Next Page") }, //$NON-NLS-1$ $NON-NLS-2$
            { "B", "F_LSTP", "LASTPAGE", lang.getString("pdf_LastPage", "Last Page") }, //$NON-NLS-1$ $NON-NLS-2$
            { "S", "" }, //$NON-NLS-1$
            { "B", "B_ZOUT", "ZOOMOUT", lang.getString("pdf_ZoomOut", "Zoom Out") }, //$NON-NLS-1$ $NON-NLS-2$
            { "L", "2" }, // Insert position of zoom text here
            { "B", "B_ZOIN", "ZOOMIN", lang.getString("pdf_ZoomIn", "Zoom In") }, //$NON-NLS-1$ $NON-NLS-2$
            { "S", "" }, //$NON-NLS-1$
            { "B", "F_UNDO", "ROTATELEFT", lang.getString("pdf_RotateLeft", "Rotate left") }, //$NON-NLS-1$ $NON-NLS-2$
            { "B", "F_REDO", "ROTATERIGHT", lang.getString("pdf_RotateRight", "Rotate right") }, //$NON-NLS-1$ $NON-NLS-2$
			{ "S", "" }, //$NON-NLS-1$
            { "B", "VWEXHZ", "Z1", lang.getString("pdf_FitToWidth", "Fit to width") }, //$NON-NLS-1$ $NON-NLS-2$
            { "B", "VWEXVT", "Z2", lang.getString("pdf_FitToHeight", "Fit to height") }, //$NON-NLS-1$ $NON-NLS-2$
            { "B", "VWMAXM", "Z3", lang.getString("pdf_FitToPage", "Fit to page") }, //$NON-NLS-1$ $NON-NLS-2$
            { "S", "" }, //$NON-NLS-1$
            { "R", "WDCIDF", "R1", lang.getString("pdf_singlePage", "Single page view") }, //$NON-NLS-1$ $NON-NLS-2$
            { "R", "WDCIDS", "R2", lang.getString("pdf_continPage", "Multi page view") }  //$NON-NLS-1$ $NON-NLS-2$
        };
        /* ***** L O O P ***** */
        for (Object[] item : items)
        { // for... each item..
            // Rows of types S and L have only two entries, so item[2] and item[3] are read only in
            // the B and R branches.
            final String controlType = (String) item[0];
            final String iconName = (String) item[1];

            switch(controlType)
            {
                case "S": //$NON-NLS-1$
                    toolBar.addSeparator();
                    break;

                case "L": //$NON-NLS-1$
                {
                    final JLabel label = new BasicJLabel();
                    // The page label keeps its natural size, while the zoom label gets a fixed
                    // right-aligned size of 56 by 16, so its width stays constant as the
                    // percentage text changes.
                    if(iconName.equals("1")) //$NON-NLS-1$
                    {
                        mPageLabel = label;
                    }
                    else if(iconName.equals("2")) //$NON-NLS-1$
                    {
                        Dimension _size = new Dimension(56, 16);
                        label.setHorizontalAlignment(SwingConstants.RIGHT);
                        mZoomLabel = label;
                        mZoomLabel.setMinimumSize(_size);
                        mZoomLabel.setSize(_size);
                        mZoomLabel.setPreferredSize(_size);
                        mZoomLabel.setMaximumSize(_size);
                    }
                    // The toolbarType property, the Titlebar.foreground colour and the four-pixel
                    // side border apply to both labels.
                    label.putClientProperty("toolbarType", Integer.valueOf(2));
                    label.setForeground(UIManager.getColor("Titlebar.foreground"));
                    label.setBorder(new EmptyBorder(0, 4, 0, 4));
                    toolBar.add((JComponent) label);
                    break;
                }

                case "B": //$NON-NLS-1$
                {
                    final JButton button = new BasicJButton();
                    button.setIcon(GuiBitmapMgr.getIcon(iconName));
                    button.setToolTipText((String) item[3]);
                    button.putClientProperty("toolbarType", Integer.valueOf(2));
                    // Every push button reports to actionPerformed, which dispatches on the action
                    // command set next.
                    button.addActionListener(this);
                    button.setActionCommand((String) item[2]);
                    button.setMargin(new Insets(2, 2, 2, 2));
                    toolBar.add(button);
                    break;
                }

                case "R": //$NON-NLS-1$
                {
                    BasicJToggleButton rbutton = new BasicJToggleButton(""); //$NON-NLS-1$
                    String LFName = UIManager.getLookAndFeel().getName();
                    // Under Belize-family and Blue Crystal look and feels the two view-mode
                    // buttons use the ScrollPage and ScrollCont icons instead of the icon named in
                    // the table.
                    if ((ThemeType.isBelizeFamily(LFName)) || ("Blue Crystal".equals(LFName))) //$NON-NLS-1$
                    {
                        if ("WDCIDF".equals(iconName))	//$NON-NLS-1$
                            rbutton.setIcon(GuiBitmapMgr.getIcon("ScrollPage")); //$NON-NLS-1$
                        else if ("WDCIDS".equals(iconName))	//$NON-NLS-1$
                            rbutton.setIcon(GuiBitmapMgr.getIcon("ScrollCont")); //$NON-NLS-1$
                    }
                    else
                    {
                        rbutton.setIcon(GuiBitmapMgr.getIcon(iconName));
                    }
                    rbutton.setToolTipText((String) item[3]);
                    rbutton.putClientProperty("toolbarType", Integer.valueOf(2));
                    rbutton.setActionCommand((String) item[2]);
                    rbutton.setMargin(new Insets(2, 2, 2, 2));
                    // Only R1, the single-page view, starts selected, matching the initial
                    // PageMode.SINGLE; afterwards showPage keeps both toggles in step with
                    // mPageMode.
                    boolean r1 = "R1".equals(item[2]); //$NON-NLS-1$
                    rbutton.setSelected(r1);
                    rbutton.setEnabled(true);
                    rbutton.addActionListener(this);
                    toolBar.add(rbutton);
                    break;
                }

                default:
                    break;
            } // Switch
        } // For...each

        add(toolBar, BorderLayout.NORTH);

        // The scroll pane, viewport, image panel and this panel are all non-opaque, so the
        // parent's background shows around the pages.
        mScrollPane.setOpaque(false);
        mScrollPane.getViewport().setOpaque(false);
        mImagePanel.setOpaque(false);
        mImagePanel.setBorder(null);
        setBorder(null);
        setOpaque(false);
    }


    @Override
	public void setGUIService(
            GuiServiceI guiService) {
        mGuiService = guiService;
    }




    /**
     * Load the document for display
     *
     * @param data The document data
     */
	public void openDocument(InputStream data)
    {

        // if old document was opend before -> close it
        try
        {
            // The new document is loaded before the previous one is closed. A load failure is only
            // printed and keeps the previous document, and the stream is not closed in that case.
            PDDocument newDocument = PDDocument.load(data);
            // Runs only after a successful load; the old document is closed once the new one is
            // available.
            data.close();
            if(document != null)
            {
                document.close();
            }
            document = newDocument;
        }
        catch (IOException e) 
        {
            e.printStackTrace();
            return;
        }

        // A new renderer is bound to each loaded document, and the filter accepts every
        // annotation, so all annotations are drawn with the page.
        pdfRender = new PDFRenderer(document);
        pdfRender.setAnnotationsFilter(new AnnotationFilter() {
			@Override
			public boolean accept(PDAnnotation annotation) {
				return true;
			}
		});

        // pageCount is refreshed before showPage, whose range check depends on it.
        pageCount = document.getNumberOfPages();
        
        // In multi mode the old document's page layout is discarded and rebuilt for the new one,
        // and the view scrolls back to the top.
        if(mPageMode == PageMode.MULTI)
        {
            cleanMultiPageMode();
            setupMultiPageMode();

            currentPage = -1;
            mScrollPane.getVerticalScrollBar().setValue(0);
        }
        showPage(0);

        // Later renders of the new document start without rotation.
        mRotation = 0;
    }

    /**
     * Determines the display scaling factor once; rendered images are created
     * at that factor and scaled back down when painted.
     *
     * @param comp
     */
    private void setupDPIFactor(Component comp)
    {
        // Calculate only once
        if(kDPI <=0)
        {
            // The X scale of the screen's default transform: 2.0 on a display scaled to 200 %, 1.0
            // without scaling. Once set, moving to a screen with another scale doesn't change
            // kDPI.
            kDPI = getDisplayScalingFactor(comp);

            if (T.race("PDF"))
            {
                T.race("PDF", "SAPPDFBoxPanel.setupDPIFactor -> DPI factor is " + kDPI + ", Retina display: " + isRetinaDisplay(comp));
            }
        }
    }
    
    private static double getDisplayScalingFactor(Component comp)
    {
        return getCurrentConfig(comp).getDefaultTransform().getScaleX();
    }
    private static boolean isRetinaDisplay(Component comp)
    {
        // True for any non-identity default transform, not only for a scale of 2.
        return !getCurrentConfig(comp).getDefaultTransform().isIdentity();
    }
    private static GraphicsConfiguration getCurrentConfig(Component comp)
    {
        GraphicsConfiguration gc = comp.getGraphicsConfiguration();
        // getGraphicsConfiguration returns null while the component is not in a shown hierarchy,
        // so the default screen's configuration is used instead.
        return gc != null ? gc : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
    }

    /**
     * The widest button width, measured once the toolbar has been laid out; while it stays at -1
     * or 0, updateToolbarButtonWidth keeps measuring.
     */
    private int mMinToolbarButtonWidth = -1; // negative == not-inited yet

    /**
     * main method to show page
     * @param pageNumber
     */
    private void showPage(int pageNumber)
    {
        // Out-of-range numbers, including every number before a document is loaded, only leave a
        // trace.
        if(pageNumber < pageCount && pageNumber >= 0)
        {
            currentPage = pageNumber;
            // Cleared first so that a failed render leaves an empty view of size zero instead of
            // the old page; in multi mode it stays null.
            imagePage = null;

            if(mPageMode == PageMode.SINGLE)
            {
                // get DPI factor to calculate image size properly
                setupDPIFactor(this);

                try
                {
                    // The render scale is kDPI times zoomLevel, so the image is in device pixels;
                    // PDFImagePanel divides by kDPI again when sizing and painting. Example: at
                    // zoom 1.5 on a 2.0 display, an A4 page 595 points wide becomes 1785 pixels
                    // and is painted 892 units wide.
                    imagePage = pdfRender.renderImage(currentPage, (float)kDPI*zoomLevel, ImageType.RGB, RenderDestination.VIEW);

                    // Rotation is applied to the finished image; rotateImage swaps width and
                    // height for 90 and 270 degrees.
                    if (mRotation != 0)
                        imagePage = rotateImage(imagePage, mRotation);

                }
                catch (IOException e)
                {
                }
            }
            else
            {
                // Multi mode renders nothing here and only scrolls. This first estimate assumes
                // equal page heights: a total height of 3000, zoom 1.0, 4 pages and page 2 give
                // 1500.
                float newPos = multiPageTotalHeight * zoomLevel * currentPage /(pageCount > 0 ? pageCount : 1);

                // With the layout from setupMultiPageMode, the offset is the sum of the earlier
                // pages' heights plus one separator each, times the zoom: two earlier pages of 842
                // points at zoom 1.5 give (850 + 850) * 1.5 = 2550.
                if(pageStruct != null) // "precise" position
                {
                    newPos = 0;

                    if(currentPage > 0)
                    {
                        // use page #0 -> as approximate for the default page size
                        float pageH = pageStruct.get(0) != null ? pageStruct.get(0).height : multiPageTotalHeight /(pageCount > 0 ? pageCount : 1);
                        for(int i =0; i < currentPage; i++)
                        {
                            MultiPageData mpd = pageStruct.get(i);
                            if(mpd != null)
                                newPos += (mpd.height + kPageSeparatorHeight) * zoomLevel;
                            else
                                newPos += (pageH + kPageSeparatorHeight) * zoomLevel;
                        }
                    }
                }

                // Setting the value repaints the view, and paintComponent may then move
                // currentPage to the page that crosses the top edge of the visible area.
                mScrollPane.getVerticalScrollBar().setValue((int) newPos);


            }

            // The label and navigation buttons reflect the requested number, not a value taken
            // from the scroll position.
            updatePageInfo(pageNumber);

            // The percentage is truncated: a zoom of 1.234 shows "123 %".
            mZoomLabel.setText((int)(zoomLevel * 100) + " %"); //$NON-NLS-1$

            // Only for single page mode
            toolBar.getComponent(13).setEnabled(mPageMode == PageMode.SINGLE);
            // Indices 13 and 14 are the rotate buttons; rotation only takes effect in single mode,
            // since setupMultiPageMode forces mRotation to 0 and multi-page painting doesn't
            // rotate.
            toolBar.getComponent(14).setEnabled(mPageMode == PageMode.SINGLE);

            ((BasicJToggleButton) toolBar.getComponent(20)).setSelected(mPageMode == PageMode.SINGLE);
            ((BasicJToggleButton) toolBar.getComponent(21)).setSelected(mPageMode == PageMode.MULTI);

            // revalidate makes the scroll pane ask PDFImagePanel for its new preferred size, which
            // follows from imagePage or the multi-page totals.
            mImagePanel.revalidate();
            mImagePanel.repaint();

            // Called here as well because buttons only have a real width after the toolbar has
            // been laid out at least once.
            updateToolbarButtonWidth();
        }
        else
        {
            if (T.race("HTML"))
               T.raceError("PDFBox: showPage(" + pageNumber + ") -> pageCount: " + pageCount);
        }
    }

    /**
     * Update the width of SAPToolBar buttons (so they are set to max size)
     */
    private void updateToolbarButtonWidth() {
        // Repeats until one measurement gives a positive width: before layout every button is 0
        // wide, and showPage, setSize and setBounds call this again.
        if(mMinToolbarButtonWidth <= 0) // only until a width has been determined
        {
            for (Component comp : toolBar.getComponents())
            {
                if((comp instanceof BasicJButton) || (comp instanceof BasicJToggleButton))
                {
                    int compWidth = comp.getWidth();
                    if(compWidth > mMinToolbarButtonWidth)
                    {
                        mMinToolbarButtonWidth = compWidth;
                    }
                }
            }

            // Every push and toggle button then gets that width as its minimum, preferred and
            // maximum size, with its own minimum height, so all buttons are equally wide; labels
            // and separators keep their sizes.
            if(mMinToolbarButtonWidth > 0)
            {
                for (Component comp : toolBar.getComponents())
                {
                    if((comp instanceof BasicJButton) || (comp instanceof BasicJToggleButton))
                    {
                        Dimension d = new Dimension(mMinToolbarButtonWidth, comp.getMinimumSize().height);
                        comp.setMinimumSize(d);
                        comp.setPreferredSize(d);
                        comp.setMaximumSize(d);
                    }
                }

                toolBar.invalidate();
            }
        }

    }

    /**
     * Update the information about current window - page number and buttons enablement
     *
     * @param pageNumber
     */
    private void updatePageInfo(int pageNumber)
    {
        // Update page label and button states
        Language lang = Language.getLanguage(mGuiService.getLogonLanguage());
        // The localized pattern gets one-based numbers: index 0 of 12 pages reads "Page 1 / 12".
        mPageLabel.setText(lang.getString("pdf_Page", "Page {0} / {1}", new Object[] { pageNumber + 1, pageCount }) );

        // First and previous (3, 4) need an earlier page; next and last (6, 7) need a later one;
        // zoom out (9) and zoom in (11) turn off at 0.25 and 8. With a single page all four
        // navigation buttons are disabled, and a fit zoom above 8 also disables zoom in.
        toolBar.getComponent(3).setEnabled(pageNumber >= 1);
        toolBar.getComponent(4).setEnabled(pageNumber >= 1);
        toolBar.getComponent(6).setEnabled(pageNumber < pageCount - 1);
        toolBar.getComponent(7).setEnabled(pageNumber < pageCount - 1);
        toolBar.getComponent(9).setEnabled(zoomLevel > 0.25f);
        toolBar.getComponent(11).setEnabled(zoomLevel < 8f);
    }

    /**
     * This method should close PDF document and release any resources allocated to it
     *
     * @see java.awt.Component#removeNotify()
     */
    @Override
    public void removeNotify()
    {
    // The document is closed whenever the panel leaves the component hierarchy, and errors while
    // closing are ignored.
    if (document != null)
    {
        try
        {
            document.close();
        }
        catch (IOException e)
        {
        }
    }
        super.removeNotify();
    }

    @Override
    public void showURL(
            String url) {

        // The data provider fetches the URL; any exception leaves in as null, so only the error
        // trace below follows.
        GuiDataProviderI dp = mGuiService.createDataProvider();
        InputStream in = null;
        try
        {
            dp.SetDataFromUrl("", "", url); //$NON-NLS-1$ $NON-NLS-2$
            in = dp.GetDataAsStream("", ""); //$NON-NLS-1$ $NON-NLS-2$
        }
        catch (Exception e)
        {
            T.raceError("SAPFrontendPrinting.getDocumentStream(): Can't get the stream from SAP-URI."); //$NON-NLS-1$
            e.printStackTrace();
        }
        if (in != null) {
            openDocument(in);
        } else {
            T.raceError("Data for PDFViewer could not be loaded! URL: " + url); //$NON-NLS-1$
        }
     }

    @Override
    public void showDATA(InputStream in) {
        // A null stream is only traced, so the currently shown document stays.
        if (in != null)
            openDocument(in);
        else
            T.raceError("Data for PDFViewer could not be loaded! data is null"); //$NON-NLS-1$
    }

    /**
     * This method is called when object is in an unknown state and should release any resources
     * allocated to it.
     */
    @Override
	public void destroy() {
      // Closes the document and drops the service; after this no localized text can be built until
      // setGUIService supplies a service again.
      try
        {
      if(document != null) 
      {
        document.close();
      }
    } catch (IOException e) 
    {
    }
      mGuiService = null;
  }



        /**
         * @see java.awt.Component#paint(java.awt.Graphics)
         */
        @Override
        public void paint(
                Graphics g)
        {
            super.paint(g);
        }

        /**
         * @see java.awt.Container#doLayout()
         */
        @Override
        public void doLayout()
        {
            super.doLayout();

        }

        @Override
        public void setPreferredSize(
                Dimension preferredSize)
        {
            super.setPreferredSize(preferredSize);
        }

        @Override
        public void setSize(
                Dimension d)
        {
            super.setSize(d);

            if(!getSize().equals(d))
            {
                revalidatePDFPanel();
            }

            // Each resize also retries the toolbar width equalisation, which needs a laid-out
            // toolbar.
            updateToolbarButtonWidth();
        }


        @Override
        public void setBounds(
                int x,
                int y,
                int width,
                int height)
        {
            super.setBounds(x, y, width, height);
            
            updateToolbarButtonWidth();
            
        }

        private void revalidatePDFPanel()
        {
            mImagePanel.revalidate();
            mImagePanel.repaint();
        }
        
        /**
         * Override to get the mouse events correctly
         */
        @Override
        public synchronized void addMouseListener(MouseListener l)
        {
            // Listeners are registered on the image panel only, not on this panel, so event
            // coordinates are relative to the page view inside the scroll pane.
            mImagePanel.addMouseListener(l);
        }

        // A separate panel class (not just paint() on this panel) gives
        // 1) the right order of painting (scrollpane will draw first)
        // 2) the page size for scrolling
        private class PDFImagePanel extends JPanel
        {
            private static final long serialVersionUID = 8999309132574178761L;

            /**
             * Implements scrolling of image when larger than component
             *
             * @see javax.swing.JPanel#getPreferredSize()
             */
            @Override
            public Dimension getPreferredSize()
            {
            	// Single mode gives the image size divided by kDPI, converting rendered pixels
            	// back to logical units: a 1785 x 2526 image at kDPI 2 yields 892 x 1263. Multi
            	// mode gives the widest page and the total stacked height, both in points, times
            	// zoomLevel.
            	if(mPageMode == PageMode.SINGLE)
            	{
                    if (imagePage != null)
                    {
                        // Convert to DPI "independent dimension"
                        setupDPIFactor(this);

                        return new Dimension((int) (imagePage.getWidth(null) / kDPI), (int) (imagePage.getHeight(null) / kDPI));
                    }
                    else
                    {
                        // A zero size when no page is rendered leaves nothing to scroll.
                        T.race("PDF", "SAPPDFBoxPanel.getPreferredSize -> imagePage is null -> return 0 size");

                        return new Dimension(0, 0);
                    }
            	}
            	else	// Multi-page scroll mode
            	{
            	    // The totals come from setupMultiPageMode and are 0 before it has run.
            	    return new Dimension((int)(multiPageTotalWidth*zoomLevel), (int)(multiPageTotalHeight*zoomLevel));
            	}
            }


            /**
             * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
             */
            @Override
            public void paintComponent(Graphics g)
            {
                super.paintComponent(g);

                if(mPageMode == PageMode.SINGLE)
                {
                    if (imagePage != null)
                    {
                        // Convert to DPI "independent dimension"
                        setupDPIFactor(this);

                        ((Graphics2D)g).scale(1 / kDPI, 1 / kDPI);

                        // Draw current page at window size
                        int w = imagePage.getWidth(null);
                        int h = imagePage.getHeight(null);

                        // The Graphics was scaled by 1/kDPI, so drawing the image at its full
                        // pixel size fills exactly the preferred size in logical units.
                        g.drawImage(imagePage, posX(), posY(), w, h, this);

                        Color borderColor = UIManager.getColor("TextField.foreground");

                        g.setColor(borderColor != null? borderColor: Color.BLACK);
                        // The border is drawn in the same scaled space and outlines the image at w
                        // x h device pixels.
                        g.drawRect(0, 0, w, h);
                    }
                    else
                    {
                        T.race("PDF", "SAPPDFBoxPanel.paintComponent -> imagePage is null");   
                    }
                }
            	else
            	{
            	    // multi-page scrolling

            	    // find which pages are visible (at least partly)

                    Rectangle r = g.getClipBounds();

                    // Clip bounds are in view coordinates and are divided by the zoom to compare
                    // them with startY and height, which are stored in unscaled points: clip y
                    // 2550 and height 600 at zoom 1.5 become 1700 and 400.
                    if(r != null)
                    {
                        double renderStartY = r.getY();
                        double renderHeight = r.getHeight();

                        renderStartY /= zoomLevel;
                        renderHeight /= zoomLevel;

                        // check all pages from pageStruct
                        for(MultiPageData multiPageData: pageStruct)
                        {
                            // t1 means the page's top edge lies inside the visible band; t2 means
                            // the page starts above the band and reaches into it.
                            boolean t1 = (multiPageData.startY >= renderStartY && multiPageData.startY < (renderStartY + renderHeight)); // top edge
                            boolean t2 = (multiPageData.startY < renderStartY && (multiPageData.startY + multiPageData.height) > renderStartY); // middle pages

                            // Only a page that crosses the top of the band becomes currentPage;
                            // when the view starts exactly at a page top, t1 holds for that page
                            // and currentPage stays as it was.
                            if(!t1 && t2 && currentPage != multiPageData.pageNumber)
                            {
                                currentPage = multiPageData.pageNumber;
                                updatePageInfo(currentPage);
                            }

                            if(t1 || t2)
                            {
                                T.race("PDF", "paintComponent: render page " +  multiPageData.pageNumber + ", DATA:" + multiPageData.toString());

                                // A buffer rendered at another zoom is dropped and rendered again.
                                if(zoomLevel != multiPageData.zoom)
                                {
                                    multiPageData.pageBuffer = null; // zoom level changed -> drop buffer
                                }

                                // Check buffered image status
                                if (multiPageData.pageBuffer == null || multiPageData.pageBuffer.get() == null)
                                {
                                    try
                                    {
                                        // Rendered at kDPI times zoomLevel as in single mode, then
                                        // drawn at the image size divided by kDPI.
                                        BufferedImage image = pdfRender.renderImage(multiPageData.pageNumber, (float)(kDPI*zoomLevel), ImageType.RGB, RenderDestination.VIEW);
                                        multiPageData.pageBuffer = new WeakReference<>(image);
                                        multiPageData.zoom = zoomLevel;
                                    }
                                    catch (IOException io)
                                    {
                                        io.printStackTrace();
                                    }
                                }

                                if(multiPageData.pageBuffer != null && multiPageData.pageBuffer.get() != null)
                                {
                                    BufferedImage image = multiPageData.pageBuffer.get();
                                    // startY times the zoom places the page in the scaled stacked
                                    // layout: startY 1700 at zoom 1.5 gives 2550.
                                    int y = (int)(multiPageData.startY * zoomLevel);

                                    // Here the Graphics isn't scaled, so drawImage fits the
                                    // device-pixel image into w x h logical units.
                                    int w = (int) (image.getWidth(null) / kDPI);
                                    int h = (int) (image.getHeight(null) / kDPI);

                                    g.drawImage(image, 0, y, w, h, this);

                                    Color borderColor = UIManager.getColor("TextField.foreground");

                                    g.setColor(borderColor != null? borderColor: Color.BLACK);
                                    g.drawRect(0, y, w, h);
                                }
                                else {
                                    T.race("PDF", "paintComponent: pageBuffer is NULL for page: " +  multiPageData.pageNumber + ", DATA:" + multiPageData.toString());
                                }


                            }
                            else
                            {
                                T.race("PDF", "paintComponent: skip page " +  multiPageData.pageNumber + ", DATA:" + multiPageData.toString());
                            }
                        }
                    }
            	}
            }

            private int posX()
            {
             // Always 0: the single page is drawn at the panel's top-left corner.
             return 0;
            }


            private int posY()
            {
             // Always 0, like posX.
             return 0;
            }

        }




        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Dispatches every toolbar command; unknown commands do nothing.
            String actionCommand = e.getActionCommand();

            switch (actionCommand)
            {
                case "SAVE":
                    saveDocument();
                    break;
                case "PRINT":
                    doPrint();
                    break;
                case "FIRSTPAGE":
                    showPage(0);
                    break;
                case "PREVPAGE":
                    // Previous and next are guarded here, while first and last rely on showPage's
                    // range check.
                    if (currentPage > 0)
                        showPage(currentPage - 1);
                    break;
                case "NEXTPAGE":
                    if (currentPage < pageCount - 1)
                        showPage(currentPage + 1);
                    break;
                case "LASTPAGE":
                    // With no document, pageCount - 1 is -1 and showPage only leaves a trace.
                    showPage(pageCount - 1);
                    break;
                case "ZOOMIN":
                    setZoom(1);
                    break;
                case "ZOOMOUT":
                    setZoom(-1);
                    break;
                // Z1 fits the width, Z2 the height and Z3 the whole page of the current page.
                case "Z1":
                    setZoomToFeetWidth();
                    break;
                case "Z2":
                    setZoomToFeetHeight();
                    break;
                case "Z3":
                    setZoomToFeet();
                    break;
                case "ROTATELEFT":
                    // Left goes 0, 270, 180, 90, 0 and right goes 0, 90, 180, 270, 0, so mRotation
                    // always stays one of the four angles rotateImage handles.
                    mRotation = (mRotation>0) ? mRotation - 90 : 270;
                    showPage(currentPage);
                    break;
                case "ROTATERIGHT":
                    mRotation = (mRotation <270) ? mRotation +90 : 0;
                    showPage(currentPage);
                    break;
                case "R1":
                    if(mPageMode ==PageMode.SINGLE)
                        return;

                    // Switching to single mode discards the page layout and cached images, then
                    // renders currentPage as one image.
                    mPageMode = PageMode.SINGLE;

                    // clean the multi-page staff
                    cleanMultiPageMode();

                    showPage(currentPage);

                    break;
                case "R2":

                    if(mPageMode ==PageMode.MULTI)
                        return;

                    // Switching to multi mode builds the layout, once per document, and scrolls to
                    // the current page.
                    mPageMode = PageMode.MULTI;

                    setupMultiPageMode();

                    showPage(currentPage);

                    break;
                default:
                    break;
            }
        }


        //  vertical page storage
        private ArrayList <MultiPageData> pageStruct = null;
        /**
         * pageStruct holds one entry per page in page order; the totals are in points at zoom 1,
         * including the gaps between pages, and are multiplied by zoomLevel for layout.
         */
        private float multiPageTotalHeight = 0;
        private float multiPageTotalWidth = 0;

        // gap between pages in multi-page mode
        private final int kPageSeparatorHeight = 8;

        /**
         * Builds the layout only while pageStruct is null; cleanMultiPageMode, called by
         * openDocument and by the R1 switch, makes the next call rebuild it.
         */
        private void setupMultiPageMode()
        {
            // force rotation to 0
            mRotation = 0;

            if(pageStruct == null)
            {
                pageStruct = new ArrayList<>();

                float totalHeight = 0;

                for(int i=0; i < pageCount; i++)
                {
                    PDPage page = document.getPage(i);

                    // Each startY is the running total of the earlier heights plus gaps, so pages
                    // of 842 points get startY 0, 850 and 1700; the total width is the widest crop
                    // box.
                    PDRectangle pageSize = page.getCropBox(); // this should return correct page size both for crop box or media box

                    pageStruct.add(new MultiPageData(totalHeight, pageSize.getHeight(), i));

                    totalHeight += (pageSize.getHeight() + kPageSeparatorHeight);

                    if(pageSize.getWidth() > multiPageTotalWidth)
                        multiPageTotalWidth = pageSize.getWidth();
                }

                // Three pages of 842 points give 3 * 850 - 8 = 2542.
                multiPageTotalHeight = totalHeight - kPageSeparatorHeight; // remove last gap;
            }
        }

        // Just clean mode staff
        private void cleanMultiPageMode()
        {
            if(pageStruct != null) {
                pageStruct.clear();
                pageStruct = null;
            }

            imagePage = null;
        }

        /**
         * startY and height are unscaled points; pageBuffer and zoom hold the last rendered image
         * and the zoom it was made for.
         */
        private class MultiPageData
        {
            float startY = 0;
            float height = 0;
            int pageNumber = 0;

            WeakReference <BufferedImage> pageBuffer = null; // to let garbage colleactor to get it
            float zoom = 0;

            MultiPageData(float _startY, float _height, int _pageNumber)
            {
                startY = _startY;
                height = _height;
                pageNumber = _pageNumber;
            }

            @Override
            public String toString() {
                StringBuilder sb  = new StringBuilder();
                sb.append("[pageNumber:").append(pageNumber).append(",startY:").append(startY).append(",height:").append(height).append(",pageBuffer:");
                // Reports OK whenever the reference exists, even if its image has already been
                // collected.
                sb.append((pageBuffer == null) ? "NULL" : "OK").append(",zoom:").append(zoom).append(']');

                return sb.toString();
            }
        }

        /**
         * set Zoom to fit
         */
        private void setZoomToFeet() {
            // 0 selects fitting the whole page.
            setZoomToFeet(0);
        }

        /**
         * set Zoom to feets height
         */
        private void setZoomToFeetHeight() {
            // -1 selects fitting the height.
            setZoomToFeet(-1);
        }

        /**
         * set Zoom to feets width
         */
        private void setZoomToFeetWidth() {
            // 1 selects fitting the width.
            setZoomToFeet(1);
        }

        /**
         * The zoom is the viewport size in pixels divided by the crop box size in points, with
         * width and height swapped at 90 or 270 degrees.
         */
        private void setZoomToFeet(int direction) {

            // Uses currentPage's crop box, so in multi mode the fit follows whichever page is
            // current.
            PDPage page = document.getPage(currentPage);
            if (page != null)
            {
                PDRectangle cropBox = page.getCropBox();

                Dimension vSize = (mScrollPane.getSize());

                if (direction == 1) {
                    // A landscape page uses the full scroll pane width, any other page the
                    // horizontal scroll bar's width: a portrait page 595 points wide and a bar
                    // 1190 pixels wide give zoom 2.0.
                    int vSizeWidth = (cropBox.getWidth() > cropBox.getHeight() ? vSize.width : mScrollPane.getHorizontalScrollBar().getWidth()); // for non-landscape page orientation

                    zoomLevel = (mRotation == 0 || mRotation == 180) ? vSizeWidth / cropBox.getWidth() :
                        vSizeWidth / cropBox.getHeight();
                } else if (direction == -1) {
                    // A portrait page uses the full scroll pane height, any other page the
                    // vertical scroll bar's height: an 842-point page and a bar 842 pixels high
                    // give zoom 1.0.
                    int vSizeHeight = (cropBox.getHeight() > cropBox.getWidth() ? vSize.height : mScrollPane.getVerticalScrollBar().getHeight()); // for non-landscape page orientation

                    zoomLevel = (mRotation == 0 || mRotation == 180) ? vSizeHeight / cropBox.getHeight() :
                        vSizeHeight / cropBox.getWidth();
                } else {

                    // Fit page takes the smaller of the two ratios: a 1000 x 800 pane and a 595 x
                    // 842 page give min(1.68, 0.95) = 0.95, so the whole page is visible.
                    float zoomLevelWidth = (mRotation == 0 || mRotation == 180) ? vSize.width / cropBox.getWidth() :
                        vSize.width / cropBox.getHeight();

                    float zoomLevelHeight = (mRotation == 0 || mRotation == 180) ? vSize.height / cropBox.getHeight() :
                        vSize.height / cropBox.getWidth();

                    zoomLevel = Math.min(zoomLevelWidth, zoomLevelHeight);

                }
                // The new zoom may lie outside zoomSteps and outside 0.25 to 8; showPage updates
                // the zoom buttons' enabled state from it.
                showPage(currentPage);
                doLayout();
            }
        }

        /**
         * Save the PDF document to a file chosen by the user
         */
        private void saveDocument() {
            
            // Subject.doAsPrivileged with a null context runs the action with the permissions of
            // this subject's principals instead of those of the callers on the stack.
            Subject subject = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser);

            Subject.doAsPrivileged(subject, new PrivilegedAction<Object>()
            {
                @Override
                public Object run()
                {
                    
                    // default download folder
                    File userDownload = SystemAccess.locatePath(8);

                    // When SystemAccess.locatePath(8) yields nothing, the chooser starts in the
                    // user's home folder.
                    if (userDownload == null)
                        userDownload = new File(System.getProperty("user.home"));

                    GuiWindowMenuI win = (GuiWindowMenuI) GuiWindowManager.getWindowManager().getActiveMainWindow();
                    // The active main window frame is the dialogs' parent; with no active main
                    // window the parent is null.
                    Component mainWin = (win == null) ? null : win.getMainWindowFrame();

                    // Use this file chooser
                    JFileChooser theFileChooser = new JFileChooser(userDownload);
                    FileTransferHandler.setupTransferHandler(theFileChooser);

                    int result = theFileChooser.showSaveDialog(mainWin);
                    if (result == JFileChooser.APPROVE_OPTION)
                    {
                        // The file name is used exactly as chosen; no extension is added.
                        File inFile = theFileChooser.getSelectedFile(); // The user can give the extention here

                        // An existing file is replaced only after the user picks Yes; any other
                        // answer, including closing the dialog, ends the save without writing.
                        if (inFile.exists()) // File exists
                        {
                            Object[] theOptions = new Object[2];
                            theOptions[0] = Language.getLanguageString("msg_Yes3", "Yes");
                            theOptions[1] = Language.getLanguageString("msg_No3", "No");
                            String path = inFile.getPath();
                            int theResult = JOptionPane.showOptionDialog(mainWin,
                                    "<" + path + ">\n" + Language.getLanguageString("qst_saveReplace", "File exists.") + "\n"
                                            + Language.getLanguageString("qst_saveReplace2", "Do you want to replace your file?"),
                                    Language.getLanguageString("qst_scr_02", "Saving Connection Document"), JOptionPane.YES_NO_OPTION,
                                    JOptionPane.QUESTION_MESSAGE, null, theOptions, theOptions[0]);

                            if (theResult != JOptionPane.YES_OPTION)
                                return null;
                        }

                        try
                        {
                            // Do the actual save
                            document.save(inFile);
                        }
                        catch (IOException e)
                        {
                            // A failed save is printed and shown to the user.
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(mainWin, "<" + inFile.getPath() + ">\n" + e.getMessage(),
                                    Language.getLanguageString("qst_scr_02", "Saving Connection Document"), JOptionPane.ERROR_MESSAGE);
                        }
                    }
                    return null;
                }
            }, null);
        }



        /**
         * Set the new zoom level
         *
         * @param direction + steps
         */
        private synchronized void setZoom(int direction) {
            // Walks zoomSteps with corrIndex as the index. On an exact match it moves one step in
            // the given direction, clamped at both ends; at the first larger step the zoom lies
            // between two steps, and it snaps to the larger one when zooming in or the smaller one
            // when zooming out. A zoom of 1.1 becomes 1.25 with +1 and 1.0 with -1; above 8 no
            // step matches and the zoom stays unchanged.
            int corrIndex = 0;


            for (float step : zoomSteps) {
                // Exact float comparison works for values taken from zoomSteps; values set by the
                // fit modes normally take the between-steps branch.
                if (step == zoomLevel) {
                    if (corrIndex == 0 && direction < 0) {
                        zoomLevel = zoomSteps[0];
                    } else if (corrIndex == zoomSteps.length - 1 && direction > 0) {
                        zoomLevel = zoomSteps[zoomSteps.length - 1];
                    } else {
                        zoomLevel = zoomSteps[corrIndex + direction];
                    }
                    break;
                } else if (step > zoomLevel) {
                    zoomLevel = zoomSteps[direction > 0 ? corrIndex : (corrIndex > 0) ? corrIndex - 1 : 0];
                    break;
                }
                corrIndex++;
            }
            // The page is rendered again at the new zoom and the panel laid out again.
            showPage(currentPage);
            doLayout();
        }

        /**
         * Do the page setup
         */
        @SuppressWarnings("unused")
        private void doPageSetup()
        {

            Object theWindow = GuiWindowManager.getWindowManager().getActiveWindow();

            if (T.race("HTML"))
                T.race("HTML", "Showing the Page Setup dialog ");

            // Nothing happens while the application is quitting.
            if (!GuiApplication.currentApplication().isQuitting())
            {
                Component printComponent = null;


                if (theWindow instanceof GuiWindowMenuI)
                {
                    GuiWindowMenuI win = (GuiWindowMenuI) theWindow;
                    // only these window types provide the frame for the page setup
                    int winType = win.getWindowType();
                    // Only window types 0, 1 and 2 provide their main frame; for other types no
                    // dialog opens.
                    if ((winType == 1) || (winType == 2) || (winType == 0))
                    {
                        printComponent = win.getMainWindowFrame();
                    }

                } else if (theWindow instanceof Window)
                {
                    printComponent = (Window) theWindow;
                }

                if (printComponent != null)
                {
                    GuiPrint.doPageSetup(printComponent, true);
                }

            }
        }

        /**
         * Print the document
         */
        private void doPrint()
        {
            // Printing is skipped while the application is quitting.
            if (GuiApplication.currentApplication().isQuitting())
                return;

            if (T.race("HTML"))
                T.race("HTML", "Showing the Print dialog ");

            final Component pc = this.mImagePanel;

            // Deferred with invokeLater, so the dialogs open only after the button's action event
            // has been handled.
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    // The page setup dialog comes first; GuiPrint then prints through this panel's
                    // print method.
                    GuiPrint.doPageSetup(pc, false);
                    GuiPrint.doPrint(null, SAPPDFBoxPanel.this);
                }
            });

        }

        @Override
        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException
        {
            // The print system calls this with zero-based page indices and stops at NO_SUCH_PAGE.
            if (pageIndex >= pageCount)
                return Printable.NO_SUCH_PAGE;

            // Each page is rendered to an image which is then drawn into the printable area
            try
            {
                PDPage page = document.getPage(pageIndex);
                // Rotation and the boxes are read only for the trace.
                int rotation = page.getRotation();
                PDRectangle bbox = page.getBBox();
                PDRectangle mbox = page.getMediaBox();

                // Some logging - for further tuning (rotation, mediabox, bounding box)
                T.race("PDF", "PRINT page [" + pageIndex + "]: rotation=" + rotation + ", bbox=" + bbox.toString() + ", mediaBox=" + mbox.toString());

                // Scale 2 renders at twice PDFBox's base of 72 pixels per inch, 144 DPI; the image
                // is then stretched to fill the imageable area in both directions.
                BufferedImage im = pdfRender.renderImage(pageIndex, 2);
                graphics.drawImage(im, (int) pageFormat.getImageableX(), (int) pageFormat.getImageableY(), (int) pageFormat.getImageableWidth(),
                        (int) pageFormat.getImageableHeight(), null);

                return PAGE_EXISTS;
            }
            catch (IOException ioe)
            {
                // The IOException is wrapped so the print job reports it as a PrinterException.
                throw new PrinterException("Issue with printing: " + ioe);
            }
        }

        /**
         * Rotates an image by the given angle.
         *
         * @param src          the source image
         * @param rotationAngle a value between [0 - 360) degrees
         */
        public static BufferedImage rotateImage(BufferedImage src, int rotationAngle)
        {
            // Degrees are converted to radians; the destination swaps width and height for 90 and
            // 270.
            double theta = Math.PI / 180 * rotationAngle;
            int width = src.getWidth();
            int height = src.getHeight();

            BufferedImage dest;
            if (rotationAngle == 90 || rotationAngle == 270)
            {
                dest = new BufferedImage(src.getHeight(), src.getWidth(), src.getType());
            }
            else
            {
                dest = new BufferedImage(src.getWidth(), src.getHeight(), src.getType());
            }

            Graphics2D graphics2D = dest.createGraphics();

            if (rotationAngle == 90)
            {
                // The translation of (height - width)/2 on both axes and the pivot (height/2,
                // width/2) place the rotated image in the swapped canvas; a 600 x 800 source gives
                // an 800 x 600 destination, a shift of 100 and a pivot of (400, 300).
                graphics2D.translate((height - width) / 2, (height - width) / 2);
                graphics2D.rotate(theta, height / 2, width / 2);
            }
            else if (rotationAngle == 270)
            {
                // The mirrored shift for 270 degrees: a 600 x 800 source shifts by -100 and uses
                // the same pivot (400, 300).
                graphics2D.translate((width - height) / 2, (width - height) / 2);
                graphics2D.rotate(theta, height / 2, width / 2);
            }
            else
            {
                graphics2D.translate(0, 0);
                // 0 and 180 degrees keep the size and rotate about the image centre; at 0 the
                // result is an unchanged copy.
                graphics2D.rotate(theta, width / 2, height / 2);
            }

            // src is drawn through the accumulated translation and rotation into dest.
            graphics2D.drawRenderedImage(src, null);
            return dest;
        }
        
    	private static synchronized void addPermissionsForFonts()
    	{
    	    // Static, synchronized and guarded by fontInitialized, so concurrent constructors
    	    // grant the permissions only once; if an exception occurs the flag stays false and the
    	    // next panel tries again.
    	    if(!fontInitialized)
        	{
    	        try
    	        {
            		// grant access to font directories from GuiDesktopModel
            		List<File> fontPath = GuiDesktopModel.getFontPath();
            		T.race("HTML", "SAPPDFBoxPanel addPermissionsForFonts:  path is '" + (fontPath != null ? fontPath.toString() : "NULL") + "'");
            		if(fontPath != null)
            		{
                        Permissions perms = new Permissions();
                        HashSet<String> listOfFolders = new HashSet<String>();
                        for(File fontFolder: fontPath)
                        {
                        	// canonical and regular paths may differ (links),
                        	// so in addition to the 'canonical' path add reg. absolute path as well
                        	File canonicalFile = IOUtils.canonicalFile(fontFolder);
                            // Both the canonical path and the plain absolute path are kept, each
                            // without a trailing separator, and the HashSet drops duplicates.
                            String path = canonicalFile.getAbsolutePath();
                        	// strip a trailing separator
                        	listOfFolders.add(path.endsWith(File.separator) ? path.substring(0, path.length()-1) : path);
                        	String path2 = fontFolder.getAbsolutePath();
                        	if(!path.equals(path2))
                        		listOfFolders.add(path2.endsWith(File.separator) ? path2.substring(0, path2.length()-1) : path2);
                        }
                        T.race("HTML", "SAPPDFBoxPanel creation:  path contains " + listOfFolders.size() + " folders");
                        for(String path: listOfFolders)
                        {
                        	perms.add(new FilePermission(path, "read"));
                        	perms.add(new FilePermission(path + File.separator + "*", "read"));
                        }
                        
        				// The permissions are added to SAPGUIPolicy as a temporary set labelled
        				// for the PDF viewer font folders.
        				SAPGUIPolicy.getInstance().addTemporaryPermissions("SAPPDFViewer Font folders", perms, null, null); //$NON-NLS-1$
            		}
            		// Set even when no font path was found, so a missing path isn't looked up
            		// again.
            		fontInitialized = true;
    	        }
    	        catch(Exception ex)
    	        {
    	            // we do not want any issues to change the state, still, we
    	            // want to have a trace
    	            T.raceError("SAPPDFBoxPanel creation: Exception during initialization Fonts for SAP PDF viewer: ", ex);
    	        }
        	}
    	}

 }
