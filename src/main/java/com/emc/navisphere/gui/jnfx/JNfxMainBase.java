package com.emc.navisphere.gui.jnfx;

import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.gui.common.utilities.JNfxApplet;
import com.emc.navisphere.gui.common.utilities.JNfxDesktopPane;
import com.emc.navisphere.gui.plugins.security.LoginHelper;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import javax.swing.JScrollPane;

/**
 * Abstract base class for the application main frames.
 */

public abstract class JNfxMainBase extends JNfxApplet implements
        ICimomClusterStateChange, INaviSecurityListener {
    ////////////////////////////////////////////////////////////////////////////
    // Declarations
    ////////////////////////////////////////////////////////////////////////////
    public static JNfxMainBase currentApplet = null;
    /**
     * Shared by setServiceMode and setSIWMode, so it is true after either one is turned on, and
     * the last call decides its value.
     */
    protected static boolean _serviceMode=false;
    ////////////////////////////////////////////////////////////////////////////
    // Construction
    ////////////////////////////////////////////////////////////////////////////

    /** Standard constructor ** */
    public JNfxMainBase() {
	}

    /* Should return true if application is run in standalone environment */
    public abstract boolean isStandalone();
    ////////////////////////////////////////////////////////////////////////////
    // Applet functions.
    ////////////////////////////////////////////////////////////////////////////

	/** Init the applet ** */
	public abstract void init();

	/** Called when the applet starts ** */
	public abstract void start();

	/** Called when the applet stops ** */
	public abstract void stop();

	/** Called when this applet leaves the browser page ** */
	public abstract void destroy();

	/** Inits the applet for launching in the actual system ** */
	public abstract void initForAcu();

	/** Called when we should exit to parent application ** */
	public abstract void exit();

	/** Return the desktop which contains the MDI frames ** */
	public abstract JNfxDesktopPane getMDIDesktop();

	/** Return the scroll pane which contains the MDI frames ** */
	public abstract JScrollPane getMDIScrollPane();

	/** Return the applet information ** */
	public abstract String getAppletInfo();

	/** Return the parameter information ** */
	public abstract String[][] getParameterInfo();

	/** A hook to support change of size ** */
	public void setSize(int w, int h) {
		// Only delegates to the superclass; subclasses can override it to react to size changes.
		super.setSize(w, h);
	}

	/** Log in using the given helper ** */
	public abstract void login(LoginHelper h);

	/** A helper function to reopen the objects ** */
	public abstract void reopen();

	/**
	 * Called when the state of a cluster changes.
	 */
	public abstract void stateChange(ICimomCluster cluster, int state);

	public abstract void loginChanged(boolean loggedIn, int role);

	public abstract void roleChanged(INaviRole role);

	/**
	 * Default is false; subclasses that show a cancellable dialog override it.
	 */
	public boolean isShowDialogCancelled() {
		return false;
	}

	public abstract boolean isSimulationPossible();

	public abstract void setIPAddress(String IPAddress);

	public abstract void appSvcOnStartup();
	
	public abstract void uninitTLManager();

	/**
	 * Return the current instance of the applet.
	 */
	public static JNfxMainBase getCurrentInstance() {
		// Returns null until something assigns currentApplet; because it is static, only one
		// instance is current at a time.
		return currentApplet;
	}
    /**
     * Passing false clears the flag but does not undo JNfxRunEnvironment.setSVC from an earlier
     * call.
     */
    public static void setServiceMode(boolean value) {
		_serviceMode = value;
		if (value) {
			JNfxRunEnvironment.setSVC();
		}
	}
    /**
     * Writes the same flag as setServiceMode; passing false does not undo
     * JNfxRunEnvironment.setSIW.
     */
    public static void setSIWMode(boolean value) {
        _serviceMode = value;
        if (value) {
            JNfxRunEnvironment.setSIW();
        }
    }

    /*
     * Whether an installation is currently in progress
     */
    public boolean isInstallationInProgress() {
    	// Always false here, whatever subclasses pass to setInstallationInProgress, unless they
    	// also override this.
    	return false;
    }
    public abstract void setInstallationInProgress(boolean installInProgress);
    
    /*
     * Whether the connection dialog is currently open
     */
    
    public boolean getConnectionDialogStatus() { return false; }
    
}
