/*
 * Recognizes one named block of a line-oriented report using regex header patterns and an optional
 * unique-id pattern. matches() is fed one line at a time. The first header hit returns
 * PARTIAL_MATCH when a unique id is still required and TOTAL_MATCH otherwise. A later header hit
 * returns NEW_PARTIAL_MATCH, and a unique-id hit returns TOTAL_MATCH. After a TOTAL_MATCH the used
 * flag makes every later line return NO_MATCH until setUsed(false), so each block is announced at
 * most once. matchState keeps the last recorded answer for GetAllConverter.getBlocksMatchState.
 */
package com.emc.clariion.capdata.GetAllConverter;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetAllBlock {

    private boolean used = false;
    private String name = "";
    private Pattern uniqueId = null;
    private Vector<Pattern> headersVector = new Vector<Pattern>();
    private boolean headerMatched = false;
    /**
     * Starts true and is cleared when a unique id is set. A unique-id hit in matches() sets it
     * again.
     */
    private boolean idMatched = true;
    /**
     * Not updated on the final fall-through of matches(), so after a plain PARTIAL_MATCH return it
     * still holds the earlier header-hit state.
     */
    private int matchState = NO_MATCH;
    public final static int NO_MATCH = 0;
    public final static int PARTIAL_MATCH = 1;
    public final static int NEW_PARTIAL_MATCH = 2;
    public final static int TOTAL_MATCH = 3;

    /**
     * Sets the title of the block.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets a pattern that uniquely identifies the block.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = Pattern.compile(uniqueId);
        idMatched = false;
    }

    /**
     * Sets the vector containing patterns of type String that identify the block headers.
     */
    public void setHeadersVector(Vector<String> headersVector) {
        // Compiled patterns are appended to any already present, so repeated calls add to the
        // header list and never replace it.
        Pattern pattern;
        String tempString;
        int size = headersVector.size();
        for (int i = 0; i < size; i++) {
            tempString = headersVector.get(i);
            pattern = Pattern.compile(tempString);
            this.headersVector.add(pattern);
        }
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setMatchState(int matchState) {
            this.matchState = matchState;
    }

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        if (null == uniqueId) {
            return null;
        }
        return uniqueId.pattern();
    }

    public Vector<Pattern> getHeadersVector() {
        return headersVector;
    }

    public boolean isUsed() {
        return used;
    }

    public int getMatchState() {
            return matchState;
    }

    public GetAllBlock() {
            //nothing to do
    }

    public GetAllBlock(String name) {
        this.name = name;
    }

    public GetAllBlock(String name, Vector<String> headersVector) {
        this(name);
        setHeadersVector(headersVector);

    }

    public GetAllBlock(String name, Vector<String> headersVector, String uniqueId) {
        this(name, headersVector);
        setUniqueId(uniqueId);
    }

    public int matches(String line) {

        if (used) {
            matchState = NO_MATCH;
                return NO_MATCH;
        }

        // The key is the trimmed text before the first colon plus ":", or the whole trimmed line
        // when there is no colon; for example, "  Serial No:  1234" gives "Serial No:".
        String key = line.trim();
        if (line.indexOf(":") > -1) {
          String[] values = line.split(":", 2);
          key = values[0].trim();
          key += ":";
        }

        //If Headers Vector is empty matching is unnecessary.
        for (Pattern p : headersVector) {
                Matcher m = p.matcher(key);
                if (m.find()) {
                    // headerMatched is never cleared in this class, so once set, every later
                    // header hit reports NEW_PARTIAL_MATCH.
                    if (headerMatched) {
                        matchState = NEW_PARTIAL_MATCH;
                        return NEW_PARTIAL_MATCH;
                    }  else {
                        headerMatched = true;
                        if (uniqueId != null) {
                                matchState = PARTIAL_MATCH;
                                return PARTIAL_MATCH;
                        }   else {
                            matchState = TOTAL_MATCH;
                            used = true;
                            return TOTAL_MATCH;

                        }
                    }
                }
        }

        // The unique id is tested against the same key, so for "Serial No: 1234" only "Serial No:"
        // is searched and a pattern aimed at the value will not match.
        if (uniqueId != null) {
            Matcher m = uniqueId.matcher(key);
            if (m.find()) {
                idMatched = true;
                used = true;
                matchState = TOTAL_MATCH;
                return TOTAL_MATCH;
            }
        }

        if (headerMatched)
                return PARTIAL_MATCH;
        else
                return NO_MATCH;

    }

    /**
     * Prints the name, then each header pattern, then the unique-id pattern if set, to standard
     * output with fixed indents.
     */
    public void displayValues() {
        System.out.println("    " + getName());
        Pattern tempHeaderString;
        int size = headersVector.size();
        for (int i = 0; i < size; i++) {
                    tempHeaderString = headersVector.get(i);
            System.out.println("        " + tempHeaderString.pattern());
        }
        if (uniqueId != null) {
            System.out.println("     " + getUniqueId());
        }
    }

}
