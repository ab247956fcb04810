/*
 * Holds one image of an asynchronous mirror and supplies the XmlField tree that builds it from
 * XML. The AsyncMirrorImage field's allocate creates an image, appends it to the Images vector of
 * the CapAsyncMirror it receives, and returns it. Leaf fields copy tag text into the image through
 * setters, and snapshot and SAN copy fields nest below the image field. The string fields start as
 * "Unknown" and keep that value when their tag is absent.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

//Structure for managing Asynchronous mirror image objects
public class CapAsyncMirrorImage {
    private String uid = "Unknown";
    private String isPrimary = "Unknown";
    private String logicalUid = "Unknown";
    private String state = "Unknown";
    private String condition = "Unknown";
    private String recoveryPolicy = "Unknown";
    private String updateType = "Unknown";

    /**
     * Both vectors start empty and are returned live by their getters, so callers add to them
     * directly.
     */
    private Vector<CapAsyncMirrorSnapshot> snapShots = new Vector<CapAsyncMirrorSnapshot>();
    private Vector<CapAsyncMirrorSancopy> sanCopies = new Vector<CapAsyncMirrorSancopy>();

    public String getCondition() {
        return condition;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public String getLogicalUid() {
        return logicalUid;
    }

    public String getRecoveryPolicy() {
        return recoveryPolicy;
    }

    /**
     * Returns the vector itself, so changes by the caller show in this image.
     */
    public Vector<CapAsyncMirrorSancopy> getSanCopies() {
        return sanCopies;
    }

    public Vector<CapAsyncMirrorSnapshot> getSnapShots() {
        return snapShots;
    }

    public String getState() {
        return state;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setLogicalUid(String logicalUid) {
        this.logicalUid = logicalUid;
    }

    public void setRecoveryPolicy(String recoveryPolicy) {
        this.recoveryPolicy = recoveryPolicy;
    }

    public void setSanCopies(Vector<CapAsyncMirrorSancopy> sanCopies) {
        // Replaces the reference; entries added to the old vector do not move across.
        this.sanCopies = sanCopies;
    }

    public void setSnapShots(Vector<CapAsyncMirrorSnapshot> snapShots) {
        this.snapShots = snapShots;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    // AsyncMirrorImage
    public static XmlField getAsyncMirrorImageField() {
        // A new tree on every call, like the AsyncMirror field that nests it.
        XmlField asyncMirrorImageField = new XmlField("AsyncMirrorImage") {
            @Override
            public Object allocate(Object parent) {
                // The parent must be a CapAsyncMirror, or the cast throws ClassCastException; a
                // null parent throws NullPointerException at getImages.
                CapAsyncMirrorImage asyncMirrorImage = new CapAsyncMirrorImage();
                ((CapAsyncMirror) parent).getImages().add(asyncMirrorImage);

                // Appended to whatever vector getImages returns at this moment, so after setImages
                // the image lands in the new vector.
                return asyncMirrorImage;

            }

            // The element's own text is dropped; only child tags set values.
            @Override
            public void store(Object parent, String value) {
            }
        };

        // Condition
        asyncMirrorImageField.addSubField(new XmlField("Condition") {
            @Override
            public Object allocate(Object parent) {
                // Leaf fields create no child object, so allocate returns null and the value is
                // written in store.
                return null;
            }

            // The parent must be a CapAsyncMirrorImage, as the enclosing field's allocate returns;
            // any other type throws ClassCastException.
            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setCondition(value);
            }
        });

        // IsPrimary
        asyncMirrorImageField.addSubField(new XmlField("IsPrimary") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setIsPrimary(value);
            }
        });

        // LogicalUid
        asyncMirrorImageField.addSubField(new XmlField("LogicalUid") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setLogicalUid(value);
            }
        });

        // RecoveryPolicy
        asyncMirrorImageField.addSubField(new XmlField("RecoveryPolicy") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            // A stored value replaces "Unknown", and a repeated tag overwrites the earlier one.
            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setRecoveryPolicy(value);
            }
        });

        // State
        asyncMirrorImageField.addSubField(new XmlField("State") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setState(value);
            }
        });

        // Uid
        asyncMirrorImageField.addSubField(new XmlField("Uid") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setUid(value);
            }
        });

        // UpdateType
        asyncMirrorImageField.addSubField(new XmlField("UpdateType") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            // An empty tag still replaces "Unknown" with whatever string store receives.
            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setUpdateType(value);
            }
        });

        // Uid
        asyncMirrorImageField.addSubField(new XmlField("Uid") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirrorImage) parent).setUid(value);
            }
        });

        // Snapshot and SAN copy parsing nest under each image, after the leaf fields.
        asyncMirrorImageField.addSubField(CapAsyncMirrorSnapshot.getAsyncMirrorSnapshotField());
        asyncMirrorImageField.addSubField(CapAsyncMirrorSancopy.getAsyncMirrorSancopyField());

        // Returns the root with all sub-fields attached, ready to be nested under the AsyncMirror
        // field.
        return asyncMirrorImageField;

    }

}
