/*
 * Generic object built from a config and a local XML file, both passed straight to GenericObject.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;

import java.io.File;

public class CCDObject
	extends GenericObject
{
	public CCDObject(Object config,File xmlFile)
	{
		super(config, xmlFile);
		
	}

}
