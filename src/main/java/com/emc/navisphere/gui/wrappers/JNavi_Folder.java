package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The <code>JNavi_Folder</code> class is the interface file to the
 * <code>Navi_Folder</code>.
 */    
public class JNavi_Folder extends JNavi_FolderAuto
{



 	// This property indicates the folder type for folders predefined
	// by the array; user folders have type 0.
	public static final long USER_FOLDER_TYPE         = 0;
	/**
	 * Types 1 to 6 are the predefined folders. isPredefinedFolder relies on every predefined type
	 * being above USER_FOLDER_TYPE (0).
	 */
	public static final long SP_A_FOLDER_TYPE         = 1;
	public static final long SP_B_FOLDER_TYPE         = 2;
	public static final long UNOWNED_LUNS_FOLDER_TYPE = 3;
	public static final long PRIVATE_LUNS_FOLDER_TYPE = 4;
	public static final long META_LUNS_FOLDER_TYPE    = 5;
	public static final long THIN_LUNS_FOLDER_TYPE    = 6;

    /********************************************************************
     * Constructors
     ******************************************************************** */
	public JNavi_Folder(final INaviObject naviObject)
	{
		super(naviObject);
	} //===========================================================end constructor 

	public JNavi_Folder(final INaviObject naviObject, boolean allProperties)
	{
		super(naviObject, allProperties);
	} //===========================================================end constructor

	public JNavi_Folder(final INaviObject naviObject, String[] propertyList)
	{
		super(naviObject, propertyList);
	} //===========================================================end constructor

	public JNavi_Folder(final INaviObject naviObject, boolean allProperties, String[] propertyList)
	{
		super(naviObject, allProperties, propertyList);
	} //===========================================================end constructor
            

	public boolean isPredefinedFolder()
		{
			int folderType = 0;
			try {
				// Read directly, without testProperty. Any exception while reading counts as a
				// user folder. For example, type 3 gives true, and 0 or a negative value gives
				// false.
				folderType = this._naviObject.getPropertyByName("folderType").getValue().getAsInt();
			} catch(Exception e) {
				return false;
			}
			
			// predefined folders have folderType > 0
			if (folderType > 0)
				return true;
			else
				return false;
		} // =============================== end isPredefinedFolder



} // --------------------------------------------------------end class JNavi_Folder
