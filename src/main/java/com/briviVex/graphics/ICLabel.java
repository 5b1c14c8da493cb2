package com.briviVex.graphics;

import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.Size;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A text in a box, in logical units: the box is filled with the paint and outlined with the
 * stroke, the text is written with the font inside the pads, wrapped at words to the line width
 * (not positive: no wrap; with an automatic line width the shape sets it to its width) and aligned (horizontal 0 centre, 1 left, 2 right; vertical 0 centre, 1 top, 2 bottom).
 * Orientations 1 and 3 turn the text up and down, all others keep it horizontal. With a text
 * format in use, a number text is written through the format. The offset shifts the box.
 */
public class ICLabel {

	public int alignHorizontal;
	public int alignVertical;
	public ICFont font;
	public boolean hasShadow;
	public int offsetX;
	public int offsetY;
	public int padX;
	public int padY;
	public ICPaint paint;
	public ICStroke stroke;
	public ICTextFormat textformat;

	private final ICGfxEnvironment env;
	private boolean autoLineWidth = true;
	private int lineWidth = -1;
	private ICInsets bounds;
	private int orientation;
	private String postfix = "";
	private String text = "";
	private boolean useTextFormat;

	public ICLabel(ICGfxEnvironment env, ICFont font, ICPaint paint, ICStroke stroke, ICInsets bounds) {
		this.env = env;
		this.font = font;
		this.paint = paint != null ? paint : ICGraphics.PAINT_NULL;
		this.stroke = stroke != null ? stroke : ICGraphics.STROKE_NULL;
		this.bounds = bounds != null ? bounds : new ICInsets();
	}

	public boolean getAutoLineWidth() {
		return autoLineWidth;
	}

	public ICInsets getBounds() {
		return bounds;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public int getOrientation() {
		return orientation;
	}

	public String getPostfix() {
		return postfix;
	}

	public String getText() {
		return text;
	}

	public boolean getUseTextFormat() {
		return useTextFormat;
	}

	private boolean isVertical() {
		return orientation == 1 || orientation == 3;
	}

	/**
	 * The text as written: a number through the text format (when in use), then the postfix.
	 */
	public String getDisplayText() {
		String shown = text == null ? "" : text;
		if (useTextFormat && textformat != null && shown.length() > 0) {
			try {
				Double.parseDouble(shown);
				shown = textformat.getFormatedString(shown);
			} catch (NumberFormatException e) {
				// not a number: shown as it is
			}
		}
		return postfix == null ? shown : shown + postfix;
	}

	/**
	 * The lines of the text, wrapped at words to a width in logical units (none when not
	 * positive).
	 */
	private List<String> lines(int width) {
		List<String> result = new ArrayList<String>();
		String[] paragraphs = getDisplayText().split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			String rest = paragraphs[p];
			while (width > 0 && rest.length() > 0 && textWidth(rest) > width) {
				int cut = rest.length();
				while (cut > 0 && textWidth(rest.substring(0, cut)) > width)
					cut = rest.lastIndexOf(' ', cut - 1);
				if (cut <= 0)
					break;
				result.add(rest.substring(0, cut));
				rest = rest.substring(cut + 1);
			}
			result.add(rest);
		}
		return result;
	}

	private int textWidth(String s) {
		return env.toLog(font.stringWidthZoomed(s));
	}

	private int lineHeight() {
		return env.toLog(font.getHeightZoomed());
	}

	public Size getPreferredSize() {
		return getPreferredSize(lineWidth);
	}

	/**
	 * Size of the box with the text wrapped at the given line width (without the pads).
	 */
	public Size getPreferredSize(int width) {
		List<String> lines = lines(width);
		int w = 0;
		for (int i = 0; i < lines.size(); i++)
			w = Math.max(w, textWidth(lines.get(i)));
		int h = lines.size() * lineHeight();
		if (isVertical())
			return new Size(h + 2 * padY, w + 2 * padX);
		return new Size(w + 2 * padX, h + 2 * padY);
	}

	/**
	 * Forgets what was measured: the label is measured again at the next use.
	 */
	public void invalidate() {
		font.changed();
	}

	public boolean isHit(int x, int y, int tolerance) {
		ICInsets r = new ICInsets(bounds);
		r.offset(offsetX, offsetY);
		r.inflate(tolerance, tolerance);
		return r.contains(x, y);
	}

	public void paint(ICGraphics g) {
		paint(g, bounds);
	}

	public void paint(ICGraphics g, ICInsets box) {
		ICInsets r = new ICInsets(box);
		r.offset(offsetX, offsetY);
		if (hasShadow && paint.isVisible()) {
			ICInsets shadow = new ICInsets(r);
			shadow.offset(env.toLog(3), env.toLog(3));
			g.use(ICGraphics.STROKE_NULL, ICGraphics.PAINT_BLACK);
			g.fillRect(shadow);
		}
		g.use(stroke, paint);
		g.fillRect(r);
		r.deflate(padX, padY);
		ICFontExt writer = font instanceof ICFontExt ? (ICFontExt) font : new ICFontExt(font);
		List<String> lines = lines(lineWidth);
		int lh = env.toDev(lineHeight());
		int ascent = font.getAscentZoomed();
		int textHeight = lines.size() * lh;
		Graphics2D g2 = g.awtGfx instanceof Graphics2D ? (Graphics2D) g.awtGfx : null;
		AffineTransform saved = g2 != null ? g2.getTransform() : null;
		// the box in the text's own direction, in pixels
		int left = env.toDev(r.left), top = env.toDev(r.top), w = env.toDev(r.getWidth()), h = env.toDev(r.getHeight());
		if (isVertical() && g2 != null) {
			g2.translate(left + w / 2.0, top + h / 2.0);
			g2.rotate(orientation == 1 ? -Math.PI / 2 : Math.PI / 2);
			int t = w;
			w = h;
			h = t;
			left = -w / 2;
			top = -h / 2;
		}
		int y = alignVertical == 1 ? top : alignVertical == 2 ? top + h - textHeight : top + (h - textHeight) / 2;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			int lw = font.stringWidthZoomed(line);
			int x = alignHorizontal == 1 ? left : alignHorizontal == 2 ? left + w - lw : left + (w - lw) / 2;
			writer.drawString(g, line, x, y + i * lh + ascent);
		}
		if (g2 != null)
			g2.setTransform(saved);
	}

	public void set(ICLabel label) {
		text = label.text;
		postfix = label.postfix;
		alignHorizontal = label.alignHorizontal;
		alignVertical = label.alignVertical;
		orientation = label.orientation;
		padX = label.padX;
		padY = label.padY;
		offsetX = label.offsetX;
		offsetY = label.offsetY;
		hasShadow = label.hasShadow;
		useTextFormat = label.useTextFormat;
		textformat = label.textformat;
		lineWidth = label.lineWidth;
		autoLineWidth = label.autoLineWidth;
		font.set(label.font);
	}

	public void setAutoLineWidth(boolean auto) {
		this.autoLineWidth = auto;
	}

	public void setBounds(ICInsets bounds) {
		this.bounds = bounds;
	}

	public void setBounds(int left, int top, int right, int bottom) {
		this.bounds = new ICInsets(top, left, bottom, right);
	}

	public void setComponent(Object component) {
		if (component instanceof Component)
			font.component = (Component) component;
	}

	public void setLineWidth(int width) {
		this.lineWidth = width;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setPostfix(String postfix) {
		this.postfix = postfix;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUseTextFormat(boolean use) {
		this.useTextFormat = use;
	}

	public void storeUndo(ObjectOutputStream out) throws IOException {
		out.writeObject(text);
		out.writeObject(postfix);
		out.writeInt(alignHorizontal);
		out.writeInt(alignVertical);
		out.writeInt(orientation);
		out.writeInt(offsetX);
		out.writeInt(offsetY);
		out.writeBoolean(hasShadow);
		font.storeUndo(out);
	}

	public void restoreUndo(ObjectInputStream in) throws IOException, ClassNotFoundException {
		text = (String) in.readObject();
		postfix = (String) in.readObject();
		alignHorizontal = in.readInt();
		alignVertical = in.readInt();
		orientation = in.readInt();
		offsetX = in.readInt();
		offsetY = in.readInt();
		hasShadow = in.readBoolean();
		font.restoreUndo(in);
	}
}
