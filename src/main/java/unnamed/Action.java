package unnamed;

/**
 * Callback run by a soft key, a menu entry or a dialog button.
 */
public interface Action {

    /**
     * Takes no argument, so any state an action needs is bound when it is built.
     */
    void execute();
}
