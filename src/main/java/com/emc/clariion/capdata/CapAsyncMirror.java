/*
 * Holds one asynchronous mirror read from XML and supplies the XmlField tree that fills it. The
 * AsyncMirror field's allocate appends a new mirror to the Vector it is given and returns it. Each
 * child field writes one tag's text into a mirror through a setter, and the AsyncMirrorImage child
 * adds images to the mirror's Images vector. Every string starts as "Unknown", so a tag that never
 * arrives leaves that value in place.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

// Structure for managing Asynchronous mirror objects
public class CapAsyncMirror {
    private String name = "Unknown";
    private String lunName = "Unknown";
    private String description = "Unknown";
    private String uid = "Unknown";
    private String state = "Unknown";
    private String minImagesReqd = "Unknown";
    private String imageSize = "Unknown";
    private String imageCount = "Unknown";
    /**
     * The live list behind getImages; image allocation appends here, so setImages changes where
     * later images go.
     */
    private Vector<CapAsyncMirrorImage> Images = new Vector<CapAsyncMirrorImage>();

    public String getDescription() {
        return description;
    }

    public String getImageCount() {
        return imageCount;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getMinImagesReqd() {
        return minImagesReqd;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns the vector itself, not a copy, so a caller's changes show in this mirror.
     */
    public Vector<CapAsyncMirrorImage> getImages() {
        return Images;
    }

    public String getLunName() {
        return lunName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setMinImagesReqd(String minImagesReqd) {
        this.minImagesReqd = minImagesReqd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setImages(Vector<CapAsyncMirrorImage> images) {
        // Swaps the reference only; images added before the swap stay in the old vector.
        Images = images;
    }

    public void setLunName(String lunName) {
        this.lunName = lunName;
    }

    // AsyncMirror
    public static XmlField getAsyncMirrorField() {
        // Built fresh on every call, so separate callers get separate field trees.
        XmlField asyncMirrorField = new XmlField("AsyncMirror") {
            @Override
            public Object allocate(Object parent) {
                // The parent must be a Vector, or the cast throws ClassCastException; a null
                // parent passes the cast and fails at add.
                Vector images = (Vector) parent;
                CapAsyncMirror asyncMirror = new CapAsyncMirror();
                images.add(asyncMirror);

                return asyncMirror;

            }

            // The element's own text is dropped; only its child tags carry data.
            @Override
            public void store(Object parent, String value) {
            }
        };

        // Description
        asyncMirrorField.addSubField(new XmlField("Description") {
            @Override
            public Object allocate(Object parent) {
                // Leaf fields create no child object, so allocate returns null and the value is
                // written in store.
                return null;
            }

            // The parent must be a CapAsyncMirror, as the enclosing field's allocate returns; any
            // other type throws ClassCastException.
            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setDescription(value);
            }
        });

        // ImageCount
        asyncMirrorField.addSubField(new XmlField("ImageCount") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setImageCount(value);
            }
        });

        // ImageSize
        asyncMirrorField.addSubField(new XmlField("ImageSize") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setImageSize(value);
            }
        });

        // LunName
        asyncMirrorField.addSubField(new XmlField("LunName") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            // The same pattern as Description: a stored value replaces the "Unknown" default, and
            // a repeated tag overwrites the earlier value.
            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setLunName(value);
            }
        });

        // MinImagesReqd
        asyncMirrorField.addSubField(new XmlField("MinImagesReqd") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setMinImagesReqd(value);
            }
        });

        // Name
        asyncMirrorField.addSubField(new XmlField("Name") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setName(value);
            }
        });

        // State
        asyncMirrorField.addSubField(new XmlField("State") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setState(value);
            }
        });

        // Uid
        asyncMirrorField.addSubField(new XmlField("Uid") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            // An empty tag still replaces "Unknown" with whatever string store receives.
            @Override
            public void store(Object parent, String value) {
                ((CapAsyncMirror) parent).setUid(value);
            }
        });

        // Nests image parsing under each mirror; that field's allocate casts its parent to
        // CapAsyncMirror, matching what this field's allocate returns.
        asyncMirrorField.addSubField(CapAsyncMirrorImage.getAsyncMirrorImageField());

        // Returns the root with all sub-fields already attached.
        return asyncMirrorField;
    }

}
