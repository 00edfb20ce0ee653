/*
 * Comparator that orders ChatItem objects by their order field, ascending, with null items placed
 * before any non-null one; the Notice given to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ChatOrderComparator implements SortComparator {
    static {
        CalraRel.classLoaded("sn");
    }

    ChatOrderComparator(Notice notice) {
    }

    public final int compare(Object first, Object second) {
        ChatItem firstChat = (ChatItem) first;
        ChatItem secondChat = (ChatItem) second;
        if (firstChat == null) {
            if (secondChat == null) {
                return 0;
            }
            return -1;
        } else if (secondChat == null) {
            return 1;
        } else {
            // The difference is cast to int: orders 10 and 3 give 7, so the first item sorts after
            // the second.
            return (int) (firstChat.order - secondChat.order);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
