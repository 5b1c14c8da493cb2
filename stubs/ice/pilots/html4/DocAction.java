// Stand-in for the outside HTML renderer library (no registry serves it): an action on a document that is
// queued and run later.
package ice.pilots.html4;

public abstract class DocAction {

    private final DDocument document;

    protected DocAction(DDocument document) {
        this.document = document;
    }

    protected abstract void doit(DDocument doc);

    public void run() {
        doit(document);
    }
}
