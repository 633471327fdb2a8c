/*
 * Builds a fixed-layout applet that plots the curves from UserFunction on a GraphCanvas, with one
 * text field feeding the first parameter. init reads the applet parameters for the automatic
 * y-range flags and the number of curves, then pushes the field's value into UserFunction through
 * setCurrentValue. Pressing the button repeats that push, asks the canvas to recompute and
 * repaints. main runs the same applet inside a Frame, supplying parameters through a stub and then
 * overriding the y settings from command-line flags.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class Graph extends Applet {
	private final static boolean DEV = false; // 開発中かどうか
	/**
	 * Graph writes only index 1, the rate typed in param1. The array object itself is handed to
	 * UserFunction, so its formulas read whatever is stored here.
	 */
	private double param[] = new double[31];
	
	Label label1 = new Label();
	TextField param1 = new TextField();
	Button submit = new Button();
	Legend legend1 = new Legend();
	GraphCanvas graphCanvas1 = new GraphCanvas();
	Label label2 = new Label();

	/**
	 * ||高レベルイベント処理機能|| 初期化。
	 * このAppletのvalueを取得。
	 * これらの値によってGraphCanvasクラスのメンバ変数yMinAuto,yMaxAutoを設定。
	 */
	public void init() {
		// With a null layout every component depends on the explicit setBounds calls below, so
		// resizing anything means adjusting those coordinates by hand.
		setLayout(null);
		setBackground(Color.white);
		setSize(551, 616);
		label1.setText("注入速度（mg/hr)");
		add(label1);
		label1.setBounds(84, 516, 132, 24);
		param1.setText("5");
		add(param1);
		param1.setBounds(228, 516, 80, 20);
		submit.setLabel("更新");
		add(submit);
		submit.setBackground(Color.lightGray);
		submit.setBounds(84, 480, 80, 20);
		add(legend1);
		legend1.setBounds(336, 468, 144, 120);
		add(graphCanvas1);
		graphCanvas1.setBounds(60, 24, 432, 408);
		label2.setText("グラフの縦軸は血中濃度（μg/mL）、横軸は時間(hr)");
		add(label2);
		label2.setBounds(84, 444, 300, 24);

		//{{REGISTER_LISTENERS
		SymAction symAction = new SymAction();
		submit.addActionListener(symAction);
		//}}
		boolean yMinAuto = false;
		boolean yMaxAuto = false;

		// Only a value of exactly 1 turns automatic scaling on; any other integer leaves the flag
		// false.
		if (Integer.valueOf(getParameter("YMINI_AUTO")).intValue() == 1)
			yMinAuto = true;
		if (Integer.valueOf(getParameter("YMAX_AUTO")).intValue() == 1)
			yMaxAuto = true;
		graphCanvas1.setYAuto(yMinAuto, yMaxAuto);

		// Fixed bounds of 0 to 20 are passed whatever the auto flags are.
		double yMin = 0.0;
		double yMax = 20.0;

		graphCanvas1.setYMinMaxValue(yMin, yMax);

		// GRAPHNUM caps the function numbers UserFunction accepts; for example, 3 allows curves 1
		// to 3.
		int nFunc = Integer.valueOf(getParameter("GRAPHNUM")).intValue();

		UserFunction.setNFunc(nFunc);
		// This runs once at startup so that UserFunction holds a parameter array before any
		// calculation; until then its param field is null.
		setCurrentValue();
	}

	public static void main(String args[]) {
		Frame f = new Frame("Graph");
		Graph graph = new Graph();
		// ブラウザの代わりにAppletのパラメータを渡す。
		graph.setStub(new AppletStub() {
			public String getParameter(String name) {
				if (name.equals("GRAPHNUM"))
					return "3"; // ラベルと色のある関数1〜3
				if (name.equals("YMINI_AUTO") || name.equals("YMAX_AUTO"))
					return "1";
				return null;
			}
			public boolean isActive() {
				return true;
			}
			public URL getDocumentBase() {
				return null;
			}
			public URL getCodeBase() {
				return null;
			}
			public AppletContext getAppletContext() {
				return null;
			}
			public void appletResize(int width, int height) {
			}
		});
		graph.init();

		// These are the command-line defaults: both auto flags on and a range of 0 to 0. Once
		// applied below, they replace what init set.
		boolean yMinAuto = true;
		boolean yMaxAuto = true;
		double yMin = 0.0;
		double yMax = 0.0;

		// Each matched flag moves i onto its value, and the loop's own increment then moves past
		// that value. For example, with "-yMin 1 -yMax 9", i=0 matches and yMin=1 at i=1, then i=2
		// matches and yMax=9 at i=3. A value of 0 after an auto flag turns that flag off.
		for (int i = 0; i < args.length; i++) {
			if (args[i].compareTo("-yMinAuto") == 0) {
				i++;
				if ((i < args.length)
					&& (Integer.valueOf(args[i]).intValue() == 0))
					yMinAuto = false;
			}
			if ((i < args.length) && (args[i].compareTo("-yMaxAuto") == 0)) {
				i++;
				if ((i < args.length)
					&& (Integer.valueOf(args[i]).intValue() == 0))
					yMaxAuto = false;
			}
			if ((i < args.length) && (args[i].compareTo("-yMin") == 0)) {
				i++;
				if (i < args.length)
					yMin = Double.valueOf(args[i]).doubleValue();
			}
			if ((i < args.length) && (args[i].compareTo("-yMax") == 0)) {
				i++;
				if (i < args.length)
					yMax = Double.valueOf(args[i]).doubleValue();
			}
		}
		graph.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		graph.graphCanvas1.setYMinMaxValue(yMin, yMax);
		// start is called directly because no browser drives the lifecycle here.
		graph.start();

		f.add("Center", graph);
		f.setSize(551, 616);
		f.show();
	}

	/**
	 * GraphCanvasクラスのsetXMax, setXMinに固定のX範囲を渡す。
	 * 次に、画面上に表示されている定数を取得し、
	 * UserFunctionクラスのparam配列変数にそれらを保存する。
	 */
	public void setCurrentValue() {
		// The x range is reset to 0 to 40 before the field is parsed, so it is applied even when
		// parsing fails.
		try {
			double fixedXMax = 40.0;
			double fixedXMin = 0.0;

			graphCanvas1.setXMax(fixedXMax);
			graphCanvas1.setXMin(fixedXMin);
			// A non-numeric entry throws here and skips setParam. In that case param[1] keeps its
			// previous value and a dialog asks for a valid number.
			param[1] = Double.valueOf(param1.getText()).doubleValue();
			UserFunction.setParam(param);
		} catch (NumberFormatException e) {
			Frame f = MyUtil.getFrame(this);
			MyDialog myDialog =
				new MyDialog(
					f,
					"入力値エラー",
					"正しい値を入力してください");
			myDialog.setSize(220, 35);

			myDialog.setVisible(true);
		}
	}

	void submit_ActionPerformed(ActionEvent event) {
		// Parameters are read before allCalc so the recomputation uses the new rate. After an
		// invalid entry, the calculation still runs with the previous value.
		setCurrentValue(); // 画面から定数の値を取得する。

		try {
			// An overflow shows a dialog asking for a smaller value, and the repaint below still
			// runs.
			graphCanvas1.allCalc(); // グラフ計算を行う。
		} catch (MyOverFlowException e) {
			Frame f = MyUtil.getFrame(this);
			MyDialog myDialog =
				new MyDialog(
					f,
					"すみません",
					"もう少し小さな値でお願いします．");
			myDialog.setSize(250, 35);
			myDialog.setVisible(true);
		}
		graphCanvas1.repaint(); // 再描画を行う。
	}

	/**
	 * Button events are routed by their source object.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == submit)
				submit_ActionPerformed(event);
		}
	}

}
