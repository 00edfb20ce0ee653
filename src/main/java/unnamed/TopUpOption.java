/*
 * Plain holder for one top-up choice: the label shown in the list, the text prefix that is sent
 * and the SMS port.
 */
package unnamed;

import calrarel.CalraRel;

public final class TopUpOption {

    public String label;
    public String amount;
    public String smsPort;

    static {
        CalraRel.classLoaded("ue");
    }

    public TopUpOption() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ue");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
