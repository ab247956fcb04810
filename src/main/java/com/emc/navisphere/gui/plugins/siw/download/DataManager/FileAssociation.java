/*
 * Holds a fixed pair of strings, an association name and a file name, set only by the constructor
 * and read back through two getters.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

public class FileAssociation 
{
    String assocname = "";
    String filename = "";
   
    public FileAssociation(String a, String f)
    {
        assocname = a;
        filename = f;
    }
    public String getAssocName() 
    { 
        return(this.assocname); 
    }
    public String getFilename() { 
        return(this.filename); 
    }
    
}
