package unnamed;

import calrarel.CalraRel;

/**
 * Turn timer state. tick sends a skip-turn request when connected and then stops the timer.
 */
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
        // When not connected (the offline practice), nothing happens and running stays true.
        if (!TeamSlots.isConnected()) {
            return;
        }
        BattleState.teamSlots.getTurnPlayer().firing = false;
        final NetworkSender sender = NetworkSender.getInstance();
        // Only the turn player sends the skip; the other clients just stop their timer.
        if (TeamSlots.isMyTurn()) {
            DataPacket packet = new DataPacket(49);
            sender.connection.send(packet);
            packet.close();
            CalraRel.out.println("GUI SKIP TURN");
        }
        running = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("us");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
