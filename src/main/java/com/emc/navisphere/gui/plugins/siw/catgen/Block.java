package com.emc.navisphere.gui.plugins.siw.catgen;

/**
 * Plain holder with public fields and no checks. release stays 0 until assigned.
 */
class Block {
    // Release determine which delta block it belongs.
    public int release ;

    // XML block of pathName,propertyValue,pretty
    public String xmlBlock;

}
