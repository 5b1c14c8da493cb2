/*
 * Checks that GuiEncEventAdaptorBase, given a JButton as event source, turns the button's listener
 * calls into GuiEncEvent objects for its own listeners. It also checks that delivery stops while
 * the adaptor has no listener and resumes when one is added again.
 */
package com.sap.guiservices.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class GuiEncEventAdaptorBaseTest {

  @Test
  void listenerCallOfTheBeanBecomesAnEncapsulatedEvent() throws Exception {
    JButton bean = new JButton("ok");
    GuiEncEventAdaptorBase adaptor = new GuiEncEventAdaptorBase(JButton.class, false);
    adaptor.setEventSource(bean);
    List<GuiEncEvent> received = new ArrayList<GuiEncEvent>();
    // the shell keeps the action events; the bean also reports its state and property changes
    GuiEncEventListener shell = e -> {
      // Only ACTION_ID events are kept, so the list grows once per click.
      if (e.getID() == GuiEncEvent.ACTION_ID) {
        received.add(e);
      }
    };

    adaptor.addGuiEncEventListener(shell);
    // doClick(0) fires actionPerformed at once. The event carries the listener method name, the
    // bean as source and the original ActionEvent as first argument.
    bean.doClick(0);
    assertEquals(1, received.size());
    GuiEncEvent ev = received.get(0);
    assertEquals(GuiEncEvent.ACTION_ID, ev.getID());
    assertEquals("actionPerformed", ev.getListenerMethodName());
    assertSame(bean, ev.getEventSource());
    assertEquals(ActionEvent.class, ev.getEventArguments()[0].getClass());

    // without listeners the adaptor no longer listens to the bean
    adaptor.removeGuiEncEventListener(shell);
    // With the last listener removed, a click adds nothing; adding the listener back brings the
    // count to 2 on the next click.
    bean.doClick(0);
    assertEquals(1, received.size());
    adaptor.addGuiEncEventListener(shell);
    bean.doClick(0);
    assertEquals(2, received.size());
  }
}
