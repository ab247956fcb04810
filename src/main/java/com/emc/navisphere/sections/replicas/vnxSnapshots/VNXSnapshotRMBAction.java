package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.VNXSnapshotTableButtonActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/*
 * This class encapsulates actions when user clicks on RMB
 * on any object in Snapshots table.
 */
public class VNXSnapshotRMBAction extends VNXSnapshotTableButtonActionHandler
{

  private FxResourceBundle _bundle =
      FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");

  /**
   * Constructor that loads the action from the configuration file.
   * Creates an action loading the source definition in the configuration.
   */
  public VNXSnapshotRMBAction(Node aActionNode)
      throws Exception
  {
      super(aActionNode);       
  }    

  /**
   * Gets the displayEffectMask for the action
   *
   * @param aSource
   */
  @Override
  public int getDisplayEffectMask(IFxActionSource[] aSource)
  {
    // Mask 2 unless exactly one object is selected. With one object, the state-dependent keys
    // below choose 2 or 3, and every other key gets 3.
    int displayMask = 1;
    String key = this.getKey();
    boolean bSnapSetAttached = false;
    INaviObject[] naviObjects = this.getNaviObjects(aSource);
    if(naviObjects != null && naviObjects.length==1)
    {
        displayMask = 3;

        // Only in Attached state, menu item Detach will be enabled
        // and Copy, Attach, Restore and Delete will be disabled
        try
        {
            INaviProperty property =
                        naviObjects[0].getPropertyByName("EMCCopyState");
            // The copy state may not be loaded yet, so the properties are refreshed once and the
            // state is read again.
            if(property == null)
            {
                naviObjects[0].refreshProperties(null);
                property =
                        naviObjects[0].getPropertyByName("EMCCopyState");
            }
            int copyState = property.getValue().getAsInt();
            // Only copy state 13 can count as attached. An EMC_UEM_SnapSetLeaf asks the helper;
            // any other object counts as attached when EMCAttachedLUNNumber is non-empty.
            if(copyState == 13)
            {
                //EMC_UEM_SnapSetLeaf
                if (naviObjects[0].classIsA("EMC_UEM_SnapSetLeaf"))
                    bSnapSetAttached = VNXSnapshotHelper.isSnapsetAttached(naviObjects[0]);                
                else
                {
                    String attachedNumber =
                        naviObjects[0].getPropertyByName("EMCAttachedLUNNumber").getValue().getAsString();
                    if (attachedNumber.length() > 0)
                        bSnapSetAttached = true;
                }
            }
        }
        catch(Exception e)
        {}
            
        // Any failure while reading the state leaves bSnapSetAttached false, so these keys get the
        // detached result.
        if ( key.compareTo( "COPY_SNAPSHOT" ) == 0 ||
                 key.compareTo( "ATTACH_SNAPSHOT" ) == 0 ||
                 key.compareTo( "RESTORE_SNAPSHOT" ) == 0 ||
                 key.compareTo( "DELETE_SNAPSHOT" ) == 0)
        {
            //user can not use copy ATTACH, RESTORE and DELETE menu items in Attached state
            if (bSnapSetAttached)
            {
                displayMask = 2;
            }
            else
                displayMask = 3;
        }

        if ( key.compareTo( "DETACH_SNAPSHOT" ) == 0 )
        {
            //user can not use copy DETACH menu item in Detached state
            if(bSnapSetAttached)
            {
                displayMask = 3;
            }
            else
                displayMask = 2;
        }
    }
    else
    {
        displayMask = 2;
    }
      
    return displayMask;
  }
}
