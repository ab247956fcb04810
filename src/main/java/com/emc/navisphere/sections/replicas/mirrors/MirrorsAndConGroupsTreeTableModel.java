/*
 * Supplies the cell contents for a tree table of mirrors and consistency groups.
 * getRequiredDisplay switches on the column type and returns one of the following: a name label
 * with an icon, a localized kind string chosen by object class, a state or condition label, a
 * locality or primary/secondary role, or a faulted yes/no label. Types it does not handle, and
 * cases where the needed property is absent, fall through to CIMTreeTableModel.
 * getDisplayInfoForColumn renames source property columns to their group counterparts for group
 * rows, so one column serves both kinds. Localized strings come from the inherited _bundle field,
 * which getResourceBundle fills with the Mirrors bundle.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class MirrorsAndConGroupsTreeTableModel extends CIMTreeTableModel
{
    public MirrorsAndConGroupsTreeTableModel(Node preferencesNode) throws Exception
    {
        super(preferencesNode);
    }
    
    
    protected FxResourceBundle getResourceBundle()
    {
        // The bundle is loaded again on every call and stored in _bundle. getRequiredDisplay reads
        // _bundle directly instead of calling this method, so its localized columns rely on this
        // assignment having happened.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Mirrors");
        
        return _bundle;
    }
    
    
    /**
     * The tree column (0) of a mirror or group row shows its name, as getRequiredDisplay builds it.
     */
    protected FxLabel getNaviObjectLabel(INaviObject obj)
    {
        Object name = getRequiredDisplay(0, obj);
        // When the object has no Name property, getRequiredDisplay hands type 0 to the superclass,
        // which may return something other than an FxLabel; in that case the superclass label is
        // used.
        return (name instanceof FxLabel) ? (FxLabel) name : super.getNaviObjectLabel(obj);
    }


    protected Object getRequiredDisplay(int type, INaviObject object)
    {
        Object  requiredDisplayObject = null;
        String  objectText;        
        boolean faulted;
        INaviProperty displayProperty = null;        
        
        if (type == 0) // name column
        {
            displayProperty = object.getPropertyByName("Name");

            if (displayProperty != null)
            {
                FxLabel nameLabel = new FxLabel();
                nameLabel.setText(displayProperty.getDisplayBuilder().getLocalizedText());
                nameLabel.setIcon(displayProperty.getDisplayBuilder().getIcon());
                nameLabel.setHorizontalAlignment(2); // left
           
                return nameLabel;
           }
        }
        
        if (type == 1)
        {
            // Groups are checked before mirror classes, and any class that is not PMGroup,
            // SyncGroup or PMSource, including an unrelated one, is reported as a sync mirror.
            if (object.classIsA("Navi_PMGroup") == true)
                return new String(_bundle.getString("ASYNC_GROUP"));
            else if (object.classIsA("Navi_SyncGroup") == true)
                return new String(_bundle.getString("SYNC_GROUP"));
            else if (object.classIsA("Navi_PMSource") == true)
                return new String(_bundle.getString("ASYNC_MIRROR"));
            else
                return new String(_bundle.getString("SYNC_MIRROR"));                
        }
                
        if (type == 2)
        {
        	// An object that is neither a group nor a mirror source leaves displayProperty null.
        	// It then skips the remaining type checks and falls through to the superclass.
        	if (object.classIsA("Navi_SyncGroup") == true || object.classIsA("Navi_PMGroup") == true)
        	{
        		displayProperty = object.getPropertyByName("GroupState");
        	}
        	
        	else if (object.classIsA("Navi_SyncMirrorSource") == true || object.classIsA("Navi_PMSource") == true)
        	{
        		displayProperty = object.getPropertyByName("SourceState");
        	}
        	if (displayProperty != null)
        	{
        		objectText = "";
        		objectText = displayProperty.getDisplayBuilder().getLocalizedText();
            
        		return new FxLabel(objectText);
        	}
        }
       
        if (type == 3)
        {
        	if (object.classIsA("Navi_SyncGroup") == true || object.classIsA("Navi_PMGroup") == true)
        	{
        		displayProperty = object.getPropertyByName("GroupCondition");
        	}
        	else if (object.classIsA("Navi_SyncMirrorSource") == true || object.classIsA("Navi_PMSource") == true)
        	{
        		displayProperty = object.getPropertyByName("SourceCondition");
        	}
       
        	if (displayProperty != null)
        	{
        		objectText = "";
        		objectText = displayProperty.getDisplayBuilder().getLocalizedText();
            
        		return new FxLabel(objectText);
        	}
       }
        
       // Groups show their Locality property text. Mirrors show their role as seen from _system:
       // PRIMARY when the subsystem's WWN matches the mirror's source image WWN, otherwise
       // SECONDARY.
       if (type == 5)
       {
    	   if (object.classIsA("Navi_SyncGroup") == true || object.classIsA("Navi_PMGroup") == true)
    	   {
    		   displayProperty = object.getPropertyByName("Locality");
            
    		   if (displayProperty != null)
    		   {
    			   objectText = "";
    			   objectText = displayProperty.getDisplayBuilder().getLocalizedText();
                
    			   return new FxLabel(objectText);
    		   }
    	   }
    	   else
    	   {
    		   // For mirrors this branch always answers. A null _system, a null factory result, or
    		   // an exception while reading WWNs yields an empty string instead of deferring to
    		   // the superclass.
    		   if (_system != null)
    		   {
    			   JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(_system);
    			   JNavi_MirrorSource mirrorSource = JNavi_MirrorSourceFactory.Create(object);
                
    			   if ((subsystem != null) && (mirrorSource != null))
    			   {
    				   try
    				   {
    					   // compareTo returning 0 means the two WWNs are equal; any difference,
    					   // including ordering either way, counts as SECONDARY.
    					   if (subsystem.WWN().compareTo(mirrorSource.SourceImageWWN()) == 0)
    						   return(_bundle.getString("PRIMARY"));
    					   else
    						   return(_bundle.getString("SECONDARY"));
    				   }
    				   catch(Exception e)
    				   {
    					   FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
    							   "MirrorsAndConGroupsTableModel class - getRequiredDisplay: ", e);
    				   }
    			   }
    		   }
           
    		   // mirror locality could not be determined
    		   return (new String(""));
    	   }
       }
       
       // A missing IsFaulted property gives an empty label. A value that cannot be read is logged,
       // and faulted stays false, so the cell shows the NO string.
       if (type == 6)
       {
           displayProperty = object.getPropertyByName("IsFaulted");
		   objectText = "";
           if (displayProperty != null)
           {
           		faulted = false;
           		try
           		{
           			faulted = displayProperty.getValue().getAsBool();
           		}
           		catch(Exception e)
           		{
           			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
           					"MirrorsAndConGroupsTableModel class - getRequiredDisplay: ", e);
           		}
           		
           		if (faulted)
           			objectText = _bundle.getString("YES_STRING");
           		else
           			objectText = _bundle.getString("NO_STRING");
           		
           		return new FxLabel(objectText);
           }
           return new FxLabel(objectText);
       }   
        
        return super.getRequiredDisplay(type, object);
    }
    
    
    /**
     * Null object or null property name returns null without consulting the superclass. Example:
     * column "SourceCondition" on a Navi_PMGroup row is looked up as "GroupCondition", while a
     * mirror row keeps "SourceCondition".
     */
    protected Object getDisplayInfoForColumn(int columnID, TableColumnInfo columnInfo, INaviObject object, String columnPropertyName)
    {
        Object displayInfo = null;
        
        if ((object != null) && (columnPropertyName != null))
        {
        	if (columnPropertyName.equals("SourceState") == true &&
        			(object.classIsA("Navi_SyncGroup") == true || object.classIsA("Navi_PMGroup") == true))
        		columnPropertyName = "GroupState";
        	if (columnPropertyName.equals("SourceCondition") == true &&
        			(object.classIsA("Navi_SyncGroup") == true || object.classIsA("Navi_PMGroup") == true))
        		columnPropertyName = "GroupCondition";        
        	displayInfo = super.getDisplayInfoForColumn(columnID, columnInfo, object, columnPropertyName);
        }
        
        return displayInfo;
    }    
}
