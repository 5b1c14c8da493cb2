/*
 * Shows a Swing window that runs the installation of the current version on a worker thread and
 * displays the progress and messages the installation filter reports through this object's handler
 * methods. The constructor builds and shows the window and may start the run at once.
 * startInstallation hands the work to a thread named Installer, and close disposes the window and
 * wakes threads waiting on this object. Progress and message calls arrive from the worker thread
 * and are passed to the event dispatch thread with EventQueue.invokeLater before any component is
 * touched. Summary and log text is also kept in two string buffers for later retrieval.
 */
package com.sap.platin.micro.installer;

import com.sap.platin.micro.Version;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * The graphical installer: a window that installs the current version when the user asks for
 * it and shows the progress and messages of the run. It is created on the event dispatch
 * thread; when the window is closed, every thread waiting on this object is notified and
 * {@link #getResult()} gives the result.
 */
public class Installer implements MessageHandler, ProgressHandler
{
    /**
     * Stays Unknown until the worker finishes or the window is closed; close sets Aborted only
     * when no run was started.
     */
    private Result mResult = Result.Unknown;
    private JFrame mFrame;
    private JLabel mTitle = new JLabel(" ");
    private JLabel mText = new JLabel(" ");
    private JProgressBar mProgress = new JProgressBar();
    private JTextArea mMessages = new JTextArea(16, 60);
    private JButton mInstallButton = new JButton("Install");
    private JButton mCloseButton = new JButton("Cancel");
    private StringBuilder mSummary = new StringBuilder();
    private StringBuilder mLog = new StringBuilder();
    /**
     * Set by the first startInstallation and never reset, so a second click or the automatic start
     * cannot launch another run.
     */
    private boolean mRunning = false;

    public Installer()
    {
        Version version = Version.getCurrent();
        mFrame = new JFrame("Install " + version.getFullProductName());
        // Closing from the title bar does nothing by itself; the listener routes it through close,
        // which refuses while a run is in progress.
        mFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        mFrame.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                close();
            }
        });
        mMessages.setEditable(false);
        mTitle.setText("Install " + version.getFullProductName() + " on this computer.");

        JPanel top = new JPanel(new BorderLayout(4, 4));
        top.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        top.add(mTitle, BorderLayout.NORTH);
        top.add(mProgress, BorderLayout.CENTER);
        top.add(mText, BorderLayout.SOUTH);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(mInstallButton);
        buttons.add(mCloseButton);
        mInstallButton.addActionListener(e -> startInstallation());
        mCloseButton.addActionListener(e -> close());

        mFrame.getContentPane().add(top, BorderLayout.NORTH);
        mFrame.getContentPane().add(new JScrollPane(mMessages), BorderLayout.CENTER);
        mFrame.getContentPane().add(buttons, BorderLayout.SOUTH);
        mFrame.setMinimumSize(new Dimension(480, 320));
        mFrame.pack();
        mFrame.setLocationRelativeTo(null);
        mFrame.setVisible(true);

        // With the standard option set, the run starts without waiting for the Install button.
        if (InstallationOptions.standard.booleanValue())
            startInstallation();
    }

    /**
     * @return the result of the installation; Aborted if the user closed the window before it
     *         ran, Unknown while it runs
     */
    public Result getResult()
    {
        return mResult;
    }

    private void startInstallation()
    {
        if (mRunning)
            return;
        mRunning = true;
        mInstallButton.setEnabled(false);
        mCloseButton.setEnabled(false);
        // The filter runs off the event dispatch thread, so the window keeps repainting while the
        // filter calls back into this object.
        Thread worker = new Thread(() -> {
            InstallationFilter filter = AbstractInstallationFilter.createInstallationFilter(Installer.this, Installer.this);
            Result result;
            // Reinstalls only when the current version is already installed and the force option
            // is set; in every other case, including an installed version without force, it calls
            // addInstallation.
            if (InstallationController.isVersionInstalled(Version.getCurrent()) && InstallationOptions.force.booleanValue())
                result = filter.reinstallInstallation();
            else
                result = filter.addInstallation();
            // The result and the re-enabled Close button are published on the event dispatch
            // thread, so by the time the user can click Close, mResult already holds the filter's
            // result.
            EventQueue.invokeLater(() -> {
                mResult = result;
                mCloseButton.setText("Close");
                mCloseButton.setEnabled(true);
            });
        }, "Installer");
        worker.start();
    }

    private void close()
    {
        // While a run is active the Close button is disabled, so this check makes window closing a
        // no-op until the worker has finished.
        if (mRunning && !mCloseButton.isEnabled())
            return;
        if (!mRunning)
            mResult = Result.Aborted;
        mFrame.dispose();
        // Waiters must own this object's monitor to be woken; notifyAll wakes all of them after
        // the window is gone and mResult is final.
        synchronized (this)
        {
            notifyAll();
        }
    }

    private void append(String text)
    {
        EventQueue.invokeLater(() -> {
            mMessages.append(text);
            mMessages.append("\n");
        });
    }

    @Override
    public void addSummaryMessage(MsgType type, MsgSubType subType, String text)
    {
        addSummaryMessage(type, subType, text, false);
    }

    @Override
    public void addSummaryMessage(MsgType type, MsgSubType subType, String text, boolean newLine)
    {
        // Null and empty texts are dropped from both the summary and the window. The newLine flag
        // has no effect here, and body lines are indented by three spaces in the window.
        if (text != null && text.length() > 0)
        {
            mSummary.append(text).append('\n');
            append((subType == MsgSubType.body ? "   " : "") + text);
        }
    }

    @Override
    public void addLogMessage(MsgType type, MsgSubType subType, String text)
    {
        addLogMessage(type, subType, text, false);
    }

    @Override
    public void addLogMessage(MsgType type, MsgSubType subType, String text, boolean newLine)
    {
        // Every non-null text goes to the log buffer, an empty one as a blank line, but the window
        // shows only errors or texts sent with newLine set.
        if (text != null)
            mLog.append(text).append('\n');
        if (text != null && text.length() > 0 && (type == MsgType.error || newLine))
            append(text);
    }

    /**
     * The window's result comes from the filter's return value in startInstallation, so the value
     * reported here is not stored.
     */
    @Override
    public void setReturnValue(Result value)
    {
    }

    @Override
    public String getSummary()
    {
        return mSummary.toString();
    }

    @Override
    public String getLog()
    {
        return mLog.toString();
    }

    @Override
    public String getMessages()
    {
        // Summary first, then log, with no separator beyond each message's own line break.
        return mSummary.toString() + mLog.toString();
    }

    @Override
    public void clearMessages()
    {
        mSummary.setLength(0);
        mLog.setLength(0);
    }

    @Override
    public void setTaskTitle(String title)
    {
        EventQueue.invokeLater(() -> mTitle.setText(title));
    }

    @Override
    public void setSubTaskTitle(String title)
    {
        append(title);
    }

    @Override
    public void setText(String text)
    {
        EventQueue.invokeLater(() -> mText.setText(text));
    }

    @Override
    public void setRange(int min, int max)
    {
        EventQueue.invokeLater(() -> {
            mProgress.setMinimum(min);
            mProgress.setMaximum(max);
        });
    }

    @Override
    public void setValue(int value)
    {
        EventQueue.invokeLater(() -> mProgress.setValue(value));
    }
}
