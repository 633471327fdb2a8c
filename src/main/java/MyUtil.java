/*
 * Finds the frame that holds a component by climbing its parent chain.
 */
import java.awt.Component;
import java.awt.Frame;

class MyUtil {
	/**
	 * cから親をたどって最初のFrameを返す。無ければnull。
	 */
	public static Frame getFrame(Component c) {
		while ((c != null) && !(c instanceof Frame))
			c = c.getParent();
		return (Frame) c;
	}
}
