package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.event.ICShapeEvent;

import java.awt.Insets;

import javax.swing.JPopupMenu;

/**
 <code>public class ICShapeGroup extends ICAbstractShape</code>
 <p><b>ZH:</b><br> Die <code>ICShapeGroup</code> Klasse ist eine Container Komponente, die SubShapes in
 einer bestimmten Anordnung darstellt. Die Anordnung wird von einem <code>ICLayoutBorder</code>
 Layout Manager bestimmt.
 <p><b>EN:</b><br> The <code>ICShapeGroup</code> component is a container component which
 displays SubShapes in a specific arrangement, determined by an <code>ICLayoutBorder</code>
 layout manager.
 */
public class ICShapeGroup extends ICAbstractShape 
{
 /**
  * Typed alias of shapeLayout. A subclass may set it to null, so every use below checks for null
  * first.
  */
 protected ICLayoutBorder layoutBorder;
 protected ICListShapes listShapes;
 /**
  * When false, isHitShape never tests or selects sub shapes, and only the group itself can be hit.
  */
 protected boolean selectableSubShapes = true;
 /**
  * Applied on each side: layout deflates the area by padX and padY, and the preferred size adds
  * each pad twice (padX 100 gives 200 extra width).
  */
 protected int padX = 100,padY = 100;
 /**
  * Extra margin on each side, used only while the stroke is visible.
  */
 protected int padBorder = 75;
 /**
  * selectionIndex is the list position of the selected sub shape. It is meaningful only while
  * selection is SUBSHAPE, and every forward below indexes the list with it unchecked.
  */
 protected int selectionIndex = -1,selectionIndexOld = -1;
 /**
  <b>ZH:</b><br> Dieser Selektionszustand legt fest, dass eine SubShape der
  <code>ICShapeGroup</code> Komponente selektiert wurde.
  <p><b>EN:</b><br> This selection state specifies that a SubShape of the
  <code>ICShapeGroup</code> component has been selected.
  */
 public static final int SUBSHAPE = 1;
 /**
  <b>ZH:</b><br> Dieser Konstruktor initialisiert <code>this</code> als eine
  <code>ICShapeGroup</code> Komponente. Der Konstruktor erzeugt auch eine Instanz des
  <code>ICLayoutBorder</code> Layout Managers, der die SubShapes in diesem Container anordnet.
  Die Komponente selbst ist nicht trackable.
  @param container Der Container, in dem sich <code>this</code> aufhaelt.
  @param shapeLayer Die Ebene, auf der <code>this</code> dargestellt wird.
  <p><b>EN:</b><br> This constructor initializes <code>this</code> as an 
  <code>ICShapeGroup</code> component. The constructor also creates an instance of the 
  <code>ICLayoutBorder</code> layout manager, which arranges the SubShapes in this container.
  The component itself is not trackable.
  @param container The container, in which <code>this</code> is located.
  @param shapeLayer The layer on which <code>this</code> is displayed.
  */
 public ICShapeGroup(ICShapeContainer container, ICShapeLayer shapeLayer)
  {
   // The parent constructor runs first. shapeLayout is then replaced, and layoutBorder is cast
   // last so that both fields refer to the same layout object.
   super(container,shapeLayer);
   /* we are not trackable */
   trackable = false;
   /* layout manager */
   shapeLayout = new ICLayoutBorder(envGfx);
   /* create objects */
   listShapes = new ICListShapes();
   /* create local copy */
   layoutBorder = (ICLayoutBorder)shapeLayout;
  }
 /**
  <b>ZH:</b><br> Diese Methode liefert die derzeitige Anzahl von Pad-Punkten (dem Abstand) in horizontaler
  Richtung.
  @return Die derzeitige Anzahl von Pad-Punkten (dem Abstand) in horizontaler
   Richtung.
  <p><b>EN:</b><br> This method returns the current number of pad points (the distance) in 
   horizontal direction.
  @return The current number of pad points (the distance) in 
  horizontal direction.
  */
 public int getPadX()
  {
   return padX;
  }
 /**
  <b>ZH:</b><br> Diese Methode definiert die Anzahl von Pad-Punkten (dem Abstand) in horizontaler
  Richtung, um die der Layoutbereich auf jeder Seite verkleinert wird. Der Standardwert ist 100.
  @param padX Die Anzahl von Pad-Punkten (dem Abstand) in horizontaler
   Richtung.
  <p><b>EN:</b><br> This method defines the number of pad points (the distance) in horizontal
   direction by which the layout area is reduced on each side. The default value is 100.
  @param padX The number of pad points (the distance) in horizontal
   direction.
  */
 public void setPadX(int padX)
  {
   this.padX = padX;
  }
 /**
  <b>ZH:</b><br> Diese Methode liefert die gegenwaertige Anzahl von Pad-Punkten (dem Abstand) in vertikaler 
  Richtung.
  @return Die gegenwaertige Anzahl von Pad-Punkten (dem Abstand) in vertikaler 
   Richtung
  <p><b>EN:</b><br> This method returns the current number of pad points (the distance) in 
  vertical direction.
  @return The current number of pad points (the distance) in vertical direction
  */
 public int getPadY()
  {
   return padY;
  }
 /**
  <b>ZH:</b><br> Diese Methode definiert die Anzahl von Pad-Punkten (dem Abstand) in vertikaler
  Richtung, um die der Layoutbereich auf jeder Seite verkleinert wird. Der Standardwert ist 100.
  @param padY Die Anzahl von Pad-Punkten (dem Abstand) in vertikaler
   Richtung.
  <p><b>EN:</b><br> This method defines the number of pad points (the distance) in vertical 
  direction by which the layout area is reduced on each side. The default value is 100.
  @param padY The number of pad points (the distance) in vertical direction
  */
 public void setPadY(int padY)
  {
   this.padY = padY;
  }
 /**
  <b>ZH:</b><br> Diese Methode erlaubt die gleichzeitige Manipulation der horizontalen sowie
  der vertikalen Anzahl von Pad-Punkten (dem Abstand) mit einem Methodenaufruf.
  @param padX Die Anzahl von Pad-Punkten (dem Abstand) in horizontaler
   Richtung.
  @param padY Die Anzahl von Pad-Punkten (dem Abstand) in vertikaler
   Richtung.
  <p><b>EN:</b><br> This method permits the simultaneous manipulation of the horizontal 
  as well as the vertical number of pad points (the distance) with a method call.
  @param padX The number of pad points (the distance) in horizontal direction.
  @param padY The number of pad points (the distance) in vertical direction.
  */
 public void setPads(int padX,int padY)
  {
   this.padX = padX;
   this.padY = padY;
  }
 /**
  <b>ZH:</b><br> Diese Methode liefert die derzeitige Anzahl von SubShapes,
  die von dieser Gruppe kontrolliert werden.
  @return Die derzeitige Anzahl von SubShapes,
  die von dieser Gruppe kontrolliert werden.
  <p><b>EN:</b><br> This method returns the current number of SubShapes which are
  controlled by this group.
  @return The current number of SubShapes which are controlled by this group.
  */
 public int getShapeCount()
  {
   return listShapes.getSize();
  }
 /**
  <b>ZH:</b><br> Diese Methode registriert eine SubShape an der Ebene der Gruppe, fuegt sie der
  SubShape Liste hinzu und setzt sie in der angegebenen Region des Layout Managers ein.
  Danach wird <code>invalidate</code> aufgerufen.
  @param shape Ein <code>ICAbstractShape</code>, das SubShape der
   <code>ICShapeGroup</code> Komponente werden soll.
  @param region Die Region im Layout Manager.
  @param position Die Position innerhalb der Region.
  <p><b>EN:</b><br> This method registers a SubShape at the group's layer, adds it to the
  SubShape list and places it in the specified region of the layout manager. Afterwards
  <code>invalidate</code> is called.
  @param shape An <code>ICAbstractShape</code> which becomes a SubShape of the
   <code>ICShapeGroup</code> component.
  @param region The region in the layout manager.
  @param position The position within the region.
  */
  public void addShape(ICAbstractShape shape,int region,int position)
  {
   /* register shape at the layer */
   shape.registerToShapeLayer(shapeLayer);
   /* add shape to the list */
   listShapes.add(shape);
   /* init layout manager */
   if (layoutBorder != null)
    layoutBorder.add(shape,region,position);
   /* target added, invalidate */
   invalidate();
  }
 /**
  <b>ZH:</b><br> Diese Methode entfernt eine SubShape aus der SubShape Liste und dem Layout
  dieses Containers. Danach wird <code>invalidate</code> aufgerufen.
  @param shape Die SubShape, die entfernt werden soll.
  <p><b>EN:</b><br> This method removes a SubShape from the container's SubShape list and
  layout. Afterwards <code>invalidate</code> is called.
  @param shape The SubShape to be removed.
  */
 public void removeShape(ICAbstractShape shape)
  {
   /* selection update */
   if (selection == SUBSHAPE)
    {
     int index = listShapes.indexOf(shape);
     if (index == selectionIndex)
      resetSelection();
     else if (index >= 0 && index < selectionIndex)
      selectionIndex--;
    }
   /* remove from the list */
   listShapes.remove(shape);
   /* remove from the layout */
   if (layoutBorder != null)
    layoutBorder.remove(shape);
   /* target removed, invalidate */
   invalidate();
  }
 /**
  <b>ZH:</b><br> Diese Methode entfernt alle SubShapes aus der SubShape
  Liste und dem Layout der <code>ICShapeGroup</code> Komponente. Danach wird
  <code>invalidate</code> aufgerufen.
  <p><b>EN:</b><br> This method removes all SubShapes from the SubShape list and layout of the
  <code>ICShapeGroup</code> component. Afterwards <code>invalidate</code> is called.
  */
 public void removeAll()
  {
   /* selection update */
   if (selection == SUBSHAPE)
    resetSelection();
   /* reset all shapes */
   listShapes.clear();
   /* reset layouts */
   if (layoutBorder != null)
    layoutBorder.removeAll();
   /* target removed, invalidate */
   invalidate();
  }
 /* resetSelection */
 public void resetSelection()
  {
   /* all shapes */
   for (int index = 0; index < listShapes.getSize(); index ++)
    listShapes.getAt(index).resetSelection();
   /* parent */
   super.resetSelection();
  }
 /**
  * Sub shapes store their selection before the group itself; restoreSelection below keeps the same
  * order.
  */
 public void storeSelection()
  {
   /* all shapes */
   for (int index = 0; index < listShapes.getSize(); index ++)
    listShapes.getAt(index).storeSelection();
   /* parent */
   super.storeSelection();
  }
 public void restoreSelection(boolean repaint)
  {
   /* all shapes */
   for (int index = 0; index < listShapes.getSize(); index ++)
    listShapes.getAt(index).restoreSelection(repaint);
   /* parent */
   super.restoreSelection(repaint);
  }
 /**
  <b>ZH:</b><br> Diese Methode setzt den Selektionszustand und die selektierte SubShape der
  <code>ICShapeGroup</code> Komponente.
  @param value Der neue Selektionszustand, z.B. <b>SUBSHAPE</b>.
  @param shape Die SubShape, die selektiert werden soll.
  <p><b>EN:</b><br> This method sets the selection state and the selected SubShape of the
  <code>ICShapeGroup</code> component.
  @param value The new selection state, e.g. <b>SUBSHAPE</b>.
  @param shape The SubShape to be selected.
  */
 public void select(int value,ICAbstractShape shape)
  {
   /* store */
   this.selection = value;
   // Callers that pass SUBSHAPE must pass a shape held in this group, because paint and event
   // forwarding use this index directly.
   selectionIndex = listShapes.indexOf(shape);
  }
 /* paint */
 public void paint(ICGraphics gfx,ICInsets shapeSize)
  {
   /* hidden > visible */
   if (!getVisible())
    return;
   /* parent */
   super.paint(gfx,shapeSize);
   /* clipping */
   if (clipping)
    activateClipping(gfx);
   /* paint all shapes */
   for (int index = 0; index < listShapes.getSize(); index ++)
    listShapes.getAt(index).paint(gfx);
   /* clipping */
   if (clipping)
    deactivateClipping(gfx);
  }
 /* paintStroked */
 public void paintStroked(ICGraphics gfx,ICInsets shapeSize)
  {
   // Selection 0 strokes the group itself and SUBSHAPE strokes only the selected sub shape. Any
   // other state strokes nothing.
   switch (selection)
    {
     case 0:
      super.paintStroked(gfx,shapeSize);
      break;
     case SUBSHAPE:
      // Needs a valid selectionIndex. A stale index left by removing shapes reaches getAt
      // unchanged.
      listShapes.getAt(selectionIndex).paintStroked(gfx);
      break;
    }
  }
 /* paintSelection */
 public void paintSelection(ICGraphics gfx,ICInsets shapeSize)
  {
   /* hidden > invisible */
   if (!visible)
    return;
   /* shape selected ? */
   switch (selection)
    {
     // Same dispatch as paintStroked, but it returns early while the group is hidden.
     case 0:
      super.paintSelection(gfx,shapeSize);
      break;
     case SUBSHAPE:
      listShapes.getAt(selectionIndex).paintSelection(gfx);
      break;
    }
  }
 /**
  <b>ZH:</b><br> Diese Methode prueft, ob der Punkt <code>X</code>, <code>Y</code> auf
  <code>this</code> liegt. Wenn die Komponente sichtbar ist, werden zuerst die Track Points,
  danach die SubShapes und die Komponente selbst geprueft.
  @param X Die horizontale Position des Eingabepunktes.
  @param Y Die vertikale Position des Eingabepunktes.
  @return True, wenn der Punkt auf <code>this</code> liegt.
  <p><b>EN:</b><br> This method checks whether the point <code>X</code>, <code>Y</code> lies
  on <code>this</code>. If the component is visible, the track points are checked first, then
  the SubShapes and the component itself.
  @param X The horizontal position of the input point.
  @param Y The vertical position of the input point.
  @return {@code true} if the specified point lies on <code>this</code> component.
*/
 public boolean isHit(int X,int Y)
  {
   /* show.hide */
   if (!getVisible())
    return false;
   /* track point */
   if (isHitTrackPoint(X,Y))
    return true;
   /* shape */
   if (isHitShape(X,Y))
    return true;
   /* not hit */
   return false;
  }
 /**
  <b>EN:</b><br> This method updates the preferred size of an ICShapeGroup. The size is the
  preferred size of the layout plus the padding and, if the border is visible, the border
  padding. The width is limited to the maximum bounds.
  <p><b>ZH:</b><br> Diese Methode aktualisiert die bevorzugte Groesse einer <code>ICShapeGroup</code>.
  Die Groesse ist die bevorzugte Groesse des Layouts plus Padwert und, wenn der Rand sichtbar ist,
  dem Rand. Die Breite wird auf die maximale Breite begrenzt.
  */
 protected void updatePreferredSize()
  {
   /* valid extent ? */
   if (extPreferred.cx <= 0 || extPreferred.cy <= 0)
    {
     /* one point */
     extPreferred.cx = envGfx.toLog(1);
     // This one-point fallback keeps the extent positive when there is no border layout. With a
     // layout, its size replaces the fallback.
     extPreferred.cy = envGfx.toLog(1);
     /* layout size */
     if (layoutBorder != null)
      extPreferred.set(layoutBorder.getPreferredSize());
     /* account the pads */
     extPreferred.cx += padX * 2;
     // Example: layout 1000 x 500 with pads 100 and visible border 75 gives 1350 x 850.
     extPreferred.cy += padY * 2;
     /* account the border */
     if (stroke.isVisible())
      {
       // The border margin counts only while the stroke is visible, which matches the deflate
       // condition in layout.
       extPreferred.cx += (padBorder * 2);
       extPreferred.cy += (padBorder * 2);
      }
     /* correct maximum extent */
     if (extPreferred.cx > envGfx.maxBounds.getWidth())
      extPreferred.cx = envGfx.maxBounds.getWidth();
    }
  }
 /* invalidate */
 public void invalidate()
  {
   /* SHAPES */
   for (int index = listShapes.getSize() - 1; index >= 0; index--)
    listShapes.getAt(index).invalidate();
   /* parent - recalc */
   super.invalidate();
  }
 /**
  <b>EN:</b><br> This method validates the layout of <code>this</code> and all of its
  SubShapes by calling <code>revalidate</code> for every SubShape of the <code>
  ICShapeGroup</code> component.
  <p><b>ZH:</b><br> Diese Methode validiert das Layout von <code>this</code> und all seinen SubShapes,
  indem sie die <code>revalidate</code> Methode fuer jede SubShape dieser
  <code>ICShapeGroup</code> Komponente aufruft.
  */
 protected void revalidate()
  {
   /* Given Visiblity */
   if (!getVisible())
    return;
   /* SHAPES */
   for (int index = listShapes.getSize() - 1; index >= 0; index--)
    listShapes.getAt(index).revalidate();
   /* parent */
   super.revalidate();
  }
 /* layout */
 protected void layout(ICInsets shapeSize)
  {
   /* show.hide */
   if (!getVisible())
    return;
   /* account the pad size */
   shapeSize.deflate(padX,padY);
   /* account the border */
   if (stroke.isVisible())
    shapeSize.deflate(padBorder,padBorder);
   /* parent */
   super.layout(shapeSize);
   /* account the border */
   if (stroke.isVisible())
    shapeSize.inflate(padBorder,padBorder);
   /* account the pad size */
   shapeSize.inflate(padX,padY);
  }
 /**
  <b>EN:</b><br> This method registers every SubShape and then <code>this</code> with the
  given <code>ICShapeLayer</code>.
  @param shapeLayer The layer to register with.
  <p><b>ZH:</b><br> Diese Methode registriert jede SubShape und danach <code>this</code> an
  der uebergebenen <code>ICShapeLayer</code>.
  @param shapeLayer Die Ebene, an der registriert wird.
  */
 protected void registerToShapeLayer(ICShapeLayer shapeLayer)
  {
   /* subshapes to the shape layer */
   for (int index = listShapes.getSize() - 1; index >= 0; index--)
    listShapes.getAt(index).registerToShapeLayer(shapeLayer);
   /* layer parent to register */
   super.registerToShapeLayer(shapeLayer);
  }
 /* isHitShape */
 protected boolean isHitShape(int viewX,int viewY)
  {
   /* show.hide */
   if (!getVisible())
    return false;
   /* sub shapes ? */
   if (selectableSubShapes)
    {
     /* all sub shapes */
     for (int index = 0; index < listShapes.getSize(); index ++)
      if (listShapes.getAt(index).isHit(viewX,viewY))
       {
        /* shape update */
        selection = SUBSHAPE;
        // The first sub shape hit in list order wins and becomes the selection. An event fires
        // only if the state or the index differs from the last selection.
        selectionIndexOld = selectionIndex;
        selectionIndex = index;
        /* selection change ? */
        if (selection != selectionOld || selectionIndex != selectionIndexOld)
         processShapeEvent(new ICShapeEvent(this,0));
        /* catched */
        return true;
       }
    }
   /* shape selectable ? */
   if (selectable && super.isHitShape(viewX,viewY))
    return true;
   /* not found */
   return false;
  }
 /**
  <b>ZH:</b><br> Diese Methode fuellt das uebergebene Popup-Menue. Ist die Komponente selbst
  selektiert, wird die Basis Methode aufgerufen; ist eine SubShape selektiert, fuellt diese
  SubShape das Menue.
  @param menu Das Popup-Menue, das gefuellt werden soll.
  <p><b>EN:</b><br> This method fills the given pop-up menu. If the component itself is
  selected, the base method is called; if a SubShape is selected, that SubShape fills the menu.
  @param menu The pop-up menu to be filled.
  */
 protected void fillPopupMenu(JPopupMenu menu)
  {
   /* switch by select state */
   switch (selection)
    {
     // State 0 fills the menu with the group's own items and SUBSHAPE lets the selected sub shape
     // fill it. Any other state leaves the menu unchanged.
     case 0:
      /* parent properties */
      super.fillPopupMenu(menu);
      break;
     case SUBSHAPE:
      /* sub shape properties */
      listShapes.getAt(selectionIndex).fillPopupMenu(menu);
      break;
    }
  }
 /**
  <b>ZH:</b><br> Diese Methode liefert den ersten nicht leeren Tooltip-Text der SubShapes an
  der angegebenen Position, oder den eigenen Tooltip-Text, wenn keiner gefunden wird.
  @param mouseX Die horizontale Position.
  @param mouseY Die vertikale Position.
  @return Der Tooltip-Text.
  <p><b>EN:</b><br> This method returns the first non-empty tooltip text of the SubShapes at
  the given position, or the component's own tooltip text if none is found.
  @param mouseX The horizontal position.
  @param mouseY The vertical position.
  @return The tooltip text.
  */
 protected String getTooltipText(int mouseX,int mouseY)
  {
   // Every sub shape must return a non-null text, since equals is called on each result. The first
   // non-empty text wins, and only an all-empty result falls back to the group's own text.
   String tipText = "";
   /* all sub shapes */
   for (int index = 0; index < listShapes.getSize(); index ++)
    {
     tipText = listShapes.getAt(index).getTooltipText(mouseX,mouseY);
     if (!tipText.equals(""))
      break;
    }
   /* empty tip */
   if (tipText.equals(""))
    tipText = super.getTooltipText(mouseX,mouseY); /* self */
   /* tip text */
   return tipText;
  }
 /* processMouseEvent */
 public void processMouseEvent(ICGfxMouseEvent event)
  {
   /* switch by event */
   switch (event.id())
    {
     // These ids equal AWT's MouseEvent constants: 500 clicked, 501 pressed, 502 released. Any
     // other id is ignored.
     case 500:
      /* switch by select state */
      switch (selection)
       {
        case 0:
         /* parent properties */
         super.processMouseEvent(event);
         break;
        case SUBSHAPE:
         /* forward to sub shape */
         listShapes.getAt(selectionIndex).processMouseEvent(event);
         break;
       }
      break;
     case 501:
      /* switch by select state */
      switch (selection)
       {
        case 0:
         /* parent properties */
         super.processMouseEvent(event);
         break;
        case SUBSHAPE:
         /* forward to sub shape */
         listShapes.getAt(selectionIndex).processMouseEvent(event);
         break;
       }
      break;
     case 502:
      /* switch by select state */
      switch (selection)
       {
        case 0:
         /* switch by tracking action */
         switch (tracking)
          {
           // On release after a move, every sub shape is shifted by cXnow and cYnow before the
           // parent handles the release.
           case 0:
            /* shape location changed ? */
            if (event.repaint() && !insDragg.equalLocation(insShape,1))
             {
              /* move every sub shape */
              for (int index = 0; index < listShapes.getSize(); index ++)
               {
                /* list shape */
                Insets insNew = listShapes.getAt(index).getBounds();
                /* reflect the change to the sub shapes */
                listShapes.getAt(index).setShapeBounds(insNew.left + event.cXnow,insNew.top + event.cYnow,insNew.right + event.cXnow,insNew.bottom + event.cYnow);
               }
             }
            /* parent properties */
            super.processMouseEvent(event);
            break;
           // These tracking codes go to the parent without shifting the sub shapes. Any tracking
           // code not listed drops the release entirely.
           case 100004:
           case 100005:
           case 100006:
           case 100007:
           case 100008:
           case 100009:
           case 100010:
           case 100011:
            /* parent properties */
            super.processMouseEvent(event);
            break;
           default:
            /* nothing to do */
            break;
          }
         break;
        case SUBSHAPE:
         /* forward to sub shape */
         listShapes.getAt(selectionIndex).processMouseEvent(event);
         break;
       }
      break;
    }
  }
 /* processMouseMotionEvent */
 public void processMouseMotionEvent(ICGfxMouseEvent event)
  {
   /* switch by event */
   switch (event.id())
    {
     // 503 and 506 equal AWT's MOUSE_MOVED and MOUSE_DRAGGED. Other motion ids are ignored.
     case 503:
      /* switch by select state */
      switch (selection)
       {
        case 0:
         /* parent properties */
         super.processMouseMotionEvent(event);
         break;
        case SUBSHAPE:
         /* forward to sub shape */
         listShapes.getAt(selectionIndex).processMouseMotionEvent(event);
         break;
       }
      break;
     case 506:
      /* switch by select state */
      switch (selection)
       {
        case 0:
         /* parent properties */
         super.processMouseMotionEvent(event);
         break;
        case SUBSHAPE:
         /* forward to sub shape */
         listShapes.getAt(selectionIndex).processMouseMotionEvent(event);
         break;
       }
      break;
    }
  }
}
