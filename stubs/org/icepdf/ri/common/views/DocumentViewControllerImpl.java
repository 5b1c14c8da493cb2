// Stand-in for the ICEpdf 6 document view controller (the viewer is not served by Maven Central in a
// release that fits the calls). It shows the pages of a document opened with the served ICEpdf
// core one under the other in a scroll pane, at one zoom factor, and hands clicks on annotations
// (links) to the annotation callback. Ctrl + mouse wheel zooms.
package org.icepdf.ri.common.views;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.AffineTransform;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.icepdf.core.AnnotationCallback;
import org.icepdf.core.pobjects.Destination;
import org.icepdf.core.pobjects.Document;
import org.icepdf.core.pobjects.Page;
import org.icepdf.core.pobjects.annotations.Annotation;
import org.icepdf.core.pobjects.annotations.LinkAnnotation;
import org.icepdf.core.util.GraphicsRenderingHints;
import org.icepdf.core.views.DocumentView;
import org.icepdf.core.views.DocumentViewController;
import org.icepdf.core.views.PageViewComponent;

/**
 * Unlike ICEpdf's controller, which offers several page view modes (single page, facing pages, one
 * or two columns) and page rotation, this stub always shows one column of pages and always draws
 * at rotation 0.
 */
public class DocumentViewControllerImpl implements DocumentViewController {

    private static final int GAP = 8;

    private Document document;
    private float zoom = 1f;
    private AnnotationCallback annotationCallback;
    private final PagesView documentView = new PagesView();
    private final JScrollPane scrollPane = new JScrollPane(documentView);

    public DocumentViewControllerImpl() {
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        documentView.addMouseWheelListener(e -> {
            if (e.isControlDown()) {
                setZoom(e.getWheelRotation() < 0 ? zoom * 1.25f : zoom / 1.25f);
            } else {
                scrollPane.dispatchEvent(SwingUtilities.convertMouseEvent(documentView, e, scrollPane));
            }
        });
    }

    public void setDocument(Document document) {
        this.document = document;
        documentView.removeAll();
        if (document != null) {
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                documentView.add(new PageComponent(i));
                documentView.add(Box.createVerticalStrut(GAP));
            }
        }
        documentView.revalidate();
        documentView.repaint();
        scrollPane.getViewport().setViewPosition(new Point(0, 0));
    }

    public Document getDocument() {
        return document;
    }

    public DocumentView getDocumentView() {
        return documentView;
    }

    @Override
    public Container getViewContainer() {
        return scrollPane;
    }

    @Override
    public void setAnnotationCallback(AnnotationCallback annotationCallback) {
        this.annotationCallback = annotationCallback;
    }

    /**
     * ICEpdf scrolls to the point that the destination names on its page and can apply its zoom;
     * this stub ignores both and only brings the top of the destination's page into view.
     */
    @Override
    public void setDestinationTarget(Destination destination) {
        if (destination == null || document == null || destination.getPageReference() == null) {
            return;
        }
        int index = document.getPageTree().getPageNumber(destination.getPageReference());
        if (index >= 0) {
            setCurrentPageIndex(index);
        }
    }

    public int getPageCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    /** The page shown at the top of the view. */
    public int getCurrentPageIndex() {
        int top = scrollPane.getViewport().getViewPosition().y;
        int index = 0;
        for (PageComponent page : pages()) {
            if (page.getY() > top + GAP) {
                break;
            }
            index = page.getPageIndex();
        }
        return index;
    }

    public void setCurrentPageIndex(int index) {
        List<PageComponent> pages = pages();
        if (index < 0 || index >= pages.size()) {
            return;
        }
        documentView.validate();
        PageComponent page = pages.get(index);
        int maxY = Math.max(0, documentView.getHeight() - scrollPane.getViewport().getHeight());
        scrollPane.getViewport().setViewPosition(new Point(scrollPane.getViewport().getViewPosition().x,
                                                            Math.min(page.getY(), maxY)));
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        int current = getCurrentPageIndex();
        this.zoom = Math.max(0.1f, Math.min(zoom, 8f));
        for (PageComponent page : pages()) {
            page.revalidate();
        }
        documentView.revalidate();
        documentView.repaint();
        SwingUtilities.invokeLater(() -> setCurrentPageIndex(current));
    }

    private List<PageComponent> pages() {
        List<PageComponent> pages = new java.util.ArrayList<>();
        for (java.awt.Component c : documentView.getComponents()) {
            if (c instanceof PageComponent) {
                pages.add((PageComponent) c);
            }
        }
        return pages;
    }

    /** The panel that holds the page components. */
    class PagesView extends JPanel implements DocumentView {
        PagesView() {
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            setBackground(Color.GRAY);
            setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
            setFocusable(true);
        }
    }

    /** One page, painted by the ICEpdf core at the current zoom. */
    class PageComponent extends JComponent implements PageViewComponent {
        private final int pageIndex;
        private boolean initialized;

        PageComponent(int pageIndex) {
            this.pageIndex = pageIndex;
            setAlignmentX(CENTER_ALIGNMENT);
            MouseAdapter mouse = new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    Annotation annotation = annotationAt(e.getPoint());
                    if (annotation != null && annotationCallback != null) {
                        annotationCallback.proccessAnnotationAction(annotation);
                    }
                }

                @Override
                public void mouseMoved(MouseEvent e) {
                    setCursor(annotationAt(e.getPoint()) instanceof LinkAnnotation
                              ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
                }
            };
            addMouseListener(mouse);
            addMouseMotionListener(mouse);
        }

        @Override
        public int getPageIndex() {
            return pageIndex;
        }

        private Page page() {
            Document doc = document;
            if (doc == null) {
                return null;
            }
            Page page = doc.getPageTree().getPage(pageIndex);
            if (!initialized) {
                try {
                    page.init();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                initialized = true;
                if (annotationCallback != null) {
                    annotationCallback.pageAnnotationsInitialized(page);
                }
            }
            return page;
        }

        Annotation annotationAt(Point p) {
            Page page = page();
            if (page == null || page.getAnnotations() == null) {
                return null;
            }
            AffineTransform at = page.getPageTransform(Page.BOUNDARY_CROPBOX, 0f, zoom);
            for (Annotation annotation : page.getAnnotations()) {
                if (annotation.getUserSpaceRectangle() != null
                    && at.createTransformedShape(annotation.getUserSpaceRectangle()).contains(p)) {
                    return annotation;
                }
            }
            return null;
        }

        @Override
        public Dimension getPreferredSize() {
            Page page = page();
            return page == null ? new Dimension() : page.getSize(Page.BOUNDARY_CROPBOX, 0f, zoom).toDimension();
        }

        @Override
        public Dimension getMaximumSize() {
            return getPreferredSize();
        }

        /** A page is never laid out smaller than it is (the box layout centres it by this size). */
        @Override
        public Dimension getMinimumSize() {
            return getPreferredSize();
        }

        @Override
        protected void paintComponent(Graphics g) {
            Page page = page();
            if (page == null) {
                return;
            }
            Rectangle r = new Rectangle(getSize());
            g.setColor(Color.WHITE);
            g.fillRect(r.x, r.y, r.width, r.height);
            try {
                // The page is painted straight away on the painting thread, whereas ICEpdf's page
                // views render into a buffer off the event thread, so a large page here holds up
                // the interface while it draws.
                page.paint(g, GraphicsRenderingHints.SCREEN, Page.BOUNDARY_CROPBOX, 0f, zoom);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
