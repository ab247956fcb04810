/*
 * Collects SnapView data for one SP: cache pool figures as strings, LUN lists split from
 * comma-separated text, and three lists of nested records for snapshot LUNs, sessions and per-LUN
 * cache use. getSnapDataField builds the XmlField tree that fills it. The root field creates a new
 * CapSnap and attaches it to the parent CapSp, and simple subfields store text through setters.
 * Container fields pass down one of this object's own vectors for their nested record fields to
 * fill. getLun gives index-based access that grows snapLuns on demand.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSnap {

    // SP this data is associated with
    private char sp = 'X';

    /**
     * Counts start at -1, meaning not read; they are set from their own XML elements and are never
     * derived from the sizes of the vectors below.
     */
    private int snapCachePoolLunCount = -1;

    private Vector<String> snapableLuns = new Vector<String>();

    private Vector<String> snapCachePool = new Vector<String>();

    /**
     * Set from the SessionsUsingCachePoolCount element; the session names themselves are kept in
     * sessionsUsingCachePool.
     */
    private int sessionsUsingCacheCount = -1;

    private Vector<String> sessionsUsingCachePool = new Vector<String>();

    /**
     * Cache figures are kept as the unparsed XML text, so units and formatting are whatever the
     * source wrote.
     */
    private String cacheChunkSize = "Unknown";

    private String cacheSize = "Unknown";

    private String cacheUsed = "Unknown";

    private String cachePercentUsed = "Unknown";

    private Vector<CapSnapLun> snapLuns = new Vector<CapSnapLun>();

    private Vector<CapSnapSessions> sessions = new Vector<CapSnapSessions>();

    private Vector<CapSnapCacheData> snapViewCacheData = new Vector<CapSnapCacheData>();

    public char getSpId() {
        return sp;
    }

    public void setSpId(char value) {
        this.sp = value;
    }

    public int getSnapCachePoolLunCount() {
        return snapCachePoolLunCount;
    }

    public void setSnapCachePoolLunCount(int value) {
        this.snapCachePoolLunCount = value;
    }

    public int getSessionsUsingCachePoolCount() {
        return sessionsUsingCacheCount;
    }

    /**
     * Sets only the count; the list of session names is filled through getSessionsUsingCachePool.
     */
    public void setSessionsUsingCachePool(int value) {
        this.sessionsUsingCacheCount = value;
    }

    public String getCacheChunkSize() {
        return cacheChunkSize;
    }

    public void setCacheChunkSize(String value) {
        this.cacheChunkSize = value;
    }

    public String getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(String value) {
        this.cacheSize = value;
    }

    public String getCacheUsed() {
        return cacheUsed;
    }

    public void setCacheUsed(String value) {
        this.cacheUsed = value;
    }

    public String getCachePercentUsed() {
        return cachePercentUsed;
    }

     public void setCachePercentUsed(String value) {
        this.cachePercentUsed = value;
    }

    public Vector<String> getSnapCachePool() {
        return snapCachePool;
    }

    public Vector<String> getSnapableLuns() {
        return snapableLuns;
    }

    public Vector<String> getSessionsUsingCachePool() {
        return sessionsUsingCachePool;
    }

    public Vector<CapSnapLun> getSnapLuns() {
        return snapLuns;
    }

    /**
     * Vector.set only replaces an existing slot, so index must be below getSnapLuns().size() or
     * ArrayIndexOutOfBoundsException is thrown; getLun grows the list instead.
     */
    public void setSnapLun(CapSnapLun snapLun, int index) {
        snapLuns.set(index, snapLun);
    }

    public void addSnapLun(CapSnapLun snapLun) {
        snapLuns.add(snapLun);
    }

    public Vector<CapSnapSessions> getSessions() {
        return sessions;
    }

    public Vector<CapSnapCacheData> getSnapViewCacheData() {
        return snapViewCacheData;
    }

    public void addSnapViewCacheData(CapSnapCacheData cacheData) {
        snapViewCacheData.add(cacheData);
    }

    /**
     * Grows snapLuns to at least index+1 and fills the slot if it is empty. Example: with 2
     * entries, getLun(4) calls setSize(5), leaving slots 2 and 3 null and putting a new CapSnapLun
     * at 4; a later getLun(3) fills slot 3. Code that iterates getSnapLuns must allow for null
     * gaps, and a negative index skips the growth and throws on get.
     */
    public CapSnapLun getLun(int index) {
        if (index +1 > snapLuns.size())
            snapLuns.setSize(index +1);

        CapSnapLun entry = snapLuns.get(index);
        if (entry == null) {
            entry = new CapSnapLun();
            snapLuns.set(index, entry);
        }

        return entry;
    }

    public static XmlField getSnapDataField() {
        // Initialize fields
        XmlField SnapDataField = new XmlField("SnapData") {

            // Creates a fresh CapSnap each time a SnapData element starts, hands it to setSnapdata
            // on the parent CapSp, and returns it, because the subfields below cast their parent
            // to CapSnap.
            public Object allocate(Object parent) {
                CapSnap capSnap = new CapSnap();
                ((CapSp)parent).setSnapdata(capSnap);

                return capSnap;
            }

            public void store(Object parent, String value) {}

        };

         SnapDataField.addSubField(new XmlField("CacheChunkSize") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnap)parent).setCacheChunkSize(value);
            }

        });

        // Matches the element name exactly as spelled here; the value it reads goes to
        // cachePercentUsed.
        SnapDataField.addSubField(new XmlField("CachePercenUsed") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnap)parent).setCachePercentUsed(value);
            }

        });

        SnapDataField.addSubField(new XmlField("CacheSize") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnap)parent).setCacheSize(value);
            }

        });

        SnapDataField.addSubField(new XmlField("CacheUsed") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnap)parent).setCacheUsed(value);
            }

        });

        SnapDataField.addSubField(new XmlField("SessionsUsingCachePoolCount") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnap)parent).setSessionsUsingCachePool(Integer.parseInt(value));
            }

        });

        SnapDataField.addSubField(new XmlField("SnapCachePoolLunCount") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnap)parent).setSnapCachePoolLunCount(Integer.parseInt(value));
            }

        });

        // Returns this CapSnap's own name list; the nested SessionUsingCachePool field casts its
        // parent to Vector and appends to it, so the names collect in sessionsUsingCachePool.
        XmlField sessionsUsingCachePoolField = new XmlField("SessionsUsingCachePool") {

            public Object allocate(Object parent) {
                return ((CapSnap)parent).getSessionsUsingCachePool();
            }

            public void store(Object parent, String value) {}

        };

        sessionsUsingCachePoolField.addSubField( new XmlField("SessionUsingCachePool") {
            public Object allocate(Object parent) {
                return null;
            }

            // Each SessionUsingCachePool element appends its whole text as one String, with no
            // splitting.
            public void store(Object parent, String value) {
                ((Vector)parent).add(value);
            }

        });

        SnapDataField.addSubField(sessionsUsingCachePoolField);

        SnapDataField.addSubField(new XmlField("SnapableLuns") {

            public Object allocate(Object parent) {
                return null;
            }

            // Comma-separated text becomes one entry per piece, so "3,5,9" adds "3", "5" and "9".
            // Pieces are not trimmed, so "3, 5" adds " 5", and String.split drops trailing empty
            // pieces, so "3,5," adds two entries. Text with no comma is added whole, and repeated
            // elements keep appending.
            public void store(Object parent, String value) {
                if (value.indexOf(",") > -1) {
                    String []values = value.split("\\,");
                    for (int i = 0; i < values.length; i ++)
                        ((CapSnap)parent).getSnapableLuns().add(values[i]);
                } else {
                    if (value!=null)
                        ((CapSnap)parent).getSnapableLuns().add(value);
                }
            }

        });

        SnapDataField.addSubField(new XmlField("SnapCachePool") {

            public Object allocate(Object parent) {
                return null;
            }

            // Uses the same splitting as SnapableLuns; repeated SnapCachePool elements append to
            // the same list rather than replacing it.
            public void store(Object parent, String value) {
                if (value.indexOf(",") > -1) {
                    String []values = value.split("\\,");
                    for (int i = 0; i < values.length; i ++)
                        ((CapSnap)parent).getSnapCachePool().add(values[i]);
                } else {
                    if (value!=null)
                        ((CapSnap)parent).getSnapCachePool().add(value);
                }
            }

        });

        // Container fields create nothing of their own; each returns one of this CapSnap's live
        // vectors, which the nested record field fills.
        XmlField snapShotsField = new XmlField("CapSnapShots") {

            public Object allocate(Object parent) {
                return ((CapSnap)parent).getSnapLuns();
            }

            public void store(Object parent, String value) {}

        };

        XmlField snapSessionsField = new XmlField("CapSnapSessions") {

            public Object allocate(Object parent) {
                return ((CapSnap)parent).getSessions();
            }

            public void store(Object parent, String value) {}

        };

        XmlField snapCachesField = new XmlField("SnapCaches") {

            public Object allocate(Object parent) {
                return ((CapSnap)parent).getSnapViewCacheData();
            }

            public void store(Object parent, String value) {}

        };

        // Each container gets exactly one nested record field, built by that record class's static
        // factory.
        snapSessionsField.addSubField(CapSnapSessions.getSnapSessionField());
        snapShotsField.addSubField(CapSnapLun.getSnapLunField());
        snapCachesField.addSubField(CapSnapCacheData.getSnapCacheDataField());

        SnapDataField.addSubField(snapShotsField);
        SnapDataField.addSubField(snapSessionsField);
        SnapDataField.addSubField(snapCachesField);

        return SnapDataField;
    }

}
