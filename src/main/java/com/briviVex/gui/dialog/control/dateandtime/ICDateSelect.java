/*
 * A popup calendar: a header with a month label between two arrow buttons, a row of seven column
 * headings, and a six-by-seven grid of day labels. set() stores the date, rebuilds the grid from
 * its first shown day and calls processChangeEvent, which refreshes the header and notifies
 * listeners. Pressing or dragging over the popup maps the pointer to a grid cell and selects that
 * day; releasing hides the popup only if a day was picked. Each arrow press moves one month, and
 * while it is held a Swing Timer keeps stepping. dateInfo is shared scratch state for set(), the
 * button listener and the timer.
 */
package com.briviVex.gui.dialog.control.dateandtime;

import com.briviVex.gui.ICGuiUtil;
import com.briviVex.gui.dialog.control.ICArrowButton;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.text.format.ICTextFormatFactory;
import com.briviVex.util.ICDate;
import com.briviVex.util.ICDateInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ICDateSelect
extends JPopupMenu {

   public static final Color RED_DK = new Color(128,0,0);

   /**
    * Values are milliseconds for the Swing Timer: the first repeat comes after REPETITION_DELAY,
    * then every THROTTLE1, and every THROTTLE2 from the tenth repeat on.
    */
   public static final int   REPETITION_DELAY     = 1000;
   public static final int   REPETITION_THROTTLE1 = 400;
   public static final int   REPETITION_THROTTLE2 = 200;

   /**
    * Codes stored in repetitionOf so the timer knows which way to step.
    */
   public static final int   REPEAT_INC = 0;
   public static final int   REPEAT_DEC = 1;

   protected ICArrowButton         btnInc,btnDec;
   protected JLabel[]              lblDayNames,lblDays;
   protected JLabel                lblDate,lblFocusDay;
   protected JPanel                pnlDate1,pnlDate2,pnlDate3;

   protected ICTextFormatFactory factoryTextFormat;
   protected ICDate           dateCalculator;
   protected ICDateInfo       dateInfo;
   protected ICTextFormat     dateFormatter;

   /**
    * dateActual is the selected date and dateStart the first day in the grid; both are changed in
    * place with setTime rather than replaced.
    */
   protected Date             dateActual,dateStart;

   protected ButtonListener   buttonListener;

   /**
    * Untyped list of listeners; processChangeEvent calls only the elements that really are
    * ChangeListener instances.
    */
   protected Vector        changeListener;
   /**
    * Set when a press or drag picked a day, so that the following release closes the popup; a
    * release without a pick leaves it open.
    */
   protected boolean       hasChanged = false;
   /**
    * Month and day of month taken at the last set(), used to mark the selected cell and to gray
    * out days of other months.
    */
   protected long          shownMonth=0,shownDay=0;

   protected RepetitionListener repetitionListener;
   protected Timer              repetitionTimer;
   /**
    * repetitionCount counts timer ticks since the last arrow press; repetitionOf holds REPEAT_INC
    * or REPEAT_DEC.
    */
   protected int                repetitionCount = 0,repetitionOf = 0;

/*************************************************************************

  *** Constructor

*************************************************************************/

   public ICDateSelect( ICTextFormatFactory factoryTextFormat , Date date ) {
      super();
      this.factoryTextFormat = factoryTextFormat;
      dateActual = new Date();
      dateStart  = new Date();

      setLayout( new GridBagLayout() );

      btnDec         = new ICArrowButton( SwingUtilities.WEST );
      btnInc         = new ICArrowButton( SwingUtilities.EAST );
      lblDate        = new JLabel( " September, 1900 ",JLabel.CENTER);
      // Freezes the label's preferred size from the sample text, so the header does not change
      // width when real month names replace it.
      lblDate.setPreferredSize( lblDate.getPreferredSize() );
      buttonListener = new ButtonListener(this);
      changeListener = new Vector();

      pnlDate1 = new JPanel();
      pnlDate1.setLayout( new BorderLayout() );
      pnlDate1.add( BorderLayout.WEST   , btnDec );
      pnlDate1.add( BorderLayout.EAST   , btnInc );
      pnlDate1.add( BorderLayout.CENTER , lblDate );

      JLabel[] aLblDayTemp = new JLabel[7];
           // Column headings are looked up by fixed keys from the factory's date UI strings, one
           // per column.
           aLblDayTemp[0] = new JLabel(factoryTextFormat.getUIStringsDate().get( 4243 ).text,JLabel.CENTER);
           aLblDayTemp[1] = new JLabel(factoryTextFormat.getUIStringsDate().get( 4244 ).text,JLabel.CENTER);
           aLblDayTemp[2] = new JLabel(factoryTextFormat.getUIStringsDate().get( 4245 ).text,JLabel.CENTER);
           aLblDayTemp[3] = new JLabel(factoryTextFormat.getUIStringsDate().get( 4246 ).text,JLabel.CENTER);
           aLblDayTemp[4] = new JLabel(factoryTextFormat.getUIStringsDate().get( 4247 ).text,JLabel.CENTER);
           aLblDayTemp[5] = new JLabel(factoryTextFormat.getUIStringsDate().get( 4248 ).text,JLabel.CENTER);
           aLblDayTemp[6] = new JLabel(factoryTextFormat.getUIStringsDate().get( 4249 ).text,JLabel.CENTER);
           aLblDayTemp[0].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
           aLblDayTemp[1].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
           aLblDayTemp[2].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
           aLblDayTemp[3].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
           aLblDayTemp[4].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
           aLblDayTemp[5].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
           aLblDayTemp[6].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );

      pnlDate2 = new JPanel();
      pnlDate2.setLayout( new GridBagLayout() );
      ICGuiUtil.addComponent( pnlDate2,aLblDayTemp[0] , 2, 0, 0, 1, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( pnlDate2,aLblDayTemp[1] , 2, 1, 0, 1, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( pnlDate2,aLblDayTemp[2] , 2, 2, 0, 1, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( pnlDate2,aLblDayTemp[3] , 2, 3, 0, 1, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( pnlDate2,aLblDayTemp[4] , 2, 4, 0, 1, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( pnlDate2,aLblDayTemp[5] , 2, 5, 0, 1, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( pnlDate2,aLblDayTemp[6] , 2, 6, 0, 1, 1, 1.0, 0.0 );
      // The separator sits in row 1 and spans all seven columns under the headings.
      ICGuiUtil.addComponent( pnlDate2,new JSeparator(JSeparator.HORIZONTAL) , 2, 0, 1, 7, 1, 1.0, 0.0 );

      // 42 cells give six weeks of seven days; cell index is row*7+column, so row 2, column 3 is
      // lblDays[17].
      lblDays     = new JLabel[42];
      for ( int i=0; i<42; i++) {
         lblDays[i] = new JLabel("x",JLabel.CENTER);
         lblDays[i].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
      }

      pnlDate3 = new JPanel();
      pnlDate3.setLayout( new GridBagLayout() );
      for ( int k=0; k<6; k++)
         for ( int i=0; i<7; i++)
            ICGuiUtil.addComponent( pnlDate3,lblDays[(k*7)+i], 2, i, k, 1, 1, 1.0, 0.0 );


      ICGuiUtil.addComponent( this,pnlDate1 , 2, 0, 0, 2, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( this,pnlDate2 , 2, 0, 1, 2, 1, 1.0, 0.0 );
      ICGuiUtil.addComponent( this,pnlDate3 , 2, 0, 2, 2, 1, 1.0, 0.0 );

      dateInfo      = new ICDateInfo();
      dateCalculator= new ICDate();
      // set(date) must come after dateInfo, dateCalculator, dateFormatter and lblDays exist,
      // because it uses all of them and also fires a change event.
      dateFormatter = factoryTextFormat.createDate(2, 0);
      set(date);

      btnInc.addMouseListener( buttonListener );
      btnDec.addMouseListener( buttonListener );

      repetitionListener = new RepetitionListener();
      // The timer is only built here; ButtonListener restarts it on each arrow press and stops it
      // on release.
      repetitionTimer    = new Timer( REPETITION_THROTTLE1 ,repetitionListener );
      repetitionTimer.setInitialDelay( REPETITION_DELAY );
   }

/*************************************************************************

  *** public fuctions

*************************************************************************/

   public Date get() {
      // Returns a copy, so callers cannot change the selection through the returned object.
      return new Date(dateActual.getTime());
   }

   public void set( Date date ) {
      // A null date throws NullPointerException here; the time is copied into the existing
      // dateActual.
      dateActual.setTime(date.getTime());
      dateInfo.set(dateActual.getTime());
      shownMonth = dateInfo.month();
      shownDay   = dateInfo.dayOfMonth();

      // first day shown in the six-week grid
      long time = dateCalculator.getUnitBegin( dateCalculator.getUnitBegin(dateActual.getTime(),2), 3 );
      dateStart.setTime(time);
      // Each cell is the next calendar day after the previous one.
      for ( int i=0; i<42; i++) {
         dateInfo.set(time);
         lblDays[i].setText(""+dateInfo.dayOfMonth());
         // Only month and day are compared, not the year; lblFocusDay keeps its old label if no
         // cell matches.
         if ( (shownMonth==dateInfo.month()) && (shownDay==dateInfo.dayOfMonth()) ) {
            lblDays[i].setBorder( BorderFactory.createLoweredBevelBorder() );
            lblFocusDay = lblDays[i];
         } else {
            lblDays[i].setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
         }
         if (shownMonth==dateInfo.month())
            lblDays[i].setForeground( Color.black );
         else
            lblDays[i].setForeground( Color.gray );
         // Steps forward by the length reported for the unit at the current time instead of a
         // fixed millisecond count.
         time += dateCalculator.getUnitRange( time, 4 );
      }

      // Notifies listeners on every set(), including the call made during construction.
      processChangeEvent( new ChangeEvent(this) );
   }

   public void addChangeListener( javax.swing.event.ChangeListener listener ) {
      changeListener.addElement(listener);
   }

   public void removeChangeListener( javax.swing.event.ChangeListener listener ) {
      changeListener.removeElement(listener);
   }

/*************************************************************************

  *** protected functions

*************************************************************************/

   protected void checkDays( MouseEvent e,Point p ) {
      // Stays -1 when the pointer is over no day cell, so nothing is selected.
      int k = -1;
      switch (e.getID()) {
         case MouseEvent.MOUSE_PRESSED:
         case MouseEvent.MOUSE_DRAGGED:
            for ( int i=0; i<42; i++) {
               // p holds screen coordinates; it is turned into each label's coordinates for the
               // hit test and then back, so the next label starts again from screen coordinates.
               SwingUtilities.convertPointFromScreen(p,lblDays[i]);
               if ( lblDays[i].contains(p) )
                  k = i;
               SwingUtilities.convertPointToScreen(p,lblDays[i]);
            }

            if ( (k>=0) && (k<42) ) {
               // Moves the lowered bevel from the previous focus cell to the cell that was hit.
               lblFocusDay.setBorder( BorderFactory.createLineBorder(new Color(192,192,192),2) );
               lblFocusDay = lblDays[k];
               lblFocusDay.setBorder( BorderFactory.createLoweredBevelBorder() );

               // The date is taken from the grid start plus k calendar days. For example, k = 9 is
               // nine days after dateStart.
               long time = dateStart.getTime();
               for ( int d=0; d<k; d++)
                  time += dateCalculator.getUnitRange( time, 4 );
               // Only the selected date changes; the grid is not rebuilt and shownMonth stays the
               // same, so picking a gray cell selects a day of the neighbouring month without
               // moving the display.
               dateActual.setTime(time);
               processChangeEvent( new ChangeEvent(this) );
               hasChanged = true;
            }
            break;
         case MouseEvent.MOUSE_RELEASED:
            // The popup closes only if this press or drag sequence actually picked a day; the flag
            // is cleared either way.
            if (hasChanged) setVisible(false);
            hasChanged = false;
            break;
      }
   }

   protected void processChangeEvent( javax.swing.event.ChangeEvent changeEvent ) {
      // The header shows the selected date, formatted from its millisecond value passed as a
      // string.
      lblDate.setText(dateFormatter.getFormatedString(""+dateActual.getTime()));
      // Listeners are called newest first, from the end of the list to the start.
      for ( int i=changeListener.size()-1; i>=0; i--)
         if ( changeListener.elementAt(i) instanceof javax.swing.event.ChangeListener )
            ( (javax.swing.event.ChangeListener)changeListener.elementAt(i) ).stateChanged(changeEvent);
   }


/*************************************************************************

  *** event processing

*************************************************************************/


   public void processMouseEvent( MouseEvent e ) {
      // The popup's normal handling runs first; the event point is then changed to screen
      // coordinates, which is what checkDays expects.
      super.processMouseEvent(e);
      Point p = new Point(e.getX(),e.getY());
      SwingUtilities.convertPointToScreen( p, this );
      checkDays(e,p);
      SwingUtilities.convertPointFromScreen(p,this);
   }

   /**
    * Drag events arrive here, so moving over the grid with the button held keeps updating the
    * selected day.
    */
   public void processMouseMotionEvent( MouseEvent e ) {
      super.processMouseMotionEvent(e);
      Point p = new Point(e.getX(),e.getY());
      SwingUtilities.convertPointToScreen( p, this );
      checkDays(e,p);
      SwingUtilities.convertPointFromScreen(p,this);
   }

/*************************************************************************

  *** inner classes

*************************************************************************/

    protected class RepetitionListener implements ActionListener {
        public RepetitionListener() {}

        /**
         * Each tick moves the date one month in the held direction; on the tenth tick the delay
         * drops from THROTTLE1 to THROTTLE2, making the stepping faster.
         */
        public void actionPerformed( ActionEvent e ) {
            repetitionCount ++;
            if (repetitionCount == 10)
               repetitionTimer.setDelay( REPETITION_THROTTLE2 );
            // Reloads dateInfo from the current selection, because set() leaves it holding the
            // last grid day.
            dateInfo.set( dateActual.getTime() );
            switch (repetitionOf) {
               case REPEAT_INC:
                  // Rebuilds the date with month+1 and every other field unchanged, for example
                  // month 5 becomes 6, and then redraws the grid through set().
                  dateInfo.set( dateInfo.year(),dateInfo.month()+1,dateInfo.dayOfMonth() ,dateInfo.hourOfDay(),dateInfo.minute(),dateInfo.second() );
                  set(dateInfo.getDate());
                  break;
               case REPEAT_DEC:
                  dateInfo.set( dateInfo.year(),dateInfo.month()-1,dateInfo.dayOfMonth() ,dateInfo.hourOfDay(),dateInfo.minute(),dateInfo.second() );
                  set(dateInfo.getDate());
                  break;
            }
         }
      }

/*************************************************************************

  *** inner classes

*************************************************************************/

   protected static class ButtonListener extends MouseAdapter {
      /**
       * Static nested class, so it keeps an explicit reference to the popup whose fields it
       * changes.
       */
      private final ICDateSelect dateSelect;
      ButtonListener(ICDateSelect dsel) {
         dateSelect = dsel;
      }

      /**
       * A press does nothing when the popup is disabled; otherwise it resets the tick count and
       * delay, steps one month at once and restarts the timer, so repeating starts after
       * REPETITION_DELAY.
       */
      public void mousePressed( MouseEvent e ) {
         if (!dateSelect.isEnabled())
            return;
         dateSelect.dateInfo.set( dateSelect.dateActual.getTime() );
         dateSelect.repetitionCount = 0;
         dateSelect.repetitionTimer.setDelay( REPETITION_THROTTLE1 );
         // Only presses on the two arrow buttons step the date; presses from any other source
         // change nothing.
         if (e.getSource() == dateSelect.btnInc ) {
            dateSelect.dateInfo.set( dateSelect.dateInfo.year(),dateSelect.dateInfo.month()+1,dateSelect.dateInfo.dayOfMonth() ,dateSelect.dateInfo.hourOfDay(),dateSelect.dateInfo.minute(),dateSelect.dateInfo.second() );
            dateSelect.set(dateSelect.dateInfo.getDate());
            dateSelect.repetitionOf = REPEAT_INC;
            dateSelect.repetitionTimer.restart();
         }
         if (e.getSource() == dateSelect.btnDec ) {
            dateSelect.dateInfo.set( dateSelect.dateInfo.year(),dateSelect.dateInfo.month()-1,dateSelect.dateInfo.dayOfMonth() ,dateSelect.dateInfo.hourOfDay(),dateSelect.dateInfo.minute(),dateSelect.dateInfo.second() );
            dateSelect.set(dateSelect.dateInfo.getDate());
            dateSelect.repetitionOf = REPEAT_DEC;
            dateSelect.repetitionTimer.restart();
         }
      }

      /**
       * Releasing stops the repetition; ticks do not continue after the button is let go.
       */
      public void mouseReleased( MouseEvent e ) {
         if (!dateSelect.isEnabled())
            return;
         dateSelect.repetitionTimer.stop();
      }
  }

}
