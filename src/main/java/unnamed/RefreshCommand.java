package unnamed;

final class RefreshCommand implements Action {
    private BattleState owner;

    RefreshCommand( BattleState owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.sendChat();
    }
}
