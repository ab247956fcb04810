/*
 * Records cache use for one LUN: the LUN number, the cache LUNs it uses and a percent-used string.
 * getSnapCacheDataField builds the "SnapCacheData" field, which creates a record and appends it to
 * the parent Vector when the element starts. The Lun, CacheLun and PercentUsed fields then fill
 * that record.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSnapCacheData {

    private int lun = -1;
    private Vector<String> cacheLuns = new Vector<String>();
    private String percentUsed = "Unknown";


    /**
     * Returns the int as decimal text, so an unread LUN gives "-1" rather than null.
     */
    public String getLun() {
        return new Integer(lun).toString();
    }

    public Vector<String> getCacheLuns() {
        return cacheLuns;
    }

    public String getPercentUsed() {
        return percentUsed;
    }

    public void setLun(int value) {
        this.lun = value;
    }

    /**
     * Replaces the list outright, whereas the XML path appends to the existing list through
     * getCacheLuns.
     */
    public void setCacheLun(Vector<String> value) {
        this.cacheLuns = value;
    }

    public void setPercentUsed(String value) {
        this.percentUsed = value;
    }

    public static XmlField getSnapCacheDataField() {

        // Initialize fields
        XmlField snapCacheField = new XmlField("SnapCacheData") {

            // The record joins the parent Vector before its children are read, so if parsing Lun
            // throws, a partly filled entry is already in the list.
            public Object allocate(Object parent) {
                CapSnapCacheData cacheData = new CapSnapCacheData();
                ((Vector)parent).add(cacheData);

                return cacheData;
            }

            public void store(Object parent, String value) {}

        };

        snapCacheField.addSubField(new XmlField("Lun") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnapCacheData)parent).setLun(Integer.parseInt(value));
            }

        });

        snapCacheField.addSubField(new XmlField("CacheLun") {

            public Object allocate(Object parent) {
                return null;
            }

            // Splits on commas as CapSnap's LUN lists do: "10,11" adds "10" and "11", and text
            // without a comma becomes a single entry.
            public void store(Object parent, String value) {

                if (value.indexOf(",") > -1) {
                    String []values = value.split("\\,");
                    for (int i = 0; i < values.length; i ++)
                       ((CapSnapCacheData)parent).getCacheLuns().add(values[i]);
                } else {
                    if (value!=null)
                        ((CapSnapCacheData)parent).getCacheLuns().add(value);
                }
            }

        });

        snapCacheField.addSubField(new XmlField("PercentUsed") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSnapCacheData)parent).setPercentUsed(value);
            }

        });

        return snapCacheField;
    }

}
