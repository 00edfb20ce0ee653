/*
 * Growable list of objects kept in insertion order; each method passes straight to a private
 * Vector, so out-of-range indexes throw as Vector does.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Growable list of objects kept in insertion order.
 */
public final class StringList {

	private Vector elements;

	static {
		CalraRel.classLoaded("StringList");
	}

	public StringList() {
		this.elements = new Vector();
	}

	/**
	 * The capacity only sizes the initial storage; size() still starts at 0.
	 */
	public StringList(int capacity) {
		this.elements = new Vector(capacity);
	}

	public final void add(Object o) {
		elements.addElement(o);
	}

	public final void insert(Object o, int index) {
		elements.insertElementAt(o, index);
	}

	public final Object get(int index) {
		return elements.elementAt(index);
	}

	public final void remove(int index) {
		elements.removeElementAt(index);
	}

	public final int size() {
		return elements.size();
	}

	public final void clear() {
		elements.removeAllElements();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("StringList");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
