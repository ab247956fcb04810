/*
 * Parses filter expressions into LogFilter trees and collects the log entries each filter matches,
 * for display. createInstance tries a fixed order of regular expressions and builds one concrete
 * subclass, recursing for count and compound expressions, and it sets the owning LogFilterSet on
 * each filter it builds. Callers run match over entries; each match is appended to the filter's
 * own list when the global recordMatches flag is on. selectedToList later writes a header with the
 * count, followed by those entries. clear empties the list between runs, and the delimiter and
 * header filters only change settings on the LogFilterSet and output nothing.
 */
package com.emc.clariion.oldframework.LogAnalysis.filtering;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.HiliteEntry;
import com.emc.clariion.oldframework.LogAnalysis.SplatDisplayObject;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LogFilter {
    /**
     * Shared by every filter instance; when it is false, match still returns its result but
     * nothing is stored.
     */
    private static boolean recordMatches = true;

    /**
     * Set only by createInstance; selectedToList reads it when there are no matches.
     */
    private LogFilterSet parent;

    private Vector matches = new Vector(); // list of entry

    // matches: used fo analyze

    private String value;

    /**
     * Lines shown above the count header; null means there are none.
     */
    private Vector comments = null;

    /**
     * false shows only the header and count, as CountFilter uses it.
     */
    private boolean analyzeDisplayMatches = true;

    public LogFilter(String value) {
        this.value = value;
    }

    public LogFilter() {
    }

    public abstract boolean match(Entry entry);

    public String getValue() {
        return value;
    }

    public Vector getMatches() {
        return matches;
    }

    public void clear(SplatDisplayObject d) {
        matches.clear();
    }

    public Vector getComments() {
        return comments;
    }

    public void setComments(Vector comments) {
        this.comments = comments;
    }

    public void setAnalyzeDisplayMatches(boolean analyze) {
        this.analyzeDisplayMatches = analyze;
    }

    public static boolean setRecordMatches(boolean record) {
        // Returns the previous setting so a caller can restore it after a run.
        boolean temp = recordMatches;
        recordMatches = record;
        return temp;
    }

    /**
     * record a matching log entry for each analyzing result entry
     * 
     * @param entry matching entry
     */
    public void recordMatch(Entry entry) {

        if (LogFilter.recordMatches) {
            getMatches().addElement(entry);

        }
    } // recordMatch

    private void processDelimiter(EntryListModel list) {
        // Without a parent, no delimiter lines are written.
        if (parent != null) {
            parent.processDelimiter(list);
        }
    }

    private void addAnalyzeHeader(EntryListModel list) {
        // The header is a delimiter, the comment lines, a line such as "key(35): count 3" and then
        // another delimiter.
        processDelimiter(list);

        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                list.addElement(HiliteEntry.create((String) comments.get(i)));
            }
        }

        list.addElement(HiliteEntry.create(getValue() + ": count " + matches.size()));
        processDelimiter(list);
    }

    /*
     * display the log entry in this filter's result node in the browser
     */
    public void selectedToList(EntryListModel list) {

        // With no matches, the header still appears when the parent set asks for headers always;
        // the parent is only consulted in that case.
        if ((matches.size() > 0) || (parent.getAlwaysDisplayHeaders())) {
            int size;

            addAnalyzeHeader(list);

            // The header is written even when the entries are suppressed, so a count-only filter
            // still shows its total.
            if (analyzeDisplayMatches == true) {
                size = matches.size();
                //
                // write out matches
                //

                for (int i = 0; i < size; i++) {
                    list.addElement(matches.elementAt(i));
                }
            }
        }
    } // selectedToList

    /**
     * simple key in log entry e.g. key 35, keyValue 40, sp b, device LUN 10
     */
    public static class KeyFilter extends LogFilter {
        /**
         * Parsed as hexadecimal, so key(35) compares against 0x35, which is 53.
         */
        long key;

        public KeyFilter(String keyStr) {
            super("key(" + keyStr + ")");
            key = Long.parseLong(keyStr, 16);
        }

        @Override
        public boolean match(Entry entry) {
            boolean match = entry.isKey(key);
            if (match) {
                recordMatch(entry);
            }

            return match;
        }

    } // KeyFilter

    /**
     * masked keys in log entries
     */

    public static class MaskedKeyFilter extends LogFilter {
        private long key;

        private long mask;

        public MaskedKeyFilter(String string) {
            super("key(&" + string + ")");
            key = Long.parseLong(string, 16);

            // Counts the run of 1 bits at the low end of the key, stopping at the first 0 bit.
            int counter = 0;
            for (int i = 0; i < 32; i++) {
                if (((1 << i) & key) == (1 << i)) {
                    counter++;
                } else {
                    break;
                }
            }

            mask = 0;
            for (int i = 0; i < counter; i++) {
                mask |= (1 << i);
            }

            // Inverts the run so those low bits are ignored. Key 10F has four low 1 bits, the mask
            // clears them, and any entry key from 0x100 to 0x10F matches. A key ending in an even
            // digit gets no ignored bits and must match exactly.
            mask = 0xffffffffffffffffl ^ mask;
        }

        @Override
        public boolean match(Entry entry) {
            boolean match;

            long masked = entry.getKey() & mask;

            match = (masked == (key & mask));

            if (match) {
                recordMatch(entry);
            }

            return match;
        }
    }

    public static class RangeKeyFilter extends LogFilter {
        private long key1;

        private long key2;

        public RangeKeyFilter(String string1, String string2) {
            super("key(" + string1 + "-" + string2 + ")");

            key1 = Long.parseLong(string1, 16);
            key2 = Long.parseLong(string2, 16);

            // The bounds are swapped when given high-first, so key(40-10) covers 0x10 through
            // 0x40, both ends included.
            if (key1 > key2) {
                long temp = key1;
                key1 = key2;
                key2 = temp;
            }

        }

        @Override
        public boolean match(Entry entry) {
            boolean match;
            long compareValue = entry.getKey();

            match = (key1 <= compareValue && compareValue <= key2);
            if (match) {
                recordMatch(entry);
            }

            return match;

        }

    }

    public static class ExtendedStatusFilter extends LogFilter {
        private int statusIndex;

        private long value;

        public ExtendedStatusFilter(int _statusIndex, String input) {
            super("ExtendedStatus" + _statusIndex + "(" + input + ")");
            this.statusIndex = _statusIndex;
            try {
                value = Long.parseLong(input, 16);
            } catch (NumberFormatException nf) {
                // An unparsable value becomes -1, the same value TabbedEntry stores for an absent
                // status.
                value = -1;
                System.out.println("Inalid input: " + input);
            }

        }

        @Override
        public boolean match(Entry entry) {
            boolean match;

            // statusIndex is 1-based, as the entry getters expect.
            match = (value == entry.getExtendedStatus(statusIndex));

            if (match) {
                recordMatch(entry);
            }

            return match;
        }
    }

    public static class MessageFilter extends LogFilter {
        private String regex;

        private Pattern pattern;

        public MessageFilter(String _string) {
            super("message(" + _string + ")");
            this.regex = _string;
            pattern = Pattern.compile(_string);
        }

        @Override
        public boolean match(Entry entry) {
            // find looks for the pattern anywhere in the message; the whole message need not
            // match.
            Matcher match = pattern.matcher(entry.getMessage());
            boolean matchResult = match.find();

            if (matchResult == true) {
                recordMatch(entry);
            }

            return matchResult;
        }

    }

    public static class DeviceFilter extends LogFilter {
        private String device;

        public DeviceFilter(String _device) {
            super("device(" + _device + ")");
            device = _device;
        }

        @Override
        public boolean match(Entry entry) {
            // Exact, case-sensitive comparison with the whole device text.
            boolean match = device.equals(entry.getDevice());

            if (match) {
                recordMatch(entry);
            }

            return match;
        }
    }

    public static class LogicalAndFilter extends LogFilter {
        private LogFilter left;

        private LogFilter right;

        public LogicalAndFilter(LogFilterSet logFilterSet, String string1, String string2) {
            super(string1 + " && " + string2);

            // Each side is parsed again through createInstance, so each side can itself be a
            // compound expression.
            left = LogFilter.createInstance(logFilterSet, string1, null);
            right = LogFilter.createInstance(logFilterSet, string2, null);

        }

        @Override
        public boolean match(Entry entry) {

            // Short-circuit: the right side runs, and records its own match, only when the left
            // side matched; each side keeps its own list, apart from this one.
            boolean match = left.match(entry) && right.match(entry);
            if (match) {
                recordMatch(entry);
            }
            return match;

        } // match

    } // LogicalAndFilter

    public static class LogicalOrFilter extends LogFilter {
        private LogFilter left;

        private LogFilter right;

        public LogicalOrFilter(LogFilterSet logFilterSet, String string1, String string2) {

            super(string1 + " || " + string2);

            left = LogFilter.createInstance(logFilterSet, string1, null);
            right = LogFilter.createInstance(logFilterSet, string2, null);

        }

        @Override
        public boolean match(Entry entry) {
            // Short-circuit: the right side runs only when the left side did not match.
            boolean match = left.match(entry) || right.match(entry);

            if (match) {
                recordMatch(entry);
            }

            return match;

        } // match
    }

    public static class CountFilter extends LogFilter {
        LogFilter filter;

        public CountFilter(LogFilter _filter) {
            super("Count: " + _filter.getValue());

            // Hides the matched entries, so the output is only the header with the count.
            setAnalyzeDisplayMatches(false);

            this.filter = _filter;
        }

        @Override
        public boolean match(Entry entry) {
            boolean match;
            // The inner filter also records the entry in its own list.
            match = filter.match(entry);

            if (match) {
                recordMatch(entry);
            }

            return match;

        }

    }

    public static class DelimiterFilter extends LogFilter {
        String rest;

        public DelimiterFilter(LogFilterSet logFilterSet, String _rest) {
            super("Delimter: " + _rest);
            this.rest = _rest;

            // "delimiter disabled" turns delimiters off; any other text becomes the delimiter
            // line.
            if (rest.endsWith("disabled")) {
                logFilterSet.setUseDelimiter(false);
            } else {
                logFilterSet.setDelimiter(_rest);
            }

        }

        @Override
        public boolean match(Entry entry) {
            // Matches nothing and writes nothing; its only effect is the setting made in the
            // constructor.
            return false;
        }

        @Override
        public void selectedToList(EntryListModel list) {

        }

    }

    public static class DisplayHeadersFilter extends LogFilter {

        public DisplayHeadersFilter(LogFilterSet logFilterSet) {
            super("displayHeaders always");
            // Makes every filter whose parent is this set show its header even with zero matches.
            logFilterSet.setAlwaysDisplayHeaders(true);

        }

        @Override
        public boolean match(Entry entry) {
            return false;
        }

        @Override
        public void selectedToList(EntryListModel list) {

        }

    }

    public static class NullFilter extends LogFilter {
        public NullFilter(String string) {
            // Holds unrecognized text; it matches nothing, and createInstance attaches no comments
            // to it.
            super("Invalid: " + string);
        }

        @Override
        public boolean match(Entry entry) {
            return false;
        } // match

    } // NullFilter

    private static Pattern simpleKey;

    private static Pattern standardKey;

    private static Pattern maskedKey;

    private static Pattern rangeKey;

    private static Pattern compoundAnd;

    private static Pattern compoundOr;

    private static Pattern standardField;

    private static Pattern count;

    private static Pattern delimiter;

    private static Pattern cap;

    private static Pattern displayheaders;

    static {

        // Bare hex digits such as "35" are read as a key.
        simpleKey = Pattern.compile("\\A\\s*([\\da-fA-F]+)\\s*\\Z");

        // pattern that matches standard key filters, allowing spaces
        // between key and ()
        standardKey = Pattern.compile("\\A\\s*key\\s*\\(\\s*([\\s\\da-fA-F]+)\\s*\\)\\s*\\Z");

        // pattern that matches masked key filters
        // Note, keyfilters could have been embedded into the standardKey
        // filter;
        // keeping maskedKey separate, largely because the trailing
        // elements in
        // a mask are always 0s, whereas these characters are not an
        // element in
        // standard keys. This maskedKey approach allow for a little more
        // foresight
        // into mask syntaxes.
        maskedKey = Pattern.compile("\\A\\s*key\\s*\\(\\s*&\\s*([\\-\\s\\da-fA-F]+)\\s*\\)\\s*\\Z");

        // A hyphen between two hex numbers, as in key(10-40); the standardKey character class
        // excludes '-', so such text reaches this pattern.
        rangeKey = Pattern.compile("\\A\\s*key\\s*\\(\\s*([\\da-fA-F]+)\\s*\\-\\s*([\\da-fA-F]+)\\s*\\)\\s*\\Z");

        // pattern that matches compound expressions
        compoundAnd = Pattern.compile("\\A\\s*(.+)\\s*&&\\s*(.+)\\s*\\Z");
        compoundOr = Pattern.compile("\\A\\s*(.+)\\s*\\|\\|\\s*(.+)\\s*\\Z");

        // pattern that matches name(value) fields, allowing spaces
        // between the name and ()

        standardField = Pattern.compile("\\A\\s*(\\S+)\\s*\\((.+)\\)\\s*\\Z");

        // "count" followed by any other filter expression, which is parsed on its own.
        count = Pattern.compile("\\A\\s*count\\s*(.+)\\Z");

        delimiter = Pattern.compile("\\A\\s*delimiter\\s*(.*)\\s*\\Z");

        // Matches any text whose first word begins with cap or Cap; that word, dots included, is
        // group 1 and the rest is the label.
        cap = Pattern.compile("\\A\\s*([cC]ap[\\.\\S]*)\\s*(.*)\\s*\\Z");

        displayheaders = Pattern.compile("\\A\\s*displayHeaders\\s*always\\Z");
    }

    public static LogFilter createInstance(LogFilterSet logFilterSet, String filterString, Vector comments) {
        Matcher matches;
        LogFilter logFilter;

        // Order matters because earlier patterns win; for example, a cap or count expression is
        // never split at && or ||.
        if ((matches = displayheaders.matcher(filterString)).find()) {
            logFilter = new DisplayHeadersFilter(logFilterSet);
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        if ((matches = cap.matcher(filterString)).find()) {
            String key = matches.group(1);
            String rest = matches.group(2);
            logFilter = new CapFilter(logFilterSet, key, rest);
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        if ((matches = delimiter.matcher(filterString)).find()) {
            String rest = matches.group(1);
            logFilter = new DelimiterFilter(logFilterSet, rest);
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        // 2. pattern match count
        if ((matches = count.matcher(filterString)).find()) {
            // The inner expression gets no comments; only the count filter carries them.
            logFilter = new CountFilter(LogFilter.createInstance(logFilterSet, matches.group(1), null));
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        // 3. pattern match compound filters
        if ((matches = compoundAnd.matcher(filterString)).find()) {
            // The greedy (.+) splits at the last &&, and && is tried before ||, so "a || b && c"
            // becomes And(Or(a, b), c).
            logFilter = new LogicalAndFilter(logFilterSet, matches.group(1), matches.group(2));
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        if ((matches = compoundOr.matcher(filterString)).find()) {
            logFilter = new LogicalOrFilter(logFilterSet, matches.group(1), matches.group(2));
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        // 4. pattern match simple key
        if ((matches = simpleKey.matcher(filterString)).find()) {
            logFilter = new KeyFilter(matches.group(1));
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        // 5. pattern match standard key
        if ((matches = standardKey.matcher(filterString)).find()) {
            // Whitespace inside the parentheses is removed, so key( 3 5 ) means 35.
            logFilter = new KeyFilter(matches.group(1).replaceAll("\\s", ""));
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        // 6. pattern match masked key
        if ((matches = maskedKey.matcher(filterString)).find()) {
            // key(&10F) reaches this point because the standardKey character class has no &.
            logFilter = new MaskedKeyFilter(matches.group(1).replaceAll("\\s", ""));
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        // 7. range key
        if ((matches = rangeKey.matcher(filterString)).find()) {
            logFilter = new RangeKeyFilter(matches.group(1), matches.group(2));
            logFilter.setComments(comments);
            logFilter.parent = logFilterSet;
            return logFilter;
        }

        // 8. pattern match standard field

        if ((matches = standardField.matcher(filterString)).find()) {
            // The name is compared ignoring case, so KEY(35), which the lowercase standardKey
            // pattern misses, still becomes a key filter; unknown names fall through to
            // NullFilter.
            String groupOneString = matches.group(1);

            if (groupOneString.compareToIgnoreCase("key") == 0) {
                logFilter = new KeyFilter(matches.group(2).replaceAll("\\s", ""));
                logFilter.setComments(comments);
                logFilter.parent = logFilterSet;
                return logFilter;
            } else if (groupOneString.compareToIgnoreCase("extendedStatus1") == 0) {
                // The digit in the name selects the 1-based status slot passed to
                // getExtendedStatus.
                logFilter = new ExtendedStatusFilter(1, matches.group(2));
                logFilter.setComments(comments);
                logFilter.parent = logFilterSet;
                return logFilter;
            } else if (groupOneString.compareToIgnoreCase("extendedStatus2") == 0) {
                logFilter = new ExtendedStatusFilter(2, matches.group(2));
                logFilter.setComments(comments);
                logFilter.parent = logFilterSet;
                return logFilter;
            } else if (groupOneString.compareToIgnoreCase("extendedStatus3") == 0) {
                logFilter = new ExtendedStatusFilter(3, matches.group(2));
                logFilter.setComments(comments);
                logFilter.parent = logFilterSet;
                return logFilter;
            } else if (groupOneString.compareToIgnoreCase("message") == 0) {
                logFilter = new MessageFilter(matches.group(2));
                logFilter.setComments(comments);
                logFilter.parent = logFilterSet;
                return logFilter;
            } else if (groupOneString.compareToIgnoreCase("device") == 0) {
                logFilter = new DeviceFilter(matches.group(2));
                logFilter.setComments(comments);
                logFilter.parent = logFilterSet;
                return logFilter;
            }
        }

        // 9. Invalid filter

        logFilter = new NullFilter(filterString);
        // No comments are attached here, unlike every other branch.
        logFilter.parent = logFilterSet;
        return logFilter;

    }
}
