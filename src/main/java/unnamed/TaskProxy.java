/*
 * Action wrapping one chat input; executing it calls activate on that input, and it keeps no other
 * state.
 */
package unnamed;

import calrarel.CalraRel;

final class TaskProxy
        implements Action {
    static {
        CalraRel.classLoaded("uy");
    }

    @Override
    public final void execute() {
        chatInput.activate();
    }

    TaskProxy(ChatInput chatInput1) {
        chatInput = chatInput1;
    }

    private ChatInput chatInput;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uy");
    }

    public static void staticSuperCleaningRoutine() {}
}
