/*
 * Paints each document line on a single screen row, giving breakpoint lines a background band and,
 * when the editor asks for coloured text, drawing unselected text in the colour it returns for the
 * logical line. The editor is told after each line is drawn and after each whole paint.
 */
package com.sap.components.controls.textEdit.view;

import com.sap.components.controls.textEdit.TextEditViewI;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainView;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

/**
 * View of the text edit control in word-wrap mode 0: every line is one line on the screen. Colours,
 * breakpoint background and notifications as in ABAPBorderWrap.
 */
public class ABAPNoWrap extends PlainView
{
    /** The editor the view draws for. */
    protected TextEditViewI ep;

    public ABAPNoWrap(Element elem, TextEditViewI edp)
    {
        super(elem);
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
    protected void drawLine(int lineIndex, Graphics g, int x, int y)
    {
        if (ep.drawBreakpoint(lineIndex))
        {
            // y is the text baseline, so the band starts one ascent above it and spans one font
            // height.
            FontMetrics fm = g.getFontMetrics();
            Color old = g.getColor();
            g.setColor(ep.getBreakpointBGColor());
            g.fillRect(x, y - fm.getAscent(), Math.max(ep.getSpan(), ep.getBounds().width), fm.getHeight());
            // Restored so the text drawn next keeps its normal colour.
            g.setColor(old);
        }
        super.drawLine(lineIndex, g, x, y);
        ep.notifyLineDrawn(lineIndex);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected int drawUnselectedText(Graphics g, int x, int y, int p0, int p1) throws BadLocationException
    {
        Color color = ep.isColoredText() ? ep.getDrawingColor(ep.getLogicalLineAtPosition(p0)) : null;
        if (color == null)
        {
            // A null colour means the default rendering is kept.
            return super.drawUnselectedText(g, x, y, p0, p1);
        }
        Segment s = new Segment();
        getDocument().getText(p0, p1 - p0, s);
        g.setColor(color);
        // Passing p0 lets tabs expand from the text's document offset; the result is the x after
        // the text.
        return Utilities.drawTabbedText(s, x, y, g, this, p0);
    }
}
