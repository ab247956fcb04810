/*
 * Holds SAN Copy limits and buffer defaults together with a list of copy sessions, and builds the
 * XmlField tree that fills them from XML. getCapSanCopyField returns a "SanCopy" field with four
 * numeric subfields, which parse their text into the int setters. It also has a "Sessions" field
 * that nests the session field from CapSanCopySession. The root field does not create an object;
 * it reuses the instance that CapSp.getSanCopy returns, so sessions read from XML build up in that
 * instance's vector through addSession.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSanCopy {

    /**
     * -1 means the value was never read; it stays -1 when the XML has no matching element.
     */
    private int maxConcurrentSessions = -1;
    private int checkpointInterval = -1;
    private int defaultBufferNumber = -1;
    private int defaultBufferSize = -1;

    private Vector<CapSanCopySession> sessions = new Vector<CapSanCopySession>();

    public int getMaxConcurrentSessions() {
        return maxConcurrentSessions;
    }

    public int getCheckpointInterval() {
        return checkpointInterval;
    }

    public int getDefaultBufferNumber() {
        return defaultBufferNumber;
    }

    public int getDefaultBufferSize() {
        return defaultBufferSize;
    }

    public void setMaxConcurrentSessions(int value) {
        this.maxConcurrentSessions = value;
    }

    public void setCheckpointInterval(int value) {
        this.checkpointInterval = value;
    }

    public void setDefaultBufferNumber(int value) {
        this.defaultBufferNumber = value;
    }

    public void setDefaultBufferSize(int value) {
        this.defaultBufferSize = value;
    }

    /**
     * Returns the live vector, not a copy, so a caller that changes it changes this object's
     * sessions.
     */
    public Vector<CapSanCopySession> getSessions() {
        return sessions;
    }

    public void addSession(CapSanCopySession session) {
        sessions.add(session);
    }

    /**
     * Creates a session without adding it to sessions; the XML Session field adds it through
     * addSession only when its element ends.
     */
    public CapSanCopySession newSession() {
        return new CapSanCopySession();
    }

    public static XmlField getCapSanCopyField() {

        // Initialize fields
        XmlField SanCopyField = new XmlField("SanCopy") {

            // Returns the CapSanCopy that the parent CapSp already holds instead of creating one;
            // the subfields below cast their parent to CapSanCopy, so this is the object they
            // write into.
            public Object allocate(Object parent) {
                return ((CapSp)parent).getSanCopy();
            }

            public void store(Object parent, String value) {}

        };

        SanCopyField.addSubField(new XmlField("MaxConcurrentSessions") {

            public Object allocate(Object parent) {
                return null;
            }

            // Integer.parseInt throws NumberFormatException on text such as "" or "12 " with a
            // trailing space, so the element must hold a plain decimal integer.
            public void store(Object parent, String value) {
                ((CapSanCopy)parent).setMaxConcurrentSessions(Integer.parseInt(value));
            }

        });

        SanCopyField.addSubField(new XmlField("CheckpointInterval") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSanCopy)parent).setCheckpointInterval(Integer.parseInt(value));
            }

        });

        SanCopyField.addSubField(new XmlField("DefaultBufferNumber") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSanCopy)parent).setDefaultBufferNumber(Integer.parseInt(value));
            }

        });

        SanCopyField.addSubField(new XmlField("DefaultBufferSize") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSanCopy)parent).setDefaultBufferSize(Integer.parseInt(value));
            }

        });

        XmlField CapSanCopySessions = new XmlField("Sessions") {

            // Passes the CapSanCopy through unchanged; the nested Session field casts its parent
            // to CapSanCopy to call newSession and addSession on it.
            public Object allocate(Object parent) {
               return parent;
            }

            public void store(Object parent, String value) {}

        };

        CapSanCopySessions.addSubField(CapSanCopySession.getCapSanCopySessionField());

        SanCopyField.addSubField(CapSanCopySessions);

        return SanCopyField;
    }

}
