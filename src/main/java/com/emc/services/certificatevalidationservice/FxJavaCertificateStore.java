/*
 * Decides whether X.509 certificates or chains are trusted by looking them up in four Java
 * keystores: the user's JSSE trusted-certificate and CA stores under the Java deployment
 * directory, and the runtime's cacerts and jssecacerts under java.home. init resolves the store
 * paths once per process through static fields and makes sure the user JSSE store file exists.
 * Trust checks with load set, and every save, reload the stores from disk into instance fields, so
 * they see changes written since the last call. saveCertificateChain adds an untrusted chain's
 * first certificate to the user JSSE store and writes the user stores back. Load and lookup
 * failures are logged or swallowed and count as not found.
 */
package com.emc.services.certificatevalidationservice;

import com.emc.core.logging.FxCoreLogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;

public class FxJavaCertificateStore {
    private static String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * Passwords handed to KeyStore.load and store for the matching store; the two user stores use
     * an empty password, so they are also created and written with it.
     */
    private String _userJsseKeystorePassword = "";
    private String _userJsseCAKeystorePassword = "";
    private String _systemCAKeystorePassword = "changeit";
    private String _systemJsseCAKeystorePassword = "";
    /**
     * Instance copies of the stores, reassigned by each _loadKeystores call; a store whose load
     * throws keeps its previous value, initially null, and every lookup skips a null store.
     */
    private KeyStore _userJsseKeystore = null;
    private KeyStore _userJsseCAKeystore = null;
    private KeyStore _systemCAKeystore = null;
    private KeyStore _systemJsseCAKeystore = null;
    /**
     * Static, so only the first init in the process resolves the paths and sets the presence flag,
     * and every later instance shares them.
     */
    private static boolean _javaCertStorePresent = false;
    private static boolean _storePathsFetched = false;
    /**
     * Filled by _determineStoreFilePaths; once it completes, the two user paths are non-null,
     * taken from deployment.properties or defaulted under the deployment directory.
     */
    private static String _userJsseKeystorePath = null;
    private static String _userJsseCAKeystorePath = null;
    private static String _systemCAKeystorePath = null;
    private static String _systemJsseCAKeystorePath = null;
    
    /**
     * Resolves the paths, creates the user JSSE store file if it is missing, then loads it only to
     * set the presence flag; the loaded store is discarded because the checks reload it. The
     * static guard makes repeat calls and later instances do nothing.
     */
    public void init(){        
        // Determine the paths to the stores                
        if (!_storePathsFetched){
            _determineStoreFilePaths();            
            _storePathsFetched = true;                        
                                   
            // Runs before the load, so a freshly created empty store still counts as present; a
            // file that already exists is left untouched.
            _createKeystore(_userJsseKeystorePath,_userJsseKeystorePassword);
            KeyStore userJsseKeystore = null;
            
            try {
                if (null != _userJsseKeystorePath)
                {            
                    userJsseKeystore = _loadKeystore(_userJsseKeystorePath,_userJsseKeystorePassword);
                    FxCoreLogManager.getCoreLogger(this).info("User JSSE keystore loaded: " + _userJsseKeystorePath);
                }
                if (null != userJsseKeystore) {
                    _javaCertStorePresent = true;
                }                                    
            } catch (FxKeyStoreException e) {   
                FxCoreLogManager.getCoreLogger(this).info("Could not load user JSSE keystore: " + _userJsseKeystorePath);    
            }                        
        }
    }
    
    public void unInitialize(){        
    }
    
    public boolean isJavaCertStorePresent(){        
        return _javaCertStorePresent;
    }
    
    /**
     * Wraps the certificate as a one-element chain, so it is stored only if it is not already
     * trusted.
     */
    public synchronized void saveCertificate(X509Certificate certificate) {
        X509Certificate[] certificateChain = new X509Certificate[1];
        certificateChain[0] = certificate;
        saveCertificateChain(certificateChain);
    }
    
    /**
     * Returns quietly on a null or empty chain and on any exception, including write failures. The
     * stores are reloaded once here, and isTrusted is then called with load false to reuse them;
     * only certificateChain[0] is added.
     */
    public synchronized void saveCertificateChain(X509Certificate[] certificateChain){        
        try {
            if ((null == certificateChain) || (0 == certificateChain.length))
                return;
            
            _loadKeystores();
            
            if (!isTrusted(certificateChain,false)){
                _saveCertificateInKeystore(_userJsseKeystore,certificateChain[0]);                
                // Writes back whichever user stores are loaded; the system stores are never
                // written.
                _writeKeystores();
            }
        } catch (Exception e) {
        }
    }
    
    public synchronized boolean isTrusted(X509Certificate[] certificateChain){
        return isTrusted(certificateChain,true);
    }
    
    /**
     * Expects certificateChain[0] to be the end certificate, with each element signed by the next.
     * The chain is trusted when some element is found in any store and every link from index 0 up
     * to it verifies; for example, with [leaf, intermediate, root] and the intermediate stored,
     * loop 1 verifies the leaf against the intermediate's key and stops, leaving the root
     * unchecked.
     */
    public synchronized boolean isTrusted(X509Certificate[] certificateChain, boolean load){
        if ((null == certificateChain) || (0 == certificateChain.length))
            return false;
        
        if (load){
            _loadKeystores();
        }
        
        boolean result = false;
        
        for (int loop = 0; loop < certificateChain.length; loop++){
            if (isTrusted(certificateChain[loop],false) && _isChainLinked(certificateChain, loop)) {
                result = true;                
                break;
            }
        }        

        if (!result)
        {
            // Fallback: look for the issuer of the last certificate by matching its issuer DN
            // against the subject DNs in the stores. The first match in enumeration order is used,
            // and the system JSSE CA store is not searched here.
            X509Certificate rootCert = certificateChain[certificateChain.length-1];
            X509Certificate issuerCert = null;

            // See if the issuer cert is in one of the stores
            issuerCert = _getCertificateFromKeystore(_userJsseKeystore,rootCert.getIssuerDN());
            if (null == issuerCert)
                issuerCert = _getCertificateFromKeystore(_userJsseCAKeystore,rootCert.getIssuerDN());
            if (null == issuerCert)
                issuerCert = _getCertificateFromKeystore(_systemCAKeystore,rootCert.getIssuerDN());

            if (null != issuerCert) {
                // The whole chain must link, because the issuer only vouches for the last element;
                // a broken link or a failed signature check returns false at once.
                if (!_isChainLinked(certificateChain, certificateChain.length - 1)) {
                    return false;
                }
                try {
                    rootCert.verify(issuerCert.getPublicKey());
                    return true;
                } catch(Exception ex){
                    return false;
                }                
            }
        }
        
        // Reached when a stored element linked (true) or when no issuer was found (false).
        return result;
    }
    
    /**
     * Verifies certificateChain[i] with the public key of certificateChain[i+1] for each i below
     * lastIndex, so lastIndex 0 checks nothing and returns true. Any verification or key exception
     * yields false.
     */
    private boolean _isChainLinked(X509Certificate[] certificateChain, int lastIndex){
        try {
            for (int i = 0; i < lastIndex; i++){
                certificateChain[i].verify(certificateChain[i + 1].getPublicKey());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    public synchronized boolean isTrusted(X509Certificate certificate){
        return isTrusted(certificate,true);
    }
    
    /**
     * Searches the user JSSE, user CA, system CA and system JSSE CA stores in that order and
     * returns at the first hit. Each search is guarded separately, so one failing store does not
     * stop the rest; with load false the caller must already have loaded the stores.
     */
    public synchronized boolean isTrusted(X509Certificate certificate, boolean load){
        if (null == certificate)
            return false;
        
        if (load){
            _loadKeystores();
        }
        
        try {
            if (_keystoreContainsCertificate(_userJsseKeystore,certificate)){
                return true;
            }
        } catch (Exception e) {}
        
        try {
            if (_keystoreContainsCertificate(_userJsseCAKeystore,certificate)){
                return true;
            }
        } catch (Exception e) {}
        
        try {
            if (_keystoreContainsCertificate(_systemCAKeystore,certificate)){
                return true;
            }
        } catch (Exception e) {}
        
        try {
            if (_keystoreContainsCertificate(_systemJsseCAKeystore,certificate)){
                return true;
            }
        } catch (Exception e) {}
        
        return false;
    }
    
    /**
     * A match needs an equal subject DN and a byte-for-byte equal signature value, not only the
     * same name. Aliases whose certificate is not an X.509 certificate, including a null result,
     * fail the instanceof test and are skipped; any exception ends the scan with false.
     */
    private boolean _keystoreContainsCertificate(KeyStore keystore, X509Certificate certificate){
        if (null == keystore)
            return false;
        
        try {
            Principal subjectPrinicpial = certificate.getSubjectDN();
            byte[] publicKeyBytes = certificate.getSignature();
            Enumeration enumeration = keystore.aliases();
            
            while (enumeration.hasMoreElements()){
                Certificate curCert = keystore.getCertificate((String) enumeration.nextElement());
                if (curCert instanceof X509Certificate){
                    X509Certificate curX509Cert = (X509Certificate) curCert;
                    Principal curSubjectPrincipal = curX509Cert.getSubjectDN();
                    byte[] curPublicKeyBytes = curX509Cert.getSignature();
                    if (subjectPrinicpial.equals(curSubjectPrincipal) &&
                        Arrays.equals(publicKeyBytes,curPublicKeyBytes)){
                        return true;
                    }
                }
            }

        } catch (Exception e) {}
        
        return false;
    }
    
    /**
     * Returns the first X.509 entry whose subject DN equals subjectPrincipal, with no signature or
     * key check. It returns null for a null store, when nothing matches, or on any exception.
     */
    private X509Certificate _getCertificateFromKeystore(KeyStore keystore, Principal subjectPrincipal){
        if (null == keystore)
            return null;
        
        try {
            Enumeration enumeration = keystore.aliases();
            
            while (enumeration.hasMoreElements()){
                Certificate curCert = keystore.getCertificate((String) enumeration.nextElement());
                if (curCert instanceof X509Certificate){
                    X509Certificate curX509Cert = (X509Certificate) curCert;
                    Principal curSubjectPrincipal = curX509Cert.getSubjectDN();
                    if (subjectPrincipal.equals(curSubjectPrincipal)){
                        return curX509Cert;
                    }
                }
            }

        } catch (Exception e) {}
        
        return null;
    }
    
    /**
     * Loads each of the four stores independently, so a missing or unreadable file only logs and
     * leaves that field as it was, while an empty path sets the field to null.
     */
    private void _loadKeystores(){
        try {
            if (null != _userJsseKeystorePath) {
                _userJsseKeystore = _loadKeystore(_userJsseKeystorePath,_userJsseKeystorePassword);
                FxCoreLogManager.getCoreLogger(this).info("User JSSE keystore loaded: " + _userJsseKeystorePath);
            }
        } catch (FxKeyStoreException e) {
            FxCoreLogManager.getCoreLogger(this).info("Could not load user JSSE keystore: " + _userJsseKeystorePath);
        }
        try {
            if (null != _userJsseCAKeystorePath) {
                _userJsseCAKeystore = _loadKeystore(_userJsseCAKeystorePath,_userJsseCAKeystorePassword);
                FxCoreLogManager.getCoreLogger(this).info("User JSSE CA keystore loaded: " + _userJsseCAKeystorePath);
            }
        } catch (FxKeyStoreException e) {
            FxCoreLogManager.getCoreLogger(this).info("Could not load user JSSE CA keystore: " + _userJsseCAKeystorePath);
        }   
        try {
            if (null != _systemCAKeystorePath) {
                _systemCAKeystore = _loadKeystore(_systemCAKeystorePath,_systemCAKeystorePassword);
                FxCoreLogManager.getCoreLogger(this).info("System CA keystore loaded: " + _systemCAKeystorePath);
            }
        } catch (FxKeyStoreException e) {
            FxCoreLogManager.getCoreLogger(this).info("Could not load system CA keystore: " + _systemCAKeystorePath);
        }
        try {
            if (null != _systemJsseCAKeystorePath) {
                _systemJsseCAKeystore = _loadKeystore(_systemJsseCAKeystorePath,_systemJsseCAKeystorePassword);
                FxCoreLogManager.getCoreLogger(this).info("System JSSE CA keystore loaded: " + _systemJsseCAKeystorePath);
            }
        } catch (FxKeyStoreException e) {
            FxCoreLogManager.getCoreLogger(this).info("Could not load system JSSE CA keystore: " + _systemJsseCAKeystorePath);
        }                
    }      
    
    /**
     * Returns null without touching the file system when the path is null or empty. Otherwise it
     * uses the platform default keystore type, closes the stream in finally, and wraps every
     * failure in FxKeyStoreException, so callers treat a missing file the same as a corrupt one.
     */
    private KeyStore _loadKeystore(String keystoreFile, String keystorePassword) throws FxKeyStoreException{
    	KeyStore keystore = null;
    	
        if ((null != keystoreFile) && !keystoreFile.isEmpty()){
            
            keystore = null;
            File keystoreFileObj = new File(keystoreFile);
            
            try {
                keystore = KeyStore.getInstance(KeyStore.getDefaultType());
                
                FileInputStream keystoreInputStream = new FileInputStream(keystoreFileObj);
                
                try {
                    keystore.load(keystoreInputStream, keystorePassword.toCharArray());
                } finally {
                    keystoreInputStream.close();
                }
            } catch (KeyStoreException kse) {
                throw new FxKeyStoreException(kse);
            } catch (FileNotFoundException fnfe) {
                throw new FxKeyStoreException("Error loading the keystore [File not found]", fnfe);
            } catch (CertificateException ce) {
                throw new FxKeyStoreException("Error loading the keystore [Certificate exception]", ce);
            } catch (NoSuchAlgorithmException nsae) {
                throw new FxKeyStoreException("Error loading the keystore [No such algorithm]", nsae);
            } catch (IOException ioe) {
                throw new FxKeyStoreException("IOException occurred while loading the keystore", ioe);
            }
        }
        
        return keystore;
    }
    
    /**
     * Overwrites each user store file from the in-memory store with its own password. The first
     * failure propagates, leaving the second store unwritten.
     */
    private void _writeKeystores() throws Exception{
        if (null != _userJsseKeystore){
            FileOutputStream keystoreOutputStream = new FileOutputStream(_userJsseKeystorePath);
            try {
                _userJsseKeystore.store(keystoreOutputStream, _userJsseKeystorePassword.toCharArray());
            } finally {
                keystoreOutputStream.close();
            }
        }
        if (null != _userJsseCAKeystore){
            FileOutputStream keystoreOutputStream = new FileOutputStream(_userJsseCAKeystorePath);
            try {
                _userJsseCAKeystore.store(keystoreOutputStream, _userJsseCAKeystorePassword.toCharArray());
            } finally {
                keystoreOutputStream.close();
            }
        }
    }
    
    /**
     * Creates an empty store of the default type at keystoreLocation only when no file exists
     * there, so an existing store is never overwritten.
     */
    private void _createKeystore(String keystoreLocation, String keystorePassword){
        try {
            FileOutputStream FileOutputStream = null;
            File file = new File(keystoreLocation);
            
            if (file.exists()){
                return;
            }
            
            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            keystore.load(null, null);            
            FileOutputStream = new FileOutputStream(keystoreLocation);
            try {
                keystore.store(FileOutputStream, keystorePassword.toCharArray());
                FileOutputStream.close();
            } catch (Exception se) {
                // The partly written file is closed and deleted so that the existence check above
                // does not later accept a truncated store.
                try { FileOutputStream.close(); } catch (IOException ce) {}
                file.delete();
                throw se;
            }
            
        } catch (Exception e) {
            // Every failure ends here and is only logged, including a null location, which makes
            // the File constructor throw.
            FxCoreLogManager.getCoreLogger(this).info("Could not create keystore file: " + _userJsseKeystorePath);
        }        
    }
    
    /**
     * Uses the subject DN string as the alias, so certificates with the same subject share one
     * entry; setting a trusted-certificate entry under an existing alias replaces the old one.
     */
    private void _saveCertificateInKeystore(KeyStore keystore, X509Certificate certificate) throws Exception{
        if (null != keystore){            
            keystore.setCertificateEntry(certificate.getSubjectDN().toString(),certificate);
        }
    }
    
    private static boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }
    
    /**
     * Fills the four static paths. It creates the deployment directory if missing, and
     * deployment.properties there, when readable, may set the two user store paths; any read error
     * is ignored. Unset user paths default to the security subdirectory; for example, with
     * user.home /home/u on Linux the user JSSE store becomes
     * /home/u/.java/deployment/security/trusted.jssecerts.
     */
    private static void _determineStoreFilePaths(){
        // Determine the paths of the stores first

        // <user>
        // Windows:   %LOCALAPPDATA%Low\Sun\Java\Deployment, else %APPDATA%\Sun\Java\Deployment
        // Others:    $HOME/.java/deployment

        // <user>/security/trusted.jssecerts
        // <user>/security/trusted.jssecacerts
        
        String dirPath = _getUserJavaDeploymentDir();
        
        File dirObj = new File(dirPath);        
        if (!dirObj.exists()){
            // Create the directory
            dirObj.mkdirs();
        }
        
        String propPath = dirPath + FILE_SEPARATOR + "deployment.properties";
        File propObj = new File(propPath);

        // Read the keystore locations from the deployment properties, if present
        if (propObj.exists()){
            try {
                FileInputStream fis = new FileInputStream(propObj);
                try {
                    Properties props = new Properties();
                    props.load(fis);                    
                    _userJsseKeystorePath = props.getProperty("deployment.user.security.trusted.jssecerts");
                    _userJsseCAKeystorePath = props.getProperty("deployment.user.security.trusted.jssecacerts");
                } finally {
                    fis.close();
                }
            } catch (Exception e) {
            }    
        }
        
        // The security directory is created only when the user JSSE path was not configured, since
        // the default path points into it.
        if (null == _userJsseKeystorePath){
            // OK try and manually locate security directory
            String securityDirPath = dirPath + FILE_SEPARATOR + "security";
            File securityDirObj = new File(securityDirPath);
            if (!securityDirObj.exists()){
                // Create the directory
                securityDirObj.mkdirs();
            }
        }
        
        if (null == _userJsseKeystorePath){
            // No location configured, use the default one
            _userJsseKeystorePath = dirPath + FILE_SEPARATOR + "security" + FILE_SEPARATOR + "trusted.jssecerts";
        }
        
        if (null == _userJsseCAKeystorePath){
            // No location configured, use the default one
            _userJsseCAKeystorePath = dirPath + FILE_SEPARATOR + "security" + FILE_SEPARATOR + "trusted.jssecacerts";
        }
        
        // <system>
        // <jre install>/lib
        // Use java.home system property


        // <system>/security/cacerts
        String javaHome = System.getProperty("java.home");
        // The system paths come from java.home alone and ignore deployment.properties.
        String systemCAPath = javaHome + FILE_SEPARATOR + "lib" + FILE_SEPARATOR + "security";
        
        _systemCAKeystorePath = systemCAPath + FILE_SEPARATOR + "cacerts";
        
        // <system>/security/jssecacerts
        _systemJsseCAKeystorePath = systemCAPath + FILE_SEPARATOR + "jssecacerts";
    }
    
    /**
     * On Windows it prefers LOCALAPPDATA with Low appended, so X:\Local becomes
     * X:\LocalLow\Sun\Java\Deployment, and it falls back to APPDATA. It returns null when neither
     * variable is set; on other systems it returns user.home/.java/deployment.
     */
    private static String _getUserJavaDeploymentDir() {
        // <user>
        // Windows:   %LOCALAPPDATA%Low\Sun\Java\Deployment, else %APPDATA%\Sun\Java\Deployment
        // Others:    $HOME/.java/deployment
        String dir = null;
        if (isWindows()) {
            String localAppData = System.getenv("LOCALAPPDATA");
            String appAData = System.getenv("APPDATA");
            if (null != localAppData) {
                localAppData = localAppData + "Low";
                dir = localAppData;
            } else {
                dir = appAData;
            }
            if (null != dir) {
                dir = dir + "\\Sun\\Java\\Deployment";
            }
        } else {
            String userHome = System.getProperty("user.home");
            String path = userHome + FILE_SEPARATOR + ".java" + FILE_SEPARATOR + "deployment";
            dir = path;
        }
        return dir;
    }
}
