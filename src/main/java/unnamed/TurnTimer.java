/*
 * Holds timing fields for a turn, and tick ends the current turn. When TeamSlots reports a
 * connection, tick clears the turn player's firing flag, sends a packet of type 49 if it is this
 * player's turn, and stops the timer.
 */
package unnamed;

import calrarel.CalraRel;

public final class TurnTimer {

    int turnCount;
    int turnLimit;
    long startMillis;
    long lastMillis;
    boolean running;

    static {
        CalraRel.classLoaded("us");
    }

    public TurnTimer() {
        running = true;
        startMillis = lastMillis = System.currentTimeMillis();
    }

    public final void tick() {
        if (!TeamSlots.isConnected()) {
            return;
        }
        BattleState.teamSlots.getTurnPlayer().firing = false;
        final NetworkSender sender = NetworkSender.getInstance();
        if (TeamSlots.isMyTurn()) {
            DataPacket packet = new DataPacket(49);
            sender.connection.send(packet);
            packet.close();
            CalraRel.out.println("GUI SKIP TURN");
        }
        // running drops only on the connected path; with no connection, tick returns early and
        // leaves it true.
        running = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("us");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
