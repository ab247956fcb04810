/*
 * Applies the shared test to CapCrus enclosure records for the storage-processor side given by
 * spid. Check runs the base gate, then either the side-aware Evaluate(o,spid) when setTestEachSide
 * was called or the one-argument Evaluate, returning early on NO_PROBLEM_FOUND. When terminal, it
 * reports. Report picks the side A or B LCC revision and serial, builds a shortened part name, and
 * fills the %u %p %r %s %b placeholders.
 */
package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapCrus;

import java.util.Hashtable;

public class FcoscanEnclosureTest extends FcoscanTest
{
	//filter
	private boolean test_each_side=false;

	//report generation
	private String subpart=null;

	public FcoscanEnclosureTest()
	{
		super();
		setCapProblem("%u %p (revision %r serial %s) may require attention.");
	}

	public void setTestEachSide(){ test_each_side=true; }
	public void setSubpart(String s){ subpart=s; }
	public boolean getTestEachSide(){ return test_each_side; }

	/**
	 * Returns NO_RESULT, which resultPromote treats as no opinion, so the result from the base
	 * gate passes through unchanged.
	 */
	public int Evaluate(Object o,int spid){ return NO_RESULT; }
	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o,int spid)
	{
		return Check(hr,re,fr,o,spid,true);
	}

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o,int spid,boolean terminal)
	{
		int result=NO_RESULT;

		if(!(o instanceof com.emc.clariion.capdata.CapCrus))return result;

		//first, run stuff from super class
		result=resultPromote(result,super.Check(hr,re,fr,o,false));
		if(result==NO_PROBLEM_FOUND)return result;

		//now run Evaluate
		if(test_each_side)
		{
			result=resultPromote(result,Evaluate(o,spid));
		}
		else
		{
			result = resultPromote(result, Evaluate(o));
		}
		if(result==NO_PROBLEM_FOUND)return result;

		CapCrus enc=(CapCrus)o;
		//TODO: apply filters here, return NO_PROBLEM_FOUND if any fail

		//FIXME: combine hr/cap into HR
		//run generic reporting
		if(terminal)Report(result,hr,re,enc,spid);

		return result;
	}

	public void Report(int result,HealthReport hr,ReportEntry re,CapCrus enc, int spid)
	{
		Cap array=hr.getCap();
		Hashtable map=new Hashtable();

		String encname = enc.getName();
		//  shorten "Enclosure " to "Enc" and "Bus " to "Bus" to get consistency in report
		encname = encname.replaceFirst("Enclosure ", "Enc");
		encname = encname.replaceFirst("Bus ", "Bus");	

		String part;		
		if ( subpart == null)
			part = encname;
		else
		{
		        // Any spid other than SPA, not only SPB, is labeled side B here and in the serial
		        // and revision choice below.
		        if (spid==SPA)
		            part = encname + " " + subpart + "A";
		        else
		            part = encname + " " + subpart + "B";		
		}
		
		String serial,rev,sp;
		if(spid==SPA)
		{			
			serial=enc.getLccSerialA();
			rev=enc.getLccRevA();
			sp="A";
		}
		else
		{
			serial=enc.getLccSerialB();			
			rev=enc.getLccRevB();
			sp="B";
		}

		map.put(new Character('b'),part);
		map.put(new Character('p'),sp);
		map.put(new Character('r'),rev);
		map.put(new Character('s'),serial);
		map.put(new Character('u'),subpart);

		// A null devtype makes the CAP device text just part, and rg, rgt and vendor go out blank.
		Report(result,array,re,null,part,"","",rev,serial,"",map);
	}
}
