/*
 * Reads bit fields from a byte array, most significant bit first, starting at a given index. Each
 * readBits call resumes where the previous one stopped, so fields must be read in stream order.
 */
package RalriTia;

class BitReader {

    private byte[] data;
    private int position;
    /**
     * Count of unread low bits still left in data[position]. When it reaches 0, the next call
     * first moves on to the following byte.
     */
    private int bitsLeft;

    BitReader(byte[] bytes, int start) {
        this.data = bytes;
        this.position = start;
        this.bitsLeft = 8;
    }

    int readBits(int count) {
        boolean flag = Layer.flowFlag;
        if (bitsLeft == 0) {
            bitsLeft = 8;
            position++;
        }
        if (bitsLeft >= count) {
            // The field fits in the current byte. Shift its top bits down and mask them to count
            // bits. For example, with bitsLeft 8 and count 3, this yields bits 7..5.
            int result = (data[position] >> (bitsLeft - count)) & 0xff & (0xff >> (8 - count));
            bitsLeft -= count;
            return result;
        }
        // The field crosses a byte boundary. Take the rest of this byte, then whole bytes, then
        // the top bits of one more byte. For example, bitsLeft 3 and count 5 take 3 low bits here,
        // then 2 bits from the next byte, which leaves bitsLeft at 6.
        int result = data[position++] & 0xff & (0xff >> (8 - bitsLeft));
        count -= bitsLeft;
        // with the flag set, the first whole byte is taken before the bound check
        boolean skipCheck = flag;
        while (skipCheck || count >= 8) {
            skipCheck = false;
            result <<= 8;
            result |= data[position++] & 0xff;
            count -= 8;
        }
        bitsLeft = 8 - count;
        if (count > 0) {
            result <<= count;
            result |= ((data[position] >> bitsLeft) & 0xff) & (0xff >> bitsLeft);
        }
        return result;
    }
}
