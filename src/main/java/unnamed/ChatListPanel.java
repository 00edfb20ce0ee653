/*
 * Panel that shows an ItemList of nodes and keeps a cached array of player names taken from it.
 * Adding or removing a node goes through the list and then refreshes it. getNames builds the name
 * array lazily and reuses it while it is non-null. refreshNames rebuilds the array and hands it to
 * Notice, but only when Globals.showNames is set.
 */
package unnamed;

import calrarel.CalraRel;

public final class ChatListPanel extends Container {
    private ItemList items = new ItemList();
    /**
     * Built with the same length as the node list. An entry is set only for a kind-1 node that is
     * a Player2 of type 0 with a name of at least four characters, so "abc" gives null and "abcd"
     * is kept. Every other entry stays null.
     */
    private String[] names;

    static {
        CalraRel.classLoaded("sr");
    }

    public ChatListPanel(int x, int y, int width, int height) {
        // The x and y arguments are not passed on; the panel is placed at 0,0 with the given width
        // and height.
        super(0, 0, width, height);
        addComponent(this.items);
        this.title = Strings.getInstance().listTitle;
        addHandler(new ItemHandler(this));
    }

    public final void refresh() {
        super.refresh();
    }

    public final void addItem(Node item) {
        this.items.getList().add(item);
        this.items.refresh();
    }

    public final void refreshNames() {
        if (Globals.showNames) {
            Node[] nodes = this.items.getList().getNodes();
            // An empty or missing node list clears both the cached array and the names held by
            // Notice.
            if (nodes == null || nodes.length <= 0) {
                this.names = null;
                Notice.getInstance().setNames(null);
                return;
            }
            this.names = new String[nodes.length];
            for (int i = 0; i < nodes.length; i++) {
                if (nodes[i].getKind() == 1) {
                    Player2 player = (Player2) nodes[i];
                    if (player != null) {
                        String name = player.getName();
                        if (name == null || name.length() < 4 || player.getType() != 0) {
                            this.names[i] = null;
                        } else {
                            this.names[i] = name;
                        }
                    } else {
                        this.names[i] = null;
                    }
                }
            }
            Notice.getInstance().setNames(this.names);
        }
    }

    /**
     * Returns the cached array when present. Otherwise it builds one with the same rules as
     * refreshNames, without telling Notice. addItem and removeItem leave the cache as it is.
     */
    public final String[] getNames() {
        if (this.names != null) {
            return this.names;
        }
        Node[] nodes = this.items.getList().getNodes();
        if (nodes == null || nodes.length <= 0) {
            this.names = null;
        } else {
            this.names = new String[nodes.length];
            for (int i = 0; i < nodes.length; i++) {
                if (nodes[i].getKind() == 1) {
                    Player2 player = (Player2) nodes[i];
                    if (player != null) {
                        String name = player.getName();
                        if (name == null || name.length() < 4 || player.getType() != 0) {
                            this.names[i] = null;
                        } else {
                            this.names[i] = name;
                        }
                    } else {
                        this.names[i] = null;
                    }
                }
            }
        }
        return this.names;
    }

    public final void removeItem(Node node) {
        this.items.getList().remove(node);
        this.items.refresh();
    }

    /**
     * Removes only the first node whose Player2 type is 11 and whose name equals the given one.
     * Each node checked is cast to Player2 along the way.
     */
    public final void removeByName(String name) {
        if (this.items == null || this.items.getList() == null || this.items.getList().getNodes() == null) {
            return;
        }
        int i = 0;
        while (i < this.items.getList().getNodes().length) {
            if (((Player2) this.items.getList().getNodes()[i]).getType() != 11 || !this.items.getList().getNodes()[i].name.equals(name)) {
                i++;
            } else {
                removeItem(this.items.getList().getNodes()[i]);
                return;
            }
        }
    }

    public final boolean isFull() {
        return this.items.isFull();
    }

    /**
     * An empty list gives null rather than an empty array.
     */
    public final Node[] listItems() {
        if (this.items.getList().getNodes() == null || this.items.getList().getNodes().length == 0) {
            return null;
        }
        return this.items.getList().getNodes();
    }

    /**
     * Static accessor that lets other classes reach the panel's private ItemList.
     */
    static ItemList getItems(ChatListPanel panel) {
        return panel.items;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
