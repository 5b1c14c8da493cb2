// Stand-in for the outside HTML renderer library (no registry serves it): the component that shows the image
// of the image pilot; the class is picked by toolkit name (ice.pilots.image.<toolkit>.TheContainer).
package ice.pilots.image;

import java.awt.Cursor;

public interface ImageComponent {

    void init(ThePilot pilot);

    void updateYourself();

    void setCursor(Cursor cursor);
}
