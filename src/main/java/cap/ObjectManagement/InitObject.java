/*
 * Placeholder broker object that reports no XML and no URL, and ignores any URL set on it.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;

import java.io.File;
import java.net.URL;

public class InitObject extends GenericObject {
	
	public InitObject(Object hostObject, File xmlCollectionFile) {
		super(hostObject, xmlCollectionFile);		
	}

	public boolean hasXml() {
		return false;
	}
	
	public boolean hasUrl() {
		// Follows hasXml, so it is always false.
		return hasXml();
	}
	
	public void setUrl(URL url) {
		//Do nothing
	}

}
