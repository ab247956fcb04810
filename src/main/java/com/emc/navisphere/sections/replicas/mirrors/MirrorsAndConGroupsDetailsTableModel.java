/*
 * Table model for mirror detail rows, each backed by a mirror source or a secondary mirror image.
 * Column 0 shows an icon and the name of the storage subsystem holding the image, found by
 * matching the image WWN against each top-level subsystem's WWN. Columns 1 and 2 redirect source
 * objects to their own state and condition properties. Everything else goes to the base model.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.w3c.dom.Node;

/*************************************************************************
 * MirrorsAndConGroupsDetailsTableModel
 *
 * The TableModel is responsible for
 * - Retrieving the specific data objects to display for each cell
 * - Formatting the cell data based on the value and location in the table
 *
 *************************************************************************/

public class MirrorsAndConGroupsDetailsTableModel extends CIMObjectTableModel
{
    /**
     * Static, so each new instance replaces the logger shared by all instances.
     */
    private static IFxCoreLogger _logger = null;

	public MirrorsAndConGroupsDetailsTableModel(Node tableModel) throws Exception {    	
		super(tableModel);

    	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	}

	/**
	 * Loads the Mirrors bundle into the inherited _bundle field, which the column-0 labels, icons
	 * and fallback texts read.
	 */
	protected FxResourceBundle getResourceBundle() 
    {
       _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Mirrors");
       return _bundle;
	}

	/**
	 * This method overrides the base class
	 */
	protected Object getDisplayInfoForColumn(int column, TableColumnInfo columnInfo, INaviObject naviObject, String property)
	{
		String propertyName = property;
		Object displayInfo = null;

		// Example: a secondary image whose WWN matches subsystem "Array1" shows "Array1" followed
		// by the localized secondary-image text. If the WWN cannot be read, only that text is
		// shown. An object of neither class gets a label with no text and no icon.
		if (column == 0)
		{
			ImageIcon imageIcon = null;
			String objectName = null;
			
			if (naviObject.classIsA("Navi_MirrorSource"))
			{
				JNavi_MirrorSource mirrorSource = null;
				mirrorSource = JNavi_MirrorSourceFactory.Create(naviObject);

				try
				{
					objectName = _getObjImageSubsystem(mirrorSource.SourceImageWWN()) + " " + _bundle.getString("STR_PRIMARY_IMAGE");
				}catch (Exception e)
				{
					_logger.error("Unable to get the source image WWN");
					objectName = _bundle.getString("STR_PRIMARY_IMAGE");
				}

				imageIcon = _bundle.getIconFromKey("PRIMARY_IMAGE_ICON");
			}
			else if (naviObject.classIsA("Navi_SecondaryMirrorImage"))
			{
				JNavi_SecondaryMirrorImage id = null;		
				id = JNavi_SecondaryMirrorImageFactory.Create(naviObject);
				
				try
				{
					objectName = _getObjImageSubsystem(id.ImageWWN()) + " " + _bundle.getString("STR_SECONDARY_IMAGE");
				}catch (Exception e)
				{
					_logger.error("Unable to get the image WWN");
					objectName = _bundle.getString("STR_SECONDARY_IMAGE");
				}

				imageIcon = _bundle.getIconFromKey("SECONDARY_IMAGE_ICON");
			}

			displayInfo = new FxLabel(objectName, imageIcon, SwingConstants.LEFT);
		}
		else if (column == 1)
		{
			// Source objects keep their state under SourceState rather than under the column's
			// configured property, so the name is swapped before delegating. Secondary images use
			// the property as given.
			if (naviObject.classIsA("Navi_MirrorSource"))
			{
				propertyName = "SourceState";
			}
			displayInfo = super.getDisplayInfoForColumn(column, columnInfo, naviObject, propertyName);
		}	
		else if (column == 2)
		{
			// Same swap for the condition column, using SourceCondition.
			if (naviObject.classIsA("Navi_MirrorSource"))
			{
				propertyName = "SourceCondition";
			}
			displayInfo = super.getDisplayInfoForColumn(column, columnInfo, naviObject, propertyName);
		}	
		else
			displayInfo = super.getDisplayInfoForColumn(column, columnInfo, naviObject, propertyName);
		return displayInfo;
	}

	/**
	 * Returns the name of the subsystem whose WWN matches the provided image WWN,
	 * or the image WWN itself if no subsystem matches
	 * @return String
	 */
	private String _getObjImageSubsystem(String imageWWN)
    {
        String serialID     = "";

        INaviObject objSubSystem = null;

        // A null WWN skips the search and yields the empty string.
        if(imageWWN  != null)
        {
        	serialID = imageWWN;
        	INaviObject naviObjects[] = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");

			if((naviObjects != null) && (naviObjects.length > 0))
            {           
				for(int i = 0; i < naviObjects.length; i++)
            	{
					// Each subsystem is wrapped for just WWN and Name, and the scan stops at the
					// first exact, case-sensitive match. A subsystem whose WWN or name cannot be
					// read is logged and the scan continues.
					JEV_Subsystem jSubSystem = JEV_SubsystemFactory.Create(naviObjects[i], new String[]{"WWN", "Name"});	
                    try
					{
						String _wwn1 = jSubSystem.WWN();

						if(_wwn1.compareTo(imageWWN) == 0)
						{
							serialID = jSubSystem.Name();
							break;
						}
					}
					catch (Exception e)
					{
						_logger.error("Unable to get the subsystem name");
					}
            	}// end of for
        	}// end of if
        }// end of if imageWWN != null

		return serialID;
    }// end of _getObjImageSubsystem

	

    /**
	 * Creates the table row for the given values and navi object
	 */
      
	protected FxTableRow createTableRow(Object[] values, INaviObject naviObject) 
	{
		// Each row carries its navi object as the data object alongside the cell values.
		return new FxTableRow(values, naviObject);
	}
}
