package unnamed;

import calrarel.CalraRel;

final class ChatOrderComparator implements SortComparator {
    static {
        CalraRel.classLoaded("sn");
    }

    ChatOrderComparator(Notice notice) {
    }

    /**
     * Null entries sort before all non-null ones. Other entries sort by order, with the long
     * difference cut to int.
     */
    public final int compare(Object obj1, Object obj2) {
        ChatItem first = (ChatItem) obj1;
        ChatItem second = (ChatItem) obj2;
        if (first == null) {
            if (second == null) {
                return 0;
            }
            return -1;
        } else if (second == null) {
            return 1;
        } else {
            // A difference beyond the int range would wrap and give the wrong sign.
            return (int) (first.order - second.order);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
