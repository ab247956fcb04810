/*
 * Generic object built from a config and either a local XML file or a URL, both passed straight to
 * GenericObject.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;

import java.io.File;
import java.net.URL;

public class ACUObject extends GenericObject
{
	public ACUObject(Object config,File xmlFile)
	{
		super(config, xmlFile);
		
	}
	public ACUObject(Object config,URL url)
	{
		super(config, url);
		
	}


}
