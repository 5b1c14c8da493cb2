// Stand-in for the outside HTML renderer library (no registry serves it): the renderer's DOM implementation.
package ice.dom;

import ice.pilots.html4.DOM;

public class DOMImplementationImpl extends DOM {
}
