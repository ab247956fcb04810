/*
 * Parses a label into a name, two flag bits and an integer value. The constructor repeatedly
 * strips either of two case-insensitive suffixes from the end, setting bit 1 or bit 2 for each. It
 * then splits off a value after the first '|'. toString rebuilds the name with the suffixes for
 * any set bits.
 */
package RalriTia;

class FlaggedName {

    String name;
    int flags;
    int value;
    /**
     * Index 0 is the suffix tied to flag bit 1 and index 1 the suffix tied to bit 2. Both the
     * constructor and toString use them.
     */
    private static final String[] strings;

    static {
        String[] array = new String[2];
        char[] characters = "".toCharArray();
        for (int i = 0; i < characters.length; i++) {
            characters[i] = (char) (characters[i] ^ switch (i % 5) {
                case 0 -> 72;
                case 1 -> 112;
                case 2 -> 51;
                case 3 -> 110;
                default -> 44;
            });
        }
        array[0] = new String(characters).intern();
        characters = "".toCharArray();
        for (int i = 0; i < characters.length; i++) {
            characters[i] = (char) (characters[i] ^ switch (i % 5) {
                case 0 -> 72;
                case 1 -> 112;
                case 2 -> 51;
                case 3 -> 110;
                default -> 44;
            });
        }
        array[1] = new String(characters).intern();
        strings = array;
    }

    FlaggedName(String label, int fallback, int baseFlags) {
        boolean flag = Layer.flowFlag;
        value = fallback;
        flags = baseFlags;
        // With the flag clear, this loops until neither suffix matches, so the suffixes may come
        // in any order or repeat. A label shorter than the region gives a negative offset, and
        // regionMatches then returns false.
        do {
            if (label.regionMatches(true, label.length() - 5, FlaggedName.strings[0], 0, 5)) {
                label = label.substring(0, label.length() - 5).trim();
                flags |= 1;
                if (!flag) {
                    continue;
                }
            }
            if (!label.regionMatches(true, label.length() - 7, FlaggedName.strings[1], 0, 7)) {
                break;
            }
            label = label.substring(0, label.length() - 7).trim();
            flags |= 2;
        } while (!flag);
        // Suffixes are stripped before this split, so they must come after any "|value" part. When
        // a '|' is present, the parsed number replaces fallback. StringUtil.parseInt gets 0 as its
        // second argument.
        int pipePos = label.indexOf('|');
        if (pipePos != -1) {
            value = StringUtil.parseInt(label.substring(pipePos + 1), 0);
            label = label.substring(0, pipePos).trim();
        }
        name = label;
    }

    /**
     * ORs the flags in rather than replacing them, so bits already set stay set.
     */
    void setNameFlags(String label, int baseFlags) {
        name = label;
        flags |= baseFlags;
    }

    /**
     * Appends the suffixes in a fixed order, bit 1 before bit 2, whatever order they were parsed
     * in.
     */
    public String toString() {
        String result = name;
        if ((flags & 0x1) != 0) {
            result = new StringBuffer(String.valueOf(result)).append(strings[0]).toString();
        }
        if ((flags & 0x2) != 0) {
            result = new StringBuffer(String.valueOf(result)).append(strings[1]).toString();
        }
        return result;
    }
}
