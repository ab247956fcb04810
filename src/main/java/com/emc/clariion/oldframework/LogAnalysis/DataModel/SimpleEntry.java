/*
 * Wraps one line of a fixed-width log dump as an Entry and reads each field from fixed character
 * columns of the unchanged line: SP id at column 0, date/time at 8-25, device at 26-41, key at
 * 41-49 and message from 50 on. The extended statuses are parsed once in the constructor.
 * Annotation, mark, window and two color slots are display state kept per entry, and setting an
 * annotation replaces the display list with a single slavedEntry row.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

import java.util.Vector;

public class SimpleEntry extends Entry {
    private String originalString;
    private String annotate;
    private boolean marked = false;
    private boolean windowed = false;
    /**
     * Two color slots, indexed 0 and 1; -1 means no color has been set for that slot.
     */
    private int colorIndex[] = { -1, -1 };
    private long extendedStatus[];

    /**
     * @param string -
     * 
     * Note, this format is built to handle a fixed-width log dump format.
     * 
     * Note the width of each of the fields. It is rather important to the code
     * below.
     */
    public SimpleEntry(String string) {
        // The line must be at least 49 characters long or subSequence throws; the key text in
        // columns 41-49 is trimmed before it is handed to the superclass.
        super(string.subSequence(0, 1).charAt(0), string.subSequence(41, 49).toString().trim());
        originalString = string;
        extendedStatus = Entry.parseExtendedStatus(string);
    }

    public SimpleEntry(String string, String comment) {
        this(string);

        // A null comment leaves the entry without an annotation or annotation row.
        if (comment != null) {
            setAnnotate(comment);
        }

    }

    @Override
    public char getSpId() {
        return (getSubString(originalString, 0, 1))[0];
    }

    @Override
    public char[] getDateArray() {
        return getSubString(originalString, 8, 25);
    }

    @Override
    public char[] getTimeArray() {
        return getSubString(originalString, 8, 25);
    }

    @Override
    public String getDevice() {
        return new String(getSubString(originalString, 26, 41));
    }

    /* keys are in the range 41-49. This is kind of unclean */
    @Override
    public String getMessage() {
        // Reads from column 50 of the whole line, one past the key columns, and trims the padding.
        return getText().substring(50).trim();
    }

    @Override
    public String getKeyValue() {
        return new String(getSubString(originalString, 41, 49));
    }

    @Override
    public String toString() {
        return originalString;
    }

    @Override
    public String getText() {
        return originalString;
    }

    @Override
    public long getExtendedStatus(int which) {
        // which is 1-based, so 1 reads slot 0 of the parsed statuses.
        return extendedStatus[which - 1];
    }

    @Override
    public void setAnnotate(String annotate) {
        this.annotate = annotate;

        // A fresh one-element list replaces any earlier annotation row instead of adding another
        // one.
        Vector list = new Vector(1);
        list.add(new slavedEntry(this, formatAnnotation(annotate)));
        setDisplayList(list);

    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getAnnotate() {
        return annotate;
    }

    @Override
    public void setMarked(boolean mark) {
        this.marked = mark;
    }

    @Override
    public boolean getMarked() {
        return marked;
    }

    @Override
    public void setWindowed(boolean mark) {
        this.windowed = mark;
    }

    @Override
    public boolean getWindowed() {
        return windowed;
    }

    @Override
    public void setColorIndex(int which, int color) {
        this.colorIndex[which] = color;
    }

    @Override
    public int getColorIndex(int which) {
        return this.colorIndex[which];
    }
}
