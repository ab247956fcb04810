/*
 * Dialog for viewing and changing the ACU configuration of a storage system's two SPs. The array
 * constructor takes the first two objects as SP A and SP B. initialize builds an ACUManagerPanel,
 * sizes the dialog, registers help and calls onRequestData. onRequestData loads each SP's
 * NaviESRS_ACUConfig from the CIMOM, passes each SP's CIMOM URL to the panel through the shared
 * _ipAddress field, and picks the active SP from the login URL. On OK, panel.preAction runs on the
 * calling thread and panel.action runs in a background worker; the dialog closes only when action
 * succeeds.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ACUConfig;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ACUConfigFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.loginservice.IFxLoginService;

import java.awt.Cursor;
import java.awt.Dimension;
import java.net.URL;

public class ACUManagerDialog extends FxDialogView
{
    private static final long serialVersionUID = 1L;

    private JNfxResourceManager _rscMgr = null;
    private JNfxResourceManager _frameworkRscMgr = null;
    private boolean _applyTaskSuccess = false;
    private ACUManagerPanel _mainPanel;
    private String _messageTitle = null;
    private INaviObject _spaObj = null;
    private INaviObject _spbObj = null;
    private INaviObject _obj = null;
    private JNaviESRS_ACUConfig _acuSPA = null;
    private JNaviESRS_ACUConfig _acuSPB = null;
    private String _ipAddress = null;
    /**
     * Passed to the button panel in initialize to choose which buttons the dialog shows.
     */
    private int _buttonMask = 11;

    public ACUManagerDialog()
    {
        super();
    }

    /**
     * Both SP objects are set only when more than one object is passed; with a single object both
     * stay null, and onRequestData skips both configuration lookups.
     */
    public ACUManagerDialog(INaviObject[] objects) throws NullPointerException, Exception {
        super();
        if (objects.length >1) {
            _spaObj = objects[0];
            _spbObj = objects[1];
        }
        _rscMgr = new JNfxResourceManager("EMCSecureRemoteSupport");
        _frameworkRscMgr = new JNfxResourceManager("Framework");

        if (_rscMgr != null && _frameworkRscMgr != null) {
            _messageTitle = _rscMgr.getString("ACU_TITLE");
        }

    }
    
    /**
     * Sets _obj and the help resource manager; the framework resource manager and message title stay null.
     */
    public ACUManagerDialog(INaviObject obj)throws Exception
    {
	    _obj = obj;
	    _rscMgr = new JNfxResourceManager("EMCSecureRemoteSupport");
    }
    
    private void jbInit() throws Exception
    {
        this.initialize();
    }  
    
    /**
     * The panel must exist before onRequestData runs, because that method writes SP addresses into
     * the panel and calls its init.
     */
    public void initialize()
    {
        _mainPanel = new ACUManagerPanel(this, _rscMgr);

        getButtonPanel().setButtonMask(_buttonMask);
        this.add(_mainPanel);
        super.initialize();
        setPreferredSize(new Dimension(ACUManagerConstant.WIDTH,ACUManagerConstant.HEIGHT));
        _registerHelp();       
        onRequestData();

    } 

    /**
     * _ipAddress is written as a side effect of _getACUConfigSp only when a cluster member URL
     * matches. Without a match, SP A gets whatever value the field already held, which is null on
     * first use.
     */
    public void onRequestData()
    {
	    if (_spaObj!=null) {
			_acuSPA = _getACUConfigSp(_spaObj);
			_mainPanel.setSpaAddress(_ipAddress);
	    }
	    if (_spbObj!=null) {
			// Reset so that if SP B has no matching cluster member, the panel gets "" instead of
			// SP A's URL, which is still in the field.
			_ipAddress = "";
			_acuSPB = _getACUConfigSp(_spbObj);
			_mainPanel.setSpbAddress(_ipAddress);
		}

        String activeSP = null;

        IFxLoginService lsvc = (IFxLoginService)FxServiceFactory.getService("LoginService");
        URL loginURL = lsvc.getInitialLoginURL();

        // SP B is active only when its recorded CIMOM address text contains the login URL text.
        // Otherwise SP A is chosen, including when SP B's address is "" because no member matched.
        String activeURL = _mainPanel.getSpbAddress();
        if (activeURL.contains(loginURL.toString()))
  	  		activeSP = ACUManagerConstant.ARRAY_SPB;
  	  	else
  	  		activeSP = ACUManagerConstant.ARRAY_SPA;

	    _mainPanel.init(activeSP, _acuSPA, _acuSPB);
    }
    
  /**
   * The action flag is written by the worker thread and read in done. If action throws, the error
   * is logged and the flag keeps its earlier value, false on first use, so the dialog stays open.
   */
  public void onOkButton()
  {
      if(onOkPreTask())
      {
          FxCoreSwingWorker worker = new FxCoreSwingWorker()
          {
              public Object doInBackground(){
                try{
                    _applyTaskSuccess = _mainPanel.action();
                }catch(Exception e) {
                  JNfxLog.ERROR("ACUManagerDialog::onOkButton working thread", e.toString());
                }
                return null;
              }

              public void done() {
                _mainPanel.displayLastMsg(_applyTaskSuccess);
                if(_applyTaskSuccess)
                    close();
                
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              }
          };
          worker.execute();
      }
  }

  /**
   * The wait cursor stays on when preAction succeeds and is cleared later by the worker's done; it
   * is reset here only when preAction fails and no worker starts.
   */
  public boolean onOkPreTask()
  {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      boolean result = _mainPanel.preAction();
      if(!result)
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      return result;
  }

  public void onHelpButton()
  {
      // find the Help Manager (or possibly other agent)
      //   and ask it to show the help associated with this control
      JNfxHelp helpMgr = JNfxHelp.getInstance();

      if ( helpMgr != null )
      {
          helpMgr.showHelpForComponent( this );
      }
      else
      {
          // no help manager present
          JNfxLog.ERROR("No Help Manager", "ACUManagerDialog::onHelp()" );
      }
  }

  /**
   * Null for dialogs built with the no-argument or single-object constructors, which never set it.
   */
  public String getMessageTitle()
  {
      return _messageTitle;
  }

  /**
   * Gets the SP IP addresses of the device and uses only the first. It records the URL of the
   * first cluster member whose address contains that IP in _ipAddress. It then enumerates every
   * NaviESRS_ACUConfig instance on the cluster and returns a wrapper. It returns null when no
   * instances exist or any step throws; the log entry then omits the exception itself.
   */
  private JNaviESRS_ACUConfig _getACUConfigSp(INaviObject obj) {
      // Get the SP IP addresses of the selected device
     String[] spids = JNfxFaultsDialog.getSPIPAddresses( JEV_SPDeviceFactory.Create( obj ) );
     ICimomCluster  spCluster;
     String url;
     IFxClusterMember[] spArray;
     INaviObject evObjArray[] = null;
     JNaviESRS_ACUConfig result = null;

     try {
         spCluster = obj.getInstanceName().getCimomCluster();

         spArray   = spCluster.getAllClusterMembers(); // Get the CIMOM address of all SPs

         // Get all the NaviESRS_ACUConfig instances from the CIMOM
         evObjArray = CIMAPI.NaviValuesToNaviObjects( CIMAPI.getInstance().enumerateInstances( "NaviESRS_ACUConfig", null, spCluster ) ); //NON-NLS



         // Remember the CIMOM address of the cluster member matching this SP
         for (int i=0; i<spArray.length;i++) {
             url = spCluster.getAllClusterMembers()[i].getURL().toString(); //address of the CIMOM on SP
             // A substring test, so the first member whose URL text contains spids[0] wins and the
             // loop stops there.
             if (url.contains(spids[0])) {
                 _ipAddress = url;
                 break;
             }
         }

         // Wrap the JNaviESRS_ACUConfig instances; the last one is kept
         if((evObjArray!=null) && (evObjArray.length>0))
         {
             for(int i=0; i<evObjArray.length; i++)
             {
                 result = JNaviESRS_ACUConfigFactory.Create(evObjArray[i]);
             }
         }

     } catch (Exception e) {
         JNfxLog.ERROR("Error getting JNaviESRS_ACUConfig", "ACUManagerDialog._getACUConfigSp");
     }
     return result;
  }

    //  register for help
    private void _registerHelp()
    {
        // get the page to register
        String pageToRegister = _rscMgr.getString("MANAGE_ACU_CONFIG_PAGE");

        // find the Help Manager
        JNfxHelp helpMgr = JNfxHelp.getInstance();

        // have the help manager  associate this help page with
        //   this HELP button
        if ( helpMgr != null )
            helpMgr.registerComponent(this,pageToRegister);
        else
            // no help manager present
            JNfxLog.ERROR("ACU Managerdialog: Coult not register for help.", "ACU Manager dialog : registerHelp()" );
     }
} // end class
