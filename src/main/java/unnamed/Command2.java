package unnamed;

/**
 * The messenger's action: menu entries, dialog buttons and the SMS sender run it.
 */
public interface Command2 {

	/**
	 * Takes no arguments and returns nothing; the state comes from the object that implements it.
	 */
	public void run();
}
