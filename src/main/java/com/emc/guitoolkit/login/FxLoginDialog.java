package com.emc.guitoolkit.login;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.helpservice.IFxHelpService;
import com.emc.services.loginservice.FxLoginController;
import com.emc.services.loginservice.FxSecureUserCredentials;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.UIManager;

/**
 * Defined login dialog class
 * <p>
 * The FxLoginDialog class shows the login dialog box that accepts user input
 * <p>
 */

public class FxLoginDialog extends FxImageDialog implements
		IFxPasswordCredential {

	public enum LDAP_TYPE {
		/**
		 * Display login screen with LDAP checkbox enabled
		 */
		LDAP_WITH_CHECKBOX,
		/**
		 * Display login screen with Username dropdown box enabled
		 */
		LDAP_WITH_USERNAME_FORMAT
	};

	/**
	 * Defined features of LoginDialog
	 */

	public class LOGIN_FEATURES {
		/**
		 * LDAP button can be shown
		 */
		public static final long LDAP_BUTTON = 1;
		/**
		 * Option button can be shown
		 */
		public static final long OPTION_BUTTON = 2;
		/**
		 * User name filed shall be disabled
		 */
		public static final long USERNAME_FIELD_DISABLED = 4;
		/**
		 * Scope filed shall be disabled
		 */
		public static final long SCOPE_DISABLED = 8;
		/**
		 * Scope shall be hidden
		 */
		public static final long SCOPE_HIDE = 16;
		/**
		 * Always show option panel initially expanded
		 */
		public static final long ALWAYS_SHOW_OPTIONS = 32;
	}

	protected FxLoginPanel _loginPanel = null;
	protected IFxLoginActionHandler _loginHandler = null;
	protected URL _loginURL = null;
	/**
	 * Scope Strings
	 */
	public final String GLOBAL_SCOPE = _bundle.getString("FX_SCOPE_GLOBAL");
	@SuppressWarnings("unused")
	public final String LOCAL_STRING = _bundle.getString("FX_SCOPE_LOCAL");
	@SuppressWarnings("unused")
	public final String LDAP_STRING = _bundle.getString("FX_SCOPE_LDAP");

	protected Boolean _performDefaultHelpAction = true;

	/**
	 * Resolved once, when the class is loaded.
	 */
	@Deprecated
	public static String DEFUALT_LOGIN_ERROR_MESSAGE = FxLoginDialog
			.getLoginMessage(LOGIN_MESSAGE.AUTHENTICATION_FAILED);

	/* Which type of LDAP */
	private LDAP_TYPE _ldapType = LDAP_TYPE.LDAP_WITH_CHECKBOX;
	/* Login dialog features -- may be set via static constants */
	private long _lDialogFeatures = LOGIN_FEATURES.LDAP_BUTTON
			| LOGIN_FEATURES.ALWAYS_SHOW_OPTIONS;

	/**
	 * Kept as a field so the login action can disable it and the worker can re-enable it.
	 */
	private FxButton _loginButton = new FxButton();

	/* Glass pane */
	private MouseAdapter _mouseAdapter = new MouseAdapter() {
	};
	private MouseMotionAdapter _mouseMotionAdapter = new MouseMotionAdapter() {
	};

	/** Constructor */
	public FxLoginDialog(IFxLoginActionHandler loginHandler) {
		this(loginHandler, LDAP_TYPE.LDAP_WITH_CHECKBOX);
	}

	public FxLoginDialog(IFxLoginActionHandler loginHandler, LDAP_TYPE type) {
		this(loginHandler, type, null);
	}

	public FxLoginDialog(IFxLoginActionHandler loginHandler, LDAP_TYPE type,
			URL loginUrl) {
		setTitle(_bundle.getString("FX_LOGIN_TITLE"));
		_loginHandler = loginHandler;
		_loginURL = loginUrl;
		_loginPanel = new FxLoginPanel(this);
		// A null type keeps the LDAP_WITH_CHECKBOX default.
		if (type != null)
			_ldapType = type;
	}

	public FxLoginDialog(IFxLoginActionHandler loginHandler, LDAP_TYPE type,
			URL loginUrl, Window owner) {
		// Only this constructor passes an owner window to the base dialog.
		super(owner);
		setTitle(_bundle.getString("FX_LOGIN_TITLE"));
		_loginHandler = loginHandler;
		_loginURL = loginUrl;
		_loginPanel = new FxLoginPanel(this);
		if (type != null)
			_ldapType = type;
	}

	@Override
	public void initialize() {
		// The login panel is initialized before the base dialog's initialize().
		_loginPanel.initialize();
		super.initialize();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.guitoolkit.login.FxImageDialog#getCenterPanel( )
	 */
	@Override
	public FxPanel getCenterPanel() {
		return _loginPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.guitoolkit.login.FxImageDialog#getButtonsPanel( )
	 */
	@Override
	public FxPanel getButtonsPanel() {
		// Each call builds a new panel, but the login button field is shared, so each call adds
		// one more action listener to it.
		return createButtonsPanel();
	}

	public char[] getPassword() {
		return _loginPanel.getPassword();
	}

	public IFxCredential.UserScope getUserScope() {
		return _loginPanel.getScope();
	}

	public void setUserScope(IFxCredential.UserScope userScope) {
		_loginPanel.setScope(userScope);
	}

	public String getUserName() {
		return _loginPanel.getUsername();
	}

	public void setUserName(String userName) {
		_loginPanel.setUserName(userName);
	}

	public IFxCredential.AuthenticationType getAuthenticationType() {
		return _loginPanel.getAuthenticationType();
	}

	public String getUserRole() {
		// No role is ever supplied by this dialog.
		return null;
	}

	/**
	 * Obtain the logon dialog features.
	 * 
	 * @return features of the logon dialog
	 */
	public long getDialogFeatures() {
		return _lDialogFeatures;
	}

	/**
	 * Set logon dialog features. Default is LDAP_BUTTON and
	 * ALWAYS_SHOW_OPTIONS are enabled.
	 * 
	 * @param newFeatures
	 */
	public void setDialogFeatures(long newFeatures) {
		// This replaces the whole mask; to add a flag, OR it with getDialogFeatures(). For
		// example, the default 1 | 32 = 33 with SCOPE_HIDE added gives 49.
		this._lDialogFeatures = newFeatures;
	}

	/**
	 * Obtain which type of LDAP is used
	 * 
	 * @return LDAP type
	 */
	public LDAP_TYPE getLDAPType() {
		return _ldapType;
	}

	/**
	 * Obtain the login URL
	 */

	public URL getLoginURL() {
		return _loginURL;
	}

	/**
	 * Launching Login dialog
	 * 
	 * @deprecated
	 */
	@Deprecated
	public static void launchLoginDialog(IFxLoginActionHandler loginHandler) {
		FxLoginDialog dialog = new FxLoginDialog(loginHandler);
		// Only initializes the dialog; no reference is kept.
		dialog.initialize();

	}

	/**
	 * Creating and initializing buttons in the panel.
	 * 
	 * @return buttons panel
	 */
	public FxPanel createButtonsPanel() {
		FxPanel btnPanel = new FxPanel();

		btnPanel.setLayout(new BoxLayout(btnPanel, BoxLayout.X_AXIS));
		btnPanel.setAlignmentX(LEFT_ALIGNMENT);
		btnPanel.setOpaque(false);

		Font buttonFont = (Font) UIManager.getDefaults().getFont(
				"loginDialogButton.font");

		// Login button
		_loginButton.setName("FxLoginDialogButtonLogin");
		_loginButton.setText(_bundle.getString("FX_LOGIN_BUTTON"));
		_loginButton.setFont(buttonFont);

		_loginButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				loginActionPerformed();

			}
		});

		btnPanel.add(_loginButton);
		btnPanel.add(Box.createRigidArea(new Dimension(5, 0)));

		// Cancel button
		FxButton cancelButton = new FxButton();
		cancelButton.setText(_bundle.getString("FX_CONNECT_CANCEL"));
		cancelButton.setName("FxLoginDialogButtonCancel");
		cancelButton.setFont(buttonFont);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				cancelActionPerformed();
			}
		});

		btnPanel.add(cancelButton);
		btnPanel.add(Box.createRigidArea(new Dimension(5, 0)));

		// Help button
		URL url = FxLoginController.getGatewayURL();

		// Help button is shown when there is no gateway URL, or when the
		// root system's state contains effect 1
		boolean rootSystemBlueState = false;
		IFxDomainService domainService = (IFxDomainService) FxServiceFactory
				.getService("DomainService");

		if (null != domainService) {
			IFxDomainScope rootDomain = domainService.getRootDomain();
			if (null != rootDomain) {
				IFxClusterScope rootSystem = rootDomain.getRootSystem();
				if (null != rootSystem)
					rootSystemBlueState = FxGUIConstants.containsEffect(
							1L, rootSystem.getScopeState());
			}
		}

		// The help button appears when there is no gateway URL, or when there is one and the root
		// system's state carries effect 1; a missing domain service, root domain or root system
		// counts as not having effect 1.
		if ((null == url) || ((null != url) && rootSystemBlueState)) {
			FxButton helpButton = new FxButton();
			helpButton.setText(_bundle.getString("FX_CONNECT_HELP"));
			helpButton.setFont(buttonFont);
			helpButton.setName("FxLoginDialogButtonHelp");
			btnPanel.add(helpButton);

			// ActionListener for Help Button
			helpButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					performHelpAction();
				}
			});

		}

		// 41 pixels of padding after the last button.
		btnPanel.add(Box.createRigidArea(new Dimension(41, 0)));

		// This panel ensures that btnPanel (by default a node of BoxLayout) does
		// not occupy the whole available space in the dialog footer.
		FxPanel retPanel = new FxPanel();
		retPanel.setLayout(new BorderLayout(0, 0));
		// EAST keeps the button row at its preferred width against the right edge instead of
		// stretching across the footer.
		retPanel.add(btnPanel, BorderLayout.EAST);

		return retPanel;
	}

	/**
	 * Perform the help action or handoff to the specified handler
	 */

	protected void performHelpAction() {
		// The flag is unboxed here, so it must not be set to null.
		if (getPerformDefaultHelpAction() == true) {
			String sHelpTopic = _bundle.getString("HELP_TOPIC_FX_SYSTEM_LOGIN");
			IFxHelpService help = (IFxHelpService) FxServiceFactory
					.getService("HelpService");
			help.showHelp(IFxHelpService.HELP_CONTEXT_TARGET, sHelpTopic);
		} else {
			// Invoke help button handler
			if (_loginHandler != null) {
				_loginHandler.performHelpAction();
			}
		}
	}

	/**
	 * Perform the cancel action or handoff to the specified handler
	 * 
	 */
	protected void cancelActionPerformed() {
		// Invoke cancel button handler
		if (_loginHandler != null) {
			_loginHandler.performCancelAction();

		}

		// The dialog is disposed right after the handler's cancel callback, before the scope and
		// logout checks.
		closeEvent();

		boolean sendLogout = true;
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getService("ScopeService");

		if (scopeService != null) {
			boolean releaseSecurity = true;
			IFxCertificateValidationService validationService = (IFxCertificateValidationService) FxServiceFactory
					.getService("CertificateValidationService");

			// Scopes in state 1 decide the cancel path: if there are any, no logout is sent, and
			// security is released only when exactly one such scope exists and its feature mask
			// lacks effect 2.
			IFxScope[] scopes = (IFxScope[]) scopeService.getScopesWithState(
					1L, -1L);

			if ((scopes != null) && (scopes.length > 0)) {
				sendLogout = false;
				if (scopes.length == 1) {
					long scopeStates = scopes[0].getScopeFeatureMask();
					if (FxGUIConstants.containsEffect(2L, scopeStates)) {
						releaseSecurity = false;
					}
				} else {
					// There are multiple scopes to handle...
					releaseSecurity = false;
				}
			}

			// The initial certificate is deleted only when security is released, the validation
			// service exists and validation is enabled; the cast requires the registered service
			// to be an FxCertificateValidationService.
			if ((releaseSecurity) && (null != validationService)
					&& validationService.isValidationEnabled()) {
				/**
				 * In order to cancel the login action, delete the initial
				 * certificate from the store here.
				 */
				FxCertificate fxCert = validationService
						.getInitialURLCertificate();

				((FxCertificateValidationService) validationService)
						.getCertStore().delete(fxCert);
				// The initial certificate reference is cleared after its deletion from the store.
				validationService.setInitialURLCertificate(null);
			}
		}

		/*
		 * If there is no scope service or no ready scope, send a logout.
		 */
		if (sendLogout == true) {
			IFxLoginService loginService = (IFxLoginService) FxServiceFactory
					.getService("LoginService");
			if (loginService != null) {
				// Reached only when there is no scope service or no scope in state 1.
				loginService.logout(true, null, null);
			}
		}
	}

	protected void closeEvent() {
		this.dispose();
	}

	/**
	 * Turn on or off the waiting cursor over the entire Dialog or Frame.
	 * 
	 * @param b
	 */
	protected void setHourGlass(boolean b) {
		Component component = getGlassPane();
		if (component != null) {
			if (b) {
				this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// GlassPane
				component.setVisible(true);
				component.setFocusable(true);
				component.addFocusListener(null);

				// The empty adapters make the visible glass pane receive mouse events, so clicks
				// and moves do not reach the dialog while a login runs.
				component.addMouseListener(_mouseAdapter);
				component.addMouseMotionListener(_mouseMotionAdapter);

			} else {
				this.setCursor(Cursor.getDefaultCursor());
				// GlassPane
				component.setVisible(false);
				component.setFocusable(false);
				// The same adapter instances must be removed as were added, which is why they are
				// fields.
				component.removeMouseListener(_mouseAdapter);
				component.removeMouseMotionListener(_mouseMotionAdapter);
			}
		}
	}

	/**
	 * Perform the login action or handoff to the specified handler
	 */
	@SuppressWarnings("rawtypes")
	protected void loginActionPerformed() {
		// Disable the button and if necessary show visual feedback
		_loginButton.setEnabled(false);

		setHourGlass(true);
		getGlassPane();

		FxCoreSwingWorker loginWorker = new FxCoreSwingWorker() {

			// This runs off the event thread; the handler returns an error string, and null or
			// empty means success.
			public Object doInBackground() {
				return _loginHandler.performLoginAction(FxLoginDialog.this);
			}

			public void done() {
				String strError = (String) this.getObject();
				if ((strError == null) || (strError.length() == 0)) {
					// No errors
					IFxLoginService loginService = ((IFxLoginService) FxServiceFactory
							.getService("LoginService"));
					// If the initial credentials are empty, fill it up now
					if (null == loginService.getInitialUserCredentials()) {

						// Credentials are stored only on the first successful login, while the
						// login service holds none yet.
						FxSecureUserCredentials userCred = new FxSecureUserCredentials(
								getUserName(), getPassword(), getUserScope(),
								getAuthenticationType());
						loginService.setInitialUserCredentials(userCred);

						IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
								.getService("ScopeService");
						if (scopeService != null) {
							if (getUserScope() == IFxCredential.UserScope.GLOBAL) {
								// -1L sets every bit, so GLOBAL allows every action; LOCAL clears
								// bits 1 and 2 (~1L & ~2L == ~3L), and any other scope leaves
								// allowed actions unchanged.
								scopeService.setAllowedActions(-1L);
							} else if (getUserScope() == IFxCredential.UserScope.LOCAL) {
								// All actions except bits 1 and 2
								scopeService.setAllowedActions(~1L & ~2L);
							}
						}
					}

					// The dialog closes before the starting screen is shown.
					closeEvent();
					IFxLoginService loginService1 = (IFxLoginService) FxServiceFactory
							.getService("LoginService");
					if (null != loginService1) {
						loginService1.showStartingScreen();
					}
				} else {
					// On failure the dialog stays open and the login button is enabled again so
					// the user can retry.
					_loginPanel.showErrorMessage(strError);

					// Enable the button
					_loginButton.setEnabled(true);
				}

				// Remove visual feedback
				setHourGlass(false);
			}
		};

		loginWorker.execute();

	}

	/**
	 * Enumeration of the available login messages
	 * 
	 * 
	 */
	public static enum LOGIN_MESSAGE {
		// Note: the enum values map to the Resources entries
		AUTHENTICATION_FAILED, ACCESS_DENIED, SYSTEM_ERROR, AUTHENTICATION_FAILED_EXPIRED_PASSWORD, AUTHENTICATION_SUCCEEDED
	};

	/**
	 * Localized messages are available for the following constants: <br>
	 * AUTHENTICATION_FAILED, <br>
	 * ACCESS_DENIED, <br>
	 * SYSTEM_ERROR, <br>
	 * AUTHENTICATION_FAILED_EXPIRED_PASSWORD, <br>
	 * AUTHENTICATION_SUCCEEDED
	 * 
	 * @param theMessage
	 * @return
	 */
	public static String getLoginMessage(LOGIN_MESSAGE theMessage) {
		FxResourceBundle aFxRB = FxResourceBundle
				.getBundle("com.emc.guitoolkit.login.resources.login");
		// AUTHENTICATION_FAILED is the fallback key; a null argument throws NullPointerException
		// at the switch.
		String messageKey = "AUTHENTICATION_FAILED";
		switch (theMessage) {
		case AUTHENTICATION_FAILED:
			messageKey = "AUTHENTICATION_FAILED";
			break;
		case ACCESS_DENIED:
			messageKey = "ACCESS_DENIED";
			break;
		case AUTHENTICATION_FAILED_EXPIRED_PASSWORD:
			messageKey = "AUTHENTICATION_FAILED_EXPIRED_PASSWORD";
			break;
		case AUTHENTICATION_SUCCEEDED:
			messageKey = "AUTHENTICATION_SUCCEEDED";
			break;
		case SYSTEM_ERROR:
			messageKey = "SYSTEM_ERROR";
			break;
		}

		return aFxRB.getString(messageKey);
	}

	public void setPerformDefaultHelpAction(Boolean performDefaultHelpAction) {
		this._performDefaultHelpAction = performDefaultHelpAction;
	}

	public Boolean getPerformDefaultHelpAction() {
		return _performDefaultHelpAction;
	}

}
