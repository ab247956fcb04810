/*
 * Drives a tabbed properties dialog for a clone view. It loads the view, either directly or
 * through one of its clones, along with its clone feature and subsystem, then builds a General
 * tab, a Source tab and one tab per clone sorted by clone ID. OK and Apply run two steps:
 * _confirmChanges collects each changed tab's message and asks the user, then _applyChanges sends
 * the view-level and per-clone settings through SetProperties and reports the combined result.
 * onInit must run before onRequestData, which must run before onReceivedData, because each step
 * uses what the previous one created. Change notifications rebuild the tabs in place, and a
 * removal notification closes the dialog.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Contains the logic for the properties Clone dialog.
 * Sets up the General, Source and Clone property pages.
 */
public class ClonePropertiesDialog extends JNfxTabbedDialog
    implements INaviObserver, INaviTopLevelObjectListener
{
    /**
     * True if properties are being configured for CloneView; otherwise, false.
     */
    private boolean          _bPassedCloneView    = false;
    // if _bPassedCloneView=true,   _passedCloneView=from the passed object
    //                              _passedClone=NULL

    /**
     * Wrapper for passed Clone view.
     */
    private CloneViewWrapper _passedCloneView     = null;

    /**
     * Wrapper for passed Clone.
     */
    private CloneWrapper     _passedClone         = null;

    /**
     * ID of the passed Clone view
     */
    private String           _passedCloneViewWWN    = null;

    /**
     * Wrapper for passed Subsystem.
     */
    private SubsystemWrapper _passedSubsystem     = null;

    /**
     * Wrapper for passed Clone feature
     */
    private CloneFeatureWrapper _passedCloneFeature = null;

    /**
     * Reference to resource manager.
     */
    private JNfxResourceManager _rscMgr             = null;

    /**
     * Resource manager for the "Framework" bundle, used here only to load the clone view title
     * icon.
     */
    private JNfxResourceManager _FXrscMgr           = null;

    /**
     * Created by _addPages. onHelp, onTabSelected, _confirmChanges, _applyChanges and update all
     * dereference it, so they need onRequestData to have built the pages first.
     */
    private ClonePropertiesGeneralTab _generalTab      = null;
    private ClonePropertiesSourceTab _sourceTab        = null;
    /**
     * Clone tabs by sorted position, filled by _addPages from _vCloneTab; it has nine slots, while
     * setTopPage and onHelp look only at the first eight.
     */
    private ClonePropertiesCloneTab[] _cloneTabs = new ClonePropertiesCloneTab [9];
  	/**
  	 * Count of tabs currently added; the remove loops in onInit and _addPages call removeTab(0)
  	 * this many times, so it must go up once for each addTab.
  	 */
  	private int              _numberTabs          = 0;
    /**
     * Clone tabs in ascending clone ID order, rebuilt by _putCloneTabInVector; _confirmChanges,
     * _applyChanges and _deRegisterObserver walk this vector rather than _cloneTabs.
     */
    private Vector           _vCloneTab           = new Vector();

    /**
     * True if there are no changes; otherwise, false.
     */
    private boolean _nothingChanged     = false;

    /**
     * True if observers should be disabled; otherwise, false.
     */
    private boolean          _disableUpdate       = false;

    /**
     * Flag to determine status of General tab
     */
    private boolean _generalTabChanged           = false;

    /**
     * Flag to determine status of Source Device tab
     */
    private boolean _sourceTabChanged            = false;

    /**
     * Flag to determine status of Clone tab
     */
    private boolean _cloneTabChanged             = false;
    private boolean _cloneTab1Changed            = false;
    private boolean _cloneTab2Changed            = false;
    private boolean _cloneTab3Changed            = false;
    private boolean _cloneTab4Changed            = false;
    private boolean _cloneTab5Changed            = false;
    private boolean _cloneTab6Changed            = false;
    private boolean _cloneTab7Changed            = false;
    private boolean _cloneTab8Changed            = false;

    /**
     * Flag to determine whether CloneView removal when user views it
     */
    private boolean _bCloneViewRemovalFlag       = false;

    /**
     * Clone change property object.
     */
    private CIMObserverProperty _cloneViewChangeProperty  = null;

    /**
     * Observer for clone view removal, registered on the clone feature; update matches incoming
     * properties against it to decide whether to close the dialog.
     */
    private CIMObserverProperty _cloneViewRemovalProperty  = null;

    /**
     * Set in onRequestData; when non-null, the subsystem top-level listener was added and is
     * removed again during deregistration.
     */
    private TopLevelObjectManager _topMgr            = null;

    private static long  time1                = 0;

    /**
   	 * Array of clone tab indices.
   	 */
  	private int[]            _tabIndexArray       = new int[5];

    /**
     * Index of General tab.
     */
    public static final int _GENERAL_TAB      = 0;

    /**
     * Index of Source tab.
     */
    public static final int _SOURCE_TAB       = 1;

    /**
   	 * Index of Clone tab.
   	 */
  	public static final int _CLONE_TAB0         = 2;

    /**
     * Clone tabs follow the General and Source tabs, so clone position i sits at tab _CLONE_TAB0 +
     * i. For example, the fourth clone (i = 3) is at tab 5.
     */
    final public static int _CLONE_TAB1       = _CLONE_TAB0 + 1;
    final public static int _CLONE_TAB2       = _CLONE_TAB0 + 2;
    final public static int _CLONE_TAB3       = _CLONE_TAB0 + 3;
    final public static int _CLONE_TAB4       = _CLONE_TAB0 + 4;
    final public static int _CLONE_TAB5       = _CLONE_TAB0 + 5;
    final public static int _CLONE_TAB6       = _CLONE_TAB0 + 6;
    final public static int _CLONE_TAB7       = _CLONE_TAB0 + 7;

    private int[]            _CLONE_TABS          = new int[9];

  	/**
  	 * Static, so it is shared by every instance of this dialog; _putCloneTabInVector overwrites it
  	 * with the clone count of the view it last loaded.
  	 */
  	private static int        _numClones    = 8;

    /**
     * Name of the Clone view.
     */
  	private String            _cloneViewName      = "";
    /**
     * Computed by _confirmChanges and read by _applyChanges, so _applyChanges depends on
     * _confirmChanges having run just before it in the same OK or Apply action.
     */
    private boolean           _hasCloneChanged = false;

    /**
     * Either flag makes _putCloneTabInVector refresh the view before reading its clones and makes
     * _addPages skip help registration.
     */
    private boolean           _bAddition = false;
    private boolean           _bRemoval = false;

    /**
     * Object states.
     */
    public static final int    STATE_NORMAL        = 0;
    protected static final int STATE_FAULTED       = 1;
    protected static final int STATE_TRANSITIONING = 2;

    /**
     * Only records whether the framework's first object is a clone view or a clone; all loading
     * happens in onRequestData.
     */
    public ClonePropertiesDialog (boolean bPassedCloneView) throws Exception
    {
        _bPassedCloneView = bPassedCloneView;
    }

    public boolean onOk()
    {
        boolean success=false;
        try
        {
            // One-element array used as an output parameter; _confirmChanges sets it to true when
            // General tab validation passed and the dialog may close without applying.
            boolean[] updateParameterFlag = new boolean[1];
            updateParameterFlag[0] = false;
            if (_confirmChanges(updateParameterFlag))
            {
                // Apply changes
                success = _applyChanges();
            }
            else
            {
                // Reached when nothing was applied. With the flag set, either there were no
                // changes to confirm or the user gave a response other than 16, 64 or -1, and the
                // dialog closes as if OK had succeeded.
                if (updateParameterFlag[0] == true)
                {
                    success    = true;
                    _deRegisterObserver ();
                    destroyWindow ();
                }
            }
        } catch (Exception e)
        {
            // An exception from confirming or applying, including a NumberFormatException from the
            // threshold text, lands here, and OK returns false.
            JNfxMessageBox.showInternalErrorMessage("Clone Properties dialog");
        }
        return success;
    }

    public void onCancel()
    {
        _deRegisterObserver();
        destroyWindow();
    }

    public boolean onApply()
    {
        boolean success = false;
        try
        {
            // The close flag is thrown away here, so Apply never closes the dialog; it applies
            // only when the user confirms.
            if (_confirmChanges (new boolean[] {false} ))
            {
                // Apply changes
                success = _applyChanges();
            }
            // Runs whether or not anything was applied.
            setModifiedFlag (true);
            revalidate();
        } catch (Exception e)
        {
            JNfxMessageBox.showInternalErrorMessage("Clone Properties dialog");
        }
        return success;
    }

    public boolean onClose()
    {
        _deRegisterObserver();
        // Observers are removed before the base class closes the window, so no notification
        // reaches tabs that are going away.
        return super.onClose();
    }

    public void onHelp ()
    {
        // Show help for the panel on the top tab.
        int panelIndex = getTopTab (0);
        JNfxPanel panel = null;
        // Maps the top tab position to its panel; any position outside 0 to 9 leaves panel null,
        // and that null is passed to the help manager.
        switch (panelIndex) {
            case _GENERAL_TAB:
                panel = _generalTab;
                break;
            case _SOURCE_TAB:
                panel = _sourceTab;
                break;
            case _CLONE_TAB0:
                panel = _cloneTabs[0];
                break;
            case _CLONE_TAB1:
                panel = _cloneTabs[1];
              	break;
            case _CLONE_TAB2:
              	panel = _cloneTabs[2];
              	break;
            case _CLONE_TAB3:
              	panel = _cloneTabs[3];
              	break;
            case _CLONE_TAB4:
              	panel = _cloneTabs[4];
              	break;
            case _CLONE_TAB5:
              	panel = _cloneTabs[5];
              	break;
            case _CLONE_TAB6:
              	panel = _cloneTabs[6];
              	break;
            case _CLONE_TAB7:
              	panel = _cloneTabs[7];
              	break;
            default:
              break;
        }

        JNfxHelp helpInstance = JNfxHelp.getInstance();
        if (null != helpInstance)
        {
          helpInstance.showHelpForComponent (panel);
        }
        else
        {
          JNfxLog.ERROR ("Clone Properties: Error in onHelp, no Help Manager", "ClonePropertiesDialog.onHelp()");
        }
    }

    public void onInit()
    {
        // Perform initialization
        try
        {
            setWaitCursor(true);

            // Both managers must exist before onRequestData, since _addPages reads tab titles from
            // _rscMgr and _initCloneViewName loads the icon from _FXrscMgr.
            _rscMgr = new JNfxResourceManager ("CloneView");
            _FXrscMgr = new JNfxResourceManager ("Framework");

            // Fixed preferred size in pixels: 530 wide by 435 high.
            setPreferredSize(new Dimension (530, 435));
            // remove all pages
            while (_numberTabs > 0)
            {
              // Removing tab 0 repeatedly empties the dialog, as later tabs shift down after each
              // removal.
              removeTab (0);
              _numberTabs--;
            }
        } catch (Exception e)
        {
            JNfxMessageBox.showInternalErrorMessage("Clone Properties dialog");
        }
    }

    public void onEngineeringMode()
    {
    }

    /**
     * Initialize Clone name
     */
  	private void _initCloneViewName(boolean renameFlag) throws NaviAPIException, Exception
  	{
      // With renameFlag false, the cached _cloneViewName is used as is. With true, only the Name
      // property is refreshed and re-read, and a failed read keeps the previous name.
      if (renameFlag == true)
      {
        String[] propertiesArray = new String[1];
        propertiesArray[0]      = "Name";
        _passedCloneView.refreshProperties(propertiesArray);
        try
        {
          _cloneViewName    = _passedCloneView.GetCloneViewName();
        }
        catch (Exception e)
        {
          JNfxLog.ERROR ("Cannot get the cloneview name.", "ClonePropertiesDialog._initCloneViewName()");
        }
      }

        String strTitle = _rscMgr.getString ("CLONEPROPERTIES_DIALOG2");
        // The resource string is a MessageFormat pattern whose first argument receives the clone
        // view name.
        setTitle(new MessageFormat(strTitle).format( new Object[]{_cloneViewName} ) );
        setDescriptionString(_cloneViewName);

        setTitleIcon (_FXrscMgr.getIcon("JNFX_ICON_CLONE_VIEW_16"));
    }

    /**
     * Add tab pages to the dialog.
     */
    private void _addPages() throws NaviAPIException, Exception
    {
        // Remove Pages First
        while (_numberTabs > 0)
        {
            // Clears tabs from an earlier build, so update can call this method again to rebuild
            // every page.
            removeTab (0);
            _numberTabs--;
        }

      // Must run before the clone tabs are added below, because it refills _vCloneTab from the
      // current list of clones.
      _putCloneTabInVector();

      // Add General Page
        ClonePropertiesGeneralTab generalTab = null;
        generalTab = new  ClonePropertiesGeneralTab (this, _passedCloneView, _passedSubsystem, _passedCloneFeature);

        if (generalTab != null)
        {
            _generalTab = generalTab;
	          _tabIndexArray[_GENERAL_TAB] = this.addTab(generalTab, _rscMgr.getString ("CLONEPROPERTIES_GENERAL_TAB_TITLE"));
            _numberTabs++;
        }
        // Help is registered only when neither addition nor removal is being handled.
        if ((false == _bAddition) && (false == _bRemoval))
        {
            generalTab.registerHelp();
        }
        ClonePropertiesSourceTab sourceTab = null;
        {
            sourceTab = new  ClonePropertiesSourceTab (this, _passedCloneView, _passedSubsystem);
        }
        if (sourceTab != null)
        {
            _sourceTab = sourceTab;
            _tabIndexArray[_SOURCE_TAB] = this.addTab(sourceTab, _rscMgr.getString ("CLONEPROPERTIES_SOURCE_TAB_TITLE"));
            sourceTab.setTabIcon();
            _numberTabs++;
        }

        if ((false == _bAddition) && (false == _bRemoval))
        {
            sourceTab.registerHelp();
        }

        int i = 0;
        for (Enumeration e=_vCloneTab.elements(); e.hasMoreElements(); i++)
        {
            String str = _rscMgr.getString ("CLONEPROPERTIES_CLONE_TAB_TITLE");
            // Tab titles number clones from one in sorted order: the third element (i = 2) gets
            // the clone tab title followed by " 3".
            String strCloneID = str + " " + (i+1);

            ClonePropertiesCloneTab cloneTab = (ClonePropertiesCloneTab)e.nextElement();

            if (cloneTab != null)
            {
                _cloneTabs[i] = cloneTab;
                _tabIndexArray[_CLONE_TABS[i]] = this.addTab(cloneTab, strCloneID);
                _numberTabs++;
                // The icon index is the clone's tab position; for example, i = 0 gives
                // _CLONE_TAB0, which is 2.
                cloneTab.setTabIcon(_getCloneTabIndex(i));
                if ((false == _bAddition) && (false == _bRemoval))
                {
                    cloneTab.registerHelp();
                }
            }
        }
    }

    /****************************************************************
     * setTopPage(CloneWrapper cloneW)
    ****************************************************************
    * Sets the focus currently shown page.
    *
    * @param   cloneW
    *          a CloneWrapper object representing the appropriate Clone tab.
    ****************************************************************/
    public void setTopPage (CloneWrapper cloneW)
    {
        if (cloneW != null)
        {
        // Compares instance names against the first eight clone tabs and selects tab i + 2, since
        // clone tabs start after the General and Source tabs. A null argument leaves the current
        // tab unchanged.
        for (int i = 0; i < 8; i++)
            {
                if (_cloneTabs[i].getPassedClone().getInstanceName().equals(cloneW.getInstanceName()) == true)
                {
                    setTopTab (i+2);
                    break;
                }
            }
        }
    }

    /****************************************************************
     * setTopPage(CloneViewWrapper cloneViewW)
    ****************************************************************
    * Sets the focus currently shown page.
    *
    * @param   cloneViewW
    *          a CloneViewWrapper object representing the appropriate Clone View tab.
    ****************************************************************/
    public void setTopPage (CloneViewWrapper cloneViewW)
    {
        // A clone view always opens on the General tab.
        setTopTab (_GENERAL_TAB);
    }


    /****************************************************************
     * _sortClonesByID()
    ****************************************************************
    * Sorts the array of clone's based upon its clone id.
    *
    * @param   clones
    *          an array of clones.

    ****************************************************************/
    private void  _sortClonesByID (CloneWrapper[] clones)
    {
        try
        {
            // Bubble sort in ascending clone ID order: each outer pass moves the largest remaining
            // ID to the end, so the inner range shrinks by one. With IDs 3, 1, 2, the first pass
            // gives 1, 3, 2 and then 1, 2, 3. An exception from GetCloneID is swallowed and leaves
            // the array in whatever partial order it had reached.
            int len = clones.length;
            for (int i = 0; i < len; ++i)
            {
                for (int j = 1; j < len-i; ++j)
                {
                    if (clones[j-1].GetCloneID().compareTo (clones[j].GetCloneID()) > 0)
                    {
                        CloneWrapper clone = clones[j-1];
                        clones[j-1] = clones[j];
                        clones[j] = clone;
                    }
                }
             }
        }
        catch (Exception e)
        {

        }
    }

     /****************************************************************
     * _putCloneTabInVector()
    ****************************************************************
    * Creates a tab for each clone of the passed clone view.
    ****************************************************************/
    private void _putCloneTabInVector() throws NaviAPIException, Exception
    {
      // After an addition or removal, the view's cached clone list is refreshed before GetClones,
      // so the tabs reflect the current set of clones.
      if (true == _bAddition || true == _bRemoval)
      {
          // refresh _passedCloneView's clones
          _passedCloneView.refreshProperties(null);
      }

      // Add a Clone Page
      CloneWrapper[] clones = _passedCloneView.GetClones();

      // sort the clone by its ID; Clone 1, Clone 2, etc...
      _sortClonesByID (clones);

      try
      {
        int n = clones.length;
        _numClones = n;
        // The vector is cleared only after the clone array has been read and sorted, then refilled
        // with one new tab per clone in that order.
        _vCloneTab.removeAllElements();

        for (int i = 0; i < n; ++i)
        {
          ClonePropertiesCloneTab cloneTab = null;
          cloneTab = new ClonePropertiesCloneTab (this, clones[i], _passedCloneView, _passedSubsystem, _passedCloneFeature);
          _vCloneTab.addElement (cloneTab);
        }
      }
      catch (Exception e)
      {
        // A failure partway through leaves the tabs created so far in the vector; the error is
        // logged with onRequestData's name.
        JNfxLog.ERROR ("Exception was thrown in onRequestData().", "ClonePropertiesDialog._putCloneTabInVector()");
      }

    }

    public void onRequestData()
    {
        try
        {
            // _naviObjects comes from the base dialog and only its first element is used; a null
            // first element skips all loading without logging.
            if (_naviObjects != null)
            {
                if (_naviObjects[0] != null)
                {
                    _topMgr = TopLevelObjectManager.getInstance();

                    // Get all required objects - CloneFeature and Subsystem
                    if (_bPassedCloneView)
                    {
                        // The first object is either the clone view itself or a clone whose view
                        // is looked up; either way, _passedCloneView is set for every step below.
                        _passedCloneView = new CloneViewWrapper(_naviObjects[0]);
                        _passedClone    = null;
                    }
                    else
                    {
                        _passedClone = new CloneWrapper(_naviObjects[0]);
                        _passedCloneView = _passedClone.GetCloneView();
                    }

                    // just an identifier
                    _passedCloneViewWWN = _passedCloneView.GetCloneViewID();

                    // Refreshes all properties (a null list) so the feature, subsystem and name
                    // reads below see current values. A failure in those reads is logged, and
                    // loading continues with whatever was obtained.
                    _passedCloneView.refreshProperties(null);
                    try
                    {
                      _passedCloneFeature = _passedCloneView.GetCloneFeature();
                      if (_passedCloneFeature != null)
                      {
                          _passedSubsystem    = _passedCloneFeature.GetSubsystem();
                      }

                      _cloneViewName = _passedCloneView.GetCloneViewName();
                    }
                    catch (Exception e)
                    {
                      JNfxLog.ERROR ("Cannot get the clone name.", "ClonePropertiesDialog.onInit()");
                    }

                    // add General Page and Clone page
                    _addPages();

                    // _passedClone is declared as CloneWrapper, so this always calls the
                    // CloneWrapper overload; when a clone view was passed it is null and the tab
                    // selection stays as it is.
                    setTopPage(_passedClone);

                    setButtonLocation("South");
                    showButtons(15);

                    if (_passedCloneFeature != null &&
                        !_passedCloneFeature.IsFastRecoveryEnabled())
                    {
                        // Focus goes to button 1 only when the clone feature exists and fast
                        // recovery is not enabled on it.
                        requestButtonFocus(1);
                    }
                    // mark dialog as unmodified until some change registers
                    setModifiedFlag(false);
                    // Observers are registered only after the pages and the modified flag are in
                    // place, so a notification finds built tabs to repopulate.
                    _registerObserver();
                }
            }
            else
            {
                JNfxLog.ERROR ("naviObjects is null", "ClonePropertiesDialog.onInit()");
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception was thrown in onRequestData().", "ClonePropertiesDialog.onRequestData");
        }
    }

    public void onReceivedData()
    {
        try
        {
          // Uses the name cached by onRequestData without another refresh.
          _initCloneViewName (false);

          // Reassigns the same subsystem and view and re-reads the view ID. A null view throws
          // here, the error is logged, and the next line is skipped.
          setObjects ( _passedSubsystem, _passedCloneView, _rscMgr);

          setWaitCursor (false);

        }
        catch (Exception e)
        {
          JNfxLog.ERROR(e.getMessage(), "ClonePropertiesDialog.onReceivedData");
        }

    }

    public void onTabSelected(int tabIndex)
    {
        try
        {
            String strHelp = "";
            // Positions 2 to 9 all share the clone tab help; any other position leaves the string
            // empty and only logs an error.
            switch (tabIndex) {
                case _GENERAL_TAB: {
                    // Only the General tab is told that it was selected, and its help text depends
                    // on engineering mode.
                    _generalTab.tabSelected();
                    if (_engMode)
                    {
                        strHelp = _rscMgr.getString ("CLONEPROPERTIES_STR_HELP_GENERAL_TAB_ENG");
                    }
                    else
                    {
                        strHelp = _rscMgr.getString ("CLONEPROPERTIES_STR_HELP_GENERAL_TAB");
                    }
                    break;
                }
                case _SOURCE_TAB: {
                    strHelp = _rscMgr.getString ("CLONEPROPERTIES_STR_HELP_SOURCE_TAB");
                    break;
                }
            case _CLONE_TAB0:
            case _CLONE_TAB1:
            case _CLONE_TAB2:
            case _CLONE_TAB3:
            case _CLONE_TAB4:
            case _CLONE_TAB5:
            case _CLONE_TAB6:
            case _CLONE_TAB7:
                strHelp = _rscMgr.getString ("CLONEPROPERTIES_STR_HELP_CLONE_TAB");
                break;
            default:
                strHelp = "";
                break;
            }
            if (strHelp.length () > 0)
            {
                setF1HelpLink (strHelp);
            }
            else
            {
                JNfxLog.ERROR ("CloneProperties Dialog: Could not initialize help.", "ClonePropertiesDialog.onTabSelected()");
            }
        }
        catch (Exception e)
        {
            JNfxMessageBox.showInternalErrorMessage("Clone Properties dialog");
        }
    }

    /**
     * Sets the necessary objects to talk to the NaviAPI.
     *
     * @param   sw
     *          the subsystem wrapper.
     * @param   cvw
     *          the CloneView wrapper.
     * @param   rm
     *          a resource manager that is used for string retrieval
     */
  	public void setObjects (SubsystemWrapper  sw,
                            CloneViewWrapper  cvw,
                            JNfxResourceManager     rm
                           ) throws NaviAPIException, Exception
    {
        // cvw must not be null, since its clone view ID is read immediately.
        _passedSubsystem     = sw;
        _passedCloneView     = cvw;
        _passedCloneViewWWN  = _passedCloneView.GetCloneViewID();
        _rscMgr = rm;
    }

    /*
     * Deregister observer
     *
     */
    private void _deRegisterObserver()
    {
        // Each step checks for null first, so this works at whatever point loading reached,
        // including before onRequestData has run.
        if (_generalTab != null)
        {
            _generalTab.deRegisterObserver();
        }
        if (_sourceTab != null)
        {
            _sourceTab.deRegisterObserver();
        }

        for (Enumeration e=_vCloneTab.elements(); e.hasMoreElements();)
        {
            ClonePropertiesCloneTab cloneTab = (ClonePropertiesCloneTab)e.nextElement();
            if (cloneTab != null)
            {
                cloneTab.deRegisterObserver();
            }
        }

        if (_topMgr != null)
        {
            _topMgr.removeTopLevelObjectListener ("EV_Subsystem", this);
        }

        if (_cloneViewChangeProperty != null)
        {
            // Deregisters through _passedCloneView, which update may have replaced with a wrapper
            // built from the notification source.
            _passedCloneView.deregisterNetworkObserver (_cloneViewChangeProperty);
        }
        if (_cloneViewRemovalProperty != null)
        {
            _passedCloneFeature.deregisterNetworkObserver (_cloneViewRemovalProperty);
        }
    }

    /*
     * Confirms that the user wants to change their properties.
     * Returns true if the changes should be applied.
     *
     */
    private boolean _confirmChanges (boolean[] dialogNeedClose) throws NaviAPIException, Exception
    {
        // dialogNeedClose[] is an output array
        // we only need 1 element in it.
        // dialogNeedClose[0]=TRUE means we want to close the dialog

        boolean bRet = false;
        String strMsg="";

        // Defaults to keeping the dialog open; only a passed General tab validation sets it to
        // true.
        dialogNeedClose[0] = false;

        // Only the General tab is validated, and Source tab changes are not examined. If
        // validation fails, the method returns false with the flag false, so neither OK nor Apply
        // does anything more.
        if (_generalTab.validateData (false) == true)
        {
            dialogNeedClose[0] = true;

            String strHelp = _rscMgr.getString ("CLONEPROPERTIES_STR_PROPERTY_CHANGES");
            MessageFormat msgfmt = new MessageFormat (strHelp);
            Object[] args = new Object[1];
            args[0] = _cloneViewName;
            // The message starts with a formatted header naming the clone view, and each changed
            // tab then appends its own text.
            strMsg = strMsg + msgfmt.format(args);

            // find out if there are any changes
            Enumeration e=_vCloneTab.elements();

            // Any one changed clone tab sets the flag; the loop keeps going, but the result stays
            // the same.
            _hasCloneChanged=false;
            for (; e.hasMoreElements();)
            {
              ClonePropertiesCloneTab cloneTab = (ClonePropertiesCloneTab)e.nextElement();
              if (cloneTab.hasChange() == true)
              {
                 _hasCloneChanged = true;
              }
            }

            // if no change found in pages, there is nothing to confirm
            if ((_generalTab.hasChange () == false) && (_hasCloneChanged == false))
            {
                // Returns with the close flag still true, which lets OK close the dialog without
                // prompting.
                return false;
            }

            String strTitle = _rscMgr.getString ("CLONEPROPERTIES_DIALOG");

        if (_generalTab.hasChange () == true)
        {
          boolean isUfrChanged=false;

            _generalTabChanged = true;
            if (_generalTab.hasUFRChanged== true)
              isUfrChanged=true;

          // Only name, description, fast recovery and threshold changes add text; a General tab
          // change of any other kind is still confirmed, with just the header.
          if ((_generalTab.hasDescriptionChanged == true) ||
              (_generalTab.hasNameChanged == true) ||
                (isUfrChanged == true) ||
                  (_generalTab.hasThresholdChanged == true)
          )
          {
                    strMsg += _generalTab.getChangeMessage();
          if (strMsg.length() == 0)
          {
            JNfxLog.ERROR ("Cannot get the confirm messages.", "ClonePropertiesDialog._confirmChanges");
          }
            }
          } ///end general page

            if (_hasCloneChanged == true)
            {
                e=_vCloneTab.elements();

                for (; e.hasMoreElements();)
                {
                    ClonePropertiesCloneTab cloneTab = (ClonePropertiesCloneTab)e.nextElement();
                    if (cloneTab.hasChange() == true)
                    {
                        strMsg += cloneTab.getChangeMessage();

                    if (strMsg.length() == 0)
                    {
                        JNfxLog.ERROR ("Cannot get the confirm messages.", "ClonePropertiesDialog._confirmChanges");
                    }
                    }
                }
            }

            if ((_generalTab.hasChange() == true) || (_hasCloneChanged == true) )
            {
                // Post message for user confirm whether to apply changes
                int response = JNfxMessageBox.showConfirmationMessage(strMsg, strTitle);
                // Only response 16 applies the changes. A response of 64 or -1 keeps the dialog
                // open; any other response returns false with the flag still true, so OK closes
                // without applying.
                if (response == 16)
                {
                    bRet = true;
                }
                else
                if ((response == 64) ||
                    (response == -1))
                {
                    dialogNeedClose[0] = false;
                }
            }
        }    // end of _generalTab.validateData

        return bRet;
    }

    /*
     * Apply the necessary property changes to the subsystem.
     *
     */
    private boolean _applyChanges() throws NaviAPIException, Exception
    {
        boolean bRet = false;
        boolean bApplyGeneralTabOK = false;
        boolean bApplyCloneContinersOK = false;
        Object  arraysLenExceptionWraper = null;


        // an ErrorWrapper
        INaviValue result1 = null;
        INaviValue result2 = null;
        ClonePropertiesCloneTab cloneTab;

        Vector cloneChangeVec   =new Vector(); // changed clone tabs

        // error wrappers of the clones that failed
        Vector cloneErrorVec    =new Vector();

        int    cloneIndex;

      // Starts from the General tab's current values, so SetProperties, which takes all four
      // settings at once, resends the ones that did not change.
      String newCloneViewName = _generalTab.getCloneViewName();
      String newDesc          = _generalTab.getDescription();
      // A non-numeric threshold string throws NumberFormatException here, before any call is made.
      int newQuiesceThreshold = Integer.parseInt(_generalTab.getStrQuiesceThreshold());
      boolean newUFR               = _generalTab.getBInitUseFastRecovery();

      // Did they change the name or comment in General Info page
      if (_generalTab.hasChange() == true)
      {
          // if we are here, something had changed. Get the corresponding values.
          if (_generalTab.hasNameChanged == true)
              newCloneViewName = _generalTab.getChangedCloneViewName();

          if (_generalTab.hasDescriptionChanged == true)
              newDesc = _generalTab.getChangedCloneViewDescription();

          if (_generalTab.hasThresholdChanged == true)
              newQuiesceThreshold = _generalTab.getChangedThreshold();

          // Fast recovery is a toggle, so a change means the opposite of its initial value.
          if (_generalTab.hasUFRChanged == true)
              newUFR = !newUFR;

        try
        {
            // One call carries name, description, threshold and fast recovery. An exception is
            // only printed, which leaves bApplyGeneralTabOK false, so the outcome counts as a
            // failure.
            result1 = _passedCloneView.SetProperties(newCloneViewName, newDesc, newQuiesceThreshold, newUFR);
            ErrorWrapper ew = new ErrorWrapper(result1);
            if (ew.getSuccess() == true)
            {
                bApplyGeneralTabOK = true;
            }
            else
            {
                arraysLenExceptionWraper = (Object) ew;
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
        }

        // set CloneInfo property
        if (true == _hasCloneChanged)
        {
            Enumeration e=_vCloneTab.elements();
            // Only changed clone tabs are sent, each with its recovery policy, sync rate and
            // protected restore setting; sync priority is always sent as 0.
            for (cloneIndex = 0; e.hasMoreElements();cloneIndex++)
            {
                cloneTab = (ClonePropertiesCloneTab)e.nextElement();
                if (cloneTab.hasChange() == true)
                {
                    // Keep this info for processing error
                    cloneChangeVec.addElement(cloneTab);

              // Clone specific settings are:
              //  Recovery Policy - Enum
              //  Sync Rate -       Enum
              //  Whichever one changed, get its updated value. Send to the
              //  SetProperties to be set
              CloneWrapper  passedClone = cloneTab.getPassedClone();
              // As with the General tab, current values are the defaults, and each changed setting
              // replaces its own value.
              int newRecoveryPolicy= cloneTab.getRecoveryPolicy();
              int newSyncRate      = cloneTab.getSyncDelayType();
              int newSyncPriority  = 0; // don't care. we don't use
              int newAutoReplicate = cloneTab.getUseProtectedRestore();

              if (cloneTab.hasRecoveryPolicyChanged == true)
                 newRecoveryPolicy = cloneTab.getChangedRecoveryPolicy();

              if (cloneTab.hasSyncDelayTypeChanged == true)
                 newSyncRate = cloneTab.getChangedSyncDelayType();
              if (cloneTab.hasUseProtectedRestoreChanged == true)
                 newAutoReplicate = cloneTab.getChangedUseProtectedRestore();

            try
            {
                result2 = passedClone.SetProperties(newRecoveryPolicy,
                                                                newSyncRate,
                                                                newSyncPriority,
                                                                newAutoReplicate);
                ErrorWrapper ew = new ErrorWrapper(result2);
                if (ew.getSuccess() == true)
                {
                    // Set on the first successful clone call and never cleared. Failed results
                    // are collected in cloneErrorVec, and any of them leads to the failure
                    // branch below.
                    bApplyCloneContinersOK = true;
                }
                else
                {
                  arraysLenExceptionWraper = (Object) ew;
                  cloneErrorVec.addElement(ew);
                }
            }

            catch (Exception excp)
            {
                // An exception is printed and adds nothing to cloneErrorVec; if every clone call
                // throws, bApplyCloneContinersOK stays false and the outcome is a failure.
                excp.printStackTrace();
            }
                }
            }
        }

        // What happened?
        String strTitle;
        String strHelp;
        // This is a failure if the General tab changed and its call failed, or if clones changed
        // and no clone call succeeded or any clone call failed.
        if (((_generalTab.hasChange() == true) &&
            (bApplyGeneralTabOK == false)) ||
            ((true == _hasCloneChanged) &&
            ((bApplyCloneContinersOK == false) || (cloneErrorVec.size() > 0))))
        {
            // Exception occurred - show error
            bRet = false;
            JNfxMessageBox instMsgBox = new JNfxMessageBox();
            // Default error text, replaced by the API's reason when one is available.
            strHelp = _rscMgr.getString ("CLONEPROPERTIES_ERROR_SET_NAME_FAILED");
            strTitle = _rscMgr.getString ("CLONEPROPERTIES_DIALOG");
            // show details for Error
            if (null != result1)
            {
                // A non-empty reason from the General tab call replaces the default text, and its
                // translated error string is appended after a space.
                String messageFromAPI = new ErrorWrapper(result1).Why();
                if (messageFromAPI.length() > 0)
                    strHelp = messageFromAPI;
            String[] messageFromAPIBuf = new String [1];
            JNfxMessageBox.getTranslationErrorString(result1, false, messageFromAPIBuf);
            strHelp = strHelp + " " + messageFromAPIBuf[0];
            }
            // result2 holds only the result of the last clone call made. A non-empty reason from
            // it replaces all text built from result1, and its translated text follows after a space.
            if (null != result2)
            {
                String messageFromAPI = new ErrorWrapper(result2).Why();
                if (messageFromAPI.length() > 0)
                    strHelp = messageFromAPI;
            String[] messageFromAPIBuf = new String [1];
            JNfxMessageBox.getTranslationErrorString(result2, false, messageFromAPIBuf);
            strHelp += " " + messageFromAPIBuf[0];
            }

            instMsgBox.showError(strHelp, strTitle, true);
        }
        else
        {
        new JNfxMessageBox();
        strTitle = _rscMgr.getString ("CLONEPROPERTIES_DIALOG");
        // On success the user is told, the subsystem is updated, and the title is re-read so a
        // renamed view shows its new name.
        strHelp = _rscMgr.getString("CLONEVIEW_SUCCESS");

        JNfxMessageBox.showMessage(strHelp, strTitle);

        _passedSubsystem.Update();
        // update only the general page for name change; general page always exists
        _initCloneViewName (true);
        bRet = true;
        }

        return bRet;
    }

    public void update (INaviObject src, INaviObject changed, CIMObserverProperty property)
    {
        // The modified flag is saved before the refresh and restored after it, so a refresh caused
        // by a notification leaves it as it was.
        boolean savedModified = isModified();

        if (property.isMatch (_cloneViewChangeProperty))
        {
            // The title is re-read before the wrapper is replaced. Exceptions here are
            // discarded, so the remaining refresh steps still run. Exceptions from _addPages
            // are reported.
            try { _initCloneViewName (true); } catch (Exception e) {}

            _passedCloneView = new CloneViewWrapper(src);
            // Tabs are repopulated before _addPages, which then rebuilds the page set from the
            // refreshed clone list.
            _generalTab._populate();
            _sourceTab._populate();
            _sourceTab.setTabIcon();
            _generalTab.updateAllParameters();

            try { _addPages(); } catch (Exception e)
            {
                JNfxLog.ERROR ("Exception was thrown in _addPages().", "ClonePropertiesDialog.update()");
                JNfxMessageBox.showInternalErrorMessage("Clone Properties dialog");
            }

        }

        setModifiedFlag (savedModified);

        // Checked after the flag is restored; a removal calls dispose and closeWindow directly.
        if (property.isMatch (_cloneViewRemovalProperty))
        {
            //Clone view removal - close dialog
            _bCloneViewRemovalFlag = true;
            dispose();
            super.closeWindow();
        }
    }

    /**
     * Top level object added notification callback.
     * @param added Object being added.
     */
    public void notifyObjectAdded (INaviObject added, String parent, IFxDomainScope scope)
    {
    }

    /**
     * Top level object removed notification callback.
     * @param removed Object removed.
     */
    public void notifyObjectRemoved (INaviObject removed, String parent, IFxDomainScope scope)
    {
        // Just close the dialog
        _bCloneViewRemovalFlag = true;
        dispose();
        super.closeWindow();

    }

    private void _registerObserver()
    {
        // register observer with TopLevelObjectManager
        if (null != _topMgr)
        {
            // Listens for top-level objects under the EV_Subsystem key; _deRegisterObserver
            // removes the listener with the same key.
            _topMgr.addTopLevelObjectListener ("EV_Subsystem",this);
        }

        // Observe clone change
        if (_passedCloneView != null)
        {
          INaviProperty[] nonerequiredProperties =  new INaviProperty[0];
            // The change observer passes null property and class arguments, unlike the removal
            // observer below.
            _cloneViewChangeProperty=
                new CIMObserverProperty (1,
                                       null,
                                       null,
                                       this);

            // Add this for this object
            _passedCloneView.registerNetworkObserver (_cloneViewChangeProperty);
        }

        // Observe clone removal
        if (_passedCloneFeature != null)
        {
          INaviProperty[] nonerequiredProperties =  new INaviProperty[0];
            // Watches the clone feature for NaviClone_CloneView with an empty property list;
            // update matches against this object to decide on closing.
            _cloneViewRemovalProperty=
                new CIMObserverProperty (3,
                                       nonerequiredProperties,
                                       "NaviClone_CloneView",
                                       this);

            _passedCloneFeature.registerNetworkObserver (_cloneViewRemovalProperty);
        }
    }

    private void _checkObserverRegistration(INaviValue result, CIMObserverProperty property, String str)
    {
        try
        {
            // A false result is only logged; a NaviAPIException shows an internal error box
            // instead.
            boolean bRet =result.getAsBool();
            if (bRet == false)
            {
                String strHelp = null;
                JNfxLog.ERROR(str + " Observer registered failure.", "ClonePropertiesDialog._checkObserverRegistration()");
            }
        }
        catch (NaviAPIException exp)
        {
            String strHelp = null;
            JNfxMessageBox.showInternalErrorMessage("Remote Mirror Properties dialog");
        }
    }


    /**
     * Method  _getCloneTabIndex
     * <BR>Description:
     *    Helps to obtain an appropriate Clone Tab index.
     * <BR>
     * @param cloneNameIndex
     * The index of the clone (Clone 1, Clone 2, etc..)
     */
    private int _getCloneTabIndex(int cloneNameIndex)
    {
        // Maps clone positions 0 to 7 onto tab positions 2 to 9; for example, 3 gives _CLONE_TAB3,
        // which is 5. Any other index returns -1.
        int cloneTabIndex = -1;

        if (0 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB0;
        }
        else
        if (1 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB1;
        }
        else
        if (2 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB2;
        }
        else
        if (3 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB3;
        }
        else
        if (4 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB4;
        }
        else
        if (5 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB5;
        }
        else
        if (6 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB6;
        }
        else
        if (7 == cloneNameIndex)
        {
            cloneTabIndex = _CLONE_TAB7;
        }

        return cloneTabIndex;

    }

    private void jbInit() throws Exception
  {
      // Delegates to onInit, which creates the resource managers and empties the tab set.
      onInit();
  }

  /*
   * Returns whether engineering mode is enabled.
   */
  public boolean getEngineeringModeEnabled()
  {
    // _engMode is inherited from the base dialog; onTabSelected uses it to pick the General tab
    // help text.
    return _engMode;
  }

}
