/*
 * Holds the plotted formulas as static methods chosen by number through function, along with
 * per-curve labels and colors. All state is static and set from outside. setNFunc fixes how many
 * curve numbers are valid, and setParam installs the array that function1, function4 and function5
 * read. Curves 2 and 3 use only constants.
 */
import java.awt.Color;

/**
 * グラフの描画のために
 * ある関数から、ある数値計算をして、
 * その計算結果に相当する一点を返す。
 * つまり、ユーザの望む関数ごとに関数を定義づけするクラス。
 */
abstract class UserFunction {
	
	private static double[] param;
	private static int nFunc;

	/**
	 * Labels and colors are indexed from 1 to match the function numbers, so index 0 and slots 4
	 * and 5 stay null.
	 */
	private final static String[] label = new String[6];

	private final static Color graphColor[] = new Color[6];

	static {
		label[1] = "注入速度(K)変更";
		label[2] = "K=5mg/hrの時";
		label[3] = "K=5mg/hr時の定常状態";

		graphColor[1] = Color.red;
		graphColor[2] = Color.blue;
		graphColor[3] = Color.green;

	}

	public static double function(int funcNo, double x)
		throws IllegalArgumentException {

		double retValue;

		// Numbers from 0 to nFunc pass this check; 0, or any number above 5, falls to the default
		// and returns 0.0. With nFunc 3, for example, funcNo 4 throws.
		if ((funcNo < 0) || (nFunc < funcNo))
			throw new IllegalArgumentException();

		switch (funcNo) {
			case 1 :
				retValue = function1(x);
				break;
			case 2 :
				retValue = function2(x);
				break;
			case 3 :
				retValue = function3(x);
				break;
			case 4 :
				retValue = function4(x);
				break;
			case 5 :
				retValue = function5(x);
				break;
			default :
				retValue = 0.0;
		}
		return retValue;
	}


	
/**
 * 注入速度param[1]で持続注入した場合の血中濃度。
 * 横軸は時間t、縦軸は血中濃度c。
 * @param	t	時間
 * @return	血中濃度
 */
	public static double function1(double t) {

		double retValue = 0.0;

		// With param[1] = 5 the leading factor is 5*1000*2.0/1386.0000000000002, about 7.215, the
		// constant in function2 and function3. The bracket is 0 at t = 0 and approaches 1 as t
		// grows.
		retValue = param[1] * 1000 * 2.0 / 1386.0000000000002 * ( 1 - Math.pow(Math.E, -0.34650000000000003 * t ) ) ;

		return retValue;

	}

	/**
	 * K=5mg/hrで持続注入した場合の血中濃度
	 */
	public static double function2(double x) {
		double retValue = 0.0;

		// This is the same curve as function1 with param[1] fixed at 5.
		retValue = 7.215007215007214 * ( 1 - Math.pow(Math.E, -0.34650000000000003 * x ) ) ;

		return retValue;

	}

	/**
	 * K=5mg/hrの時の定常状態の血中濃度
	 */
	public static double function3(double x) {
		double retValue = 0.0;

		retValue = 7.215007215007214 ;

		return retValue;

	}
/**
 * デバッグ用のサンプル関数
 */
	public static double function4(double x) {
		double retValue = 0.0;

		// Graph sets only param[1], so param[2] stays 0.0 with its array.
		retValue = param[2] * x + param[1];

		return retValue;

	}
	
	public static double function5(double x) {
		double retValue = 0.0;

		retValue = param[1];

		return retValue;

	}
	// End of User Defined Area.

	/* 各グラフの色 */
	public static Color[] getGraphColor() {
		return graphColor;
	}

	/**
	 * Returns null outside 1 to nFunc, and also for 4 or 5 because those labels are unset.
	 */
	public static String getLabel(int i) {
		if ((i < 1) || (nFunc < i))
			return null;
		return label[i];
	}

	public static int getNFunc() {
		return nFunc;
	}

	/* Graphから設定される値 */
	public static void setNFunc(int i) {
		nFunc = i;
	}

	/**
	 * The caller's array reference is stored, not a copy, so later writes to Graph's param are
	 * seen here.
	 */
	public static void setParam(double[] d) {
		param = d;
	}

}
