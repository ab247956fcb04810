/*
 * Holds one Hlu and Alu number pair. getHluAluField builds a parser field that appends a new pair
 * to the parent Vector when a HluAluPair element opens, with no duplicate check. The Hlu and Alu
 * sub-fields then parse their text into that pair.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapHluAlu {
    /**
     * 0 until set when built by the no-argument constructor, as is alu.
     */
    private int hlu;
    private int alu;

    public CapHluAlu() {
    }

    public CapHluAlu(int hlu, int alu) {
        this.hlu = hlu;
        this.alu = alu;
    }

    public int getHlu() {
        return hlu;
    }

    public void setHlu(int hlu) {
        this.hlu = hlu;
    }

    public int getAlu() {
        return alu;
    }

    public void setAlu(int alu) {
        this.alu = alu;
    }

    public static XmlField getHluAluField() {
        XmlField hluAluField = new XmlField("HluAluPair") {
            @Override
            public Object allocate(Object parent) {
                CapHluAlu hluAlu = new CapHluAlu();
                ((Vector) parent).add(hluAlu);
                return hluAlu;
            }

            @Override
            public void store(Object parent, String value)
            {
            }
        };

        // Decimal parse; text that is not an int makes Integer.parseInt throw
        // NumberFormatException out of store, leaving the already appended pair with its default.
        hluAluField.addSubField(new XmlField("Hlu") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value)
            {
                ((CapHluAlu)parent).setHlu(Integer.parseInt(value));
            }
        });

        hluAluField.addSubField(new XmlField("Alu") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value)
            {
                ((CapHluAlu)parent).setAlu(Integer.parseInt(value));
            }
        });

        return hluAluField;
    }

}
