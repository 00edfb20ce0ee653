package unnamed;

import calrarel.CalraRel;

/**
 * A node of a tree: a folder whose children the server sends page by page, or an entry. The kind
 * tells what the entry is to the screens (1 = buddy).
 */
public class Node {

	public String name;

	protected int kind;

	protected String serverId;

	Node parent;

	Node[] children;

	boolean folder;

	boolean expanded;

	boolean checked;

	/** Pages of children received so far, and whether the server has more. */
	int pages;

	boolean hasMore;

	static {
		CalraRel.classLoaded("Node");
	}

	public Node(String serverId, String name, int kind) {
		this.serverId = serverId;
		this.name = name;
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	public String getServerId() {
		return serverId;
	}

	public String getText() {
		return name;
	}

	/** A null array forgets the children, so the next page asked for is page 0. */
	public void setChildren(Node[] nodes) {
		children = null;
		pages = 0;
		hasMore = false;
		addChildren(nodes, false);
	}

	/** Appends one page of children. */
	void addChildren(Node[] nodes, boolean more) {
		// A null page still sets hasMore but adds no children and counts no page.
		if (nodes != null) {
			int n = children == null ? 0 : children.length;
			Node[] all = new Node[n + nodes.length];
			if (n > 0)
				System.arraycopy(children, 0, all, 0, n);
			for (int i = 0; i < nodes.length; i++) {
				// A child always points to the folder that last took it.
				nodes[i].parent = this;
				all[n + i] = nodes[i];
			}
			// Children keep arrival order: a folder with 3 children and a page of 2 holds 5.
			children = all;
			pages++;
		}
		hasMore = more;
	}

	/** Finds a node by its server id in this subtree. */
	Node find(String id) {
		// This node is checked before its children, depth first; a null id matches nothing, so the
		// result is null.
		if (id != null && id.equals(serverId))
			return this;
		for (int i = 0; children != null && i < children.length; i++) {
			Node found = children[i].find(id);
			if (found != null)
				return found;
		}
		return null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Node");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
