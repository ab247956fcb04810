/*
 * Validating document that passes its character and line limits and its owning dialog straight to
 * the shared base, and overrides two hooks: listener processing is reported as off, and dirty-flag
 * updates are ignored.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;

/*
" File:     ValidateDocument.java
" Contents: Adapter class to provide dummy methods to support validation.
*/
class ValidateDocument extends JNfxValidateDocument
{
	/*****************************************************************************************
	" Constructor
	*****************************************************************************************/
	ValidateDocument(int maxChars, int maxLines, JNfxDialog dialog)
	{
		super(maxChars, maxLines, dialog);
	} // ValidateDocument()

	/*****************************************************************************************
	" Public Methods
	*****************************************************************************************/
	public boolean getProcessListener()
	{
		// Returns false on every call, whatever the document's state.
		return false;
	} // getProcessListener()

	/**
	 * Empty body, so requests to set or clear the dirty flag are discarded.
	 */
	public void setDirtyFlag(boolean bFlag){}

} // ValidateDocument()
