/*
 * Holds one HLU number paired with a snapshot UID and name, and builds the XmlField tree for a
 * "HluSluPair" element. The pair field's allocate appends a new CapHluSlu to a parent Vector. Its
 * three leaf sub-fields then fill in hlu, snapUID and snapName from the element text.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapHluSlu {

    private int hlu;
    private String snapUID;
    private String snapName;

    public CapHluSlu() {

    }

    public CapHluSlu(int hlu, String SnapUID, String SnapName) {
        this.hlu = hlu;
        this.snapUID = SnapUID;
        this.snapName = SnapName;
    }

    public int getHlu() {
        return hlu;
    }

    public void setHlu(int hlu) {
        this.hlu = hlu;
    }

    public String getSnapUID() {
        return snapUID;
    }

    public void setSnapUID(String SnapUID) {
        this.snapUID = SnapUID;
    }

    public String getSnapName() {
        return snapName;
    }

    public void setSnapName(String snapName) {
        this.snapName = snapName;
    }

    /**
     * The leaf sub-fields' store methods cast their parent to CapHluSlu, so they depend on
     * receiving the object that this field's allocate returns.
     */
    public static XmlField getHluSluField() {
        XmlField HluSluField = new XmlField("HluSluPair") {

            // The parent must be a Vector. The pair is appended as soon as it is created, so it
            // sits in the vector with hlu 0 and null strings until the sub-fields set them.
            public Object allocate(Object parent) {
                CapHluSlu hluSlu = new CapHluSlu();
                ((Vector) parent).add(hluSlu);
                return hluSlu;
            }

            public void store(Object parent, String value) {
                // The pair element's own text is ignored; every value arrives through the
                // sub-fields.
                return;
            }

        };

        HluSluField.addSubField(new XmlField("Hlu") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                CapHluSlu hluSlu = (CapHluSlu) parent;
                // parseInt throws NumberFormatException for empty, padded or non-decimal text:
                // "12" gives 12, but " 12" fails.
                int x = Integer.parseInt(value);
                hluSlu.setHlu(x);
            }

        });

        HluSluField.addSubField(new XmlField("SnapUID") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapHluSlu) parent).setSnapUID(value);
            }

        });

        HluSluField.addSubField(new XmlField("SnapName") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapHluSlu) parent).setSnapName(value);
            }

        });

        return HluSluField;
    }
}
