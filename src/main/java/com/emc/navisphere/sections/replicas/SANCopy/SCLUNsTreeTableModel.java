/*
 * Supplies the cell values of a SAN Copy tree table whose rows are either LUNs (EV_LU objects) or
 * copy sessions (any other class, such as EV_CopyDescriptor). createRow asks getRequiredDisplay
 * for every column of a tree node's object. getRequiredDisplay looks that object up again in the
 * ObjectPool by instance name and returns a label, string or percentage for each column. Where it
 * has no rule of its own, it defers to the base class. The constructor attaches the storage
 * system's SAN Copy feature object, and columns 1 and 5 read the _bundle field that
 * getResourceBundle assigns.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

public class SCLUNsTreeTableModel extends CIMTreeTableModel
{
	/**
	 * Shared version manager, used in column 7 to decide whether the mark properties must be
	 * refreshed before they are read.
	 */
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	
		/**
		 * Looks up the SAN Copy feature from the inherited _system field, which is only available
		 * once the base constructor has run.
		 */
		public SCLUNsTreeTableModel(Node contextNode) throws Exception
		{
        super(contextNode);

        JNaviSC_SCFeature scFeature = _getFeatureObject();
        // The instanceof test also acts as the null check: a null feature fails it, so
        // setNaviObject is only called with a real feature.
        if(scFeature instanceof JNaviSC_SCFeature)
        {
            setNaviObject(scFeature.getNaviObject());
        }
    }

		/**
		 * Loads the SAN Copy resource bundle and also stores it in _bundle, which the entry-type
		 * and session-type columns read directly.
		 */
		protected FxResourceBundle getResourceBundle()
		{
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SANCopy");

        return _bundle;
    }

    /**
     * Dispatches on the object the ObjectPool returns for the argument's instance name, not on the
     * argument itself. The order of the checks matters. Columns 0, 6, 1, 10 and 8/9/11 are handled
     * for both LUNs and sessions. After that, every remaining column returns an empty string for a
     * LUN, so only sessions reach the rules for columns 2, 3, 4, 5 and 7.
     */
    protected Object getRequiredDisplay(int column, INaviObject naviObject)
    {

        Object displayObject = null;

        INaviObject displayObject2 = null;

        if (naviObject != null)
            displayObject2 = ObjectPool.getInstance().getOrCreateObject(
                    naviObject.getInstanceName());

        if (displayObject2 != null)
        {
            if (column == 0)
            {

                String propertyName = null;
                INaviProperty gipObject = null;

                // The name property differs by class: Name for a LUN, DescriptorName for a copy
                // descriptor, and userName for any other session class.
                if (displayObject2.classIsA("EV_LU"))
                    propertyName = new String("Name");
                else if (displayObject2.classIsA("EV_CopyDescriptor"))
                    propertyName = new String("DescriptorName");
                else
                    propertyName = new String("userName");
                gipObject = displayObject2.getPropertyByName(propertyName);
                // Only a present property produces a label, and that label carries the property's
                // icon as well as its localized text.
                if (gipObject != null)
                {
                    String gipStr = "";
                    
                    gipStr = gipObject.getDisplayBuilder().getLocalizedText();
                	FxLabel textLabel = new FxLabel(gipStr);
                	textLabel.setIcon( gipObject.getDisplayBuilder().getIcon() );
                	return textLabel;
                }
            }
            // a missing name property falls through to the checks below
            if (column == 6)
            {
                String propertyName = null;
                INaviProperty gipObject = null;

                // Owner property names follow the same per-class scheme as column 0: CurrentOwner,
                // OwnerSP or currentOwner.
                if (displayObject2.classIsA("EV_LU"))
                    propertyName = new String("CurrentOwner");
                else if (displayObject2.classIsA("EV_CopyDescriptor"))
                    propertyName = new String("OwnerSP");
                else
                    propertyName = new String("currentOwner");
                String gipStr = "";
                gipObject = displayObject2.getPropertyByName(propertyName);
                if (gipObject != null)
                {
                		gipStr = gipObject.getDisplayBuilder().getLocalizedText();
                		FxLabel textLabel = new FxLabel(gipStr);
                		return textLabel;
                }
                else
                {
                    // Without an owner property the cell is an empty String rather than a label.
                    return gipStr;
                }
            }
            else if (column == 1)
            { 
            	  String newStr;
                // Every non-LUN object counts as a session here, so the type text is either the
                // session entry or the LUN entry.
                if (this._isSANCopyObject(displayObject2))
                {
                    newStr = new String(_bundle
                            .getString("SC_TABLE_ENTRY_TYPE_SESSION"));
                }
                else
                {
                	newStr= new String(_bundle
                    		.getString("SC_TABLE_ENTRY_TYPE_LUN")); 
                }
                return newStr; 
            } else if ( column == 10 && displayObject2.classIsA("EV_LU")){
            	String gipStr = "";
	        	String newStr = DiskUtils.getDriveTypesAsString(displayObject2);
            	FxLabel textLabel = new FxLabel(newStr);
            	return textLabel;        	        	
		}
            else if (column == 8 || column == 9 || column == 11)
            {
                if (this._isSANCopyObject(displayObject2))
                {
                    return new String("");
                }
                return super.getRequiredDisplay(column, displayObject2);
            }

            else if (!this._isSANCopyObject(displayObject2))
            {
                return new String("");
            }
            else if (column == 2)
            {
                // Only copy descriptors show a session status, and a missing status property gives
                // an empty string. Other session classes use the base class value.
                if (displayObject2.classIsA("EV_CopyDescriptor"))
                {
                	String propertyName = "CopySessionStatus";
                	String gipStr = "" ;
                  INaviProperty gipObject = displayObject2.getPropertyByName(propertyName);
                  if (gipObject != null) {
                      gipStr =  gipObject.getDisplayBuilder().getLocalizedText();
                  }
                  return gipStr;                
                }
                
                return super.getRequiredDisplay(column, displayObject2);
            }
            else if (column == 3)
            {
            		JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory
        					.Create(displayObject2);
            	
                    // Percent complete stays 0 if the descriptor call throws, so a failed read
                    // shows as 0 of 100 rather than breaking the row. For example, a value of 40
                    // becomes FxPercent(40, 100).
                    long percentComplete = 0;
                    try
                    {
                        percentComplete = descriptor.percentComplete();
                    }
                    catch (Exception e)
                    {
                        FxCoreLogManager.getCoreLogger(this).log(
                                FxCoreLevel.ERROR,
                                "SCLUNsTreeTableModel - getRequiredDisplay: ", e);
                    }
                    FxPercent fxPercent = new FxPercent(percentComplete,100L);
                    return fxPercent;
            }
            else if (column == 4)
            {
                if (displayObject2.classIsA("EV_CopyDescriptor"))
                {
                		
                		JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory
            					.Create(displayObject2);
                    try
                    {
                      //Get the IsUserCreated property.
                      String userObjectStr = "";
                      // When IsUserCreated is not yet loaded, it is refreshed once and read again.
                      // If it is still absent, the cell is empty.
                      INaviProperty isUserProp = descriptor.getStatusNaviObject().getPropertyByName("IsUserCreated");
                      if (isUserProp == null) {
                    	  descriptor.refreshProperties(new String [] { "IsUserCreated" });
                    	  isUserProp = descriptor.getStatusNaviObject().getPropertyByName("IsUserCreated");
                      }
                      if (isUserProp != null) {
                          userObjectStr =  isUserProp.getDisplayBuilder().getLocalizedText();
                      }
                      return userObjectStr;
                    }
                    catch(Exception e)
                    {
                        FxCoreLogManager.getCoreLogger(this).log(
                                FxCoreLevel.ERROR,
                                "SCLUNsTreeTableModel - getRequiredDisplay: ", e);
                    }

                    // Reached only after an exception, so a failed lookup falls back to the base
                    // class value.
                    return super.getRequiredDisplay(column, displayObject2);
                }
                else
                {
                    return super.getRequiredDisplay(column, displayObject2);
                }
            }
            else if (column == 5)
            {
            	String pString = "";
                
                
                			// Incremental sessions are told apart only where DataMoverHelper
                			// reports ISC support; otherwise every session is shown as full. If
                			// reading the incremental flag throws, the cell stays empty.
                			if ( DataMoverHelper.isISCSupported(JEV_SubsystemFactory.Create(getSubsystem())))  {
                				
                                	 try {
										JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory
												.Create(displayObject2);
										if (!descriptor.isIncrementalCopy()) {
											 pString = _bundle.getString("SC_SESSION_TYPE_FULL");
										
                                	       }
                                	       else
                                	       {
                                	    	   pString = _bundle.getString("SC_SESSION_TYPE_INCREMENTAL");
                                	       } 
									} catch (Exception e) {
										FxCoreLogManager.getCoreLogger(this).log(
					                          FxCoreLevel.ERROR,
					                          "SCLUNsTreeTableModel - getRequiredDisplay: ", e);
									}
                                        
                			}else {
                				pString = _bundle.getString("SC_SESSION_TYPE_FULL");
                			} 
                return pString;
            }
            else if (column == 7)
            {
            	
                String sMarkTime = "";

                try
                {
                	JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory
        					.Create(displayObject2);
					// Servers below CIMOM 6.24.0 have IsMarked and MarkTime refreshed before
					// reading; newer servers use the values already held.
					if (!_versionManager.IsCimomAtLeastVersion(descriptor.getNaviObject(), "6.24.0")) 
                    {
					descriptor.refreshProperties(new String[] { "IsMarked", 
                            "MarkTime" });
                    }
                    
                    long lMarkTime = 0;

                    // An unmarked session keeps lMarkTime at 0, which later leaves the cell empty.
                    if (descriptor.isMarked())
                    {
                        lMarkTime = descriptor.markTime();
                    }

                    INaviObject subsystemObject = this.getSubsystem();
                    // A zero mark time or a missing subsystem gives an empty cell. Otherwise the
                    // format follows the subsystem version: ISO file time from 6.24.0, and a
                    // 12-hour month/day/year pattern before that.
                    if (lMarkTime != 0 && subsystemObject != null)
                    {                     	
                        if (JNfxVersionManager.getInstance()
                                .IsCimomAtLeastVersion(subsystemObject,
														"6.24.0"))
                            sMarkTime = JNfxTime.getISOFormattedFileTime(lMarkTime,
                                    false);
                        else
                        {
                            sMarkTime = new JNfxTime().getFormattedDateString(lMarkTime,
                                    "MM/dd/yyyy hh:mm:ss a");
                        }
                    }
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(this).log(
                            FxCoreLevel.ERROR,
                            "SCLUNsTreeTableModel - getRequiredDisplay: ", e);
                }

                return sMarkTime;
            }

            return super.getRequiredDisplay(column, displayObject2);
        }
        // Null here means either no object was given or the pool returned none.
        return displayObject;
    }

	    /**
	     * Resolves the SAN Copy feature through the subsystem wrapper. Returns null when _system
	     * is null or when no wrapper or feature comes back.
	     */
	    private JNaviSC_SCFeature _getFeatureObject(){
        JEV_Subsystem wSubSystem = null;
        if(_system != null ) {
            wSubSystem = JEV_SubsystemFactory.Create(_system);
        }

        JNaviSC_SCFeature scFeature = null;
        if(wSubSystem != null){
            scFeature = wSubSystem.GetSCFeature();
        }

        return scFeature;
    }

    /**
     * Treats anything that is not an EV_LU as a SAN Copy session; there is no positive check for
     * EV_CopyDescriptor.
     */
    private boolean _isSANCopyObject(INaviObject naviObject)
    {
        boolean bIsSan = true;
        if (naviObject.classIsA("EV_LU"))
		    bIsSan =false;
        return bIsSan;
    }

	/**
	 * Builds one lazily loaded row by evaluating every column up front. The node is cast to
	 * ExtendedCLARiiONTreeNode and ICoreIDTreeNode, so any other type throws ClassCastException.
	 * If the lookup by the node's instance name gives null, every cell is null.
	 */
	protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode node)
    {
    	
        ICoreIDTreeNode ctx = (ICoreIDTreeNode) node;
        Object[] testRowData = new Object[getColumnCount()];
        ExtendedCLARiiONTreeNode findNode = (ExtendedCLARiiONTreeNode)node;
        INaviObject naviObj = this.getNaviObject(findNode.getInstanceName());
        for (int i = 0; i < testRowData.length; i++)
        {
            testRowData[i] = getRequiredDisplay(i, naviObj);
        }
        
        return new FxLazyLoadingTableModel.FxLazyLoadingRow(this, testRowData, (ExtendedCLARiiONTreeNode)ctx);
    }

}
