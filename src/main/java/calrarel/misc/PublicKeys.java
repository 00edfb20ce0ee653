package calrarel.misc;

/**
 * A canvas whose key events pass through CalraRel: the canvas hands each key to the layer, which
 * hands it back through these methods.
 */
public interface PublicKeys {

    /**
     * Receives a pressed key as the layer hands it back, with the key code unchanged.
     */
    public void __keyPressed(int keyCode);

    public void __keyReleased(int keyCode);

    public void __keyRepeated(int keyCode);
}
