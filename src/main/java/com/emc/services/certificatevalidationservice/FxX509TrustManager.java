package com.emc.services.certificatevalidationservice;

import com.emc.core.logging.FxCoreLogManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * FxX509TrustManager represents an implementation of X509TrustManager.
 * With this implementation, we can accept non-valid Server certificates.
 */
public class FxX509TrustManager implements X509TrustManager, HostnameVerifier
{
    //
    // Fields
    //
    private FxCertificate _targetFxCert = null;
    private FxCertificateValidationService _certValSvc = null;
    private boolean _promptForAcceptance = false;
    private static boolean _isSetDefaultHttpsTrustManager = false;
    private static final HostnameVerifier _defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Installs this trust manager as the default HTTPS socket factory and hostname verifier.
     */
    public static void setDefaultHttpsTrustManager()
    {
        if (false == _isSetDefaultHttpsTrustManager)
        {
            _isSetDefaultHttpsTrustManager = true;
            try
            {
                //
                // First time through, open a connection so the HTTPS defaults get initialized
                //
                HttpsURLConnection httpsConnection = (HttpsURLConnection)(new URL("https://0.0.0.0")).openConnection(); //$NON-NLS-1$
            }
            catch (MalformedURLException mue) {}// Do nothing
            catch (Exception e)                 // Will print the error and keep going
            {
                FxCoreLogManager.getCoreLogger(FxX509TrustManager.class)
                    .error("[FxCV] Error occurred during DefaultHttpsTrustManager: " + e.getMessage());  //$NON-NLS-1$ 
            }
        }
        try
        {
            //
            // Set up up the trust manager
            //
            FxX509TrustManager x509TrustManager = new FxX509TrustManager();
            SSLContext ctx = FxCertificateUtilities.createSSLContext(x509TrustManager);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(x509TrustManager);
        }
        catch( Exception e1 )
        {
            FxCoreLogManager.getCoreLogger(FxX509TrustManager.class)
                .error("[FxCV] Error occurred during socket connection for HostnameVerifier: " + e1.getMessage());  //$NON-NLS-1$ 
        }
    }
    
    /**
     * Reset the default SSLSocketFactory.
     */
    public static void resetDefaultHttpsTrustManager()
    {
        try
        {
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(_defaultHostnameVerifier);
            _isSetDefaultHttpsTrustManager = false;
        }
        catch( Exception e )
        {
            // do nothing
        }
    }
    
    /**
     * Creates a FxX509TrustManager instance.
     */
    public FxX509TrustManager()
    {
        _certValSvc = (FxCertificateValidationService)FxCertificateUtilities.getCertificateValidationService();
        _targetFxCert = null;
        _promptForAcceptance = false;
    }
    
    /**
     * Creates a FxX509TrustManager instance, with the potential for having the server certificate accepted
     * @param promptForAcceptance - Boolean specifying whether a prompt for acceptance is allowed
     */
    public FxX509TrustManager(boolean promptForAcceptance)
    {
        this();
        
        _promptForAcceptance = promptForAcceptance; 
    }
    
    /**
     * Creates a FxX509TrustManager instance.
     * @param url                   - The URL to be validated
     */
    public FxX509TrustManager(URL url)
    {
        this(url, false);
    }
    
    /**
     * Creates a FxX509TrustManager instance, with the potential for having the server certificate accepted
     * @param url                   - The URL to be validated
     * @param promptForAcceptance   - Boolean specifying whether a prompt for acceptance is allowed
     */
    public FxX509TrustManager(URL url, boolean promptForAcceptance)
    {
        this();
        if (null != _certValSvc)
        {
            //
            // If the URL already has a certificate in the store, then use that one.
            //
            _targetFxCert = _certValSvc.getCertStore().find(url);
        }
        if (null == _targetFxCert)
        {
            _targetFxCert = new FxCertificate(url, promptForAcceptance);
        }
    }
    
    /**
     * Creates a FxX509TrustManager instance.
     * @param fxCert - The certificate to be validated
     */
    public FxX509TrustManager(FxCertificate fxCert)
    {
        this();
        
        _targetFxCert = fxCert;
    }
    
    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#checkClientTrusted(java.security.cert.X509Certificate[], java.lang.String)
     */
    public void checkClientTrusted(X509Certificate[] x509Certificates, String string) 
    throws CertificateException
    {
        //
        // Not for us to figure out 
        //
    }
    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#checkServerTrusted(java.security.cert.X509Certificate[], java.lang.String)
     */
    public void checkServerTrusted(X509Certificate[] x509Certificates, String string) 
    throws CertificateException
    {
        FxCertificate fxCert = null;
        
        //
        // Sanity check
        //
        if( (null == _certValSvc) )
        {
            return;
        }
        
        //
        // If we don't have a target Fx cert at this point, look for an existing certificate
        //
        if( null == _targetFxCert )
        {
            fxCert = _certValSvc.getCertStore().find(x509Certificates);
            if( null == fxCert )
            {
                //
                // If we still don't have a certificate then create one so we can get validation
                //
                fxCert = new FxCertificate();
                fxCert.setPromptForAcceptance(_promptForAcceptance);
            }
            //
            // Validate the certificate
            //
            fxCert.validate(x509Certificates);
        }
        else
        {
            //
            // Stuff in the details of the incoming cert chain and validate it
            //
            if( null != _targetFxCert )
            {
                _targetFxCert.validate(x509Certificates);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
     */
    public X509Certificate[] getAcceptedIssuers()
    {
        //
        // No control over any issuers, let it pass
        //
        return null;
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HostnameVerifier#verify(java.lang.String, javax.net.ssl.SSLSession)
     *
     * This method is only reached when the hostname does not match the names on the
     * certificate. Such a connection passes only when the user accepted this very
     * certificate for this host, or when certificate validation is off.
     */
    public boolean verify(String hostname, SSLSession session)
    {
        if (null == _certValSvc)
        {
            return true;
        }
        try
        {
            Certificate[] peerCerts = session.getPeerCertificates();
            X509Certificate[] chain = Arrays.copyOf(peerCerts, peerCerts.length, X509Certificate[].class);
            FxCertificateStore store = _certValSvc.getCertStore();
            synchronized (store)
            {
                for (FxCertificate fxCert : store._urlFxCertMap.values())
                {
                    if (fxCert.isAccepted() && hostname.equalsIgnoreCase(fxCert.getTargetURL().getHost())
                        && FxCertificateUtilities.isEqual(chain, fxCert.getCertificateChain()))
                    {
                        return true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // not verified
        }
        return false;
    }
}
