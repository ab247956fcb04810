/*
 * Holds one storage group's name, uid, shareable flag and HBA path count, plus three lists: HBA
 * uids, HLU/ALU pairs and HLU/SLU pairs. It also builds the XmlField tree that fills these objects
 * from XML, with getStorageGroupsField as the entry point. StorageGroups hands over a Cap's
 * storage-group vector, and each StorageGroup allocation appends a new group to it. Scalar child
 * elements go through the setters, and the three list elements hand back the group's own vectors
 * for the CapHbaUid, CapHluAlu and CapHluSlu item fields to fill. The find methods then look up
 * pairs by value.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

public class CapStorageGroup {
    /**
     * Text attributes start as "Unknown" and change only through the setters or the XML fields
     * below.
     */
    String name, uid, shareable;
    /**
     * Starts at 0; addHbaUid adds one per call, while setHbaPathCount, also used by the
     * HbaPathCount element, can replace it outright, so it need not equal hbaUids.size().
     */
    int hbaPathCount;
    Vector<CapHbaUid> hbaUids;
    Vector<CapHluAlu> hluAluPairs;
    Vector<CapHluSlu> hluSluPairs;

    public CapStorageGroup() {
        name = "Unknown";
        uid = "Unknown";
        shareable = "Unknown";
        hbaPathCount = 0;
        hbaUids = new Vector<CapHbaUid>();
        hluAluPairs = new Vector<CapHluAlu>();
        hluSluPairs = new Vector<CapHluSlu>();
    }

    public CapStorageGroup(String name, String uid) {
        // Runs the no-argument constructor first so the vectors exist before name and uid are
        // overwritten; arguments are stored as given, null included.
        this();
        this.name = name;
        this.uid = uid;
    }

    public void setName(String n) {
        // Hands the current and new value to CapFieldSetter.setField and keeps whatever it
        // returns; the other setters here follow the same pattern.
        name = CapFieldSetter.setField(name, n);
    }

    public String getName() {
        return name;
    }

    public void setUid(String n) {
        uid = CapFieldSetter.setField(uid, n);
    }

    public String getUid() {
        return uid;
    }

    public String getShareable() {
        return shareable;
    }

    public void setShareable(String n) {
        shareable = CapFieldSetter.setField(shareable, n);
    }

    public void setHbaPathCount(int num) {
        hbaPathCount = CapFieldSetter.setField(hbaPathCount, num);
    }

    public int getHbaPathCount() {
        return hbaPathCount;
    }

    /**
     * Returns the group's own vector, not a copy, so additions made through it, including those by
     * the XML item fields, show up in this group.
     */
    public Vector<CapHluAlu> getHluAluPairs() {
        return hluAluPairs;
    }

    public Vector<CapHluSlu> getHluSluPairs() {
        return hluSluPairs;
    }

    public Vector<CapHbaUid> getHbaUids() {
        return hbaUids;
    }

    public void addHbaUid(String uid, char sp, String spport) {
        // Only this method bumps the count; adding through getHbaUids leaves hbaPathCount
        // unchanged.
        hbaPathCount++;
        hbaUids.add(new CapHbaUid(uid, sp, spport));
    }

    public void addHluAlu(int hlu, int alu) {
        hluAluPairs.add(new CapHluAlu(hlu, alu));
    }

    public void addHluSlu(int hlu, String snapUID, String snapName) {
        hluSluPairs.add(new CapHluSlu(hlu, snapUID, snapName));
    }

    public Iterator getHbaUidIterator() {
        return hbaUids.iterator();
    }

    public Iterator getHluAluPairIterator() {
        return hluAluPairs.iterator();
    }

    public Iterator getHluSluPairIterator() {
        return hluSluPairs.iterator();
    }

    public static XmlField getStorageGroupField() {
        XmlField storageGroupField = new XmlField("StorageGroup") {
            // The parent is expected to be the Vector that StorageGroups' allocate returned; the
            // group is appended and returned so the sub-fields, which cast their parent to
            // CapStorageGroup, fill it.
            public Object allocate(Object parent) {
                CapStorageGroup storageGroup = new CapStorageGroup();
                ((Vector) parent).add(storageGroup);
                return storageGroup;
            }

            public void store(Object parent, String value) {
            }
        };
        storageGroupField.addSubField(new XmlField("Name") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapStorageGroup) parent).setName(value);
            }
        });
        storageGroupField.addSubField(new XmlField("Uid") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapStorageGroup) parent).setUid(value);
            }
        });
        storageGroupField.addSubField(new XmlField("Shareable") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapStorageGroup) parent).setShareable(value);
            }
        });
        storageGroupField.addSubField(new XmlField("HbaPathCount") {
            public Object allocate(Object parent) {
                return null;
            }

            // Integer.parseInt throws NumberFormatException on blank or non-numeric text, so this
            // element must hold a plain integer.
            public void store(Object parent, String value) {
                ((CapStorageGroup) parent).setHbaPathCount(Integer.parseInt(value));
            }
        });
        storageGroupField.addSubField(getHluAluPairsField());
        storageGroupField.addSubField(getHluSluPairsField());
        storageGroupField.addSubField(getHbaUidsField());

        return storageGroupField;
    }

    private static XmlField getHbaUidsField() {
        // Creates nothing: it returns the group's existing vector for the HbaUid item field to use
        // as its parent.
        XmlField hluAluPairsField = new XmlField("HbaUids") {
            public Object allocate(Object parent) {
                return ((CapStorageGroup) parent).getHbaUids();
            }

            public void store(Object parent, String value) {
            }
        };
        hluAluPairsField.addSubField(CapHbaUid.getHbaUidField());
        return hluAluPairsField;
    }

    private static XmlField getHluAluPairsField() {
        XmlField hluAluPairsField = new XmlField("HluAluPairs") {
            public Object allocate(Object parent) {
                return ((CapStorageGroup) parent).getHluAluPairs();
            }

            public void store(Object parent, String value) {
            }
        };
        hluAluPairsField.addSubField(CapHluAlu.getHluAluField());
        return hluAluPairsField;
    }

    private static XmlField getHluSluPairsField() {
        XmlField hluSluPairsField = new XmlField("HluSluPairs") {
            public Object allocate(Object parent) {
                return ((CapStorageGroup) parent).getHluSluPairs();
            }

            public void store(Object parent, String value) {
            }
        };
        hluSluPairsField.addSubField(CapHluSlu.getHluSluField());
        return hluSluPairsField;
    }

    public static XmlField getStorageGroupsField() {
        XmlField storageGroupsField = new XmlField("StorageGroups") {
            public Object allocate(Object parent) {
                return ((Cap) parent).getStorageGroups();
            }

            public void store(Object parent, String value) {
            }

            // Receives the parent field rather than its object, so it can reach one level higher;
            // under a CapSp the grandparent's object must be a Cap, otherwise the parent's object
            // must be, or the cast throws ClassCastException.
            public Object allocate(XmlField parentXmlField) {
                Object parentObject = parentXmlField.getObject();
                // storage groups nested under an SP belong to the enclosing Cap
                if (parentObject instanceof CapSp) {
                    parentObject = parentXmlField.getParentField().getObject();
                }

                return ((Cap) parentObject).getStorageGroups();
            }
        };
        storageGroupsField.addSubField(getStorageGroupField());
        return storageGroupsField;
    }

    /**
     * Linear search for the first pair equal in both numbers, else -1; with pairs [(0,5),(1,7)],
     * (1,7) gives 1 and (7,1) gives -1.
     */
    public int findHluAluPair(int hlu, int alu) {
        int size = hluAluPairs.size();
        for (int i = 0; i < size; i++) {
            CapHluAlu hluAluPair = hluAluPairs.get(i);
            if (hluAluPair.getHlu() == hlu && hluAluPair.getAlu() == alu) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Like findHluAluPair, but uid and name use Objects.equals, so a null argument matches only a
     * stored null and never throws.
     */
    public int findHluSluPair(int hlu, String snapUID, String snapName) {
        int size = hluSluPairs.size();
        for (int i = 0; i < size; i++) {
            CapHluSlu hlusluPair = hluSluPairs.get(i);
            if (hlusluPair.getHlu() == hlu && Objects.equals(hlusluPair.getSnapUID(), snapUID) && Objects.equals(hlusluPair.getSnapName(), snapName)) {
                return i;
            }
        }
        return -1;

    }


}
