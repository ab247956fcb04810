package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapCrusResume;

import java.util.Hashtable;

/**
 * LCC resume check, optionally limited to one EMC part number.
 */
public class FcoscanResumeTest extends FcoscanTest
{
	//filter
	private String emc_part=null;

	public FcoscanResumeTest()
	{
		super();
		setCapProblem("LCC %b (part %p, serial %s) may require attention.");
	}

	public void setFilterEmcPart(String s)
	{
		emc_part=s;
	}

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o)
	{
		return Check(hr,re,fr,o,true);
	}

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o,boolean terminal)
	{
		int result=NO_RESULT;

		if(!(o instanceof CapCrusResume))return result;

		//first, run stuff from super class
		result=resultPromote(result,super.Check(hr,re,fr,o,false));
		if(result==NO_PROBLEM_FOUND)return result;

		//now run Evaluate
		result=resultPromote(result,Evaluate(o));
		if(result==NO_PROBLEM_FOUND)return result;

		CapCrusResume res=(CapCrusResume)o;

		if(emc_part!=null)
		{
			// Part numbers must match exactly, case included.
			if(!emc_part.equals(res.getEMCPartNum()))
			{
				return NO_PROBLEM_FOUND;
			}
		}

		//run generic reporting
		if(terminal)Report(result,hr,re,res);
		return result;
	}

	public void Report(int result,HealthReport hr,ReportEntry re,CapCrusResume res)
	{
		Cap array=hr.getCap();
		Hashtable map=new Hashtable();

		// For example, "Bus 0 Enclosure 1" becomes "Bus0 Enc1".
		String part = res.getMajorCompName();
		//  shorten "Enclosure " to "Enc" and "Bus " to "Bus" to get consistency in the report
		part = part.replaceFirst("Enclosure ", "Enc");
		part = part.replaceFirst("Bus ", "Bus");
		// For example, "LCC A" becomes "LccA".
		String subpart = res.getSubCompName();
		//  rewrite LCC to Lcc to get consistency in the report
		subpart = subpart.replaceFirst("LCC ", "Lcc");

		map.put(new Character('b'),part+" "+subpart);
		map.put(new Character('p'),res.getEMCPartNum());
		map.put(new Character('s'),res.getEMCSerialNum());

		// The serial column shows the vendor serial, while %s in the problem text takes the EMC
		// serial.
		Report(result,array,re,"Storage Processor",part+" "+subpart,"","","",
		"",res.getVendorSerialNum(),map);
	}
}
