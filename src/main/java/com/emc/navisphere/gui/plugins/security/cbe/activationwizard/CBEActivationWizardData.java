/*
 * Holds the shared key-value state of the activation wizard and runs the two back-end calls that
 * the steps trigger. The constructor loads the wizard XML into the inherited document and installs
 * the resource manager. It then subscribes two listeners and sets every status flag to false.
 * initiateSession fetches a nonce from the subsystem, or stores a fixed one in simulation mode,
 * and records either the nonce or a localized error. activateEncryption later reads that stored
 * nonce back. The listeners turn status message ids into boolean flags on the event dispatch
 * thread, and onDestroy detaches them before clearing the map.
 */
package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.logging.JNfxDOMParser;

import org.w3c.dom.Document;

/**
 * <p>
 * Title: CBEActivationWizardData
 * </p>
 * <p>
 * Description: Maintains all data related to the CBE Activation Wizard.
 * </p>
 */
public class CBEActivationWizardData extends JNfxWizardData {
	/**
	 * Static, so every instance shares this one manager; the constructor also assigns it to the
	 * inherited _rscMgr.
	 */
	public static JNfxResourceManager rscMgr = new JNfxResourceManager("CBEActivationWizard");
	public static final String RETRIEVE_BACKUP_FILE = "retrieveBackupFile";
	public static final String BACKUP_FILE_RETRIEVAL_BTN = "backupRetrievalRadioButton";
	public static final String NO_BACKUP_FILE_RETRIEVAL_BTN = "noBackupRetrievalRadioButton";
	/**
	 * Key for the nonce string that initiateSession stores and activateEncryption reads.
	 */
	public static final String CRYT_NONCE_NUMBER = "cryptNonceNumber";
	public static final String NONCE_NUMBER_ERROR = "crytNonceNumberErrorMessage";
	/**
	 * Boolean key: false after a successful retrieval, true on a failed call or an exception; only
	 * in those two cases is NONCE_NUMBER_ERROR also written.
	 */
	public static final String HAS_NONCE_NUMBER_ERROR = "hasNonceNumberError";
	public static final String ACTIVATION_SUCCESS = "activationStatusSuccess";
	public static final String ACTIVATION_IN_PROGRESS = "activationInProgress";

	/**
	 * Created at field initialization so the constructor can subscribe them, and kept so onDestroy
	 * can unsubscribe the same instances.
	 */
	private CBEActivationStatusSubscriber _activationMsgSubscriber = new  CBEActivationStatusSubscriber();
	private CBEKeystoreBackupStatusSubscriber _keystoreBackupStatusSubscriber = new CBEKeystoreBackupStatusSubscriber();
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());

	
	public CBEActivationWizardData() {
		
         CBEWizardBuilder builder = new CBEWizardBuilder();
         // The parsed wizard definition is kept in the inherited _doc field.
         _doc = builder.getWizardXmlDoc("/wizards/cbeactivation/CBEActivationWizard.xml");
      
         this._rscMgr = rscMgr;
         // From here on, status messages published on these topics update the flags below, for
         // example those the start step publishes on "CBEActivationStatus".
         CBEUtilities.getMsgSvc().subscribe("CBEActivationStatus", _activationMsgSubscriber);
         CBEUtilities.getMsgSvc().subscribe("CBEKeystoreBackupStatus", _keystoreBackupStatusSubscriber);
         
         // Puts an explicit false under every status key before any message arrives, so readers
         // find a value and not an absent entry.
         resetActivaitonStatus();
 		 resetKeystoreBackupStatus();
	}

	public void initiateSession() {
		// In simulation mode no subsystem call is made and a fixed nonce is stored.
		if (CBEUtilities.isSimulationMode) {
			handleSimulationInitiateSession();
			return;
		}
		String _cryptNonceNumber = null;
		boolean _hasError = false;
		INaviObject subsystem = CBEUtilities.getSubsystemObject();
		try {
			// A one-element array serves as the out-parameter that RetrieveCryptNonce fills.
			String[] nonce = new String[1];
			JEV_ERROR error = CBEUtilities.getDataEncryptionFeature(subsystem).RetrieveCryptNonce(nonce);
			if (error.Success()) {
				_cryptNonceNumber = nonce[0];
				// A successful call that yields a null nonce writes neither key, so
				// HAS_NONCE_NUMBER_ERROR keeps any earlier value.
				if (_cryptNonceNumber != null) {
					putWizardData(CRYT_NONCE_NUMBER, _cryptNonceNumber);
					putWizardData(HAS_NONCE_NUMBER_ERROR, false);
				}
			}
			else {
				_hasError = true;
				putWizardData(HAS_NONCE_NUMBER_ERROR, _hasError);
				// The debug value becomes an uppercase hex string with "0x" prefixed for the
				// lookup, e.g. 0x71408011 gives "71408011" and then the key "0x71408011".
				String errorCode = Long.toHexString(error.DebugValue1());
				errorCode = errorCode.toUpperCase();
				String errorMsg = CBEUtilities.getLocalizedErrorMessage("0x" + errorCode);
				putWizardData(NONCE_NUMBER_ERROR, errorMsg);
			}	
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "Exception in CBEActivationWizardData::initiateSession() ", e);
			_hasError = true;
			putWizardData(HAS_NONCE_NUMBER_ERROR, _hasError);
			// Any exception in the block is reported with this one fixed error code instead of the
			// call's own code.
			putWizardData(NONCE_NUMBER_ERROR, CBEUtilities.getLocalizedErrorMessage("0x71408013"));
		}
	}

	public void onDestroy() {
		CBEUtilities.getMsgSvc().unSubscribe("CBEActivationStatus", _activationMsgSubscriber);
		CBEUtilities.getMsgSvc().unSubscribe("CBEKeystoreBackupStatus", _keystoreBackupStatusSubscriber);
		// Unsubscribing comes first so no late message can write into the map after it is cleared.
		super.userDataMap.clear();
	}

	private void handleSimulationInitiateSession() {
		putWizardData(CRYT_NONCE_NUMBER, "1234567");
		putWizardData(HAS_NONCE_NUMBER_ERROR, false);
	}

	public JEV_ERROR activateEncryption() {
		JEV_ERROR _activationStatus = null;
		// Depends on initiateSession having stored the nonce first; if it did not, null is passed
		// on.
		String nonceNumber = (String)getWizardData(CRYT_NONCE_NUMBER);
		_activationStatus = CBEUtilities.activateEncryptionInScope(nonceNumber);

		return _activationStatus;
	}

	/**
	 * The keys reset here are exactly the ones the activation subscriber sets to true.
	 */
	public void resetActivaitonStatus() {
        putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
		putWizardData("CBE_ACTIVATION_INITIATION_SUCCESS", false);
		putWizardData("CBE_ACTIVATION_INITIATION_TIMEOUT", false);
		putWizardData("CBE_NUANCE_NUMBER_FAILURE", false);
		putWizardData("CBE_ACTIVATION_INITIATION_EXCEPTION", false);
		putWizardData("CBE_ACTIVATION_INITIATION_FAILURE", false);
		putWizardData("CBE_ACTIVATION_GET_STATUS_EXCEPTION", false);
		putWizardData("CBE_ACTIVATION_GET_STATUS_FAILURE", false);
		putWizardData("CBE_ACTIVATION_GET_STATUS_SUCCESS", false);
		putWizardData("CBE_ACTIVATION_GET_STATUS_TIMEOUT", false);
	}
	
    public void resetKeystoreBackupStatus() {
        putWizardData("KEYSTORE_BACKUP_IN_PROGRESS", false);
        putWizardData("KEYSTORE_BACKUP_FAILURE", false);
        putWizardData("KEYSTORE_BACKUP_SUCCESS", false);
        putWizardData("KEYSTORE_BACKUP_EXCEPTION", false);
    }
	
	private class CBEActivationStatusSubscriber extends FxMessageSubscriber {
		public CBEActivationStatusSubscriber() {
			// Notifications arrive on the Swing event dispatch thread, so flag updates happen on
			// the same thread as the wizard's UI.
			super(-1, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}
		
		public void onProcessMessage(IFxMessage msg) {
			
			// Each id sets one flag. Ids 1 and 2 mark activation as in progress, and every other
			// id handled here also clears that mark. Ids not listed are ignored. The start step
			// publishes 1 before and after a call that is accepted, 4 on failure, 8 on a nonce
			// error, 16 on an exception and 32 on a timeout.
			if(msg.getId() == 1L) {
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", true);
			}
			else if(msg.getId() == 2L) {
				putWizardData("CBE_ACTIVATION_INITIATION_SUCCESS", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", true);
			}
			else if(msg.getId() == 32L) {
				putWizardData("CBE_ACTIVATION_INITIATION_TIMEOUT", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
			else if(msg.getId() == 8L) {
				putWizardData("CBE_NUANCE_NUMBER_FAILURE", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
			else if(msg.getId() == 16L) {
				putWizardData("CBE_ACTIVATION_INITIATION_EXCEPTION", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
			else if(msg.getId() == 4L) {
				putWizardData("CBE_ACTIVATION_INITIATION_FAILURE", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
			else if (msg.getId() == 256L) {
				putWizardData("CBE_ACTIVATION_GET_STATUS_EXCEPTION", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
			else if (msg.getId() == 128L) {
				putWizardData("CBE_ACTIVATION_GET_STATUS_FAILURE", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
			else if (msg.getId() == 64L) {
				putWizardData("CBE_ACTIVATION_GET_STATUS_SUCCESS", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
			else if (msg.getId() == 512L) {
				putWizardData("CBE_ACTIVATION_GET_STATUS_TIMEOUT", true);
				putWizardData("CBE_ACTIVATION_IN_PROGRESS", false);
			}
		}
	}

	private class CBEKeystoreBackupStatusSubscriber extends FxMessageSubscriber {
        public CBEKeystoreBackupStatusSubscriber() {
            super(-1, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        public void onProcessMessage(IFxMessage msg) {

            // This topic uses its own id meanings: 4 marks the backup as in progress, and 8, 2 and
            // 1 set failure, success and exception and clear the in-progress mark; other ids are
            // ignored.
            if(msg.getId() == 4L) {
                putWizardData("KEYSTORE_BACKUP_IN_PROGRESS", true);
            }
            else if(msg.getId() == 8L) {
                putWizardData("KEYSTORE_BACKUP_FAILURE", true);
                putWizardData("KEYSTORE_BACKUP_IN_PROGRESS", false);
            }
            else if(msg.getId() == 2L) {
                putWizardData("KEYSTORE_BACKUP_SUCCESS", true);
                putWizardData("KEYSTORE_BACKUP_IN_PROGRESS", false);
            }
            else if(msg.getId() == 1L) {
                putWizardData("KEYSTORE_BACKUP_EXCEPTION", true);
                putWizardData("KEYSTORE_BACKUP_IN_PROGRESS", false);
            }
        }
    }
	/**
	 * A class to maintain the CBE wizard specific settings within an object and
	 * provide an interface to avoid exposing those in the abstract object.
	 */
	protected class CBEWizardBuilder {
		public CBEWizardBuilder() {
		}

		public void init() {
		}

		public synchronized void unInitialize() {
		}

		/**
		 * Builds a JNfxDOMParser for the given resource path and returns the Document it parsed;
		 * an exception while constructing the parser is logged.
		 */
		public Document getWizardXmlDoc(String uri) {
			JNfxDOMParser parser = null;
			try {
				parser = new JNfxDOMParser(uri);
			} catch (Exception e) {
				_logger.log(FxCoreLevel.ERROR, "getWizardXmlDoc: XML parse error ", e);
			}
			return parser.getDocument();
		}

	}
}
