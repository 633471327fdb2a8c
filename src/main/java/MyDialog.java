/*
 * Shows one message in a non-blocking dialog owned by the given frame; closing it with the close
 * box disposes the window.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * メッセージを一行表示するモードレスのダイアログ。
 * クローズボックスで閉じる。
 */
class MyDialog extends Dialog {
	public MyDialog(Frame owner, String title, String message) {
		super(owner, title, false);
		add(new Label(message));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				dispose();
			}
		});
	}
}
