/*
 * Samples each user function once per pixel column of an inset frame and plots the samples as
 * polylines. The setters only store the x range, the fixed y ends and the auto flags. allCalc
 * reads them to fill value and nCalc. paint computes lazily while value is null, then draws
 * segments up to nCalc, clipped to the frame.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * UserFunctionの関数1からgetNFunc()までを計算し、グラフを描画する。
 */
class GraphCanvas extends Canvas {
	// グラフの枠と部品の端との間隔
	private final static int LEFT = 60;
	private final static int RIGHT = 10;
	private final static int TOP = 10;
	private final static int BOTTOM = 20;

	double xMin;
	double xMax;
	double yMin;
	double yMax;
	boolean yMinAuto;
	boolean yMaxAuto;
	double value[][]; // 関数番号、点の番号ごとの計算値。未計算ならnull
	/**
	 * After an overflow this is the index of the failing point, since allCalc throws before
	 * incrementing it.
	 */
	int nCalc; // 全関数を計算し終えた点の数

	public void setXMin(double d) {
		xMin = d;
	}

	public void setXMax(double d) {
		xMax = d;
	}

	public void setYMinMaxValue(double yMin, double yMax) {
		this.yMin = yMin;
		this.yMax = yMax;
	}

	public void setYAuto(boolean yMinAuto, boolean yMaxAuto) {
		this.yMinAuto = yMinAuto;
		this.yMaxAuto = yMaxAuto;
	}

	/**
	 * 枠の幅の1ピクセルに1点ずつ、xMinからxMaxまで全関数を計算する。
	 * 値が無限大か非数になった点でMyOverFlowExceptionを投げ、それまでの点を残す。
	 * 自動の端は、計算し終えたとき全関数の最小値、最大値にする。
	 */
	public void allCalc() throws MyOverFlowException {
		int nFunc = UserFunction.getNFunc();
		// One more point than pixels, so both frame edges are sampled: a component 371 wide gives
		// 301 points at columns 0 to 300.
		int nPoint = getSize().width - LEFT - RIGHT + 1;
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;

		value = new double[nFunc + 1][nPoint];
		for (nCalc = 0; nCalc < nPoint; nCalc++) {
			double x = xMin + (xMax - xMin) * nCalc / (nPoint - 1);
			for (int i = 1; i <= nFunc; i++) {
				double y = UserFunction.function(i, x);
				if (Double.isInfinite(y) || Double.isNaN(y))
					throw new MyOverFlowException();
				value[i][nCalc] = y;
				min = Math.min(min, y);
				max = Math.max(max, y);
			}
		}
		// This is reached only when every point succeeded; after an overflow the previous yMin and
		// yMax stay.
		if (yMinAuto)
			yMin = min;
		if (yMaxAuto)
			yMax = max;
	}

	public void paint(Graphics g) {
		if (value == null) {
			try {
				allCalc();
			} catch (MyOverFlowException e) {
				// 計算できた点までを描く。
			}
		}
		int width = getSize().width - LEFT - RIGHT;
		int height = getSize().height - TOP - BOTTOM;
		Color graphColor[] = UserFunction.getGraphColor();

		g.setColor(Color.black);
		g.drawRect(LEFT, TOP, width, height);
		g.drawString(String.valueOf((float) xMin), LEFT, TOP + height + 15);
		g.drawString(String.valueOf((float) xMax), LEFT + width - 30, TOP + height + 15);
		g.drawString(String.valueOf((float) yMin), 2, TOP + height);
		g.drawString(String.valueOf((float) yMax), 2, TOP + 10);

		g.clipRect(LEFT, TOP, width + 1, height + 1);
		for (int i = 1; i < value.length; i++) {
			g.setColor(graphColor[i]);
			for (int j = 1; j < nCalc; j++) {
				g.drawLine(
					LEFT + j - 1,
					TOP + (int) ((yMax - value[i][j - 1]) / (yMax - yMin) * height),
					LEFT + j,
					TOP + (int) ((yMax - value[i][j]) / (yMax - yMin) * height));
			}
		}
	}
}
