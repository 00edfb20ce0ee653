package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A packed image archive in the jar: entries one after another, each the entry name (writeUTF),
 * the data length (int) and the data, to the end of the file.
 */
public final class ResourceFile {

    static {
        CalraRel.classLoaded("ResourceFile");
    }

    private byte[] data;

    /**
     * The path is taken from the jar root.
     */
    public ResourceFile(String path) {
        this.data = GameUtils.readResource("/" + path);
    }

    /**
     * Returns null when the archive or the entry is missing.
     */
    public final Image getImage(String name) {
        // With no archive there are no entries to search.
        if (this.data == null) {
            return null;
        }
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(this.data));
        try {
            int offset = 0;
            // The offset is tracked by hand beside the stream because createImage needs the array
            // index of the entry's data.
            while (offset < this.data.length) {
                String entry = input.readUTF();
                int length = input.readInt();
                // past the name's length field, the name and the data length field
                offset += 2 + GameUtils.readUnsignedShort(offset, this.data) + 4;
                if (entry.equals(name)) {
                    // At this point the offset points at this entry's data. Undecodable image data
                    // throws IllegalArgumentException, which is caught below and gives null.
                    return Image.createImage(this.data, offset, length);
                }
                // The skip keeps the stream in step with the offset.
                input.skip(length);
                offset += length;
            }
        } catch (IOException e) {
        } catch (IllegalArgumentException e) {
        }
        return null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ResourceFile");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
