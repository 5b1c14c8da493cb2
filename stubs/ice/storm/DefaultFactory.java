// Stand-in for the outside HTML renderer library (no registry serves it): the pilot table: HTML and text
// go to the HTML pilot, images and PDF to their pilots, anything else to the "not supported" pilot.
package ice.storm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class DefaultFactory {

    private final List<PilotInfo> pilots = new ArrayList<>();

    public DefaultFactory() {
        pilots.add(new PilotInfo("ice.pilots.html4.ThePilot", "text/html", "text/plain", "application/xhtml+xml"));
        pilots.add(new PilotInfo("ice.pilots.image.ThePilot", "image/*"));
        pilots.add(new PilotInfo("ice.pilots.pdf.ThePilot", "application/pdf"));
        pilots.add(new PilotInfo("ice.pilots.notsupported.ThePilot", "*/*"));
    }

    public Enumeration getAllPilotInfos() {
        return Collections.enumeration(pilots);
    }

    /** A new pilot for the content type: the first in the table that fits and can be loaded. */
    public Pilot createPilot(String contentType) {
        String type = contentType == null ? "text/html" : contentType.split(";")[0].trim().toLowerCase();
        for (PilotInfo info : pilots) {
            if (info.supports(type)) {
                try {
                    return (Pilot) Class.forName(info.getClassName()).getDeclaredConstructor().newInstance();
                } catch (Throwable t) {
                    // this pilot can't be loaded: try the next one that fits
                }
            }
        }
        return null;
    }
}
