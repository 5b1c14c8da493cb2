/*
 * Child viewport that hosts embedded content for a document element and draws it as an
 * ObjectPainter in the layout. The content is either a component pilot, placed in an AWT container
 * that the document pane creates once, or an LPilot, which is sized and painted directly with no
 * container. Size queries try the container's preferred size, then the LPilot's size, and fall
 * back to 10 by 10 or the values given to setDefaultSize. The constructor registers the object
 * with its owner's viewport, and dispose detaches the container from its AWT parent.
 */
package ice.pilots.html4;

import ice.storm.LPilot;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.Viewport;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;

public class EmbeddedObject extends Viewport implements ObjectPainter {

  private static int embedCount = 0;

  private DElement owner;
  ObjectBox box;
  private int defaultHeight = 10;
  private int defaultWidth = 10;

  EmbeddedObject(StormBase storm, DElement owner) {
    super(storm, nameFor(owner));
    this.owner = owner;
    this.owner.getPilot().getPilotViewport().addChild(this);
  }

  // Uses attribute 63, then attribute 50, then a generated name
  private static String nameFor(DElement node) {
    // The counter goes up on every call, even when an attribute supplies the name, so an object
    // with neither attribute that is created third is named "embed3".
    embedCount++;
    String name = node.getAttribute(63);
    if (name == null) {
      name = node.getAttribute(50);
      if (name == null) {
        name = "embed" + embedCount;
      }
    }
    return name;
  }

  void setDefaultSize(int w, int h) {
    defaultWidth = w;
    defaultHeight = h;
  }

  public void dispose() {
    if (container != null) {
      Container parent = container.getParent();
      if (parent != null) {
        parent.remove(container);
      }
    }
    owner = null;
    box = null;
    super.dispose();
  }

  public void setForeground(Color c) {}
  public void setBackground(Color c) {}
  public void setBorderVisible(boolean b) {}
  public void setFontHints(CSSAttribs res) {}

  public void setBox(ObjectBox box) {
    this.box = box;
    // When a container exists, the document pane checks its AWT placement against the new box.
    if (container != null) {
      owner.getPilot().getCSSLayout().docPane.checkAwtTree(box, container);
    }
  }

  public ObjectBox getBox() { return box; }

  public void setPainterSize(int width, int height) {
    if (container != null) {
      container.setSize(width, height);
    } else {
      Pilot pilot = getPilot();
      if (pilot instanceof LPilot) {
        ((LPilot)pilot).setSize(width, height);
      }
    }
  }

  public int getPrefWidth() {
    if (container != null) {
      Dimension psize = container.getPreferredSize();
      if (psize != null) {
        return psize.width;
      }
    } else {
      Pilot pilot = getPilot();
      if (pilot instanceof LPilot) {
        return ((LPilot)pilot).getWidth();
      }
    }
    return defaultWidth;
  }

  public int getPrefHeight() {
    if (container != null) {
      Dimension psize = container.getPreferredSize();
      if (psize != null) {
        return psize.height;
      }
    } else {
      Pilot pilot = getPilot();
      if (pilot instanceof LPilot) {
        return ((LPilot)pilot).getHeight();
      }
    }
    return defaultHeight;
  }

  public void draw(Graphics g) {
    if (container != null) {
      // A visible container paints itself; a hidden one is outlined in light gray at its size, so
      // 100 by 50 draws from (0,0) to (99,49).
      if (container.isVisible()) {
        return;
      }
      g.setColor(Color.lightGray);
      Dimension size = container.getSize();
      g.drawRect(0, 0, size.width-1, size.height-1);
    } else {
      Pilot pilot = getPilot();
      if (pilot instanceof LPilot) {
        ((LPilot)pilot).paint(g);
      }
    }
  }

  public void setPilot(Pilot pilot) {
    // An LPilot skips Viewport.setPilot: any previous pilot is removed and the new one is stored
    // without creating a container.
    if (pilot instanceof LPilot) {
      if (this.pilot != null) {
        removePilot();
      }
      this.pilot = pilot;
    } else {
      super.setPilot(pilot);
      Component pc = getPilotComponent();
      if (pc != null) {
        // The container is made once, and only when the pilot supplies a component.
        if (container == null) {
          container = owner.getPilot().getCSSLayout().docPane.createEmbeddedContainer(this, pc);
        }
      }
    }
  }

  public java.awt.Container getContainer() {

    // Without a container, the owner pilot's viewport container is returned in its place.
    return (container == null) ? owner.getPilot().getViewportContainer() : container;
  }

  public void onElementAttrChange(DElement element, DAttr attr) {

    // A change to attribute 119 or 45 mutates the document and revalidates the layout; other
    // changes on an element with tag 45 reload it as an inline frame, so a 119 or 45 change on
    // such an element does not reload it.
    if (attr.nameId == 119 || attr.nameId == 45) {

      owner.doc.mutate();
      owner.doc.pilot.getCSSLayout().validateLayout();
    } else if (element.tagId == 45) {

      // tag 45 is an inline frame
      DIFrameElement iframe = (DIFrameElement)element;
      iframe.getPilot().objectPool.loadIFrame(iframe, this);
    }
  }

  public int getClientWidth() {
    // Client size is the container's current size, so a container must exist here.
    return container.getSize().width;
  }

  public int getClientHeight() {
    return container.getSize().height;
  }
}
