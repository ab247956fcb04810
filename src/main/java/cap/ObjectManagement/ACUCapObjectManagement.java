/*
 * Manages ACUCapObject by class name only: it supplies no constructor and never reports any file
 * or file set as related.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;

import java.io.File;

public class ACUCapObjectManagement
	extends ACUObjectManagement
{
	public String GetObjectClassName()
	{
		return ACUCapObject.class.getName();
	}

	@Override
	public IConstructObject getConstructor()
	{
		return null;
	}

	@Override
	public boolean relatedObject(File xmlFile)
	{
		return false;
	}

	@Override
	public boolean relatedObjects(File[] files)
	{
		return false;
	}
	
}
