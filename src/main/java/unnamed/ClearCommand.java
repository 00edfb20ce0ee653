package unnamed;

final class ClearCommand implements Action {
    private BattleState owner;
    ClearCommand( BattleState owner) {
        this.owner = owner;
    }

    public final void execute() {
        BattleState.requestAction();
    }
}
