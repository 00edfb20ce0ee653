package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.BeforeClass;
import org.junit.Test;

public class FileTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
    }

    private static void pick(ChatView view, String name) {
        ItemList files = ChatView.getSelection(view);
        for (int i = 0; i < files.items.length; i++) {
            if (files.items[i].getText().equals(name)) {
                files.selectedIndex = i;
            }
        }
        view.updateItems();
    }

    @Test
    public void aPhotoIsPickedAndAFileOver2MBRefused() throws Exception {
        File dir = new File(Messenger.home, ".microemulator/filesystem/c");
        dir.mkdirs();
        new RandomAccessFile(new File(dir, "me.png"), "rw").setLength(100);
        new RandomAccessFile(new File(dir, "big.jpg"), "rw").setLength(2 * 1024 * 1024);
        ChatView view = Shell.instance.photo;
        view.run();
        pick(view, "c");
        pick(view, "big.jpg");
        assertEquals(Strings.getInstance().fileTooLargeText, Game.message);
        pick(view, "me.png");
        assertEquals(Strings.getInstance().sentText, Game.message);
        assertEquals("me.png", ChatView.getSelection(view).target.getText());
    }
}
