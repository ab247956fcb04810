/*
 * Wraps an ACUObject's config and XML file in a new ACU object that also carries a CapObject, and
 * returns that object's Cap, or null when no CapObject was given.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapObjectInterface;

public class ACUCapObject 
	extends ACUObject
	implements CapObjectInterface 
{

	private CapObject 		_capObject;
	public ACUCapObject(ACUObject acuObject, CapObject capObject)
	{
		super(acuObject.getConfig(),acuObject.getXml());
		_capObject = capObject;
	}
	
	public Cap getCap()
	{
		if (_capObject == null)
			return null;
		return _capObject.getCap();
	}
}
