// Stand-in for the outside MathML library WebEQ (no registry serves it): the parsed equation. This
// stand-in keeps the formula as one line of text, laid out in one font.
package webeq.app;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class Equation {

    private String text = "";
    private Font font = new Font(Font.SERIF, Font.ITALIC, 18);
    private int width;
    private int height;
    private int ascent;

    public void setText(String text) {
        this.text = text;
    }

    void setPointSize(int size) {
        font = font.deriveFont((float) size);
    }

    public void layout() {
        FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics(font);
        width = fm.stringWidth(text);
        height = fm.getHeight();
        ascent = fm.getAscent();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    void paint(Graphics g) {
        g.setFont(font);
        g.drawString(text, 1, ascent);
    }
}
