/*
 * Checks server certificate chains by subject instead of by issuer. Each certificate's validity
 * dates are tested, but expiry or not-yet-valid results are ignored. Every certificate in the
 * chain must have a comma-separated subject DN component containing the required OU token;
 * otherwise a CertificateException is thrown.
 */
package com.emc.navisphere.commapi.http.client;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.StringTokenizer;

import javax.net.ssl.X509TrustManager;

public class JNfxX509TrustManager implements X509TrustManager
{

	  
  public void checkClientTrusted (X509Certificate []chain, String authType) throws CertificateException
  {
  }

  public void checkServerTrusted (X509Certificate [] chain, String authType) throws CertificateException 
  {
	  // An empty chain passes, because the loop never runs.
	  int count = chain.length;
	  for(int i=0;i<count;i++)
	  {
		  try 
		  {
			  chain[i].checkValidity();
		  }
		  catch (CertificateExpiredException e2) 
		  {
			  //an expired certificate still gets the subject check below
		  } 
		  catch (CertificateNotYetValidException e2) 
		  {
			  //a not-yet-valid certificate still gets the subject check below
		  }
		  {
			  String subjectDN = chain[i].getSubjectDN().getName();
			  
			  // Each token is matched by substring, so a component such as " OU=...x" also
			  // matches.
			  StringTokenizer tokenizer = new StringTokenizer(subjectDN,",");

			  boolean fFound = false;
			  while(tokenizer.hasMoreTokens())
			  {
				  String st = tokenizer.nextToken();
				  //String must be OU=CLARiiON
				  if(st.indexOf("OU=CLARiiON") != -1)
				  {
					  fFound = true;
					  break;
				  }
			  }			  


			  // The first certificate without the token ends the whole check with an exception.
			  if(!fFound)
			  {
				  String msg = "Invalid server certificate: certificate not trusted.";
				  throw new CertificateException(msg);
			  }
		  }
		  
	  }
  }

  public X509Certificate[] getAcceptedIssuers() 
  { 
	  return null; 
  }
}
