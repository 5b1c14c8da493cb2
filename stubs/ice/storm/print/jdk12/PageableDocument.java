// Stand-in for the outside HTML renderer library (no registry serves it): prints all pages of a storm
// printer through the Java print service.
package ice.storm.print.jdk12;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import ice.storm.StormPrinter;

public class PageableDocument implements Printable {

    private final StormPrinter printer;
    private boolean printDialogVisible = true;
    private int laidOut = -1;

    public PageableDocument(StormPrinter printer) {
        this.printer = printer;
    }

    public void setPrintDialogVisible(boolean visible) {
        printDialogVisible = visible;
    }

    public void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        try {
            if (!printDialogVisible || job.printDialog()) {
                job.print();
            }
        } catch (PrinterException e) {
            // the caller does not handle a failed print job; it is reported here
            e.printStackTrace();
        }
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) {
        while (laidOut < pageIndex) {
            if (!printer.layoutNextPage()) {
                return NO_SUCH_PAGE;
            }
            laidOut++;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        printer.printPage(g2);
        return PAGE_EXISTS;
    }
}
