/*
 * Opens one statistics window and refreshes its text from Statistics.dump() once a second while it
 * is open. The static sFrame holds the open window, so a later call only brings that window to the
 * front. Closing the window stops the timer, switches statistics collection off and clears sFrame,
 * so the next call builds a new window.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.Statistics;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * Opens the statistics window: it shows the statistics of the last request while it is open.
 */
class StatisticAction implements ActionListener
{
    /**
     * The open statistics window, or null; shared by every instance and cleared by the window's
     * close listener.
     */
    private static JFrame sFrame;

    private final JMenuItem mItem;

    StatisticAction(JMenuItem item)
    {
        mItem = item;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "StatisticAction.actionPerformed() " + e);
        if (sFrame != null)
        {
            sFrame.toFront();
            return;
        }
        // Collection is switched on before the first dump and is switched off again only in
        // windowClosed.
        Statistics.setActive(true);
        final JTextArea text = new JTextArea(25, 60);
        text.setEditable(false);
        final JFrame frame = new JFrame(Language.getLanguageString("WdpStatistic", "Statistics"));
        frame.getContentPane().add(new JScrollPane(text));
        final Timer timer = new Timer(1000, new ActionListener()
        {
            public void actionPerformed(ActionEvent ev)
            {
                String s = Statistics.dump();
                // The text is replaced only when the dump has changed, not on every tick.
                if (!s.equals(text.getText()))
                    text.setText(s);
            }
        });
        // Disposing on close is what makes windowClosed fire; only then are the timer and
        // collection stopped and sFrame reset.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosed(WindowEvent ev)
            {
                timer.stop();
                Statistics.setActive(false);
                sFrame = null;
            }
        });
        frame.pack();
        frame.setLocationRelativeTo(mItem);
        sFrame = frame;
        timer.start();
        frame.setVisible(true);
    }
}
