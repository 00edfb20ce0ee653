/*
 * Sends a call request built from the chat view's buddy, group and time fields once the view
 * reports ready; if it is not ready, nothing happens and the dialog stays open.
 */
package unnamed;

import calrarel.CalraRel;

final class SendCallAction implements Command2 {
    private ChatView view;

    static {
        CalraRel.classLoaded("ry");
    }

    SendCallAction(ChatView view) {
        this.view = view;
    }

    public final void run() {
        if (ChatView.isReady(this.view)) {
            Game.closeDialog();
            // The time field's value is boxed into a Long for the request.
            Network.getInstance().sendCall(ChatView.getBuddyField(this.view).getValue(), ChatView.getGroupField(this.view).getValue(), new Long(ChatView.getTimeField(this.view).getValue()), null);
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ry");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
