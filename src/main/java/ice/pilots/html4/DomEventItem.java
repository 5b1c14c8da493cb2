/*
 * Queued document action that, when run, passes its stored DOM event to the document's
 * processEvent.
 */
package ice.pilots.html4;

final class DomEventItem extends DocAction {

  private DOMEvent event;

  DomEventItem(DDocument document, DOMEvent event) {

    super(document);

    this.event = event;
  }

  protected void doit(DDocument doc) {

    doc.processEvent(event);
  }
}
