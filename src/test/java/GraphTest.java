/*
 * Drives the whole application from Graph.main, types rates into param1, fires the submit button,
 * and checks the canvas range, function values and dialogs. tearDown disposes every window so one
 * test's frames and dialogs don't leak into the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Test;

/**
 * Graph.mainで起動し、画面の入力とボタンで各機能を確かめる。
 */
public class GraphTest {
	private Graph start(String... args) throws Exception {
		Graph.main(args);
		Frame frames[] = Frame.getFrames();
		// The newest frame is taken as the one main just opened, with the Graph as its first
		// child; the wait below gives up after about ten seconds.
		Graph graph = (Graph) frames[frames.length - 1].getComponent(0);
		// 最初の描画で計算されるまで待つ。
		for (int i = 0; (i < 100) && (graph.graphCanvas1.value == null); i++)
			Thread.sleep(100);
		return graph;
	}

	private void press(Graph graph, String rate) throws Exception {
		// Runs on the event dispatch thread and waits, so the handler's effects are in place
		// before the assertions.
		EventQueue.invokeAndWait(() -> {
			graph.param1.setText(rate);
			graph.submit.dispatchEvent(
				new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, ""));
		});
	}

	private Dialog dialog(String title) {
		// Only a visible dialog with exactly this title counts; null means it was not shown.
		for (Window w : Window.getWindows())
			if ((w instanceof Dialog) && w.isVisible() && ((Dialog) w).getTitle().equals(title))
				return (Dialog) w;
		return null;
	}

	private void closeBox(Dialog d) throws Exception {
		EventQueue.invokeAndWait(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
		assertFalse(d.isDisplayable());
	}

	@After
	public void tearDown() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void startShowsAutoScaledCurves() throws Exception {
		Graph graph = start();
		assertTrue(graph.isShowing());
		assertEquals("5", graph.param1.getText());
		assertEquals(0.0, graph.graphCanvas1.yMin, 1e-9);
		// The auto ends come from the default rate's data: a minimum of 0 and a maximum near
		// 7.215.
		assertEquals(7.215, graph.graphCanvas1.yMax, 1e-3);
	}

	@Test
	public void fixedRangeStaysAfterUpdate() throws Exception {
		Graph graph = start("-yMinAuto", "0", "-yMaxAuto", "0", "-yMin", "0", "-yMax", "20");
		press(graph, "10");
		assertEquals(0.0, graph.graphCanvas1.yMin, 0.0);
		assertEquals(20.0, graph.graphCanvas1.yMax, 0.0);
	}

	@Test
	public void updateRaisesEnteredRateCurveOnly() throws Exception {
		Graph graph = start();
		press(graph, "10");
		// With rate 10 the auto yMax equals function 1 at x 40, while function 2 keeps the default
		// 7.215, so only curve 1 takes the entered rate.
		assertEquals(14.43, graph.graphCanvas1.yMax, 1e-2);
		assertEquals(14.43, UserFunction.function(1, 40.0), 1e-2);
		assertEquals(7.215, UserFunction.function(2, 40.0), 1e-3);
	}

	@Test
	public void badInputShowsErrorAndKeepsLastRate() throws Exception {
		Graph graph = start();
		press(graph, "10");
		press(graph, "abc");
		Dialog d = dialog("入力値エラー");
		assertNotNull(d);
		// The rejected text leaves rate 10 in force.
		assertEquals(14.43, UserFunction.function(1, 40.0), 1e-2);
		closeBox(d);
	}

	@Test
	public void overflowShowsSorryDialog() throws Exception {
		Graph graph = start();
		press(graph, "1e306");
		Dialog d = dialog("すみません");
		assertNotNull(d);
		// The very first point overflows, so nothing is drawable.
		assertEquals(0, graph.graphCanvas1.nCalc);
		closeBox(d);
	}

	@Test(expected = IllegalArgumentException.class)
	public void functionAboveGraphNumIsRefused() throws Exception {
		start();
		UserFunction.function(4, 0.0);
	}
}
