package unnamed;

import calrarel.CalraRel;

/**
 * A messenger server the option menu offers: its host and port.
 */
public final class Server {

	private String host;
	private String port;

	static {
		CalraRel.classLoaded("Server");
	}

	public Server(String host, String port) {
		this.host = host;
		this.port = port;
	}

	public final String getName() {
		// The menu shows the host and the port joined by a colon.
		return host + ":" + port;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Server");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
