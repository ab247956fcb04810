/*
 * Broker object for an HAVT XML file, holding the file and host object.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;

import java.io.File;

public class HAVTObject extends GenericObject{

	public HAVTObject(Object hostObject, File xmlCollectionFile) {
		super(hostObject, xmlCollectionFile);
		
	}

}
