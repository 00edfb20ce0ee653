/*
 * Plays a packaged sound through a single shared instance and keeps at most one Player in current.
 * playSound closes the previous Player before creating a new one, and stop closes it and turns
 * sound off in Game. staticSuperCleaningRoutine drops the instance, so the next getInstance builds
 * a fresh one.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public final class SoundPlayer {

	private static SoundPlayer instance;

	/** The sound playing, so that stop can end it. */
	private Player current;

	static {
		CalraRel.classLoaded("bt");
	}

	public final VolumeControl playSound(String rootPath, String fileName,
			String contentType) {
		VolumeControl result = null;
		Player soundPlayer;
		try {
			// The sound before this one is released first.
			if (current != null) {
				current.close();
				current = null;
			}
			// The resource path is "/graphics/" + rootPath + fileName, so "snd/" and "a.mid" give
			// "/graphics/snd/a.mid".
			soundPlayer = Manager.createPlayer(CalraRel.getResourceAsStream(getClass(),
					new StringBuffer().append("/graphics/")
							.append(rootPath).append(fileName).toString(), "bt"), contentType);
			current = soundPlayer;
		
			// realize, prefetch and start follow the Player lifecycle order; start fails if the
			// earlier steps failed.
			soundPlayer.realize();
			soundPlayer.prefetch();

			soundPlayer.start();

			// If the player offers no VolumeControl, setLevel fails and the method returns null.
			// The sound is still playing and kept in current.
			result=(VolumeControl)soundPlayer.getControl("VolumeControl");
			result.setLevel(100);
		} catch (Throwable t) {
			return null;
		}
		return result;
	}

	/** Ends the sound playing and turns the sound off. */
	public final void stop() {
		if (current != null) {
			try {
				current.close();
			} catch (Throwable t) {
			}
			current = null;
		}
		// Sound is turned off in Game even when nothing was playing.
		Game.setSoundEnabled(false);
	}

	public static SoundPlayer getInstance() {
		if(instance==null){
			instance=new SoundPlayer();
		}
		return instance;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bt");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
