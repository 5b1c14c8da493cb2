package ice.pilots.html4;

import ice.debug.Debug;
import ice.storm.Viewport;
import ice.storm.print.AbstractStormPrinter;
import ice.storm.print.PageDecoration;
import ice.storm.print.StormPageFormat;
import ice.util.Defs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

class ThePrinter extends AbstractStormPrinter {

	/**
	 * The property is a percentage, and 256 is zoom 100%. With the default 77, printScale is 0.77
	 * and zoomBox starts at round(256 * 0.77) = 197.
	 */
	private final static double printScale = Defs.intProperty("ice.pilots.html4.printScaleAdjustment", 77) / 100d;
	private Vector pageRects = new Vector();
	private HTMLDocument htmlDocument;
	private Vector pageBreaks = new Vector();
	private Vector forcedBreaks = new Vector();
	private Vector tableBreaks = new Vector();
	private int baseWidth = 0;
	private Vector viewAndChildren = null;
	private Viewport rootViewport = null; 
	
	private int zoomBox = (int)Math.round(256 * printScale);

	protected ThePrinter(StormData sdata, DDocument doc, CSSMatcher matcher) {
		htmlDocument = new HTMLDocument(sdata, doc, matcher);
		htmlDocument.layout((int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());

		// the width of the first layout is the base for scaling to fit
		baseWidth = htmlDocument.getWidth();
	}

	/**
	 * Creates a printer for an existing document layout and lays it out to
	 * the imageable area of the page format.
	 */
	protected ThePrinter(CSSLayout document) {
		htmlDocument = (HTMLDocument) document; 
		// We need this first, to make sure that the printBack
		// mechanism is already initialized:
		htmlDocument.setPrintBack(pageFormat.isBackgroundVisible());
		// We resize to "paper size":
		htmlDocument.layout((int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());
		// the width of the first layout is the base for scaling to fit
		baseWidth = htmlDocument.getWidth();
	}

	/**
	 * This is the same as above, except that frames and embedded objects
	 * held in the viewport tree below rootViewport are painted as well.
	 */
	protected ThePrinter(CSSLayout document, Viewport rootViewport) {
		
		// collect all viewports held down from the root viewport 
		this.viewAndChildren = new Vector();
		rootViewport.getViewAndAllChildren(viewAndChildren);
		
		// store the viewport for painting frames and embedded objects
		this.rootViewport = rootViewport; 
	
		htmlDocument = (HTMLDocument) document; 
		
		if (rootViewport.getPilot() instanceof ThePilot) { 
			FramesetData fd =  ((ThePilot)rootViewport.getPilot()).framesetData;
			if (fd != null) {
				fd.layout(0, 0, (int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());
			}
		}
			
		// We need this first, to make sure that the printBack
		// mechanism is already initialized:
		htmlDocument.setPrintBack(pageFormat.isBackgroundVisible());
		// Just like the other constructor: layout, but don't paint.
		htmlDocument.layout((int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());
		// the width of the first layout is the base for scaling to fit
		baseWidth = htmlDocument.getWidth();
	}

	
	
	
	/**
	 *  PrintGraphics need to be obtained with the actual local imageable area so 
	 *  we can use a translation vector, while keeping the absolute coordincates of 
	 *  the components to print to. 
	 */
	
	public void printPage(Graphics g, int pageIndex) {
		// With no pages, only a placeholder message is drawn in the middle of the imageable area.
		if (numberOfPages > 0) {
			// keep the page index within the prepared pages
			if (pageIndex < 0) {
				pageIndex = 0;
			} else if (pageIndex > numberOfPages - 1) {
				pageIndex = numberOfPages - 1;
			}
					
			// we create a printGraphics of a size that is the imageable size of the page
			// the translation vector of the top left point of the clip area starts from
			// setMargin(2) x and setMargin(1) y
			Graphics printGraphics = g.create( (int) pageFormat.getMargin(2),  (int) pageFormat.getMargin(1),  (int) pageFormat.getImageableWidth(), 
					(int) pageFormat.getImageableHeight());

			// the page rectangle in document coordinates
			Point[] currentRect = (Point[]) pageRects.elementAt(pageIndex);

			// set the clip to the imageable size
			printGraphics.setClip(0, 0, (int)(currentRect[1].x - currentRect[0].x), (int)(currentRect[2].y - currentRect[0].y)); 
		    
				
			// translate the upper left point of the clip rectangle to origin 
			printGraphics.translate(-currentRect[0].x, -currentRect[0].y);
			// The print area is given in document coordinates, starting at the top-left corner of
			// this page.
			htmlDocument.setImageablePrintArea(currentRect[0].x, currentRect[0].y, (int)pageFormat.getImageableWidth(), (int)pageFormat.getImageableHeight());
			
			htmlDocument.paint(printGraphics);
	
			// paint frames and embedded documents of the viewport tree on top of the page
			try { 
			    paintViewport(rootViewport, printGraphics, null);
			} catch (RuntimeException e) {
				Debug.ex(e);
			} finally {				
				// The page graphics are disposed even when painting the viewport tree throws.
				printGraphics.dispose();
			}

			// Page decorations
			printGraphics = g.create(0, 0, (int) pageFormat.getPageWidth(), (int) pageFormat.getPageHeight());
			// Decorations are painted in page coordinates over the whole page, including the
			// margins.
			printGraphics.translate(0, 0);
			printGraphics.setClip(0, 0, (int) pageFormat.getPageWidth(), (int) pageFormat.getPageHeight());
			Vector dvector = pageFormat.getDecoration();

			// decorations are painted in reverse order, so the ones added
			// first end up on top
			for (int i=dvector.size()-1; i>=0; i--)	{
				((PageDecoration) dvector.elementAt(i)).paint(printGraphics, pageIndex, numberOfPages, pageFormat);
			}
			printGraphics.dispose();
		} else {
			g.setColor(Color.black);
			g.setFont(new Font("dialog", Font.PLAIN, 14));
			g.drawString("No renderable content", 
					(int)pageFormat.getImageableWidth()/2, (int)pageFormat.getImageableHeight()/2);
		}
	}
	
	private void paintFrameset(FramesetInfo fi, Graphics g, int currentX, int currentY) {
			g.setColor(Color.lightGray);
			g.fillRect(currentX,currentY,(int) pageFormat.getPageWidth(),(int) pageFormat.getPageHeight());
			
			int x_width = 4, y_width = 4; 
			int xpos = currentX, ypos = currentY;
			for (int i = 0, j=0; i < fi.children.size(); i++) {
				int childHeight =  0;
				int childWidth  = 0;
				
				childWidth =  fi.viewportSizes[j];
				childHeight = fi.viewportSizes[j + 1];
			    j += 2;
		
				if (fi.children.elementAt(i) instanceof Viewport) {
					Viewport child = (Viewport)fi.children.elementAt(i);
					x_width = (((FramesDivider)fi.framesetDividers.elementAt(i)).x_width);
					y_width = (((FramesDivider)fi.framesetDividers.elementAt(i)).y_width);
					
					if (child.getPilot() instanceof ThePilot) {
						ThePilot cp = (ThePilot) child.getPilot();
						ThePrinter cprinter =(ThePrinter) cp.createPrinter();
						cprinter.setStormPageFormat(pageFormat);
						Rectangle rect = new Rectangle(xpos, ypos, childWidth, childHeight); 
						int localZoom = zoomBox;
						if (pageFormat.isScaleToFitEnabled()) {
							// The frame zoom is the frame width over the child document width,
							// times 256. For example, a 400 wide frame over an 800 wide document
							// gives 128.
							double scaleToFitPercent = ((1d / cp.getCSSLayout().getWidth()) * rect.width);
							localZoom = (int)Math.round( (double)256 * scaleToFitPercent);
						}
					
						// set zoom and layout for the child viewport painter
						cprinter.getCSSLayout().setLayoutZoom(localZoom);
						cprinter.getCSSLayout().layout(rect.width, rect.height);
						Graphics childGraphics = g.create(rect.x, rect.y, rect.width, rect.height);
						cprinter.htmlDocument.paint(childGraphics);
						childGraphics.dispose();
						cprinter.dispose();
					}					
				} else if (fi.children.elementAt(i) instanceof FramesetInfo) {
					FramesetInfo cfi = (FramesetInfo) fi.children.elementAt(i);
					paintFrameset(cfi, g, xpos, ypos);
				}		
				
				// The next child is placed at the location of its viewport's pilot component.
				// Children that are not viewports do not move the position.
				if ((fi.children.size() > i+1) && (fi.children.elementAt(i+1) instanceof Viewport)) {
					Viewport nextView = (Viewport) fi.children.elementAt(i+1);
					ypos = nextView.getPilotComponent().getY();
					xpos = nextView.getPilotComponent().getX();
				}
			}
		}
	
	/**
	 * paints any embedded objects managed in the viewport tree. The embedded 
	 * objects could be HTMLObject, Frameset or EmbeddedObject to name just a 
	 * few 
	 */
	private void paintViewport(Viewport v, Graphics g, Rectangle rect) {
		// is Viewport a frameset
		if (v.getPilot() instanceof ThePilot) { 
			FramesetData fd =  ((ThePilot)v.getPilot()).framesetData;
			if (fd != null) {
				if (rect != null) {
					fd.layout(0, 0, rect.width, rect.height);
				} else {
					fd.layout(0, 0, (int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());
				}
				paintFrameset(fd.frameset, g, 0, 0);
			}
		} 
		
		Enumeration children = v.getChildren();
		while (children != null && children.hasMoreElements()) {
			Object oelement = children.nextElement();
			// if the viewport has an ObjectBox
			if (oelement instanceof EmbeddedObject) {	
				EmbeddedObject eobject = (EmbeddedObject) oelement;
				// only objects with the lowest misc flag set are painted
				if ((eobject.box.css.misc & 1) != 0) { 
					if (eobject.getPilot() instanceof ThePilot) {
						ThePilot cp = (ThePilot) eobject.getPilot();
						ThePrinter cprinter = (ThePrinter) cp.createPrinter();
						cprinter.setStormPageFormat(pageFormat);
						ObjectBox box = eobject.getBox(); // may get css width etc from here 
						
						if (box != null) {
							cprinter.getCSSLayout().setLayoutZoom(zoomBox);
							Rectangle rectangle = new Rectangle();
							box.findAbsolutePosition(rectangle);
							cprinter.getCSSLayout().layout(rectangle.width, rectangle.height);
							// a nested frameset is painted through its own viewport,
							// any other document directly
							Graphics childGraphics = g.create(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
							// A nested frameset is painted through its own viewport, inside the
							// rectangle of its object box.
							if (cp.framesetData != null) {
								paintViewport( cp.getPilotViewport(), childGraphics, rectangle);
							} else {
								cprinter.htmlDocument.paint(childGraphics);
							}
							childGraphics.dispose();
							cprinter.dispose();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the size of the laid out document.
	 */
	public Dimension getDimension() {
		return new Dimension(htmlDocument.getWidth(), htmlDocument.getHeight());
	}

	/**
	 * Unlike printPage, this paints the whole document in one piece, without pagination or page
	 * decorations.
	 */
	public void print(Graphics g) {
		// We always cut from [0/0] to [w/h]
		Graphics printGraphics = g.create(0, 0, htmlDocument.getWidth(), htmlDocument.getHeight());
		htmlDocument.setImageablePrintArea(0, 0, htmlDocument.getWidth(), htmlDocument.getHeight());
			htmlDocument.paint(printGraphics);		
			if (rootViewport != null) paintViewport(rootViewport, printGraphics, null);
		printGraphics.dispose();
	}

	public void dispose() {
		htmlDocument.clear();
		if (viewAndChildren != null) viewAndChildren.removeAllElements();
		// pageBreaks and forcedBreaks are null after a pagination, so each vector is checked
		// first.
		if (pageRects != null) pageRects.removeAllElements();
		if (pageBreaks != null) pageBreaks.removeAllElements();
		if (forcedBreaks != null) forcedBreaks.removeAllElements();
		if (tableBreaks != null) tableBreaks.removeAllElements();
	}

	/** Sets a new pageformat for this ThePrinter */
	public void setStormPageFormat(StormPageFormat pageFormat) {
		// We need this first, to make sure that the printBack mechanism is
		// already initialized:
		htmlDocument.setPrintBack(pageFormat.isBackgroundVisible());
		// setPrintBack must run before the superclass stores the format, so that the background
		// setting is already applied.
		super.setStormPageFormat(pageFormat);
		// Maybe the user has selected a portion of the page
		if (pageFormat.isPrintSelected())
			applySelection();
	}

	/** Sets the print zoom and recalculates the pages */
	public void setZoom(int newzoom) {
		// The zoom is in 256ths, so 512 sets scale 2.0. With scale to fit, the zoom is taken as
		// given; otherwise it is reduced by printScale, so 256 becomes 197.
		double prepareScale = Math.abs(newzoom) / 256d;
		pageFormat.setScale(prepareScale);

		if (pageFormat.isScaleToFitEnabled()) {
			zoomBox = newzoom;
		} else {
			zoomBox = (int)Math.round(newzoom * printScale);
		}
		
		// This recalculates pages only if the page format's imageable-area flag is set.
		getPageCount();
	}

	/** Delegates painting of an embedded object to the document. */
	public void paintCallback(Graphics g, ObjectPainter painter) {
		htmlDocument.paintCallback(g, painter);
	}

	public int getPageCount() {
		if (pageFormat == null) {
			pageFormat = new StormPageFormat();
		}
		
		// Pages are recalculated only when the page format reports a changed imageable area.
		// Otherwise the page count from the previous calculation is returned unchanged.
		if (pageFormat.hasImageableAreaChanged()) {					
			if (pageFormat.isScaleToFitEnabled()) {
				// scale so that the initially laid out document width
				// fits the imageable width
				double scaleToFitPercent = ((1d / baseWidth) * pageFormat.getImageableWidth());
				pageFormat.setScale(scaleToFitPercent);
				zoomBox = (int)Math.round( (double)256 * pageFormat.getScale() );
			} else {
				// set the zoom defined in the page format, adjusted by printScale
				zoomBox = (int)Math.round( (double)256 * printScale * pageFormat.getScale() );				
			}
			
			// set scale factor for page box document
			htmlDocument.setLayoutZoom(zoomBox);
			// layout document, get page breaks specific to this layout
			htmlDocument.layout((int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());

			// Ready to calculate page rectangles
			pageRects = new Vector(5);
			pageBreaks = new Vector();
			forcedBreaks = new Vector(5);
			tableBreaks = new Vector(5);
			// Start first rect from 0/0
			Point[] lastFullRect = new Point[] { 
				new Point(0, 0), 
				new Point((int)pageFormat.getImageableWidth(), 0)
			};
			
			collectBreaks(htmlDocument.topBox);
			sortBreaks( pageBreaks, true);
			sortBreaks( forcedBreaks, false);
									
			int oy = 0;
			while (oy < htmlDocument.getHeight()) {
		        // These are the full page rectangles in document relative coordinates
		    	int advanceToY = nextPageBreak(oy, (int) pageFormat.getImageableHeight());
				// generate the rectangle that will constrain the htmlDocument clip
		    	Point[] currentRect = new Point[] { 
					new Point(lastFullRect[0].x, lastFullRect[0].y), 
					new Point(lastFullRect[1].x, lastFullRect[1].y),
					new Point(0, advanceToY), 
					new Point((int) pageFormat.getImageableWidth(), advanceToY) 
				};
				// Each page is four points in document coordinates: top-left, top-right,
				// bottom-left and bottom-right. printPage derives the clip width from [1].x -
				// [0].x and the clip height from [2].y - [0].y.
				pageRects.addElement(currentRect);
				
				oy = advanceToY;
				// The bottom edge of this page becomes the top edge of the next page, so
				// consecutive pages never overlap or leave a gap.
				lastFullRect[0].x = currentRect[2].x;
				lastFullRect[0].y = currentRect[2].y;
				lastFullRect[1].x = currentRect[3].x;
				lastFullRect[1].y = currentRect[3].y;
			}

			// discard page break vectors we know they're not needed anymore
			pageBreaks.removeAllElements();
			// nextPageBreak is only called above this point. dispose checks these fields for null
			// before clearing them.
			pageBreaks = null;
			forcedBreaks.removeAllElements();
			forcedBreaks = null;

			/*
			 * Split the vertical pages into horizontal pages where a table
			 * wider than the imageable width lies on them.
			 */
			if (pageRects.size() > 0) {
				// Vector.clone is shallow, so both vectors share the same Point arrays. Moving the
				// right corners of verticalPage below therefore also narrows that page inside
				// verticalPages.
				Vector verticalPages = (Vector) pageRects.clone();

				int pageCounter = 0;
				// verticalPage is the page rectangle points for the vertical page.
				// Every vertical page is now split into horizontal pages (as necessary). 
				for (int j = 0; j < pageRects.size(); j++)
				{
					Point[] verticalPage = (Point[]) pageRects.elementAt(j);
	
					Vector horizontalPageBreaks = new Vector(10);
					// This is a sentinel with total width 0 and no column breaks. Any table
					// overlapping the page with a positive right edge replaces it.
					VerticalTablePageBreaks widestTableBreak = new VerticalTablePageBreaks(0, 0, 0, 0, null);
	
					// get the widest table on the vertical page by comparing the table total width
					for (int i = 0; i < tableBreaks.size(); i++) {
						VerticalTablePageBreaks currentTableBreak = (VerticalTablePageBreaks) tableBreaks.elementAt(i);
						// of the table breaks that contain a horizontal page
						if (currentTableBreak.contains(verticalPage)) {
							// getTotalWidth is the right edge of the table, x plus width. The
							// column breaks of every table that becomes the widest so far are
							// appended, so breaks of narrower tables found earlier remain. They
							// are sorted and deduplicated next.
							if (currentTableBreak.getTotalWidth() > widestTableBreak.getTotalWidth()) {
								widestTableBreak = currentTableBreak;
								for (Enumeration e = widestTableBreak.getColumnBreaks().elements(); e.hasMoreElements(); ) {
									horizontalPageBreaks.addElement(e.nextElement());
								}						
							}
						}
					}
	
					sortBreaks(horizontalPageBreaks, false);
					// commenced horizontal page processing
					if (widestTableBreak.getTotalWidth() > pageFormat.getImageableWidth()) {
						if (widestTableBreak.getColumnBreaks() != null) {
							// paginate horizontally along the column breaks of the widest table
							int ox = 0;
							Point[] lastFullHorizontalRect = new Point[] { 
								verticalPage[1-0], 
								verticalPage[3-0] 
							};
	
							int countHeight = 0;
							// This slices the page into column ranges until the right edge of the
							// widest table has been passed. The first slice narrows the vertical
							// page, and later slices are inserted after it.
							while (ox <= widestTableBreak.getTotalWidth()) {
								int advanceToX = nextColumnBreak( ox, (int) pageFormat.getImageableWidth(), horizontalPageBreaks);
								if (countHeight == 0) {
									// the first range of columns narrows the vertical page itself
									verticalPage[1-0].x = advanceToX;
									verticalPage[3-0].x = advanceToX;
									lastFullHorizontalRect[0] = verticalPage[1-0];
									lastFullHorizontalRect[1] = verticalPage[3-0];
								} else {
									// each further range of columns becomes a page of its own,
									// continuing right of the previous one
									Point[] horizontalPageRect = new Point[] { 
										lastFullHorizontalRect[0], 
										new Point(advanceToX, lastFullHorizontalRect[0].y), 
										lastFullHorizontalRect[1], 
										new Point(advanceToX, lastFullHorizontalRect[1].y) 
									};
									// put this horizontal page after the corresponding vertical page
									verticalPages.insertElementAt( horizontalPageRect, pageCounter + 1);																		
									pageCounter = pageCounter + 1;
									// The new page's right corners become the left corners of the
									// following slice, so horizontal slices share Point objects
									// along their edges.
									lastFullHorizontalRect[0] = horizontalPageRect[1];
									lastFullHorizontalRect[1] = horizontalPageRect[3];
								}
								
								ox = advanceToX;
								countHeight++;
							}							
						}
					} 
					pageCounter = pageCounter + 1;
				}
								
				pageRects = verticalPages; // PageRects now contains vertical pages and horizontal pages for those vertical pages
				
				// finally establish the new document pageno's
				numberOfPages = pageRects.size();
				// -1 means that no page of the new pagination has been selected yet.
				currentPageIndex = -1;
				// The flag is cleared only when at least one page was produced. For a document of
				// height 0, pageRects stays empty and numberOfPages keeps its earlier value.
				pageFormat.setImageableAreaChangedFlag(false);
			}
		}
		return numberOfPages;
	}

	private void applySelection() {
		DElement selectedElement =
			htmlDocument.doc.getPilot().getCSSLayout().getSelectionDElement();
		if (selectedElement != null) {
			DOM dom = DOM.getInstance(htmlDocument.sdata);
			DDocument document = new DDocument(htmlDocument.doc.getPilot(), dom);
			document.appendDChild(selectedElement);
			// From here on only the selected element is printed, in a new document of its own.
			htmlDocument = new HTMLDocument(htmlDocument.sdata, document, htmlDocument.matcher);
		}
		// The flag is set even without a selection, so the next getPageCount paginates again.
		pageFormat.setImageableAreaChangedFlag(true);
	}

	public int getZoom() {
		if (pageFormat.isScaleToFitEnabled()) {
			// scale so that the initially laid out document width
			// fits the imageable width
			double scaleToFitPercent = ((1d / baseWidth) * pageFormat.getImageableWidth());
			// This has a side effect: with scale to fit, the page format's scale is updated to
			// match.
			pageFormat.setScale(scaleToFitPercent);
			
			return (int)Math.round(pageFormat.getScale() * 256);
		} else {
			return (int)Math.round((pageFormat.getScale() * printScale) * 256);
		}
	}

	protected CSSLayout getCSSLayout() {
		return htmlDocument.getCSSLayout();
	}

	/* ************ Paginate **************************** */

	// local y
	private int nextPageBreak(int oy, int paperHeight) {
		// forcedBreaks is sorted ascending, so this returns the first forced break inside (oy, oy
		// + paperHeight]. Forced breaks are honoured even when smart paging is off.
		if (forcedBreaks.size() > 0) {
			// Always check, no matter if smart paging is enabled, to see if
			// we are at a css defined pagebreak.
			int counter;
			for (counter = 0; counter < forcedBreaks.size(); counter++) {
				int pageBreak = ((Integer) forcedBreaks.elementAt(counter)).intValue();
				if (pageBreak > oy && pageBreak <= oy + paperHeight) {
					return pageBreak;
				}
			}
		}

		if (pageFormat.isHtmlSmartPagingEnabled()) {
			// Now we look for conflicting page breaks.
			int threshold = paperHeight / 10;
			for (int counter = 0; counter < pageBreaks.size() - 1; counter++) {
				PageBreak current = (PageBreak) pageBreaks.elementAt(counter);
				PageBreak next = (PageBreak) pageBreaks.elementAt(counter + 1);
				// A smart break is accepted under three conditions. It must fall within this page
				// and lie more than a quarter page below oy. The following candidate must fall on
				// the next page. With oy=0 and paperHeight=1000, current must be in (250, 1000]
				// and next in (1000, 2000).
				if (current.y > oy
					&& current.y <= oy + paperHeight
					&& (current.y > oy + paperHeight / 4)
					&& (next.y > oy + paperHeight
						&& next.y < oy + paperHeight + paperHeight)) {
					// For a non-table break, the code looks upward for a table break at most a
					// tenth of a page above it and prefers that one. With paperHeight 1000, a
					// table break at 940 wins over a line break at 1000.
					if (!current.tableBreak) {
						for (int cntUp = counter - 1; cntUp >= 0; cntUp--) {
							PageBreak upBreak = (PageBreak) pageBreaks.elementAt(cntUp);
							if ((current.y - upBreak.y) <= threshold) {
								// Table Break within threshold
								if (upBreak.tableBreak) {
									return upBreak.y;
								}
							} else {
								break;
							}
						}
					}
					return current.y;
				}
			}
		}
		// Return very next if nothing else fits...
		return oy + paperHeight;
	}

	// local x
	private int nextColumnBreak(int ox, int paperWidth, Vector horizontalBreaks) {
		if (horizontalBreaks.size() > 0 && pageFormat.isHtmlSmartPagingEnabled()) {

			for (int c = 0; c < horizontalBreaks.size() - 1; c++) {
				int x1 = ((Integer) horizontalBreaks.elementAt(c)).intValue();
				int x2 = ((Integer) horizontalBreaks.elementAt(c + 1)).intValue();
				// A column break x1 is used only if it lies on this page and the following break
				// x2 lies on the next one. x1 must also be more than half a page to the right of
				// ox. With ox=0 and width 600, x1=450 with x2=700 returns 450, but x1=250 is
				// rejected.
				if (x1 > ox && x1 < (ox + paperWidth) && x2 > (ox + paperWidth) && x2 < (ox + paperWidth) + paperWidth) {
					if (((double)(x1 - ox)/ paperWidth) > 0.5d) {
						return x1;
					}
				}
			}
		}

		// Return very next if nothing else fits...
		return ox + paperWidth;
	}

	private void collectBreaks (CSSBox box) {
		
		// if the box is a table and smart paging is enabled
		if ((box instanceof TableBox) && pageFormat.isHtmlSmartPagingEnabled()) {
			// place the table in a list of table objects for calculating 
			// the width of the horizontal page
			TableBox tableBox = (TableBox) box;
			if (tableBox.width > pageFormat.getImageableWidth() && tableBox.colWidth != null) {
				// we're only interested in tracking tables
				// that are wider than the printable page surface					
				tableBreaks.addElement( new VerticalTablePageBreaks( tableBox ) );
			}
							
			// Step through the row groups and add their top offsets
			CSSBox group = tableBox.getfirstRowGroup();
			while (group != null && group instanceof TableRowGroupBox) {

				TableRowGroupBox rowsBox = (TableRowGroupBox) group;
				CSSBox firstRow = rowsBox.firstRow;
				CSSBox lastRow = rowsBox.lastRow;

				// Step through the rows and add their top offsets
				while (firstRow != null) {

					Point pt = new Point();
					firstRow.findAbsolutePosition(pt);
					int tableBorderWidth = 0, tableCellSpacing = 0;
					if (tableBox.element != null) {
						tableBorderWidth = tableBox.element.getAttributeAsInt("border");
						// getAttributeAsInt returns -1 for this attribute when it is absent, and
						// that is treated as 0.
						if (tableBorderWidth == -1) {
							tableBorderWidth = 0;
						}
						tableCellSpacing = tableBox.element.getAttributeAsInt("cellspacing");
						if (tableCellSpacing == -1) {
							tableCellSpacing = 0;
						}
					}
					// The CSS top border wins. The border attribute is used only when the CSS
					// value is 0.
					int tableBorderTopWidth = tableBox.css.border_top_width;
					if (tableBorderTopWidth == 0) {
						tableBorderTopWidth = tableBorderWidth;
					}
					// top of the row
					pageBreaks.addElement( new PageBreak(pt.y - (tableBorderTopWidth + tableCellSpacing), true));
					// bottom of the row, the last row includes the bottom border
					if (firstRow.equals(lastRow)) {
						int tableBorderBottomWidth = tableBox.css.border_bottom_width;
						if (tableBorderBottomWidth == 0) {
							tableBorderBottomWidth = tableBorderWidth;
						}
						pageBreaks.addElement(new PageBreak(pt.y + (firstRow.height + (tableBorderBottomWidth + tableCellSpacing)), true));
					} else {
						pageBreaks.addElement(new PageBreak(pt.y + firstRow.height, true));
					}

					// Step through the cells and add their top offsets
					CSSBox cell = firstRow.getFirstChild();
					while (cell != null) {
						collectBreaks(cell);
						cell = cell.next;
					}

					firstRow = firstRow.next;
				}
				group = group.next;
			}
		} else {
			if (box instanceof BreakBox && pageFormat.isHtmlSmartPagingEnabled()) {
				// a line break is a candidate page break
				Point pt = new Point();
				box.findAbsolutePosition(pt);
				pageBreaks.addElement(new PageBreak(pt.y, false));

			} else {
				if (box instanceof BlockBox) {
					BlockBox bb = (BlockBox) box;
					// A value of 1 from getPageBreak(0) forces a break at the top border. A value
					// of 1 from getPageBreak(1) forces one at the top border plus the box height.
					int pba = bb.css.getPageBreak(0);
					int pbb = bb.css.getPageBreak(1);
					if (pba != 0 || pbb != 0) {
						// position of the top border of the box at which to break
						Point pt = new Point();
						bb.findAbsolutePosition(pt);
						pt.y -= bb.css.border_top_width;
						if (pba == 1) {
							forcedBreaks.addElement(new Integer(pt.y));
						}
						if (pbb == 1) {
							forcedBreaks.addElement(new Integer(pt.y + bb.height));
						}
					}

					if (pageFormat.isHtmlSmartPagingEnabled()) {
						Point pt = new Point();
						// Table cells take their position from findBoundingBoxForPrinting instead
						// of findAbsolutePosition.
						if (bb instanceof TableCellBox) {
							bb.findBoundingBoxForPrinting(pt);
						} else {
							bb.findAbsolutePosition(pt);
						}
						pageBreaks.addElement(new PageBreak(pt.y, false));
						// add a break point for each line of the box
						int totalHeight = pt.y;
						int currentPos = pt.y;
						int cnt = 0;
						// lines holds triples, and the third value of each triple is added to a
						// running y. Each new position is a candidate break. For example, with a
						// box top at 100 and offsets 14 and 14, breaks are added at 114 and 128.
						for (int l = 0; cnt < 10 && l + 2 < bb.lines.length; l += 3) {
							currentPos = totalHeight + bb.lines[l + 2];
							if (currentPos != totalHeight) {
								totalHeight = currentPos;
								pageBreaks.addElement(new PageBreak( totalHeight, false));
							}
						}
						pageBreaks.addElement(new PageBreak(pt.y + bb.height, false));
					}

					CSSBox f = bb.first;
					while (f != null) {
						collectBreaks(f);
						f = f.next;
					}

				} else {
					if (box instanceof InlineBox) {
						if (pageFormat.isHtmlSmartPagingEnabled()) {
							Point pt = new Point();
							box.findAbsolutePosition(pt);
							pageBreaks.addElement(new PageBreak(pt.y, false));
						}

						CSSBox cell = box.getFirstChild();
						while (cell != null) {
							collectBreaks(cell);
							cell = cell.next;
						}

					}
				}
			}
		}
	}

	private static void sortBreaks(Vector toSort, boolean tableBreakInvolved) {
		quickSort(toSort, tableBreakInvolved);
		removeDuplicates(toSort, tableBreakInvolved);
	}

	/**
	 * This quicksort is iterative, with an explicit stack of lower/upper pairs. Slots 0 and 1 are
	 * a sentinel pair; popping back to index 0 ends the loop. The larger partition is pushed and
	 * the smaller one is processed next. That keeps the stack depth near log2(n) pairs, and 50
	 * ints hold 24 pairs above the sentinel.
	 */
	private static void quickSort(Vector v, boolean tableBreakInvolved) {
		int[] stack = new int[50];

		int lower = 0;
		int upper = (int) v.size() - 1;
		int stackPetr = 2;

		while (stackPetr != 0) {
			if (upper > lower) {
				int p = partition(v, lower, upper, tableBreakInvolved);
				if (p - lower > upper - p) {
					stack[stackPetr] = lower;
					stack[stackPetr + 1] = p - 1;
					lower = p + 1;
				} else {
					stack[stackPetr] = p + 1;
					stack[stackPetr + 1] = upper;
					upper = p - 1;
				}
				stackPetr = stackPetr + 2;
			} else {
				stackPetr = stackPetr - 2;
				lower = stack[stackPetr];
				upper = stack[stackPetr + 1];
			}
		}
	}

	private static int partition(Vector v, int lower, int upper, boolean tableBreakInvolved) {
		int pivot;
		int left;

		int middle = (lower + upper) / 2;

		// Make a good stab at picking a pivot point.
		swap(v, lower, middle, true, tableBreakInvolved);
		swap(v, middle, upper, true, tableBreakInvolved);
		swap(v, middle, lower, true, tableBreakInvolved);

		// get the page break position...
		if (tableBreakInvolved)
			pivot = ((PageBreak) v.elementAt(lower)).y;
		else
			pivot = ((Integer) v.elementAt(lower)).intValue();

		// Do the partitioning.
		left = lower;

		// Scan the list and move all elements smaller than the pivot
		// above the pivot, move all elements greater than the pivot
		// below the pivot.
		int currentTest;
		for (int i = lower + 1; i <= upper; i++) {
			if (tableBreakInvolved)
				currentTest = ((PageBreak) v.elementAt(i)).y;
			else
				currentTest = ((Integer) v.elementAt(i)).intValue();
			if (currentTest < pivot)
				swap(v, ++left, i, false, tableBreakInvolved);
		}

		// put the pivot element in the boundary between
		// the < and the > pivot groups.
		swap(v, lower, left, false, tableBreakInvolved);

		return left;
	}

	/**
	 * When checkTable is true, this swaps only if the value at p1 is greater than the value at p2.
	 * When it is false, it always swaps. The elements are PageBreak objects if tableBreakInvolved
	 * is set, and Integer objects otherwise.
	 */
	private static void swap(Vector v, int p1, int p2, boolean checkTable, boolean tableBreakInvolved) {
		if (checkTable) {
			int p1Value; 
			int p2Value;
			
			// the vector holds either PageBreak or Integer elements
			if (tableBreakInvolved) {
				p1Value = ((PageBreak) v.elementAt(p1)).y;
				p2Value = ((PageBreak) v.elementAt(p2)).y;
			} else {
				p1Value = ((Integer) v.elementAt(p1)).intValue();
				p2Value = ((Integer) v.elementAt(p2)).intValue();
			}
			
			if (p1Value <= p2Value) {
				return;
			}
		}
		Object first = v.elementAt(p1);
		v.setElementAt(v.elementAt(p2), p1);
		v.setElementAt(first, p2);
	}

	private static void removeDuplicates(Vector vector, boolean tableBreakInvolved) {
		int size = vector.size();
		for (int i = size - 1; i > 0; i--) {
			
			if (tableBreakInvolved) {
				// get PageBreak instance
				PageBreak pbN = ((PageBreak) vector.elementAt(i-1));
				PageBreak pbNplus1 = ((PageBreak) vector.elementAt(i));

				if (pbN.y == pbNplus1.y) {
				// of two breaks at the same position the table break is kept
					if ((pbN.tableBreak == pbNplus1.tableBreak) || (!pbNplus1.tableBreak)) {
						vector.removeElementAt(i);							
					} else {
						if (pbNplus1.tableBreak) {
						vector.removeElementAt(i - 1);
						}
					}					
				}
			} else {
				if (((Integer) vector.elementAt(i - 1)).intValue() == ((Integer) vector.elementAt(i)).intValue()) {
					vector.removeElementAt(i);
				}
			}
		}
	}

	/**
	 * HTMLDocument is a CSSLayout laid out in print mode with the
	 * printer font cache.
	 */
	class HTMLDocument extends CSSLayout {

		HTMLDocument(StormData sdata, DDocument doc, CSSMatcher matcher) {
			super(sdata, doc, matcher);
			super.setFontCache(sdata.printerFontCache);
			// In print mode, the layout uses the printer font cache set just above.
			inPrintMode = true;
			this.doc = doc;
		}

		void paintCallback(Graphics g, ObjectPainter panel) {
			// components print themselves
			if (panel instanceof Component) { 
				((Component) panel).printAll(g);
			} else {
				// An embedded object is printed through its pilot component only when that
				// component is larger than 2 by 2. Smaller ones are painted by the layout.
				if ((panel instanceof EmbeddedObject)  // get the pilot component of this objectPainter
				&& ( ((EmbeddedObject)panel).getPilotComponent() != null) 
				&& ( ((EmbeddedObject)panel).getPilotComponent().getSize().width > 2 ) 
				&& ( ((EmbeddedObject)panel).getPilotComponent().getSize().height > 2 ) ) { 
					Component comp = (Component)((EmbeddedObject) panel).getPilotComponent();
					comp.printAll(g);
				} else {
					super.paintCallback(g, panel);
				}
			}
		}

		CSSLayout getCSSLayout() {
			return this;
		}
		
		void setImageablePrintArea(int x, int y, int w, int h) {
			super.setImageablePrintArea(new Rectangle(x, y, w, h));
		}
	}

	/*****************************************************************/

	class VerticalTablePageBreaks {
		private int x, y, width, height;
		private Vector columnBreaks;

		VerticalTablePageBreaks(TableBox table ) {
			this.x = table.ox;
			this.y = table.oy;
			this.width = table.width;
			this.height = table.height;
			int[] colWidths = table.colWidth;
			this.columnBreaks = new Vector(colWidths.length);
			int newLeft = this.x;

			DElement e = table.element;
			int tableCellSpacing = e == null ? 0 : Math.max(0, e.getAttributeAsInt("cellspacing"));
			int tableBorderLeftWidth = table.css.border_left_width;
			if (tableBorderLeftWidth == 0 && e != null ) {
				tableBorderLeftWidth = Math.max(0, e.getAttributeAsInt("border"));
			}
			int tableBorderRightWidth = table.css.border_right_width;
			if (tableBorderRightWidth == 0 && e != null) {
				tableBorderRightWidth = Math.max(0, e.getAttributeAsInt("border"));
			}
			
			for (int col = 0; col < colWidths.length; col++) {
				if (col == 0) {
					// The breaks are cumulative right edges of the columns. For x=0, border 1,
					// spacing 2 and columns 100, 100, 100, they are 103, 205 and 310. A single
					// column also gets spacing and the right border.
					newLeft += (tableBorderLeftWidth + tableCellSpacing) + colWidths[col] ;
					if (colWidths.length == 1) {
						newLeft += tableCellSpacing + tableBorderRightWidth;
					}
					this.columnBreaks.addElement(new Integer( newLeft ));
				} else if (col == colWidths.length - 1) {
					newLeft += colWidths[col] + tableCellSpacing + tableBorderRightWidth + tableCellSpacing;
					this.columnBreaks.addElement( new Integer( newLeft ));
				} else {
					newLeft += colWidths[col] + tableCellSpacing;
					this.columnBreaks.addElement( new Integer( newLeft ));
				}				
			}
		}

		VerticalTablePageBreaks(int x, int y, int width, int height, Vector columnBreaks) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.columnBreaks = columnBreaks;
		}
		
		public boolean contains(Point[] verticalPage) {
			boolean contains = false;
			
			if (verticalPage == null) throw new NullPointerException(); 
			
			// test range within the y extent of the vertical page rect
			
			int ytopR1 = verticalPage[0].y;
			int ytopR2 = verticalPage[2].y;
		
			int xtopR1 = verticalPage[0].x;
			int xtopR2 = verticalPage[1].x;
						
			// This tests whether the table's vertical extent overlaps the y range of the page
			// before testing the x extent.
			if (((this.y >= ytopR1) & (this.y < ytopR2)) | ((this.y < ytopR1) & ((this.y + this.height) >= ytopR2 || ((this.y + this.height < ytopR2) & (this.y + this.height >= ytopR1 )) ))) {
				if (((this.x >= xtopR1) & (this.x < xtopR2)) | ((this.x < xtopR1) & ((this.x + this.width) >= xtopR1 || ((this.x + this.width < xtopR2) & (this.x + this.height >= xtopR1 )) ))) {
					contains = true;
				}
			}
			
			return contains;
		}
		
		public String toString() {
			String str = "";
	
			str += "Table x="+x+" y="+y+" w="+width+" h="+height+" ";
			str += "Colum Breaks: ";
			for (Enumeration e = columnBreaks.elements(); e.hasMoreElements(); ) {
				str += e.nextElement()+" ";
			}
			return str;
		}
		
		/* getter and setter methods for the table page breaks */
		
		public void setX(int x) { this.x = x; } 
		public int getTableArea() { return width * height; }
		public int getTotalWidth() { return this.x + this.width; }
		public void setColumnBreaks(Vector colBreaks) { this.columnBreaks = colBreaks; }
		public void setHeight(int height) { this.height = height; }
		public void setWidth(int width) { this.width = width; }
		public void setY(int y) { this.y = y; }	
		public int getX() { return x; }
		public int getY() { return y; }	
		public int getWidth() { return width; }
		public int getHeight() { return height; }
		public Vector getColumnBreaks() { return columnBreaks; } 
	}

	/*****************************************************************/

	private class PageBreak {
		int y;
		boolean tableBreak;

		PageBreak(int y, boolean tableBreak) {
			this.y = y;
			this.tableBreak = tableBreak;
		}
	}

}
