package com.mg.ola.me.main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;
import unnamed.Game;
import unnamed.Network;

/**
 * The messenger MIDlet: it builds the controller with its tabbed main screen and shows it.
 */
public final class OlaMEMIDlet extends MIDlet {

	public static OlaMEMIDlet instance;
	public static Display display;

	static {
		CalraRel.classLoaded("com.mg.ola.me.main.OlaMEMIDlet");
	}

	public OlaMEMIDlet() {
		instance = this;
	}

	protected void startApp() {
		// display is null on the first start and again after staticSuperCleaningRoutine; a resume
		// after a pause skips setup and only shows the screen again.
		if (display == null) {
			// Runs before Game.init so that cleaned classes have their statics back before the
			// game uses them.
			CalraRel.midletStarted();
			display = Display.getDisplay(this);
			Game.init();
		}
		display.setCurrent(Game.getScreen());
	}

	protected void pauseApp() {
	}

	/**
	 * The game and the network stop before midletDestroyed clears the statics they use.
	 */
	protected void destroyApp(boolean unconditional) {
		Game.stop();
		Network.getInstance().close();
		CalraRel.midletDestroyed();
	}

	/** The messenger's own exit: the host calls no destroyApp for it, so its clean-up runs here. */
	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.mg.ola.me.main.OlaMEMIDlet");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		display = null;
	}
}
