/*
 * Broker object for a NAS XML report file, holding the file and host object.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;

import java.io.File;

public class NASObject extends GenericObject {
	
	public NASObject(Object hostObject, File xmlCollectionFile) {
		super(hostObject, xmlCollectionFile);
	}	
}
