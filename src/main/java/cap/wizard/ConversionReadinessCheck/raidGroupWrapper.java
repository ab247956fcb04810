/*
 * Pairs a CapRaidGroup with a string ID so the two travel together; the package-private
 * constructor sets both through the public setters, and either can be replaced later.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapRaidGroup;

/**
 * Logically groups the CapRaidGroup and the ID of the RAID group
 *
 */
public class raidGroupWrapper
{
	private CapRaidGroup  _raidGroup   = null;
	private String        _raidGroupID = "";

	raidGroupWrapper(CapRaidGroup rg, String id)
	{
		setCapRaidGroup(rg);
		setRaidGroupID(id);
	}

	public void setCapRaidGroup(CapRaidGroup rg)
	{
		this._raidGroup = rg;
	}

	public CapRaidGroup getCapRaidGroup()
	{
		return this._raidGroup;
	}

	public void setRaidGroupID(String id)
	{
		this._raidGroupID = id;
	}

	public String getRaidGroupID()
	{
		return this._raidGroupID;
	}
}
