/*
 * Decodes a PNG-style stream into an int array holding one packed pixel per image position, in
 * row-major order. decode() checks an eight-byte signature, then readChunk handles one
 * length-type-data-CRC chunk per call until the IEND type. Header, palette and transparency chunks
 * set shared fields, and image-data chunks are inflated through DeflateChunkReader and unfiltered
 * row by row in decodePass. Every payload read goes through readFully, which fills the shared
 * buffer and adds the bytes to a CRC that readChunkLength resets, so verifyCrc can skip any unread
 * bytes and compare. Static accessors let other code reach the private readers and buffer,
 * rethrowing their IOExceptions unchecked.
 */
package RalriTia;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

class PngDecoder {

	private InputStream input;
	/**
	 * Shared scratch buffer for all reads; readFully swaps in a larger array when a read needs
	 * more, so code must re-read this field rather than keep an old reference.
	 */
	private byte[] buffer = new byte[32768];
	private CRC32 crc = new CRC32();
	private int width, height;
	private int bitDepth;
	private int colorType;
	private boolean interlaced;
	/**
	 * Allocated by readHeader, index y * width + x; each entry keeps the colour in the low 24 bits
	 * and 255 minus the sample alpha in the top byte, so opaque pixels have a zero top byte and
	 * fully transparent ones are 0xFF000000.
	 */
	private int[] pixels;
	private int[] palette; // ARGB
	/**
	 * The default has its top byte set, so it can never equal a 16-bit gray sample or a packed
	 * 24-bit RGB value; no pixel matches until a transparency chunk replaces it.
	 */
	private int transparentColor = 0xFF000000;
	/**
	 * -1 lies outside 0..65535, so 16-bit truecolor pixels never match without a transparency
	 * chunk.
	 */
	private int transparentRed = -1;
	private int transparentBlue = -1;
	private int transparentGreen = -1;

	PngDecoder(InputStream in) {
		input = in;
	}

	/**
	 * Failure texts by index: 0 CRC mismatch, 1 stream ended inside a read, 2 signature mismatch,
	 * 3 image data before a palette in indexed mode, 4 chunk before the header, 5 bad header.
	 */
	private static final String[] messages = {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("") };

	// Message strings are stored XOR-masked with a repeating five-value key.
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 46;
				break;
			case 1:
				key = 62;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 1;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Reads the first eight bytes as two big-endian ints and requires both fixed values;
	 * readRawInt bypasses the CRC, so these bytes count toward no chunk.
	 */
	private void checkSignature() throws IOException {
		if ((readRawInt() != -1991225785) || (readRawInt() != 218765834)) {
			throw new IOException(messages[2]);
		}
	}

	// Returns number of bytes decoded.
	private int readHeader(int len) throws IOException {
		// The payload is width and height (four bytes each) then five single bytes; returning 13
		// leaves any extra bytes for verifyCrc to skip.
		if (len < 13) {
			throw new IOException(messages[5]);
		}

		width = readInt();
		height = readInt();
		bitDepth = readByte();
		colorType = readByte();
		readByte(); // compression method
		readByte(); // filter method
		interlaced = readByte() != 0;
		// Multiplying as long catches products that overflow int, such as 65536 x 65536, before
		// the array is allocated.
		if ((width <= 0) || (height <= 0) || ((long) width * height > Integer.MAX_VALUE)) {
			throw new IOException(messages[5]);
		}
		// readChunk treats a non-null pixels array as proof that the header was seen.
		pixels = new int[width * height];

		return 13;
	}

	private int readPalette(int len) throws IOException {
		// Returning 0 leaves the whole chunk for verifyCrc to skip, so outside indexed mode the
		// palette is ignored.
		if (colorType != 3) {
			return 0;
		}

		readFully(len);

		// Three bytes per entry: len 48 gives 16 entries. Bytes beyond 256 entries, or a trailing
		// partial entry, are read but unused.
		int entryCount = Math.min(256, len / 3);
		// Always 256 slots, so any 8-bit index stays in bounds; unlisted entries stay 0, which is
		// opaque black under the pixel convention.
		palette = new int[256];
		for (int i = 0; i < entryCount; i++) {
			int j = i * 3;
			palette[i] = (buffer[j] & 0xFF) << 16 | (buffer[j + 1] & 0xFF) << 8 | buffer[j + 2] & 0xFF;
		}

		return len;
	}

	private int readTransparency(int len) throws IOException {
		switch (colorType) {
		case 3:
			if (palette == null) {
				return 0;
			}

			readFully(len);
			for (int i = 0, n = Math.min(len, palette.length); i < n; i++) {
				// Stores 255 minus the chunk alpha: a chunk value of 0 gives 0xFF, and that entry
				// becomes 0xFF000000 with its colour dropped. Entries past len keep a zero top
				// byte.
				int alpha = (0xFF - buffer[i]) & 0xFF;
				if (alpha == 0xFF) {
					palette[i] = 0xFF000000;
				} else {
					palette[i] |= alpha << 24;
				}
			}
			return len;

		case 0:
			if (len != 2) {
				return 0;
			}

			transparentColor = readUnsignedShort();
			return 2;

		case 2:
			if (len != 6) {
				return 0;
			}

			// At 8 bits only the low byte of each 16-bit sample is kept, packed as 0xRRGGBB, which
			// is the form decodePass compares against.
			if (bitDepth == 8) {
				transparentColor = (readUnsignedShort() << 16 & 0xFF0000) | (readUnsignedShort() << 8 & 0xFF00)
						| (readUnsignedShort() & 0xFF);
				return 6;
			}

			transparentRed = readUnsignedShort();
			transparentGreen = readUnsignedShort();
			transparentBlue = readUnsignedShort();
			return 6;

		default:
			return 0;
		}
	}

	void decode() throws IOException {
		checkSignature();
		// Each readChunk consumes one whole chunk including its CRC, so the loop stops right after
		// IEND; a stream ending early fails in readFully when the next type is read.
		while (readChunk() != 0x49454E44) { // IEND
			// continue
		}
	}

	private int readRawInt() throws IOException {
		int total = 0;
		int count;
		// Bypasses the CRC and loops because read may return fewer than four bytes; it stops early
		// at end of stream.
		while ((total < 4) && ((count = input.read(buffer, total, 4 - total)) > 0)) {
			total += count;
		}
		return buffer[0] << 24 | (buffer[1] & 0xFF) << 16 | (buffer[2] & 0xFF) << 8 | buffer[3] & 0xFF;
	}

	private int readChunkLength() throws IOException {
		// Resetting here means each chunk's CRC covers its type and data but not its length.
		crc.reset();
		return readRawInt();
	}

	private void readFully(int len) throws IOException {
		if (buffer.length < len) {
			buffer = new byte[len];
		}

		int total = 0;
		while (total < len) {
			int count = input.read(buffer, total, len - total);
			if (count < 0) {
				throw new IOException(messages[1]);
			}
			total += count;
		}

		// Every byte read through here counts toward the current chunk's CRC.
		crc.update(buffer, 0, len);
	}

	private int readByte() throws IOException {
		readFully(1);
		return buffer[0] & 0xFF;
	}

	private int readUnsignedShort() throws IOException {
		readFully(2);
		return (buffer[0] & 0xFF) << 8 | buffer[1] & 0xFF;
	}

	private int readInt() throws IOException {
		readFully(4);
		return buffer[0] << 24 | (buffer[1] & 0xFF) << 16 | (buffer[2] & 0xFF) << 8 | buffer[3] & 0xFF;
	}

	private void skipBytes(int n) throws IOException {
		// Discards n bytes in buffer-sized pieces so they still enter the CRC; n = 40000 with a
		// 32768 buffer reads 32768 then 7232, and n ends at -25536.
		while (n > 0) {
			readFully(Math.min(n, buffer.length));
			n -= buffer.length; // negative ok
		}
	}

	private void verifyCrc(int n) throws IOException {
		// Consumes whatever the handler left unread so the CRC covers the full payload; the stored
		// value is then read raw so it does not alter the CRC.
		skipBytes(n);
		int actual = (int) crc.getValue();
		int expected = readRawInt();
		if (actual != expected) {
			throw new IOException(messages[0]);
		}
	}

	// Returns chunk type, for detecting IEND.
	private int readChunk() throws IOException {
		int type;
		int len = readChunkLength();
		type = readInt();

		// Until readHeader runs, pixels is null and any other chunk is rejected.
		if ((pixels == null) && (type != 0x49484452)) { // IHDR
			throw new IOException(messages[4]);
		}

		switch (type) {
		case 0x49484452: // IHDR
			// Handlers return the bytes they consumed, leaving the remainder in len for verifyCrc;
			// unknown types skip their whole length.
			len = len - readHeader(len);
			break;

		case 0x49444154: // IDAT
			// Indexed image data is converted through the palette as it is decoded, so the palette
			// must come first.
			if ((colorType == 3) && (palette == null)) {
				throw new IOException(messages[3]);
			}

			len = len - decodePixels(len);
			break;

		case 0x504C5445: // PLTE
			len = len - readPalette(len);
			break;

		case 0x74524e53: // tRNS
			len = len - readTransparency(len);
			break;

		} // switch

		verifyCrc(len);

		return type;
	}

	private static void unfilterSub(byte[] row, int bpp) {
		// Byte arithmetic wraps modulo 256; the first bpp bytes have no left neighbour and stay as
		// stored.
		for (int i = bpp; i < row.length; i++) {
			row[i] += row[i - bpp];
		}
	}

	private static void unfilterUp(byte[] row, byte[] previousRow) {
		for (int i = 0; i < row.length; i++) {
			row[i] += previousRow[i];
		}
	}

	private static void unfilterAverage(byte[] row, byte[] previousRow, int bpp) {
		for (int i = 0; i < bpp; i++) {
			// With no left neighbour the average is half the byte above.
			row[i] += (previousRow[i] & 0xFF) / 2;
		}
		for (int i = bpp; i < row.length; i++) {
			row[i] += ((row[i - bpp] & 0xFF) + (previousRow[i] & 0xFF)) / 2;
		}
	}

	private static final int abs(int n) {
		return n < 0 ? -n : n;
	}

	/**
	 * Returns whichever of left a, above b and upper-left c is closest to a + b - c, preferring a
	 * then b on ties: a=10, b=20, c=15 gives p=15 and distances 5, 5, 0, so c.
	 */
	private static final int paethPredictor(int a, int b, int c) {
		int p = a + b - c;
		int pa = abs(p - a);
		int pb = abs(p - b);
		int pc = abs(p - c);

		if ((pa <= pb) && (pa <= pc)) {
			return a;
		}

		if (pb <= pc) {
			return b;
		}

		return c;
	}

	private static void unfilterPaeth(byte[] row, byte[] previousRow, int bpp) {
		for (int i = 0; i < bpp; i++) {
			row[i] += previousRow[i];
		}
		for (int i = bpp; i < row.length; i++) {
			row[i] += paethPredictor(row[i - bpp] & 0xFF, previousRow[i] & 0xFF, previousRow[i - bpp] & 0xFF);
		}
	}

	// Returns the number of chunk bytes consumed.
	private int decodePixels(int len) throws IOException {
		// The return value is the chunk length minus the bytes the reader left unconsumed.
		DeflateChunkReader in = new DeflateChunkReader(this, len);
		if (interlaced) {
			for (int pass = 0; pass < 7; pass++) {
				decodePass(in, Adam7.xStart[pass], Adam7.yStart[pass], Adam7.xStep[pass], Adam7.yStep[pass]);
			}
		} else {
			decodePass(in, 0, 0, 1, 1);
		}
		return len - in.getRemaining();
	}

	private void decodePass(DeflateChunkReader in, int bstart, int cstart, int wmul, int bcmul) throws IOException {
		// A pass starting outside the image has no pixels and reads nothing.
		if ((bstart >= width) || (cstart >= height)) {
			return;
		}

		// Pass row width rounded up: width 10, start 1, step 2 gives 5 (columns 1, 3, 5, 7, 9).
		int w = (width - bstart + wmul - 1) / wmul;
		int rawLength = w;
		if (bitDepth < 8) {
			int pixPerByte = 8 / bitDepth;
			// Below 8 bits the colour type is not consulted: 5 pixels at depth 2 need (5 + 3) / 4
			// = 2 bytes.
			rawLength = (rawLength + pixPerByte - 1) / pixPerByte; // Round up.
		} else {
			rawLength *= bitDepth / 8;
			switch (colorType) {
			case 0:// gray
				break;

			case 4:// gray alpha
				rawLength *= 2;
				break;

			case 2:// truecolor
				rawLength *= 3;
				break;

			case 6:// truecolor alpha.
				rawLength *= 4; // RGBA.
				break;

			}
		}

		byte[] row = new byte[rawLength];
		byte[] previousRow = new byte[rawLength];
		// Bytes per whole pixel for filtering, at least 1 for packed depths: 8-bit RGB with w 5
		// gives 15 / 5 = 3.
		int bpp = Math.max(1, rawLength / w);
		for (int ci = cstart; ci < height; ci += bcmul) {
			// Swapping first leaves previousRow holding the last unfiltered row; the first row of
			// a pass sees a zeroed array.
			byte[] swap = row;
			row = previousRow;
			previousRow = swap;

			// The filter byte is read into row[0] and saved, then the pixel bytes overwrite it.
			in.readDecompressed(row, 0, 1);

			byte filterType = row[0];
			in.readDecompressed(row, 0, row.length);

			// Type 0 and any unlisted value leave the bytes as read.
			switch (filterType) {
			case 1:
				unfilterSub(row, bpp);
				break;
			case 2:
				unfilterUp(row, previousRow);
				break;
			case 3:
				unfilterAverage(row, previousRow, bpp);
				break;
			case 4:
				unfilterPaeth(row, previousRow, bpp);
				break;
			}

			int b = 0;
			// a walks this image row from the pass start column in steps of wmul, while b walks
			// the unfiltered bytes.
			int a = ci * width + bstart;
			int maxa = ci * width + width;

			switch (colorType) {
			case 6: // truecolor alpha.
			{
				if (bitDepth == 8) {
					for (; a < maxa; a += wmul) {
						// Alpha 0 needs no colour; otherwise the top byte is alpha XOR 0xFF, so
						// alpha 0xFF gives top byte 0.
						if (row[b + 3] == 0) {
							pixels[a] = 0xFF000000;
							b += 4; // Don't need to decode alpha.
							continue;
						}

						int rgba = (row[(b++)] & 0xFF) << 16 | (row[(b++)] & 0xFF) << 8 | row[(b++)] & 0xFF;

						rgba |= (row[(b++)] ^ 0xFF) << 24;

						pixels[a] = rgba;
					}
					break;
				}
				for (; a < maxa; a += wmul) {
					// Samples are two bytes, and only each high byte is kept; a zero alpha high
					// byte makes the pixel fully transparent.
					if (row[b + 6] == 0) {
						pixels[a] = 0xFF000000;
						b += 8; // Don't need to decode alpha.
						continue;
					}

					int rgba = (row[(b++)] & 0xFF) << 16;
					b++;

					rgba |= (row[(b++)] & 0xFF) << 8;
					b++;

					rgba |= row[(b++)] & 0xFF;
					b++;

					rgba |= (row[(b++)] ^ 0xFF) << 24;
					b++;

					pixels[a] = rgba;
				}
				break;
			}

			case 4: // gray alpha
			{
				if (bitDepth == 8) {
					for (; a < maxa; a += wmul) {
						if (row[b + 1] == 0) {
							pixels[a] = 0xFF000000;
							b += 2; // Don't need to decode alpha.
							continue;
						}

						int gray = row[(b++)] & 0xFF;
						pixels[a] = gray | (gray << 16 | gray << 8) | ((row[(b++)] ^ 0xFF) & 0xFF) << 24;
					}
					break;
				}
				for (; a < maxa; a += wmul) {
					if (row[b + 2] == 0) {
						pixels[a] = 0xFF000000;
						b += 4; // Don't need to decode alpha.
						continue;
					}

					int gray = row[(b++)] & 0xFF;
					b++;

					int grayAlpha = gray | (gray << 16 | gray << 8) | ((row[(b++)] ^ 0xFF) & 0xFF) << 24;
					b++;

					pixels[a] = grayAlpha;
				}
				break;
			}

			case 3: // Indexed color.
			{
				if (bitDepth == 8) {
					for (; a < maxa; a += wmul) {
						pixels[a] = palette[(row[(b++)] & 0xFF)];
					}
					break;
				}

				// Packed values come from the high bits down: at depth 2 the shifts are 6, 4, 2,
				// 0, then a new byte loads. The mask drops sign bits from the signed byte.
				int mask = (1 << bitDepth) - 1;
				int bit = 0;
				int n = 0;
				for (; a < maxa; a += wmul) {
					if (bit <= 0) {
						n = row[(b++)];
						bit = 8 - bitDepth;
					} else {
						bit -= bitDepth;
					}

					pixels[a] = palette[n >> bit & mask];
				}

				break;
			}

			case 2: // RGB
			{
				if (bitDepth == 8) {
					for (; a < maxa; a += wmul) {
						int rgb = (row[b++] & 0xFF) << 16 | (row[b++] & 0xFF) << 8 | row[b++] & 0xFF;

						if (rgb == transparentColor) {
							pixels[a] = 0xFF000000;
						} else {
							pixels[a] = rgb;
						}
					}

					break;
				}

				for (; a < maxa; a += wmul) {
					int r = (row[b++] & 0xFF) << 8 | row[b++] & 0xFF;

					int g = (row[b++] & 0xFF) << 8 | row[b++] & 0xFF;

					int bl = (row[b++] & 0xFF) << 8 | row[b++] & 0xFF;

					// The key is compared on all 16 bits per channel, but the output keeps each
					// channel's high byte.
					if ((r == this.transparentRed) && (g == transparentGreen) && (bl == this.transparentBlue)) {
						pixels[a] = 0xFF000000;
					} else {
						pixels[a] = r << 8 & 0xFF0000 | g & 0xFF00 | bl >> 8;
					}
				}
				break;
			}

			case 0: {
				switch (bitDepth) {
				case 16:
					for (; a < maxa; a += wmul) {
						// Gray 0xABCD is compared on all 16 bits and written as 0xABABAB.
						int gray = (row[b++] & 0xFF) << 8 | row[b++] & 0xFF;

						if (gray == transparentColor) {
							pixels[a] = 0xFF000000;
						} else {
							pixels[a] = gray << 8 & 0xFF0000 | gray & 0xFF00 | gray >> 8 & 0xFF;
						}
					}
					break;
				case 8:
					for (; a < maxa; a += wmul) {
						int gray = row[b++] & 0xFF;

						if (gray == transparentColor) {
							pixels[a] = 0xFF000000;
						} else {
							pixels[a] = gray << 16 | gray << 8 | gray;
						}
					}
					break;

				default:
					int mask = (1 << bitDepth) - 1;
					int bit = 0;
					int n = 0;
					for (; a < maxa; a += wmul) {
						if (bit <= 0) {
							n = row[(b++)];
							bit = 8 - bitDepth;
						} else {
							bit -= bitDepth;
						}
						int gray = n >> bit & mask;

						if (gray == transparentColor) {
							pixels[a] = 0xFF000000;
						} else {
							// Replicate the low-depth sample to fill 8 bits.
							int multipliedbitDepth;
							// Repeats the sample until it fills 8 bits: at depth 2 the value 2
							// becomes 0xAA after three shifts, and at depth 1 the value 1 becomes
							// 0xFF.
							for (multipliedbitDepth = bitDepth; multipliedbitDepth < 8; multipliedbitDepth += bitDepth) {
								gray |= gray << bitDepth;
							}
							pixels[a] = gray << 16 | gray << 8 | gray;
						}
					}
					break;
				}
				break;
			}
			}
		}
	}

	int getWidth() {
		return width;
	}

	int getHeight() {
		return height;
	}

	/**
	 * Returns the internal array, which is null until a header is read.
	 */
	int[] getPixels() {
		return pixels;
	}

	/**
	 * These static wrappers let outside code call the private readers; failures are rethrown
	 * unchanged without being declared.
	 */
	static void verifyCrcOf(PngDecoder decoder, int n) {
		try {
			decoder.verifyCrc(n);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	static int readChunkLengthOf(PngDecoder decoder) {
		try {
			return decoder.readChunkLength();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	static int chunkLengthOf(PngDecoder decoder) {
		return readChunkLengthOf(decoder);
	}

	static int readIntOf(PngDecoder decoder) {
		try {
			return decoder.readInt();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Returns whichever array readFully last installed, which may be longer than 32768.
	 */
	static byte[] bufferOf(PngDecoder decoder) {
		return decoder.buffer;
	}

	static void readFullyOf(PngDecoder decoder, int len) {
		try {
			decoder.readFully(len);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because the cast to T is erased, the original throwable is thrown as is; the return type
		// lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
