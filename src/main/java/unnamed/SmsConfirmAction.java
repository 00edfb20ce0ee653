package unnamed;

import calrarel.CalraRel;

/**
 * The yes button of the SMS dialog: it closes the dialog and sends the text to the number.
 */
final class SmsConfirmAction implements Command2 {

	private String text;
	private String number;
	private Command2 onSent;

	static {
		CalraRel.classLoaded("SmsConfirmAction");
	}

	SmsConfirmAction(String text, String number, Command2 onSent) {
		this.text = text;
		this.number = number;
		this.onSent = onSent;
	}

	public final void run() {
		// The dialog closes before the progress box opens.
		Game.closeDialog();
		Game.showProgress(Strings.getInstance().statusConnecting);
		// The sender gets onSent along with the text and the number.
		new SmsSender(text, number, onSent).start();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("SmsConfirmAction");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
