/*
 * Ties a file to a FileAssociation under the fixed association name "Template".
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

/**
 * File association of type Template.
 **/
public class TemplateAssociation extends FileAssociation {
	
	public static final String ASSOC_NAME = "Template";
	
	public TemplateAssociation(String file){
		super(ASSOC_NAME, file);
	}
}
