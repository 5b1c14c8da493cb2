// Stand-in for the outside HTML renderer library (no registry serves it): turns a Java page format into the
// renderer's page format.
package ice.storm.print.jdk12;

import java.awt.print.PageFormat;

import ice.storm.print.StormPageFormat;

public class PageFormatConverter {

    public static StormPageFormat getStormPageFormat(PageFormat pageFormat) {
        return new StormPageFormat(pageFormat);
    }
}
