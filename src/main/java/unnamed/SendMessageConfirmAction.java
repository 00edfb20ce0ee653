package unnamed;

import calrarel.CalraRel;

/**
 * OK of the reply prompt: sends the typed text to the sender of the selected message and starts
 * the send cooldown. An empty text sends nothing and leaves the prompt open.
 */
final class SendMessageConfirmAction implements Action {

    static {
        CalraRel.classLoaded("SendMessageConfirmAction");
    }

    private SkillController list;

    SendMessageConfirmAction(SkillController list) {
        this.list = list;
    }

    public final void execute() {
        // The entry is read before the text check, so selectedIndex must lie inside messages even
        // when nothing is sent.
        ContactEntry entry = (ContactEntry) list.messages.elementAt(list.selectedIndex);
        String text = GameCanvas.inputDialog.layout.getText();
        if (text.length() == 0) {
            return;
        }
        NetworkSender.getInstance().sendNamedEntry(entry.id, text);
        // About six seconds at 60 ms a frame.
        GameCanvas.actionTimer = 100;
        // The confirmation shows only after the send call has been made.
        GameCanvas.showMessage("Đã gửi tin nhắn");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SendMessageConfirmAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
