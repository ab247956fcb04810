/*
 * Holds one Uid value with an sp letter and an sp port string. getHbaUidField builds a parser
 * field for HbaUid elements. Unlike the Hba and Port fields, it appends each new record to the
 * parent Vector as soon as the element opens, so repeated entries are all kept. Its Uid, Sp and
 * SpPort sub-fields then fill that record in place.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapHbaUid
{
    private String uid;
    /**
     * Holds the char 0 until set, since the no-argument constructor leaves it unassigned.
     */
    private char sp;
    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String spport;

    public CapHbaUid() {
    }

    public CapHbaUid(String uid, char sp, String spport) {
        this.uid = uid;
        this.sp = sp;
        this.spport = spport;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public char getSp() {
        return sp;
    }

    public void setSp(char sp) {
        this.sp = sp;
    }

    public String getSpPort() {
        return spport;
    }

    public void setSpPort(String spport) {
        this.spport = spport;
    }

    public static XmlField getHbaUidField() {
        XmlField hbaUidField = new XmlField("HbaUid") {
            @Override
            public Object allocate(Object parent) {
                // Appended before its children are read, so the Vector holds the record even if no
                // sub-element ever follows.
                CapHbaUid hbaUid = new CapHbaUid();
                ((Vector) parent).add(hbaUid);
                return hbaUid;
            }

            @Override
            public void store(Object parent, String value)
            {
            }
        };

        hbaUidField.addSubField(new XmlField("Uid") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value)
            {
                ((CapHbaUid)parent).setUid(value);
            }
        });

        // Only the first character of the text is stored; empty text makes charAt(0) throw.
        hbaUidField.addSubField(new XmlField("Sp") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapHbaUid)parent).setSp(value.charAt(0));
            }
        });

        hbaUidField.addSubField(new XmlField("SpPort") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                ((CapHbaUid)parent).setSpPort(value);
            }
        });

        return hbaUidField;
    }

}
