// Stand-in for the outside HTML renderer library (no registry serves it): a lightweight component that
// serves as image observer.
package ice.pilots.notsupported;

import java.awt.Component;

public class LWComponent extends Component {
}
