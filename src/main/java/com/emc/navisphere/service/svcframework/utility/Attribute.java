/*
 * Holds one name and value pair and renders it as an XML attribute, escaping markup and quote
 * characters in the value; the long constructor stores the number's decimal text, so 42 becomes
 * "42".
 */
package com.emc.navisphere.service.svcframework.utility;

/**
 * An attribute as used in an XML tag class with a proper print method
 */
public class Attribute {

    public final static String TRUE = "True", FALSE = "False";


    String name;
    String value;

    public Attribute(String name, String value) {
        this.name = name; this.value = value;
    }

    /** create from a long value */
    public Attribute(String name, long value) {
        this.name = name; this.value = Long.toString(value);
    }

    public Object clone() {
        return new Attribute(getName(), getValue());
    }

    /**
     * Two attributes match when their names are equal and their values are either both null or
     * equal strings.
     */
    public boolean equals(Object other) {
        Attribute that = (Attribute) other;
        return (that.getName().equals(getName()) && 
                ((that.getValue() == null && getValue() == null) ||
                 (that.getValue() != null && getValue() != null && 
                  that.getValue().equals(getValue()))));
    }
    public String getName() { return name; }
    public String getValue() { return value; }

    /**
     * The result starts with a space so attributes can be appended straight after a tag name; for
     * example, name a and value x<y give ` a="x&lt;y"`.
     */
    public String formatted() {return " " + name + "=\"" + escape(value) + "\""; }

    private static String escape(String s) {
        if (s == null) return s;
        // Ampersand is replaced first so the entities made by the later replacements are not
        // escaped again; "<" becomes "&lt;", not "&amp;lt;".
        return s.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }

}
