package com.sap.platin.base.util;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
* The Sap printing class. This is the High Level API, hence based on Java2's printing
* architecture.
*/
public class GuiPrintHi implements GuiPrintI, Printable
{
    //The image of the screen
    private Image mImage = null;

    //A PageFormat obj to retain the history of pagesetup.
    private static PageFormat mPageFormat;

    //A PrinterJob
    private static PrinterJob mPrinterJob;

    //The component to print
    private static Component mComponent;

    //A Printable
    private static Printable mPrintable;

    /**
    * The page format dialog.
    *
    * @param isShowDialog If true show the dialog otherwise use the last setting used
    * @return false if the user cancelled the dialog, otherwise true.
    */
    public boolean doPageSetup(boolean isShowDialog) {
        // The job is created lazily and kept until doPrint clears it.
        if (mPrinterJob == null) {
            mPrinterJob = PrinterJob.getPrinterJob();
            mPrinterJob.setJobName("SAPGUI print");
        }

        // A format kept from an earlier setup is re-checked against the current printer's limits.
        if (mPageFormat == null)
            mPageFormat = mPrinterJob.defaultPage();
        else
            mPageFormat = mPrinterJob.validatePage(mPageFormat);

        if (isShowDialog) {
            // PrinterJob.pageDialog returns the same object it was given when the user cancels, so
            // the identity check below detects a cancel.
            PageFormat newPF = pageDialog(mPageFormat);

            //Check if this is a page canceled by the user
            if (newPF == mPageFormat) {
                if (T.race("PRINT"))
                    T.race("PRINT", "PageSetup: User click Cancel button");
                return false;
            }

            if (T.race("PRINT"))
                T.race("PRINT", "PageSetup: User click OK button");

            mPageFormat = newPF;
            return true;
        }
        return true;
    }

    /**
    * Print a Component.
    *
    * @param comp The component to be printed
    */
    public void doPrint(final Component comp) {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            public Object run() {
                mComponent = comp;
                mPrinterJob.setPrintable(GuiPrintHi.this, mPageFormat);
                if (printDialog()) {
                    try {
                        if (T.race("PRINT"))
                            T.race("PRINT", "PRINT start >>");

                        mPrinterJob.print();

                        if (T.race("PRINT"))
                            T.race("PRINT", "PRINT end   >>");
                    } catch (PrinterException pe) {
                        Notify.setMode(12);
                        Notify.error(Language.getLanguageString("print_error_title",
                                "Error while printing"), comp,
                                Language.getLanguageString("print_error_msg",
                                "Could not send data to printer."), null,
                                pe);
                    }
                }
                // The job is dropped after every print, so doPageSetup must run again before the
                // next doPrint; the job and format are static and shared by all instances.
                mPrinterJob = null;
                mComponent = null;
                return null;
            }
        }, null);
    }

    /**
    * Print with the passed printable.
    *
    * @param gmw not used
    * @param printable the printable that renders the pages
    */
    public void doPrint(final Component gmw, final Printable printable) {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            public Object run() {
                mPrintable = printable;
                // A null component is enough here because print() uses mPrintable before it
                // touches the component.
                doPrint(null);
                mPrintable = null;
                return null;
            }
        }, null);
    }

    /**
    * Renders the printed area of the <CODE>Printable</CODE>.  The rendering
    * will occur on a <CODE>Graphics</CODE> object as defined in the
    * <CODE>Printable</CODE> interface.
    * Getting the snap shoot of the component.
    *
    * @param graphics     The context into which the page is drawn.
    * @param pageFormat The size and orientation of the page being drawn.
    * @param pageIndex The zero based page index.
    * @return PAGE_EXISTS if the page is rendered successfully, or
    * NO_SUCH_PAGE if <I>pageIndex</I> is too high.
    */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {

        if (T.race("PRINT")) {
            T.race("PRINT", "pageFormat.getHeight()=" + pageFormat.getHeight());
            T.race("PRINT", "pageFormat.getWidth()=" + pageFormat.getWidth());
            T.race("PRINT", "pageFormat.getImageableX()=" + pageFormat.getImageableX());
            T.race("PRINT", "pageFormat.getImageableY()=" + pageFormat.getImageableY());
            T.race("PRINT", "pageFormat.getImageableHeight()=" + pageFormat.getImageableHeight());
            T.race("PRINT", "pageFormat.getImageableWidth()=" + pageFormat.getImageableWidth());
            T.race("PRINT", "pageFormat.getOrientation()=" + pageFormat.getOrientation());

            T.race("PRINT", "\ngraphics: " + graphics);
            T.race("PRINT", "graphics.getClipBounds()=" + graphics.getClipBounds());
            T.race("PRINT", "graphics.getTransform()=" + ((Graphics2D)graphics).getTransform());
        }

        try {
            if (mPrintable != null)
                return mPrintable.print(graphics, pageFormat, pageIndex);

            // The snapshot is kept across calls because the print system may call print() several
            // times for one page; it is cleared only when NO_SUCH_PAGE ends the job.
            if (mImage == null) {
                Dimension imageSize = mComponent.getSize();

                if (T.race("PRINT")) {
                    T.race("PRINT", "CREATE IMAGE:");
                    T.race("PRINT", "\t getHeight()=" + imageSize.getHeight());
                    T.race("PRINT", "\t getWidth()=" + imageSize.getWidth());
                }

                mImage = mComponent.createImage(imageSize.width, imageSize.height);

                mComponent.paint(mImage.getGraphics());
            }

            Rectangle clip = graphics.getClipBounds();

            if (GuiApplication.isFitToPageEnabled()) {
                // Fit to page always prints one page.
                if (pageIndex > 0) {
                    mImage = null;
                    if (T.race("PRINT"))
                        T.race("PRINT", "\n <<NO_SUCH_PAGE>> ");
                    return Printable.NO_SUCH_PAGE;
                }

                int imageW = mImage.getWidth(null);
                int imageH = mImage.getHeight(null);

                //this scaling factor is >1 if the image is too big
                //and <1 if the image can fit on the page
                double xFactor = (double) imageW / clip.width;
                // Example: a 1200x800 image on a 600x800 clip gives xFactor 2 and yFactor 1, so
                // the width is set to 600 and the height to 800/2 = 400, keeping the aspect ratio.
                double yFactor = (double) imageH / clip.height;

                // An image smaller than the clip both ways is drawn at its own size and never
                // enlarged.
                if (xFactor < 1 && yFactor < 1) {
                    graphics.drawImage(mImage, clip.x, clip.y, clip.x + imageW,
                                       clip.y + imageH, 0, 0, imageW, imageH, null);
                } else if (xFactor > yFactor) {
                    graphics.drawImage(mImage, clip.x, clip.y,
                                       clip.x + clip.width,
                                       clip.y + (int) (imageH / xFactor),
                                       0, 0, imageW, imageH, null);
                } else {
                    graphics.drawImage(mImage, clip.x, clip.y,
                                       clip.x + (int) (imageW / yFactor),
                                       clip.y + clip.height, 0, 0,
                                       imageW, imageH, null);
                }
            } else { //Regular print (not fit to page)

                // The printable area is the intersection of the clip and the page's imageable
                // area.
                double pageX = Math.max(clip.x, pageFormat.getImageableX());
                double pageY = Math.max(clip.y, pageFormat.getImageableY());

                double pageW = Math.min(clip.x + clip.width,
                                        pageFormat.getImageableX() + pageFormat.getImageableWidth()) - pageX;

                double pageH = Math.min(clip.y + clip.height,
                                        pageFormat.getImageableY() + pageFormat.getImageableHeight()) - pageY;

                double theScale = 1.0;
                if (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX) {
                    AffineTransform at = ((Graphics2D) graphics).getTransform();
                    double tmpScale = at.getScaleX();
                    // When scale X is zero, as in a transform rotated by 90 degrees, the scale is
                    // carried by shear X instead.
                    if (tmpScale != 0.0)
                        theScale = tmpScale;
                    else {
                        tmpScale = at.getShearX();
                        if (tmpScale != 0.0)
                            theScale = tmpScale;
                    }
                    //Compensate the page size for the scale of the graphics transform.
                    pageW = clip.width / (theScale * theScale) - pageFormat.getImageableX();
                    pageH = clip.height / (theScale * theScale) - pageFormat.getImageableY();
                }

                //Calculate the number of columns and rows.
                int col = (mImage.getWidth(null) + (int) pageW - 1) / ((int) pageW);
                // Example: a 1000 pixel wide image with pageW 400 rounds 1000/400 up to 3 columns.
                // If pageW or pageH is below one, this divides by zero, and the catch below
                // returns NO_SUCH_PAGE.
                int row = (mImage.getHeight(null) + (int) pageH - 1) / ((int) pageH);
                // Pages go row by row. With 3 columns, page 4 is column 1 of row 1.
                if (pageIndex < (col * row)) {
                    int x = (int) pageW * (pageIndex % col);
                    int y = (int) pageH * (pageIndex / col);
                    // The last column and the last row take only the part of the image that is
                    // left.
                    int w = (int) Math.min(mImage.getWidth(null) - x, pageW);
                    int h = (int) Math.min(mImage.getHeight(null) - y, pageH);
                    if (T.race("PRINT"))
                        T.race("PRINT", "x=" + x +
                               " \t x=" + x + "\t w=" + w + "\t h=" + h +
                               "\t scale=" + theScale);
                    // The target size is multiplied by theScale so that one image pixel matches
                    // the device scale found above.
                    graphics.drawImage(mImage, (int) pageX, (int) pageY,
                                       (int) (pageX + (w * theScale)),
                                       (int) (pageY + (h * theScale)),
                                       x, y, x + w, y + h, null);
                } else {
                    mImage = null;
                    if (T.race("PRINT"))
                        T.race("PRINT", "\n <<NO_SUCH_PAGE>> ");
                    return Printable.NO_SUCH_PAGE;
                }
            }
        } catch (Exception e) {
            mImage = null;
            e.printStackTrace();
            return Printable.NO_SUCH_PAGE;
        }

        return Printable.PAGE_EXISTS;
    }

    //Dispose a frame that is not visible and was not in the initial array
    private void cleanupFrames(Frame[] frames, Frame[] framesNew) {
        // Nothing is disposed unless the dialog changed the number of frames. Both arrays are
        // changed in place: matching entries are set to null.
        if (frames.length != framesNew.length) {
            // Some frames were created for the dialogs.
            for (int i = 0; i < framesNew.length; i++) {
                for (int j = 0; j < frames.length; j++) {
                    if (frames[j] != null && frames[j].equals(framesNew[i])) {
                        // This frame existed before the dialog was displayed,
                        // mark as 'do not remove'
                        frames[j] = null;
                        framesNew[i] = null;
                    }
                }
            }

            // Dispose the first new frame that is displayable but not visible.
            for (int i = 0; i < framesNew.length; i++) {
                // Only the first hidden new frame is disposed.
                if (framesNew[i] != null &&
                    framesNew[i].isDisplayable() &&
                    !framesNew[i].isVisible()) {
                    framesNew[i].dispose();
                    return;
                }
            }
        }
    }


    private PageFormat pageDialog(PageFormat pf) {
        // The frame list is taken before the dialog opens so that frames created by the dialog can
        // be found afterwards.
        Frame[] frames = Frame.getFrames();
        PageFormat newPF = mPrinterJob.pageDialog(pf);
        cleanupFrames(frames, Frame.getFrames());
        return newPF;
    }

    private boolean printDialog() {
        return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Boolean>() {
            public Boolean run() {
                // Almost the same code as in pageDialog
                Frame[] frames = Frame.getFrames();
                boolean retVal = mPrinterJob.printDialog();
                cleanupFrames(frames, Frame.getFrames());

                return retVal;
            }
        }, null).booleanValue();
    }
}
