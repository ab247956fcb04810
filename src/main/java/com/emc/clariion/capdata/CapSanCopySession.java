/*
 * Describes one SAN Copy session (name, WWNs, block counts, throttle and progress) and supplies
 * the XmlField that reads one Session element into it. The Session field asks the enclosing
 * CapSanCopy for a fresh object, and each child field stores its text through a setter. Only when
 * the element closes is the finished object handed to CapSanCopy.addSession. Text values are kept
 * as raw strings, and numeric ones go through Integer.parseInt. Anything absent from the XML keeps
 * its default: "Unknown" for strings and -1 for ints.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

public class CapSanCopySession {

    /**
     * The default "Unknown" survives when no Name element is read, so a missing name reads the
     * same as a session actually named Unknown.
     */
    private String name = "Unknown";
    private int id = -1;
    private String type = "Unknown";
    private String sourceWWN = "Unknown";
    /**
     * Block counts are ints, so XML values above 2147483647 make Integer.parseInt throw rather
     * than wrap.
     */
    private int totalSourceBlocks = -1;
    private int blocksToCopy = -1;
    private int targets = -1;
    private String destWWN = "Unknown";
    private String currentStatus = "Unknown";
    private int initialThrottle = -1;
    private int currentThrottle = -1;
    private int transferCount = -1;
    /**
     * Filled from the PercentComplete element; any parsed int is stored as is, so 150 or -5 would
     * be kept unchanged.
     */
    private int pctComplete = -1;
    /**
     * Kept as the raw CompletionTime text; no date parsing is done, so its format is whatever the
     * XML holds.
     */
    private String completionTime = "Unknown";
    private String failureStatus = "Unknown";
    private String owner = "Unknown";

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getOwner() {
        return owner;
    }

    public String getType() {
        return type;
    }

    public String getSourceWWN() {
        return sourceWWN;
    }

    public int getTotalSourceBlocks() {
        return totalSourceBlocks;
    }

    public int getBlocksToCopy() {
        return blocksToCopy;
    }

    public int getTargets() {
        return targets;
    }

    public String getDestWWN() {
        return destWWN;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public int getInitialThrottle() {
        return initialThrottle;
    }

    public int getCurrentThrottle() {
        return currentThrottle;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public int getPctComplete() {
        return pctComplete;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public String getFailureStatus() {
        return failureStatus;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setOwner(String value) {
        this.owner = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setSourceWWN(String value) {
        this.sourceWWN = value;
    }

    public void setTotalSourceBlocks(int value) {
        this.totalSourceBlocks = value;
    }

    public void setBlocksToCopy(int value) {
        this.blocksToCopy = value;
    }

    public void setTargets(int value) {
        this.targets = value;
    }

    public void setDestWWN(String value) {
        this.destWWN = value;
    }

    public void setCurrentStatus(String value) {
        this.currentStatus = value;
    }

    public void setInitialThrottle(int value) {
        this.initialThrottle = value;
    }

    public void setCurrentThrottle(int value) {
        this.currentThrottle = value;
    }

    public void setTransferCount(int value) {
        this.transferCount = value;
    }

    public void setPctComplete(int value) {
        this.pctComplete = value;
    }

    public void setCompletionTime(String value) {
        this.completionTime = value;
    }

    public void setFailureStatus(String value) {
        this.failureStatus = value;
    }

    /**
     * Builds a new field tree on each call; the returned "Session" field expects its parent object
     * to be a CapSanCopy.
     */
    public static XmlField getCapSanCopySessionField() {

            // Initialize fields
            XmlField SanCopySessionField = new XmlField("Session") {

                // Gets a detached session from the parent CapSanCopy; it is not in the sessions
                // list yet, so a read that stops before endElement leaves it out.
                public Object allocate(Object parent) {
                    return ((CapSanCopy)parent).newSession();
                }

                // The Session element's own text is ignored; only its child elements set values.
                public void store(Object parent, String value) {}

                // Casts o to CapSanCopySession and appends it to the parent CapSanCopy, so each
                // Session element that reaches its end adds one entry; two elements with the same
                // Id are both added, since addSession does no lookup.
                public void endElement(Object parent, Object o) {
                    ((CapSanCopy)parent).addSession((CapSanCopySession)o);
                }
            };

            SanCopySessionField.addSubField(new XmlField("Name") {

                // Leaf fields create no object here; their value arrives through store, with the
                // session as parent.
                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setName(value);
                }

            });

            SanCopySessionField.addSubField(new XmlField("Id") {

                public Object allocate(Object parent) {
                    return null;
                }

                // Id text such as "7" becomes 7, while "7.0" or "" throws NumberFormatException
                // out of store.
                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setId(Integer.parseInt(value));
                }

            });

            SanCopySessionField.addSubField(new XmlField("Type") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setType(value);
                }

            });

            // The WWN text is stored as given, with no format or case check.
            SanCopySessionField.addSubField(new XmlField("SourceWWN") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setSourceWWN(value);
                }

            });

            SanCopySessionField.addSubField(new XmlField("TotalSourceBlocks") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setTotalSourceBlocks(Integer.parseInt(value));
                }

            });

            SanCopySessionField.addSubField(new XmlField("BlocksToCopy") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setBlocksToCopy(Integer.parseInt(value));
                }

            });

            // Targets is parsed as a count and stored apart from DestWWN, which holds a single
            // string; nothing here ties the two together.
            SanCopySessionField.addSubField(new XmlField("Targets") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setTargets(Integer.parseInt(value));
                }

            });

            SanCopySessionField.addSubField(new XmlField("DestWWN") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setDestWWN(value);
                }

            });

            SanCopySessionField.addSubField(new XmlField("CurrentStatus") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setCurrentStatus(value);
                }

            });

            // Throttle values are plain ints with no range check; InitialThrottle and
            // CurrentThrottle come from separate elements and are never compared.
            SanCopySessionField.addSubField(new XmlField("InitialThrottle") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setInitialThrottle(Integer.parseInt(value));
                }

            });

            SanCopySessionField.addSubField(new XmlField("CurrentThrottle") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setCurrentThrottle(Integer.parseInt(value));
                }

            });

            SanCopySessionField.addSubField(new XmlField("TransferCount") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setTransferCount(Integer.parseInt(value));
                }

            });

            // The XML tag is PercentComplete while the setter is setPctComplete; the string here
            // is what must match the element name.
            SanCopySessionField.addSubField(new XmlField("PercentComplete") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setPctComplete(Integer.parseInt(value));
                }

            });

            SanCopySessionField.addSubField(new XmlField("CompletionTime") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setCompletionTime(value);
                }

            });

            // FailureStatus is a raw string; when the element is absent it stays "Unknown", not
            // empty.
            SanCopySessionField.addSubField(new XmlField("FailureStatus") {

                public Object allocate(Object parent) {
                    return null;
                }

                public void store(Object parent, String value) {
                    ((CapSanCopySession)parent).setFailureStatus(value);
                }

            });

        // The returned field must still be attached under a field whose allocate yields a
        // CapSanCopy, as the Sessions field in CapSanCopy does.
        return SanCopySessionField;
    }

}
