/*
 * Reads and writes big-endian 16-bit and 32-bit numbers in byte arrays, most significant byte
 * first.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Big-endian numbers in frames.
 */
public final class ByteUtil {

	static {
		CalraRel.classLoaded("ByteUtil");
	}

	public static int toUnsignedShort(byte b0, byte b1) {
		// Masking each byte with 0xFF stops sign extension: bytes 0x01 and 0xFF give 256 + 255 =
		// 511, and the result always lies in 0 to 65535.
		return ((b0 & 0xFF) << 8) | (b1 & 0xFF);
	}

	public static int toInt(byte b0, byte b1, byte b2, byte b3) {
		return ((b0 & 0xFF) << 24) | ((b1 & 0xFF) << 16) | ((b2 & 0xFF) << 8) | (b3 & 0xFF);
	}

	public static void putShort(byte[] buffer, int offset, int value) {
		// Only the low 16 bits of value are written; any higher bits are dropped.
		buffer[offset] = (byte) (value >> 8);
		buffer[offset + 1] = (byte) value;
	}

	public static void putInt(byte[] buffer, int offset, int value) {
		buffer[offset] = (byte) (value >> 24);
		buffer[offset + 1] = (byte) (value >> 16);
		buffer[offset + 2] = (byte) (value >> 8);
		buffer[offset + 3] = (byte) value;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ByteUtil");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
