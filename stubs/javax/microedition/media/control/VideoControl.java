/*
 * Stand-in for the JSR-135 interface javax.microedition.media.control.VideoControl, which no
 * served package holds. The suite only keeps a reference to it, so it declares nothing more.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Declares none of JSR-135 VideoControl's methods or constants.
 */
public interface VideoControl extends Control {
}
