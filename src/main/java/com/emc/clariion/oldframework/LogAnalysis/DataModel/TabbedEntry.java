/*
 * Holds one tab-separated log line as an Entry whose getters index a column array: 0 SP id, 2
 * date/time, 3 device, 4 key, 5 message, 6-8 extended statuses and 9 annotation. create splits a
 * line, and the constructor hands the array to setFields, which fills blanks, decodes the statuses
 * and picks up the annotation. toString rebuilds an aligned text line from the columns. An
 * annotation is kept both in the array, when it has a column 9, and in a field, and each one
 * becomes a single slavedEntry display row.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

import java.util.Vector;

public class TabbedEntry extends Entry {
    String[] fields;
    String annotate;

    private int colorIndex[] = { -1, -1 };
    private boolean marked = false;
    private boolean windowed = false;
    /**
     * Three decoded extended statuses; -1 marks a status whose column was absent.
     */
    private long extendedStatus[] = new long[3];

    public void setFields(String[] fields) {
        // Assigned first because setAnnotate below builds a slavedEntry, which reads the SP id and
        // key through this array.
        this.fields = fields;

        int noFields = fields.length;

        // A null SP id becomes a space and a null date/time becomes nine spaces, the width
        // toString pads that column to.
        if (fields[0] == null) {
            fields[0] = " ";
        }

        if (fields[2] == null) {
            fields[2] = "         ";
        }

        // extended status
        if (noFields <= 6) {
            // Six or fewer columns means there are no status columns at all.
            extendedStatus[2] = extendedStatus[1] = extendedStatus[0] = -1;
        } else {
            for (int i = 0; i < 3; i++) {
                // With 7 or 8 columns only some statuses exist; for example, 8 columns decodes
                // columns 6 and 7 and sets slot 2 to -1 with a console notice.
                if (i + 6 < noFields) {
                    extendedStatus[i] = Entry.decodeNumber(fields[6 + i]);
                } else {
                    extendedStatus[i] = -1;
                    System.out.println("Missing " + i + " extended status: " + this.toString());
                }
            }
            // annotate
            if ((noFields > 9) && (fields[9] != null) && (fields[9].length() > 0)) {
                // Only reached with more than six columns; a tenth, non-empty column becomes the
                // annotation.
                setAnnotate(fields[9]);
            }
        }

    }

    public TabbedEntry(String[] fields) {
        super(fields[0].charAt(0), fields[4]);
        setFields(fields);

    }

    @Override
    public char getSpId() {
        return fields[0].charAt(0);
    }

    @Override
    public char[] getDateArray() {
        return fields[2].toCharArray();
    }

    @Override
    public char[] getTimeArray() {
        return fields[2].toCharArray();
    }

    @Override
    public String getDevice() {
        return fields[3];
    }

    @Override
    public String getKeyValue() {
        return fields[4];
    } // keyValue

    @Override
    public String getMessage() {
        return fields[5];
    } // message

    @Override
    public String toString() {
        int noFields = fields.length;
        StringBuffer buf = new StringBuffer();

        buf.append(fields[0]);
        buf.append(' ');

        buf.append(fields[2]);
        // pad to 9
        if (fields[2].length() < 9) {
            // Pads the date/time column to 9 characters so the device column lines up; for
            // example, a 5-character value gets 4 spaces.
            for (int i = 0; i < 9 - fields[2].length(); i++) {
                buf.append(' ');
            }
        }
        buf.append(' ');

        buf.append(fields[3]);
        // pad to 18
        if (fields[3].length() < 18) {
            // The device column is padded to 18 characters in the same way.
            for (int i = 0; i < 18 - fields[3].length(); i++) {
                buf.append(' ');
            }
        }
        buf.append(' ');

        // Column 1 is left out; every column from 4 on, statuses and annotation included, is
        // written with one trailing space.
        for (int i = 4; i < noFields; i++) {
            buf.append(fields[i]);
            buf.append(' ');
        }
        return new String(buf);
    }

    @Override
    public String getText() {
        return toString();
    }

    @Override
    public long getExtendedStatus(int which) {
        return extendedStatus[which - 1];
    }

    /**
     * Leaves fields null, so setFields must run before any getter or toString.
     */
    public TabbedEntry() {
    }

    static public TabbedEntry create(String string) {
        // String.split drops trailing empty strings, so empty trailing columns lower the count
        // that setFields compares against 6 and 9.
        String[] fields = string.split("\t");

        return new TabbedEntry(fields);
    }

    @Override
    public void setAnnotate(String annotate) {

        // Writes index 9 when the fields array has it; the annotation is also kept in annotate.
        this.annotate = annotate;
        if (fields.length > 9) {
            fields[9] = annotate;
        }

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
        // Prefers column 9, which setAnnotate keeps in step with the annotate field.
        return fields.length > 9 ? fields[9] : annotate;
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
