// Stand-in for the outside HTML renderer library (no registry serves it): the event that reports a change
// of a text node.
package ice.pilots.html4;

public class DMutationEvent extends DOMEvent {

    DMutationEvent(DDocument document) {
        super(document, typeName(28), 28);
    }
}
