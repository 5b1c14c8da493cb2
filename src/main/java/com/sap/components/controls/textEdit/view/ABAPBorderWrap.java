package com.sap.components.controls.textEdit.view;

import com.sap.components.controls.textEdit.TextEditViewI;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;
import javax.swing.text.WrappedPlainView;

/**
 * View of the text edit control in word-wrap mode 1: the lines are wrapped at the right border of
 * the editor. Lines are drawn in the colours the editor gives them, and a line with a breakpoint
 * gets the breakpoint background; the editor is told of each line drawn and of the end of painting.
 */
public class ABAPBorderWrap extends WrappedPlainView
{
    /** The editor the view draws for. */
    protected TextEditViewI ep;

    public ABAPBorderWrap(Element elem, TextEditViewI edp)
    {
        this(elem, edp, false);
    }

    /**
     * @param wordWrap whether the lines are broken at word boundaries rather than at any character
     */
    public ABAPBorderWrap(Element elem, TextEditViewI edp, boolean wordWrap)
    {
        super(elem, wordWrap);
        ep = edp;
    }

    @Override
    public void paint(Graphics g, Shape allocation)
    {
        super.paint(g, allocation);
        ep.notifyPaintDone();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void drawLine(int p0, int p1, Graphics g, int x, int y)
    {
        int line = ep.getLogicalLineAtPosition(p0);
        if (ep.drawBreakpoint(line))
        {
            FontMetrics fm = g.getFontMetrics();
            Color old = g.getColor();
            g.setColor(ep.getBreakpointBGColor());
            g.fillRect(x, y - fm.getAscent(), getWidth(), fm.getHeight());
            g.setColor(old);
        }
        super.drawLine(p0, p1, g, x, y);
        ep.notifyLineDrawn(line);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected int drawUnselectedText(Graphics g, int x, int y, int p0, int p1) throws BadLocationException
    {
        Color color = ep.isColoredText() ? ep.getDrawingColor(ep.getLogicalLineAtPosition(p0)) : null;
        if (color == null)
        {
            return super.drawUnselectedText(g, x, y, p0, p1);
        }
        Segment s = new Segment();
        getDocument().getText(p0, p1 - p0, s);
        g.setColor(color);
        return Utilities.drawTabbedText(s, x, y, g, this, p0);
    }
}
