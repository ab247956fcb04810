package com.emc.navisphere.gui.core.viewbuilders;

/**
 * DefaultCoreDisplayBuilder calls this only when an object is set. It passes flag value 2 when no
 * flag is given.
 */
public interface ICoreDisplayBuilderChangeListener
{
	/**
	 * This method notifies the listener that something changed about the 
	 * POJO.
	 * 
	 * The GUI should delegate the data retrieval to the GUI thread. The object
	 * being passed is for indication of which data changed and is simply a pointer.  A pointer does
	 * not guarantee data integrity.
	 * 
	 * @param object the object whos data changed
	 * @param nFlags how the object was changed, this could be a display property, or actual data
	 */
	public void displayObjectChanged( Object object, long nFlags );
}
