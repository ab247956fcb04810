/*
 * Holds the element and attribute names read from path definition XML, plus a regex for condition
 * element names like condition:NAME, whose first group is the operator name.
 */
package com.emc.unisphere.urc.engine.path.common;

/**
 * The class defines tags for path definition XML
 * 
 *
 */
public class Tags {
	
	// General tags
    public static final String TAG_ROOT = "root";
    public static final String TAG_PATHS = "paths";
    public static final String TAG_CONDITIONS = "conditions";
    public static final String TAG_OPTION = "option";
    /**
     * Attribute of the root element; PathParser rejects any file where it is missing or empty.
     */
    public static final String TAG_SCHEMA_VERSION = "schemaVersion";
    public static final String TAG_ID = "id";
    public static final String TAG_PRIORITY = "priority";
    public static final String TAG_CONDITION = "condition";
    /**
     * Matched as a prefix, so Condition takes every attribute whose name starts with para as a
     * parameter and rejects any other attribute.
     */
    public static final String TAG_PARA = "para";
    public static final String TAG_ACTION = "action";
    public static final String TAG_CONFIGURATION = "configuration";
    public static final String TAG_PROPERTY = "property";
    public static final String TAG_RULES = "rules";
    public static final String TAG_RULE = "rule";
    public static final String TAG_NAME = "name";
    public static final String TAG_VALUE = "value";
    
    // Condition tags
    public static final String TAG_CONDITION_PATTERN = "^" + TAG_CONDITION + ":([a-zA-Z][\\w]*)$";
}
