/*
 * Represents the extra display row an entry creates for its annotation: it carries only the
 * formatted message text and points back to its parent Entry. Reads of mark, window, color and
 * annotation go to the parent. The matching setters do nothing, except setAnnotate, which is
 * forwarded. isValid returns false.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

public class slavedEntry extends Entry {
    String message;

    Entry parent;

    public slavedEntry(Entry parent, String message) {
        // The parent's SP id and key must already be readable, because both are read here.
        super(parent.getSpId(), parent.getKeyValue());
        this.parent = parent;
        this.message = message;
    }

    @Override
    public char[] getDateArray() {
        throw new UnsupportedOperationException("Method getDateArray() not yet implemented.");
    }

    @Override
    public char getSpId() {
        return parent.getSpId();
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Device, time, key value and extended status all throw UnsupportedOperationException for this
     * type, so only the message text and the parent-backed state can be read from it.
     */
    @Override
    public String getDevice() {
        throw new UnsupportedOperationException("Method getDevice() not valid for this object.");
    }

    @Override
    public char[] getTimeArray() {
        throw new UnsupportedOperationException("Method getTimeArray() not valid for this object.");
    }

    @Override
    public String getKeyValue() {
        throw new UnsupportedOperationException("Method getKeyArray() not valid for this object.");
    }

    @Override
    public long getExtendedStatus(int which) {
        throw new UnsupportedOperationException("Method getExtendedStatus() not valid for this object.");
    }

    @Override
    public String toString() {
        return message;
    }

    @Override
    public String getText() {
        return message;
    }

    @Override
    public void setAnnotate(String annotate) {
        // Forwarded, so the parent replaces its display list with a new annotation row.
        parent.setAnnotate(annotate);
    }

    @Override
    public boolean isValid() {
        // false sets annotation rows apart from parsed log entries.
        return false;
    }

    @Override
    public String getAnnotate() {
        return parent.getAnnotate();
    }

    @Override
    public void setMarked(boolean mark) {
        // ignored because it's handled by the parent
    }

    @Override
    public boolean getMarked() {
        return parent.getMarked();
    }

    @Override
    public void setWindowed(boolean mark) {
        // ignored because it's handled by the parent
    }

    @Override
    public boolean getWindowed() {
        return parent.getWindowed();
    }

    @Override
    public void setColorIndex(int which, int color) {
        // ignored because it's handled by the parent
    }

    @Override
    public int getColorIndex(int which) {
        return parent.getColorIndex(which);
    }

}
