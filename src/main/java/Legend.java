/*
 * Lists each labeled function from the top down, 20 pixels apart, as a stroke in its graph color
 * followed by its label; null labels are skipped without leaving a gap.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * 凡例。ラベルのある関数ごとに、その色の線とラベルを表示する。
 */
class Legend extends Canvas {
	public void paint(Graphics g) {
		Color graphColor[] = UserFunction.getGraphColor();
		int y = 20;

		for (int i = 1; i <= UserFunction.getNFunc(); i++) {
			String label = UserFunction.getLabel(i);
			if (label == null)
				continue;
			g.setColor(graphColor[i]);
			g.drawLine(4, y - 5, 24, y - 5);
			g.setColor(Color.black);
			g.drawString(label, 30, y);
			y += 20;
		}
	}
}
