package unnamed;

import javax.microedition.lcdui.ChoiceGroup;

import calrarel.CalraRel;

/**
 * A choice field of a server form: multiple, exclusive or popup.
 */
public final class FlagField extends ChoiceGroup {

	static {
		CalraRel.classLoaded("FlagField");
	}

	/**
	 * choiceType must be MULTIPLE, EXCLUSIVE or POPUP: a ChoiceGroup rejects IMPLICIT.
	 */
	public FlagField(String label, int choiceType) {
		super(label, choiceType);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("FlagField");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
