package unnamed;

import calrarel.CalraRel;

/**
 * An entry of a tree with an id: a buddy, a buddy request, a store item (types 10, 11, 12) or an
 * account (type 9). The state picks the label of its menu entry.
 */
public class Item2 extends Node {

	protected int type;

	protected int state;

	protected String details;

	protected String value;

	protected String label;

	static {
		CalraRel.classLoaded("Item2");
	}

	/**
	 * Id, name and kind go to Node; only type and state are kept here.
	 */
	public Item2(String id, String name, int kind, int type, int state) {
		super(id, name, kind);
		this.type = type;
		this.state = state;
	}

	public String getId() {
		return serverId;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getState() {
		return state;
	}

	public String getDetails() {
		return details;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Falls back to the name while no label is set, so this is null only when both are null.
	 */
	public String getLabel() {
		return label == null ? name : label;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Item2");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
