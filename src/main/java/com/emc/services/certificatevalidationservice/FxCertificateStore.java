package com.emc.services.certificatevalidationservice;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * <p>
 * This class represents a session specific certificate store.
 * </p>
 */
public class FxCertificateStore 
{
	

	/**
	 * This is static and shared by every instance. init creates it only once, and deinit on any
	 * instance discards it for all of them.
	 */
	protected static FxJavaCertificateStore _javaCertStore = null;
	protected HashMap<URL, FxCertificate> _urlFxCertMap = null;
	protected ArrayList<FxCertificate> _nonUrlFxCerts = null;
	//Singleton instance
	protected static FxCertificateStore _certStore = null;

	public void init()
	{
		// Instantiate internal certificate stores, but only if they don't exist already
		if(null == _javaCertStore)
		{
			_javaCertStore = new FxJavaCertificateStore();
			_javaCertStore.init();
		}
		
		// These are always replaced, so entries from an earlier session are dropped even when the
		// Java store is reused.
		_urlFxCertMap = new HashMap<URL, FxCertificate>();
		_nonUrlFxCerts = new ArrayList<FxCertificate>();
	}
		
	public void deinit()
	{
		// Deinitialize the certificate stores
		
		if (null != _javaCertStore)
		{
			_javaCertStore.unInitialize();
			_javaCertStore = null;
		}
		if (null != _urlFxCertMap)
		{
			_urlFxCertMap.clear();
			_urlFxCertMap = null;
		}
		if(null != _nonUrlFxCerts)
		{
			_nonUrlFxCerts.clear();
			_nonUrlFxCerts = null;
		}
		
	}
	

	public void clear()
	{
		//Clear the temporary store
		if(null != _urlFxCertMap)
		_urlFxCertMap.clear();
		if(null != _nonUrlFxCerts)
		_nonUrlFxCerts.clear();
	}
	
	
	
	public boolean isPersistedStorePresent()
	{
		// Returns false before init and after deinit.
		if(null != _javaCertStore)
		return _javaCertStore.isJavaCertStorePresent();
		
		return false;
		
	}

	
	/**
	 * Check if a certificate exists in the permanent store
	 * @param certChain
	 */
	
	public boolean isInPersistedStore(X509Certificate[] certChain)
	{
		if (null != _javaCertStore)
		return _javaCertStore.isTrusted(certChain);
		
		return false;
		
	}
	
	/**
	 * Check and save certificate in the appropriate store based on the acceptance type of 
	 * the certificate
	 * 
	 * @param objToSave
	 */
	
	public synchronized void save(FxCertificate objToSave)
	{
		save(objToSave, true);
	}
	
	/** Check and save certificate in the certificate store (just storage, not reference)
	 * 
	 * @param objToSave - FxCertificate which is to be saved 
	 * @param saveToPersistedStore - true if certificate is to be force-saved to the persisted 
	 *        (i.e. Java) store.
	 *        NOTE: if this flag is false AND if the acceptanceChoice is PERMANENT, the certificate will
	 *        be stored in the temporary store ONLY.    
	 */
	public synchronized void save(FxCertificate objToSave, boolean saveToPersistedStore)
	{
		if(null == objToSave)
			return;

		// The persisted store is written only when the choice is PERMANENT, the flag is true and the
		// Java store exists.
		// Every non-null certificate still goes into the session store below.
		if(objToSave.getAcceptanceChoice() == IFxCertificate.ACCEPTANCE_CHOICE.PERMANENT && saveToPersistedStore
				&& null != _javaCertStore)
			_javaCertStore.saveCertificateChain(objToSave.getCertificateChain());
		
		if (null != objToSave.getTargetURL())
		{
			// Keyed by target URL, so a later certificate for the same URL replaces the earlier
			// one.
			_urlFxCertMap.put(objToSave.getTargetURL(), objToSave);
		}
		else
		{
			// The list keeps duplicates, so saving the same object twice stores it twice.
			_nonUrlFxCerts.add(objToSave);
		}		
	}
	
	/**
	 * 
	 * Removes a certificate from the store. Removal from the persistent store has to be
	 * done separately if necessary.
	 * 
	 * @param objToRemove
	 */
	public synchronized void delete(FxCertificate objToRemove)
	{
		if(null == objToRemove)
			return;
		
		if (null != _urlFxCertMap)
		{
			// Removal goes by URL key, so whatever entry holds that URL is removed, even if it is
			// a different object.
			if (null != objToRemove.getTargetURL())
			_urlFxCertMap.remove(objToRemove.getTargetURL());
			
		}
		
		if(null != _nonUrlFxCerts)
		_nonUrlFxCerts.remove(objToRemove);
	}
	

	/**
	 * Get the certificate represented by the URL
	 * @param url
	 */
	public synchronized FxCertificate find(URL url)
	{
		if (null == url)
			return null;

		FxCertificate objectToReturn = null;

		objectToReturn = _urlFxCertMap.get(url);

		return objectToReturn;

	}
	
	public synchronized FxCertificate find(X509Certificate[] certChain)
	{
		if (null == certChain)
			return null;

		FxCertificate objectToReturn = null;

		

		// First, check the temporary store
		if (null != _urlFxCertMap)
			objectToReturn = _findCertInCollection(_urlFxCertMap.values(), certChain);
		// If the FxCertificate is still null, it means it isn't in the temporary store - so try 
		// potential no-URL certificates
			if (null == objectToReturn)
			{
				if (null != _nonUrlFxCerts)
					objectToReturn = _findCertInCollection(_nonUrlFxCerts, certChain);
			}

		return objectToReturn;

	}

	
	/** 
	 *  Validates whether or not the FxCertificate object is ACTUALLY in an internal store
	 *  regardless of URL or cert or what-have-you. This method uses other, more specific
	 *  methods such as find(URL) and find(Cert) depending on whether the FxCertificate
	 *  object represents a URL or a Cert (without a URL)
	 * 
	 *  @param certToCheck
	 *  @return true if a matching FxCertificate object is found, false otherwise
	 */
	public boolean contains(FxCertificate certToCheck)
	{
		
		if(null == certToCheck)
			return false;
				
		URL url = certToCheck.getTargetURL();
		X509Certificate[] certChain = certToCheck.getCertificateChain();
		FxCertificate matchingCert = null;
		
		// A certificate with a URL is matched by URL alone, and its chain is ignored. With neither
		// a URL nor a chain the result is false.
		if(null != url)
		matchingCert = find(url);
		else
		matchingCert = find(certChain);
		
		if(null != matchingCert)
		return true;

		return false;

	}


	
/**
 * 
 * Helper method to search for a cert in a collection
 * @param fxCertsCollection
 * @param certChain
 */	
	private FxCertificate _findCertInCollection(Collection<FxCertificate> fxCertsCollection, X509Certificate[] certChain)
	{

		FxCertificate foundCert = null;

		if (null != fxCertsCollection)
		{
			for (FxCertificate cert : fxCertsCollection)
			{
				// Null entries are skipped rather than compared.
				if(null != cert)
				{
					if (FxCertificateUtilities.isEqual(certChain, cert.getCertificateChain()))
					{
						foundCert = cert;
						break;
					}
				}
			}
		}

		return foundCert;

	}
	
}
