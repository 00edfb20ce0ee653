package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.BeforeClass;
import org.junit.Test;

/** The photo to share, from the chat's menu: a file of the phone is sent, one over 2 MB refused. */
public class FileTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
    }

    /** Moves down the file list to the name, and selects it. */
    private static void pick(String name) throws Exception {
        ItemList files = ChatView.getSelection(Shell.instance.photo);
        // At most ten presses of -2 (down), so a name missing from the list still ends the loop,
        // and whatever entry is selected then is picked anyway.
        for (int i = 0; !name.equals(files.getSelectedNode().getText()) && i < 10; i++) {
            Messenger.key(-2);
        }
        Messenger.key(-5);
    }

    @Test
    public void aPhotoIsPickedAndAFileOver2MBRefused() throws Exception {
        File dir = new File(Messenger.home, ".microemulator/filesystem/c");
        dir.mkdirs();
        FileOutputStream png = new FileOutputStream(new File(dir, "me.png"));
        png.write("photo-bytes".getBytes("UTF-8"));
        png.close();
        new RandomAccessFile(new File(dir, "big.jpg"), "rw").setLength(2 * 1024 * 1024);
        Peer bo = new Peer("bo1");
        Messenger.befriend(bo);
        Messenger.chat(bo);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().photoLabel);
        pick("c");
        pick("big.jpg");
        assertEquals(Strings.getInstance().fileTooLargeText, Game.message);
        pick("me.png");
        Messenger.got("recv ann type=60 1=photo-bytes 2=0");
        assertEquals(Strings.getInstance().sentText, Game.message);
        assertEquals("me.png", ChatView.getSelection(Shell.instance.photo).target.getText());
    }
}
