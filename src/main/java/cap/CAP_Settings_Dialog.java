/*
 * A modal settings dialog that gathers the General, Forward and Monitor tabs and applies them as a
 * group. Before building, the constructor looks up the health-check configuration on the main
 * window's displayed CapObject and attaches a new one when none exists. loadSettings fills each
 * tab that implements CAP_Settings_DialogInterface. checkOk validates every such tab before any of
 * them saves, then starts monitoring, reconfigures the main window's display and persists
 * CAP_Settings and the FTP settings.
 */
package cap;

import HealthCheck.HealthReportConfig;

import cap.ftp.CAP_FTPSettings;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
import com.emc.clariion.utility.Logger;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class CAP_Settings_Dialog extends JDialog {
    private static final int textWidth = 50;
    /**
     * Parent window used for centering and passed to CorporateRepository when the monitoring
     * display is configured; it may be null.
     */
    GenericWindow mainWindow;

    Container contentPane;
    JTabbedPane tabs;
    Icon browseIcon;


    JButton defaultButton = new JButton("Restore Default");
    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("Cancel");

    /**
     * @return Returns the main window.
     */
    public GenericWindow getCapMainReport() {
        return mainWindow;
    }

    /**
     * @param mainWindow the window the dialog is centered on
     */
    public CAP_Settings_Dialog(GenericWindow mainWindow) {
        super(mainWindow, " CAP Settings",true);
        this.mainWindow = mainWindow;
 //Note that at this time the Cap info for the current report may not have been loaded yet!!
        CapObject co = null;
        HealthReportConfig hc_settings = null;
        
              
        // Each step of the lookup tolerates a missing piece: no window, no display object, or an
        // object that is not a CapObject leaves co null.
        if(mainWindow != null ){
        	
        	
        	DisplayObject ds_ob = mainWindow.getDisplayObject();
        	
        	if (ds_ob != null ){
        		Object cap_object = ds_ob.getObject ();
        		if (cap_object instanceof CapObject ){
        			co = (CapObject)cap_object;
        		}
        		if (co != null ){        			
        		 hc_settings = co.getHealthcheckConfig ();
        		}
        	}
        }
        
        
        // A configuration created here gets report type 2; it is attached to the CapObject only
        // when one was found, otherwise it is just handed to jbInit.
        if(hc_settings == null) //In this case we had a completely virgin Cap
        {
        	hc_settings = new HealthReportConfig ();
        	hc_settings.setReportType (2);
        	if (co != null){
        		co.setHealthcheckConfig (hc_settings);
        	}
        }

        try {
            browseIcon = new ImageIcon(getClass().getClassLoader().getResource("cap/images/browse.gif"));
            jbInit(co,hc_settings);
            pack();
            // Here, we will center the dialog box to where our main window is.
            if (mainWindow != null) {
                // Centers the dialog over the main window: window x plus half its width minus half
                // the dialog width, e.g. x 100, width 800 and dialog width 400 give 100 + 400 -
                // 200 = 300; y is worked out the same way.
                int x = mainWindow.getX()
                        + ((int) (mainWindow.getSize().getWidth() / 2))
                        - ((int) (this.getSize().getWidth() / 2));
                int y = (mainWindow.getY()
                        + ((int) (mainWindow.getSize().getHeight() / 2)))
                        - ((int) (this.getSize().getHeight() / 2));
                this.setLocation(x, y);
            }
            // The dialog is modal, so this call blocks and the constructor returns only after OK
            // or Cancel hides it.
            this.setVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void jbInit(CapObject co, final HealthReportConfig hconfig_arg) throws Exception {
        contentPane = getContentPane();

        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.PAGE_AXIS));

        // Tabs
        tabs = new JTabbedPane(SwingConstants.TOP);
        tabs.add(new CAP_Settings_General_Tab());
        tabs.add(new CAP_Settings_Forward_Tab (this));
        tabs.add(new CAP_Settings_Monitor_Tab (this));
        
        // The extensions call runs before the loop, so the naming and registration below cover
        // every component the pane holds at that point.
        Framework.getInstance().getExtensions().addExtensions("Cap", tabs);
        Component[] c = tabs.getComponents();
        // c is component's list
        // register each tab, named after its title, with the extensions
        
        for (int x = 0; x < c.length; x++) {
            if (c[x] != null ){
            // Each tab component is named after its tab title before it is registered on its own
            // under "Cap".
            c[x].setName(tabs.getTitleAt(x));
            Framework.getInstance().getExtensions().addExtensions("Cap", c[x]);
            }
        }
        
        
        contentPane.add(tabs);
        defaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setDefault();
                Logger.report("Settings > Default");
            }
        });
        
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                checkOk();
            }
        });

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel only hides the dialog; tab edits reach saveSettings only through a
                // successful OK.
                setVisible(false);
            }
        });
        
        
        
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.LINE_AXIS));
        p.add(defaultButton);
        p.add(okButton);
        p.add(cancelButton);

        contentPane.add(p);
        loadSettings();
        pack();
    }

    public void loadSettings() {
        try{
            Component[] c = tabs.getComponents() ;

         // c is component's list
            for(int x = 0; x < c.length; x++) {
                // Walk through the cap component's list and load each settings tab
            	if(c[x] != null && c[x] instanceof CAP_Settings_DialogInterface) {
            		CAP_Settings_DialogInterface f = (CAP_Settings_DialogInterface) c[x];
            		f.setValues();
            	}
            }
        } catch (Exception e) {
            Logger.report(e);
        }
    }

    public void checkOk() {
        try {
            Component[] c = tabs.getComponents() ;

            // c is component's list
            for(int x = 0; x < c.length; x++) {
                // Walk through the cap component's list and validate each settings tab
            	if(c[x] != null && c[x] instanceof CAP_Settings_DialogInterface) {
            		CAP_Settings_DialogInterface f = (CAP_Settings_DialogInterface) c[x];
            		// The first tab that fails validation stops the check and the dialog stays up;
            		// since no tab saves until all have passed, a failed OK saves no tab.
            		if ( !f.validateChanges()) {
            			setVisible(true);
            			return ;
            		}
            	}
            }
            // if we made it this far, no validation errors occured, so lets save everything
            for(int x = 0; x < c.length; x++) {
                // Walk through the cap component's list and save each settings tab
            	if(c[x] != null && c[x] instanceof CAP_Settings_DialogInterface) {
            		CAP_Settings_DialogInterface f = (CAP_Settings_DialogInterface) c[x];
            		f.saveSettings();
            	}
            }        
        	// Monitoring changes are applied after the tabs have saved their values and before the
        	// global and FTP settings are written out; an exception anywhere is logged and the
        	// dialog stays visible.
        	CorporateRepository.getInstance().startMonitoringAsNeeded();
        	CorporateRepository.getInstance().configureDisplayForMonitoring (this.mainWindow);
            
            CAP_Settings.getSettings().saveSettings();
            CAP_FTPSettings.saveSettings ();

            setVisible(false);
            
        } catch (Exception e) {
            Logger.report(e);
        }
    }
    
    public void setDefault() {
        // Defaults are reset first and then reloaded into every tab, so the fields show the
        // restored values.
        CAP_Settings.getSettings().setDefaults();
        loadSettings();
    }
    

}
