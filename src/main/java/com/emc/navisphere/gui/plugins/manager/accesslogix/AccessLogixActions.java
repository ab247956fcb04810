/*
 * Carries out the storage group menu actions: it decides whether each action key is enabled, and
 * on execution opens the storage group properties dialog on its general, LUNs or hosts tab, or
 * destroys the selected groups. Each execution first filters the selection through
 * getValidNaviObjects, then does its work on an FxCoreSwingWorker whose doInBackground sets the
 * wait cursor and whose done clears it. Destroying checks every group with
 * _userDefinedStorageGroups, then _destroyStorageGroup asks for confirmation, deletes each group's
 * virtual array through its parent subsystem's feature object, and runs Update on a subsystem
 * after its run of deletions. Titles and messages come from the StorageGroup resource bundle.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class AccessLogixActions extends JNfxAction
{
  /****************************************************************
  ** Constants
  ****************************************************************/

  private static int GENERAL_TAB_SELECTED = 0;
  /**
   * Tab indexes passed as the first argument to StorageGroupPropertyEnhancedDialog choose the tab
   * it opens on: GENERAL_TAB_SELECTED is 0, LUNS_TAB_SELECTED 1, HOSTS_TAB_SELECTED 2.
   */
  private static int LUNS_TAB_SELECTED    = 1;
  private static int HOSTS_TAB_SELECTED   = 2;

  /**
   * Platform line separator, appended after each group name so the destroy confirmation lists one
   * name per line.
   */
  public static String NEW_LINE = System.getProperty("line.separator");

  /**
   * Every title and message string in this class is looked up in the StorageGroup bundle through
   * this manager.
   */
  private JNfxResourceManager _rscMgr = new JNfxResourceManager(
                                         "StorageGroup");
  /**
   * Only the no-argument constructor sets this; the Node constructor leaves it null, which is why
   * the private methods reach the logger through _getLogger.
   */
  private IFxCoreLogger _logger = null;

  /****************************************************************
  ** Constructor
  ****************************************************************/

  public AccessLogixActions()
  {
    super();
    _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
  }

  /**
   * Creates the logger on first use when it is still null, so code paths from either constructor
   * get a logger.
   */
  private IFxCoreLogger _getLogger()
  {
    if (_logger == null)
    {
      _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    }
    return _logger;
  }
  public AccessLogixActions(Node xml)throws Exception
  {
    super(xml);
  }

  /****************************************************************
  ** Display state of the action
  ****************************************************************/

  @Override
  public int getDisplayEffectMask(IFxActionSource source[])
  {
    String key = this.getKey();

    // Properties is enabled for a null source or a single selection and disabled as soon as more
    // than one object is selected, since it opens one dialog.
    if (0 == key.compareTo("MGR_SG_PROPERTIES"))
    {
      if (source != null && source.length > 1)
        return (DISPOP_DISABLE);
      else
        return (DISPOP_ENABLE);
    }
    else if (0 == key.compareTo("MGR_SG_DESTROY"))
    {
      // Destroy, connect hosts and select LUNs are enabled for any selection size; every other
      // key, including MGR_SG_SELECT_LUNS_FILEONLY which performAction also handles, falls through
      // to DISPOP_DISABLE.
      return (DISPOP_ENABLE);
    }
    else if (0 == key.compareTo("MGR_SG_CONNECT_HOSTS"))
    {
      return (DISPOP_ENABLE);
    }
    else if (0 == key.compareTo("MGR_SG_SELECT_LUNS"))
    {
      return (DISPOP_ENABLE);
    }
    else
      return (DISPOP_DISABLE);
  }

  /****************************************************************
  ** Do the action
  ****************************************************************/

  public void performAction(IFxActionSource source[])
  {
    String key = this.getKey();

    // A null result ends the action with no worker started; otherwise the array is captured by
    // whichever worker below matches the key.
    INaviObject naviObjs[] = getValidNaviObjects(super.getNaviObjects(source),
                                                 null, "Name", "Storage Group");
    if (null == naviObjs) return;

    /** Storage Group Properties Menu Item ***********************/

    if (0 == key.compareTo("MGR_SG_PROPERTIES"))
    {
      // Runs the dialog work off the event thread; done resets the wait cursor whichever return
      // doInBackground takes.
      FxCoreSwingWorker sw = new FxCoreSwingWorker()
      {
        public Object doInBackground()
        {
          setWaitCursor(true);
          try
          {
            StorageGroupPropertyEnhancedDialog dialog = null;
            INaviObject objectSubsystem = getSubsystem(naviObjs[0]);

            try
            {
              // Only the first selected group gets a dialog, on the general tab, though the whole
              // selection is passed to showModelessWindow.
              dialog = new StorageGroupPropertyEnhancedDialog(
                             GENERAL_TAB_SELECTED,
                             naviObjs[0],
                             objectSubsystem);
            }
            catch (Exception e)
            {
              // A constructor failure reports an internal error and ends the worker without
              // showing anything.
              JNfxMessageBox.showInternalErrorMessage(
                            "Storage Group Properties Dialog - General Tab");
              return null;
            }
            try
            {
              dialog.showModelessWindow(naviObjs[0], naviObjs, false);
            }
            catch(Exception ex)
            {
              // If showing fails, the dialog's own wait cursor is cleared before the invalid
              // storage group message is shown.
              dialog.setWaitCursor(false);

              String title = _rscMgr.getString("SGACTION_STR_SG_PROPERTIES");

              JNfxMessageBox.showErrorMessage(
                             _rscMgr.getString(
                                             "SGACTION_STR_SG_ERROR_INVALID_SG"),
                             title);
              return null;
            }
          }
          catch ( Exception e )
          {
            // Catches failures outside the inner blocks, such as from getSubsystem, and shows the
            // generic exception message.
            String title = _rscMgr.getString("SGACTION_STR_SG_PROPERTIES");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                                             "SGACTION_STR_SG_ERROR_EXCEPTION"),
                                            title);
            return null;
          }

          return null;
        }

        public void done() {
          setWaitCursor(false);
        }
      } ;
      sw.execute() ;
    }

    /** Destroy Storage Group Menu Item **************************/

    if (0 == key.compareTo("MGR_SG_DESTROY"))
    {
      FxCoreSwingWorker sw = new FxCoreSwingWorker() {
        public Object doInBackground() {
          setWaitCursor(true);          
	        // The whole selection must pass the check; if one group fails, nothing is destroyed
	        // and only the error box appears.
	        if (_userDefinedStorageGroups(naviObjs))
	        {
           _destroyStorageGroup(naviObjs);
	        }
	        else
	        {
           String msg =
	           _rscMgr.getString("SGACTION_STR_DESTROY_NONUSER_ERR");
           String title =
	           _rscMgr.getString("SGACTION_STR_DESTROY_TITLE");
           JNfxMessageBox.showErrorMessage(msg, title);
	        }
          return null;
        }

        public void done() {
          setWaitCursor(false);
        }
      } ;
      sw.execute() ;
    }

    /** Connect Hosts Menu Item **********************************/

    if (0 == key.compareTo("MGR_SG_CONNECT_HOSTS"))
    {
      FxCoreSwingWorker sw = new FxCoreSwingWorker() {
        public Object doInBackground() {
          setWaitCursor(true);
          try
          {
            // This first lookup is overwritten in the loop, but it still runs, so a failure for
            // the first group reaches the outer catch before any dialog opens.
            INaviObject objectSubsystem = getSubsystem(naviObjs[0]);
            // Opens one hosts-tab dialog per selected group, each with its own subsystem; an error
            // returns from doInBackground, so groups after the failing one get no dialog.
            for (int i = 0; i < naviObjs.length; i++)
            {
              objectSubsystem = getSubsystem(naviObjs[i]);
              StorageGroupPropertyEnhancedDialog dialog = null;
              try
              {
                dialog = new StorageGroupPropertyEnhancedDialog(
                               HOSTS_TAB_SELECTED,
                               naviObjs[i],
                               objectSubsystem);
              }
              catch (Exception e)
              {
                JNfxMessageBox.showInternalErrorMessage(
                              "Storage Group Properties Dialog - Hosts Tab");
                return null;
              }
              try
              {
                dialog.showModelessWindow(naviObjs[i], naviObjs, false);
              }
              catch(Exception ex)
              {
                dialog.setWaitCursor(false);
                String title =
                       _rscMgr.getString("SGACTION_STR_SG_PROPERTIES");

                JNfxMessageBox.showErrorMessage(
                               _rscMgr.getString("SGACTION_STR_SG_ERROR_INVALID_SG"),
                               title);
                return null;
              }
            }
          }
          catch ( Exception e )
          {
            String title = _rscMgr.getString("SGACTION_STR_SG_PROPERTIES");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                                             "SGACTION_STR_SG_ERROR_EXCEPTION"),
                                                              title);
            return null;
          }

          return null;
        }

        public void done() {
          setWaitCursor(false);
        }
      } ;
      sw.execute() ;
    }

    /** Select LUNs Menu Item ************************************/

    if ((0 == key.compareTo("MGR_SG_SELECT_LUNS")) ||
        (0 == key.compareTo("MGR_SG_SELECT_LUNS_FILEONLY")))
    {
      // Both LUN keys open the same LUNs-tab dialog per selected group, with the same per-group
      // error handling as the hosts action.
      FxCoreSwingWorker sw = new FxCoreSwingWorker() {
        public Object doInBackground() {
          setWaitCursor(true);
          try
          {
            for (int i = 0; i < naviObjs.length; i++)
            {
              INaviObject objectSubsystem = getSubsystem(naviObjs[i]);
              StorageGroupPropertyEnhancedDialog dialog = null;
              try
              {
                dialog = new StorageGroupPropertyEnhancedDialog(
                               LUNS_TAB_SELECTED,
                               naviObjs[i],
                               objectSubsystem);
              }
              catch (Exception e)
              {
                JNfxMessageBox.showInternalErrorMessage(
                              "Storage Group Properties Dialog - LUNs Tab");
                return null;
              }
              try
              {
                dialog.showModelessWindow(naviObjs[i], naviObjs, false);
              }
              catch(Exception ex)
              {
                dialog.setWaitCursor(false);
                String title =
                       _rscMgr.getString("SGACTION_STR_SG_PROPERTIES");

                JNfxMessageBox.showErrorMessage(
                               _rscMgr.getString(
                                             "SGACTION_STR_SG_ERROR_INVALID_SG"),
                               title);
                return null;
              }
            }
          }
          catch ( Exception e )
          {
            String title = _rscMgr.getString("SGACTION_STR_SG_PROPERTIES");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                                             "SGACTION_STR_SG_ERROR_EXCEPTION"),
                                                              title);
            return null;
          }
          return null;
        }

        public void done() {
          setWaitCursor(false);
        }
      } ;
      sw.execute() ;
    }
  }

  // Iterate and verify that the given set of objects are all user
  // defined SGs.

  private boolean _userDefinedStorageGroups(INaviObject[] objectsInError)
  {
    // Null entries are skipped and an empty array passes, so only a non-null object with a
    // readable VAType other than 3 can reject the selection.
    int length = objectsInError.length;
    for (int i = 0; i < length; i++)
    {
      CIMObject obj = (CIMObject)objectsInError[i];

      if (obj != null)
      {
        try
        {
          String[] names = { "VAType" };
          // VAType is refreshed from the server before being read so the check uses its current
          // value.
          obj.refreshProperties(names);
          int ivaType = obj.getIntProperty("VAType");
          if(ivaType != 3)
          {
            return false;
          }
        }
        catch (NaviAPIException e)
        {
           // A failed refresh or read is only logged; that object counts as passing and the loop
           // moves on.
           _getLogger().exception(e);
        }
        catch (Exception e)
        {
          _getLogger().exception(e);
        }
      }
    }
    return true;
  }


  // deletes a given array of SGs i.e. sets each SG instance's
  // 'MarkedForDeletion' flag to true after the user confirms, and
  // reports any failures.

  private void _destroyStorageGroup(INaviObject[] objectsInError)
  {
    // Holds the result of the latest DeleteVirtualArray call, which ErrorWrapper reads for success
    // and reason.
    INaviValue inaviv = null;
    try
    {
      // A null or empty array returns at once, before any confirmation is shown.
      if(objectsInError == null)
      {
        return; // nothing to delete ... get out?
      }

      int length = objectsInError.length;
      if(length <= 0)
      {
        return; // nothing to delete ... get out?
      }

      StringBuffer errorMsgBuffer = new StringBuffer("");

      // Each failed group adds one formatted entry, with the group name as argument 0 and
      // ErrorWrapper.Why as argument 1.
      String errorFormatString =  _rscMgr.getString("DESTROY_STR_ERR_FMT");
      MessageFormat errorFormat = new MessageFormat(errorFormatString);

      try
      {
        StringBuffer confirmMsg = new StringBuffer(
                           _rscMgr.getString("DESTROY_STR_CONFIRM_MSG1"));
        for(int iCounter=0; iCounter < length; iCounter++)
        {
          // Reading Name on each group happens before confirmation, so a NaviAPIException here
          // goes to the inner catch without deleting anything.
          confirmMsg.append(objectsInError[iCounter].getPropertyByName("Name").getValue().getAsString());
          confirmMsg.append(NEW_LINE);
        }

        // Only a dialog result of 16 continues; any other result returns with no deletions and no
        // change event.
        if (JNfxMessageBox.showConfirmationMessage(confirmMsg.toString(),
              _rscMgr.getString("DESTROY_STR_TITLE")) != 16)
        {
          return;
        }

        // isUpdated is true while arrSubsystem has deletions that still need an Update;
        // arrSubsystem is the parent of the most recent group with a parent list.
        boolean isUpdated = false;
        INaviObject arrSubsystem = null;
        // extraparams stays null, so every executeMethod call in this method passes null as its
        // extra parameters.
        ParamArrayList extraparams = null;

        for (int i = 0; i < length; i++)
        {
          // Virtual Arrays...
          String saName = objectsInError[i].getPropertyByName("Name")
                                           .getValue().getAsString();
          String wwn = objectsInError[i].getPropertyByName("WWName")
                                        .getValue().getAsString();
          // Only parents[0] is used; the group's first associated parent subsystem is taken as its
          // owner.
          INaviObject[] parents = CIMAPI.NaviValuesToNaviObjects(
                             objectsInError[i].associators(
                                                     "EV_HasParentSubsystem",
                                                     "",
                                                     null));

          // Update runs when the parent changes after a deletion. Example: groups A and B on S1
          // and C on S2; A and B are deleted, at C the parent differs from S1 so S1 is updated, C
          // is deleted, and S2 is updated after the loop.
          if (isUpdated && arrSubsystem != null && parents.length > 0 && (parents[0] == null
              || !arrSubsystem.getInstanceName().equals(parents[0].getInstanceName())))
          {
            arrSubsystem.executeMethod("Update",
                               new INaviActualParameter[0],
                               extraparams);
            isUpdated = false;
          }

          // The assignment inside the condition sets arrSubsystem to parents[0] whenever the list
          // is non-empty, even to null; an empty list keeps the previous subsystem.
          if (parents.length > 0
              &&
              (arrSubsystem = parents[0]) != null)
          {
            INaviObject virtualArrayFeature = null;
            virtualArrayFeature =
                 SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                                                                arrSubsystem,
                                                                "EV_VirtualArrayFeature");

            // When the subsystem has no virtual array feature the group is skipped and adds no
            // error entry, so it is neither deleted nor reported.
            if (virtualArrayFeature != null)
            {
              Param param1 = new Param("virtualArrayWWN", wwn);

              inaviv = virtualArrayFeature.executeMethod("DeleteVirtualArray",
                                                         new INaviActualParameter[] { param1 },
                                                         extraparams);
              ErrorWrapper errWr = new ErrorWrapper(inaviv);

              // A failure appends the formatted reason; a success marks the local object for
              // deletion and leaves an Update pending for this subsystem.
              if (errWr.getSuccess() != true)
              {
                errorMsgBuffer.append(errorFormat.format(new Object[] {saName,
                                                                        errWr.Why()}));
              }
              else
              {
                isUpdated = true;
                objectsInError[i].setMarkedForDeletion(true);
              }
            }
          }
        }

        // execute "Update" on the parent subsystem of the last
        // Storage Group to apply the deletions still pending from the loop above.
        if(arrSubsystem != null && isUpdated)
        {
          // Applies the pending deletions of the last subsystem, which the check inside the loop
          // never reaches.
          arrSubsystem.executeMethod("Update",
                             new INaviActualParameter[0],
                             extraparams);
        }

        String destroyTitle = _rscMgr.getString("DESTROY_STR_TITLE");
        // One box is shown: the collected failures if any group failed, otherwise the success
        // message.
        if(errorMsgBuffer.length() > 0)
        {
          JNfxMessageBox.showErrorMessage(errorMsgBuffer.toString(),
                                          destroyTitle);
        }
        else
        {
          JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"),
                                     destroyTitle);
        }
        // Listeners are told of the change even when some deletions failed.
        fireChangeEvent();
      }
      catch (NaviAPIException e)
      {
        // A NaviAPIException is logged and reported, and a change event still fires since earlier
        // groups may already be deleted.
        _getLogger().exception(e);
        JNfxMessageBox.showInternalErrorMessage("destroying a Storage Group");
        fireChangeEvent();
      }
    }
    catch (Exception ex)
    {
      // Any other exception, including from the resource lookups, shows only an internal error
      // with no change event.
      JNfxMessageBox.showInternalErrorMessage("destroying a Storage Group");
    }
  }
}
