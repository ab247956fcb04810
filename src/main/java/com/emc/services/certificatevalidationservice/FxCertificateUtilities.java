package com.emc.services.certificatevalidationservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.certificatevalidationservice.dialogs.FxCertificateShortDescDialog;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/**
 * Wrapper utilities class.
 * 
 */

public class FxCertificateUtilities {

	private static final String[] TLS_FIPS_CIPHER_SUITES = { "TLS_ECDHE_ECDSA_With_AES_256_GCM_SHA384",
			"TLS_ECDHE_ECDSA_With_AES_256_CBC_SHA384", "TLS_ECDHE_ECDSA_With_AES_256_CBC_SHA",
			"TLS_ECDHE_RSA_With_AES_256_GCM_SHA384", "TLS_ECDHE_RSA_With_AES_256_CBC_SHA384",
			"TLS_ECDHE_RSA_With_AES_256_CBC_SHA", "TLS_ECDH_ECDSA_With_AES_256_GCM_SHA384",
			"TLS_ECDH_ECDSA_With_AES_256_CBC_SHA384", "TLS_ECDH_ECDSA_With_AES_256_CBC_SHA",
			"TLS_ECDH_RSA_With_AES_256_GCM_SHA384", "TLS_ECDH_RSA_With_AES_256_CBC_SHA384",
			"TLS_ECDH_RSA_With_AES_256_CBC_SHA", "TLS_ECDHE_ECDSA_With_AES_128_GCM_SHA256",
			"TLS_ECDHE_ECDSA_With_AES_128_CBC_SHA256", "TLS_ECDHE_ECDSA_With_AES_128_CBC_SHA",
			"TLS_ECDHE_RSA_With_AES_128_GCM_SHA256", "TLS_ECDHE_RSA_With_AES_128_CBC_SHA256",
			"TLS_ECDHE_RSA_With_AES_128_CBC_SHA", "TLS_ECDH_ECDSA_With_AES_128_GCM_SHA256",
			"TLS_ECDH_ECDSA_With_AES_128_CBC_SHA256", "TLS_ECDH_ECDSA_With_AES_128_CBC_SHA",
			"TLS_ECDH_RSA_With_AES_128_GCM_SHA256", "TLS_ECDH_RSA_With_AES_128_CBC_SHA256",
			"TLS_ECDH_RSA_With_AES_128_CBC_SHA", "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA",
			"TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA", "TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA",
			"TLS_ECDH_RSA_WITH_3DES_EDE_CBC_SHA", "TLS_DHE_RSA_With_AES_256_GCM_SHA384",
			"TLS_DHE_DSS_With_AES_256_GCM_SHA384", "TLS_DHE_RSA_With_AES_256_CBC_SHA256",
			"TLS_DHE_DSS_With_AES_256_CBC_SHA256", "TLS_DHE_RSA_With_AES_256_CBC_SHA",
			"TLS_DHE_DSS_With_AES_256_CBC_SHA", "TLS_RSA_With_AES_256_GCM_SHA384",
			"TLS_DH_DSS_With_AES_256_GCM_SHA384", "TLS_RSA_With_AES_256_CBC_SHA256",
			"TLS_DH_RSA_With_AES_256_GCM_SHA384", "TLS_DH_DSS_With_AES_256_CBC_SHA256", "TLS_RSA_With_AES_256_CBC_SHA",
			"TLS_DH_RSA_With_AES_256_CBC_SHA256", "TLS_DH_RSA_With_AES_256_CBC_SHA", "TLS_DH_DSS_With_AES_256_CBC_SHA",
			"TLS_DHE_RSA_With_AES_128_GCM_SHA256", "TLS_DHE_DSS_With_AES_128_GCM_SHA256",
			"TLS_DHE_RSA_With_AES_128_CBC_SHA256", "TLS_DHE_DSS_With_AES_128_CBC_SHA256",
			"TLS_DHE_RSA_With_AES_128_CBC_SHA", "TLS_DHE_DSS_With_AES_128_CBC_SHA", "TLS_RSA_With_AES_128_GCM_SHA256",
			"TLS_RSA_With_AES_128_CBC_SHA256", "TLS_RSA_With_AES_128_CBC_SHA", "TLS_DH_RSA_With_AES_128_GCM_SHA256",
			"TLS_DH_DSS_With_AES_128_GCM_SHA256", "TLS_DH_RSA_With_AES_128_CBC_SHA256",
			"TLS_DH_DSS_With_AES_128_CBC_SHA256", "TLS_DH_RSA_With_AES_128_CBC_SHA", "TLS_DH_DSS_With_AES_128_CBC_SHA",
			"TLS_DHE_RSA_With_3DES_EDE_CBC_SHA", "TLS_DHE_DSS_With_3DES_EDE_CBC_SHA",
			"TLS_RSA_With_3DES_EDE_CBC_SHA", "TLS_DH_RSA_With_3DES_EDE_CBC_SHA", "TLS_DH_DSS_With_3DES_EDE_CBC_SHA" };

	/**
	 * Returns whether or not certificate validation support is currently
	 * enabled.
	 * 
	 * @return Whether or not certificate validation support is currently
	 *         enabled.
	 */
	public static boolean isCertificateValidationEnabled() {
		IFxCertificateValidationService service = (IFxCertificateValidationService) FxServiceFactory
				.getService("CertificateValidationService");

		if ((null != service) && (service.isValidationEnabled())) {
			return true;
		}

		return false;
	}

	/**
	 * Returns a reference to the Certificate Validation Service.
	 * 
	 * @return A reference to the Certificate Validation Service.
	 */
	public static IFxCertificateValidationService getCertificateValidationService() {
		IFxCertificateValidationService service = (IFxCertificateValidationService) FxServiceFactory
				.getService("CertificateValidationService");

		if ((null != service) && (service.isValidationEnabled())) {
			return service;
		}

		return null;
	}

	/**
	 * Returns a reference to the Secure Systems Manager.
	 * 
	 * @return A reference to the Secure Systems Manager.
	 */
	public static FxSecureSystemsManager getSecureSystemsManager() {
		IFxCertificateValidationService certificateValidationService = getCertificateValidationService();

		if (null != certificateValidationService) {
			return certificateValidationService.getSecureSystemsManager();
		}

		return null;
	}

	/**
	 * Returns a reference to the Certificate Store.
	 * 
	 * @return A reference to the Certificate Store.
	 */
	public static FxCertificateStore getCertificateStore() {
		FxCertificateValidationService certificateValidationService = (FxCertificateValidationService) getCertificateValidationService();
		FxCertificateStore store = null;

		if (null != certificateValidationService) {
			store = certificateValidationService.getCertStore();
		}

		return store;
	}

	/**
	 * Compares the two certificate chains and returns whether or not they are
	 * equal.
	 * 
	 * @param certs1
	 *            First certificate chain.
	 * @param certs2
	 *            Second certificate chain.
	 * 
	 * @return <code>true</code> if the two certificate chains are equal,
	 *         <code>false</code> if not.
	 */
	public static boolean isEqual(X509Certificate[] certs1, X509Certificate[] certs2) {
		if ((null == certs1) || (null == certs2)) {
			return false;
		}
		if (certs1.length != certs2.length) {
			return false;
		}

		boolean isEqual = true;

		for (int i = 0; i < certs1.length; i++) {
			if (!certs2[i].equals(certs1[i])) {
				isEqual = false;
			}
		}

		return isEqual;
	}

	/**
	 * Creates and displays a certificate acceptance dialog and then waits for
	 * user input (i.e. blocking dialog).
	 * 
	 * @param certificate
	 *            Certificate in need of acceptance dialog to be displayed.
	 * @param pShowAcceptButtons
	 *            Which accept buttons the dialog shows.
	 * @param pHideHelp
	 *            Whether the help button is hidden.
	 */
	public static void displayAcceptanceDialog(FxCertificate certificate, long pShowAcceptButtons, boolean pHideHelp) {
		if (!certificate.isInNeedOfAcceptance())
			return;

		FxResourceBundle resourceBundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificateshortdescdialog");
		FxCertificateShortDescDialog dialog = new FxCertificateShortDescDialog(certificate);

		dialog.setShowAcceptButtons(pShowAcceptButtons);
		if (pHideHelp)
			dialog.dontShowHelpButton();

		dialog.showModalContainer(resourceBundle.getString("CERTIFICATE_SHORT_DESC_DIALOG_TITLE"));
	}

	/**
	 * This method parses the string representation of the X500Principal (the
	 * target) and returns a map of the values broken out by key.
	 * 
	 * @param pDN
	 *            Full distinguished name in X500Principal format.
	 * 
	 * @return <code>HashMap<String, String></code> containing the components
	 *         of the DN broken out by comma. <code>null</code> in the event of
	 *         an error.
	 */
	public static HashMap<String, String> parseDN(String pDN) {
		HashMap<String, String> aMap = null;
		String aDN = pDN;
		String aSubstring = null;
		String d = null;
		int aFromIndex = -1;
		int aCommaIndex = -1;
		int aEqualIndex = -1;
		ArrayList<String> aEntries = new ArrayList<String>();

		while (null != aDN) {

			aSubstring = null;

			// Locate the substring that contains the first two entries.
			aFromIndex = aDN.indexOf("=");
			aEqualIndex = aDN.indexOf("=", aFromIndex + 1);
			aCommaIndex = -1;
			aSubstring = aDN;

			// If found use the substring, in other words if this is not the
			// last entry.
			if (-1 != aEqualIndex) {
				aSubstring = aDN.substring(0, aEqualIndex);

				// Locate the last comma in this substring.
				aCommaIndex = aSubstring.lastIndexOf(",");
			}

			// If a comma was found
			if (-1 != aCommaIndex) {
				// Break out a substring that removes the name and value of the
				// next entry
				// in the string and set the aDN string to be this new string.
				d = aDN.substring(0, aCommaIndex);
				aEntries.add(d.trim());
				aDN = aDN.substring(aCommaIndex + 1);
			} else {
				aEntries.add(aDN.trim());
				aDN = null;
			}
		}

		// If there were no errors, create the hash map to house all of the
		// name-value pairs of this DN.
		if ((null != aEntries) && (0 < aEntries.size())) {
			aMap = new HashMap<String, String>();

			for (String s : aEntries) {
				if (null != s) {
					String[] array = s.trim().split("=", 2);

					if (null != array) {
						String aFullValue = aMap.get(array[0]);

						if (null != aFullValue) {
							aFullValue += ("; " + array[1]);
						} else {
							aFullValue = array[1];
						}
						aMap.put(array[0], aFullValue);
					}
				}
			}
		}

		return aMap;
	}

	/**
	 * Fires the certificate state change message on the Message Bus
	 * 
	 * @param pCertificateMap
	 *            Map of certificates.
	 * @param pCertState
	 *            Certificate state.
	 */
	public static void fireCertificateStateMsg(Object pCertificateMap, long pCertState) {
		IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		messageService.publishMessage(new FxMessage("CertificateValidationMap", pCertState, pCertificateMap));
	}

	/**
	 * Takes in a target URL and opens an SSL socket connection. The method will
	 * throw an exception if anything goes wrong. The implementation makes use
	 * of <code>sslConnect(FxCertificate pCertificate)</code>.
	 * 
	 * @param pTargetURL
	 *            The target URL for which to open an SSL socket connection.
	 * 
	 * @throws Exception
	 *             and its subclasses
	 */
	public static void sslConnect(URL pTargetURL) throws Exception {
		if (null == pTargetURL) {
			return;
		}

		sslConnect(new FxCertificate(pTargetURL));
	}

	/**
	 * Takes in a certificate formed on a target URL and opens an SSL socket
	 * connection to it. The method will throw an exception if anything goes
	 * wrong.
	 * 
	 * @param pCertificate
	 *            The certificate to use for the connection.
	 * 
	 * @throws Exception
	 *             and its subclasses
	 */
	public static void sslConnect(FxCertificate pCertificate) throws Exception {
		if ((null == pCertificate) || (null == pCertificate.getTargetURL())) {
			return;
		}

		URL aTargetURL = pCertificate.getTargetURL();
		SSLContext aSslContext = null;
		SSLSocket aSSLSocket = null;

		int aPort = aTargetURL.getPort();

		if (-1 == aPort) {
			aPort = 443;
		}

		try {
			// Attempt to connect to the host we were intending to
			// connect to.
			aSslContext = createSSLContext(new FxX509TrustManager(pCertificate));

			if (null != aSslContext) {
				aSSLSocket = createSSLSocket(aTargetURL.getHost(), aPort, aSslContext);

				// Simply attempt to start the handshake. This will throw an
				// exception if things are not ready.
				aSSLSocket.startHandshake();

				aSSLSocket.close();
			}
		} catch (Exception aException) {
			if (null != aSSLSocket) {
				try {
					aSSLSocket.close();
				} catch (Exception e) {
				}
			}

			FxCoreLogManager.getCoreLogger(FxCertificateUtilities.class)
					.debug("[FxCV] During SSL socket create - exception while attempting to create socket: "
							+ aException.getMessage());

			throw aException;
		}

		return;
	}

	/**
	 * Creates the SSLContext.
	 * 
	 * @param pTrustManager
	 *            The trust manager to install in the SSL context.
	 * 
	 * @return <code>SSLContext</code>
	 * 
	 * @throws Exception
	 *             in case of error.
	 */
	public static SSLContext createSSLContext(TrustManager pTrustManager) throws Exception {
		KeyManager[] myKeyManagers = null;
		TrustManager[] myTMArray = new TrustManager[1];
		myTMArray[0] = pTrustManager;
		SecureRandom aRandom = null;
		SSLContext sslContext = null;

		if (isFIPSModeEnabled()) {
			sslContext = SSLContext.getInstance("TLS", "RsaJsse/FIPS140_SSL/USER");
			aRandom = SecureRandom.getInstance("HMACDRBG256", "JsafeJCE");
		} else {
			sslContext = SSLContext.getInstance("TLS");
			aRandom = new SecureRandom();
		}

		aRandom.nextInt();

		sslContext.init(myKeyManagers, myTMArray, aRandom);

		return sslContext;

	}

	/**
	 * Helper method that creates the SSLSocket.
	 * 
	 * @param pHost
	 *            IP address or fully quallified domain name.
	 * @param pPort
	 *            The port to which to create the socket.
	 * @param pSslContext
	 *            The SSLContext to use to create the socket.
	 * 
	 * @return <code>SSLSocket</code>
	 * 
	 * @throws Exception
	 *             in case of error.
	 */
	public static SSLSocket createSSLSocket(String pHost, int pPort, SSLContext pSslContext) throws Exception {
		SSLSocket aSslSocket = null;

		SocketFactory factory = pSslContext.getSocketFactory();
		aSslSocket = (SSLSocket) factory.createSocket(pHost, pPort);
		aSslSocket.setSoTimeout(30000);

		String[] protocols = { "TLSv1.2" };
		aSslSocket.setEnabledProtocols(protocols);

		setCipherSuites(aSslSocket);

		return aSslSocket;
	}

	/**
	 * Sets FIPS 140-2 compliant cipher suites to be used.
	 * 
	 * @param pSslSocket
	 *            The socket on which to enable the cipher suites.
	 */
	public static void setCipherSuites(SSLSocket pSslSocket) {
		if (FxCertificateUtilities.isFIPSModeEnabled()) {
			pSslSocket.setEnabledCipherSuites(TLS_FIPS_CIPHER_SUITES);
		}
	}

	/**
	 * Gets FIPS 140-2 compliant cipher suites ready to use in console command.
	 */
	public static String getFIPSCipherSuites() {
		return Arrays.toString(TLS_FIPS_CIPHER_SUITES).replaceAll("[\\[\\] ]", "");
	}

	/**
	 * Returns if FIPS mode is enabled. This is not the same as stating that we
	 * are running in a FIPS environment.
	 * 
	 * @return Whether FIPS mode is enabled.
	 */
	public static boolean isFIPSModeEnabled() {
		FxCertificateValidationService certificateValidationService = (FxCertificateValidationService) getCertificateValidationService();

		if (null != certificateValidationService) {
			return certificateValidationService.isFIPSModeEnabled();
		}

		return false;
	}

	public boolean isFIPSAllowed() {
		FxCertificateValidationService certificateValidationService = (FxCertificateValidationService) getCertificateValidationService();

		if (null != certificateValidationService) {
			return certificateValidationService.isFIPSAllowed();
		}

		return false;
	}

	/**
	 * This method validates the set of certificates against several checks. The
	 * return value is a bitwise long with one flag per failed check:
	 * 
	 * <code>0x02</code> invalid date, <code>0x04</code> invalid signed chain,
	 * <code>0x10</code> unknown error, <code>0x20</code> MD5 signature
	 * algorithm, <code>0x40</code> subject does not contain the URL,
	 * <code>0x80</code> FIPS compliance failure. A <code>null</code> chain
	 * yields <code>0x08</code>.
	 * 
	 * @param pCertificates
	 *            The set of certificates to verify in details. The first
	 *            certificate must be the actual control station certificate
	 *            while each certificate in the collection is expected to sign
	 *            the one before it.
	 * @param pTargetURL
	 *            The URL against which to match the certificates.
	 * 
	 * @return 0 if valid, otherwise the combination of failure flags.
	 */
	public static long validateCertificateChain(X509Certificate[] pCertificates, URL pTargetURL) {
		long result = 0;

		if (null == pCertificates) {
			return 8L;
		}

		try {
			if (!_isValidSignedChain(pCertificates)) {
				result |= 4L;
			}
			if (!_isValidDate(pCertificates)) {
				result |= 2L;
			}
			if (!_isFIPSCompliant(pCertificates)) {
				result |= 0x80L;
			}
			if (_isMD5SigAlgorithm(pCertificates)) {
				result |= 0x20L;
			}
			if (!_containsURLInSubject(pCertificates, pTargetURL)) {
				result |= 0x40L;
			}

		} catch (Exception e) {
			result |= 0x10L;
		}

		return result;
	}

	/**
	 * Takes in a system connection and creates a human friendly name for that
	 * system connection.
	 * 
	 * @param pSystemConnection
	 *            The system connection from which to generate this human
	 *            friendly name.
	 * 
	 * @return Human friendly name for this system connection.
	 */
	public static String getSystemConnectionName(IFxSystemConnection pSystemConnection) {
		StringBuffer aSystemName = new StringBuffer();

		String aDomainName = (String) pSystemConnection.getPropertyByValue("DomainName");

		IFxConnection[] aConnections = pSystemConnection.getConnectionURLs();

		if (null == aConnections) {
			aSystemName.append(pSystemConnection.getSystemID());
		} else {
			for (IFxConnection c : aConnections) {
				URL connectionURL = c.getConnectionURL();
				if (null == connectionURL) {
					continue;
				}

				if (aSystemName.length() == 0) {
					aSystemName.append(connectionURL.getHost());
				} else {
					aSystemName.append("; ");
					aSystemName.append(connectionURL.getHost());
				}
			}

			if (null != aDomainName && aDomainName.length() > 0) {
				aSystemName.append(" [" + aDomainName + "]");
			}
		}

		return aSystemName.toString();
	}

	/**
	 * This method iterates through the full chain of certificates comparing the
	 * subject to issuer, subject to certificate, all the way down the chain.
	 * Each certificate in the chain (index 1..n) must sign the certificate in
	 * the previous position (index 0..n-1).
	 * 
	 * @param pCertificates
	 *            The certificate chain to check.
	 * 
	 * @return <code>true</code> if the chain is valid, and <code>false</code>
	 *         if it is not.
	 */
	private static boolean _isValidSignedChain(X509Certificate[] pCertificates) {
		if (null == pCertificates) {
			return false;
		}

		for (int i = 1; i < pCertificates.length; i++) {

			if (!_isValidSignatory(pCertificates[i - 1], pCertificates[i])) {
				return false;
			}
		}

		return true;
	}

	/**
	 * This method iterates through the full chain of certificates verifying
	 * that all certificates are FIPS compliant.
	 * 
	 * @param pCertificates
	 *            The full certificate chain to run through the FIPS compliance
	 *            checks.For a definition of the FIPS check on a single
	 *            certificate see
	 *            <code>_isFIPSCompliant(X509Certificate pCertificate)</code>.
	 * 
	 * 
	 * @return <code>true</code> if the chain is valid, and <code>false</code>
	 *         if it is not.
	 */
	private static boolean _isFIPSCompliant(X509Certificate[] pCertificates) {
		// If the mode is turned off then the certificate is deemed valid.
		if (!isFIPSModeEnabled()) {
			return true;
		}

		for (int i = 0; i < pCertificates.length; i++) {
			if (!_isFIPSCompliant(pCertificates[i])) {
				return false;
			}
		}

		// At this point return true. It is false if any of the certificates
		// failed the FIPS compliant test.
		return true;
	}

	/**
	 * This method implements the following checks for FIPS compliance:
	 * 
	 * 1. Certificate must be valid (not null). If fails return false. 2. The
	 * signature algorithm must not use MD5 algorithm. If fails return false. 3.
	 * The keysize must be greater than 1023. If fails return false. 4. If these
	 * checks pass, then return true.
	 * 
	 * If the FIPS mode is turned off for the system, this method will just
	 * return true.
	 * 
	 * @param pCertificate
	 *            The certificate to run through the FIPS compliance checks.
	 * 
	 * @return <code>true</code> if the check passes, and <code>false</code>
	 *         if it does not.
	 */
	private static boolean _isFIPSCompliant(X509Certificate pCertificate) {
		if (null == pCertificate) {
			return false;
		}

		// If the mode is turned on, then run the checks. Otherwise the basic
		// validity check passes and the method returns true.
		if (isFIPSModeEnabled()) {
			if (_isMD5SigAlgorithm(pCertificate)) {
				return false;
			}

			if (pCertificate.getPublicKey() instanceof RSAPublicKey) {
				RSAPublicKey pkey = (RSAPublicKey) pCertificate.getPublicKey();

				int keySize = pkey.getModulus().bitLength();
				if (keySize < 1024) {
					return false;
				}
			}

		}

		return true;
	}

	/**
	 * This method verifies that the second certificate signed the first
	 * certificate.
	 * 
	 * @param pIssuerCertificate
	 *            The certificate to be verified against the second
	 *            certificate.
	 * @param pCertificate
	 *            The certificate that is to sign first certificate.
	 * 
	 * @return boolean
	 */
	private static boolean _isValidSignatory(X509Certificate pIssuerCertificate, X509Certificate pCertificate) {
		if (!pIssuerCertificate.getIssuerDN().equals(pCertificate.getSubjectDN())) {
			return false;
		}

		try {
			pIssuerCertificate.verify(pCertificate.getPublicKey());
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * This method verifies that the certificate collection is valid for the
	 * current date.
	 * 
	 * @param pCertificates
	 *            The set of X509 Certificates on which to perform the validity
	 *            checks.
	 * 
	 * @return boolean
	 */
	private static boolean _isValidDate(X509Certificate[] pCertificates) {
		if ((null == pCertificates) || (0 == pCertificates.length)) {
			return false;
		}

		boolean isValid = true;

		// Iterate through the certificates and mark as invalid if at any point
		// we hit an invalid certificate.
		for (int i = 0; i < pCertificates.length; i++) {
			try {
				pCertificates[i].checkValidity();
			} catch (Exception e) {
				isValid = false;
			}
		}

		return isValid;
	}

	/**
	 * This method iterates through the full chain of certificates checking
	 * whether any signature algorithm is MD5.
	 * 
	 * @return <code>true</code> if any of the certificates is signed using
	 *         MD5 signature algorithm.
	 */
	private static boolean _isMD5SigAlgorithm(X509Certificate[] pCertificates) {
		if (null == pCertificates) {
			return false;
		}

		for (X509Certificate c : pCertificates) {
			if ((null != c) && (_isMD5SigAlgorithm(c))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * This method checks whether the certificate is signed using the MD5
	 * digest algorithm.
	 * 
	 * @param pCertificate
	 *            The certificate whose signature algorithm is checked.
	 * 
	 * @return <code>true</code> if the certificate is signed with MD5,
	 *         <code>false</code> if it is not signed with this digest type.
	 */
	private static boolean _isMD5SigAlgorithm(X509Certificate pCertificate) {
		String sigAlg = pCertificate.getSigAlgName();

		if ((null != sigAlg) && (-1 != sigAlg.toLowerCase().indexOf("md5"))) {
			return true;
		}

		return false;
	}

	/**
	 * This method verifies that the FIRST subject in the list of certificates
	 * is valid against the URL.
	 * 
	 * @param pCertificates
	 *            The collection containing the complete signed chain of
	 *            certificates.
	 * @param pTargetURL
	 *            The target URL against which the check should be executed.
	 * 
	 * @return <code>true</code> if a subject CN matches the target host.
	 */
	private static boolean _containsURLInSubject(X509Certificate[] pCertificates, URL pTargetURL) {
		if ((null == pCertificates) || (null == pTargetURL)) {
			return false;
		}

		if (null == pCertificates[0]) {
			return false;
		}

		// Break out the fields of the DN and then the CN. The CN is the field
		// that holds the target URL we will validate the certificate against if
		// it is available.
		String dn = pCertificates[0].getSubjectDN().toString();
		HashMap<String, String> fieldsMap = parseDN(dn);
		String cn = fieldsMap.get("CN");

		// Extract the target host.
		String target = pTargetURL.getHost();

		// If the CN is not null, and one of its values matches the host then
		// the certificate subject is valid, otherwise, the certificate did not
		// contain the target host.
		if (null != cn) {
			for (String name : cn.split("; ")) {
				if (name.trim().equalsIgnoreCase(target)) {
					return true;
				}
			}
		}

		return false;
	}

}
