package HealthCheck;

import com.emc.clariion.capdata.CapCrusResume;

import java.util.ArrayList;

/**
 * Flags resume entries whose vendor serial appears in one of the configured serial groups.
 */
public class FcoscanResumeSerialTest extends FcoscanResumeTest
{
	//filter
	private ArrayList serials=null;

	public FcoscanResumeSerialTest()
	{
		super();
	}

	/**
	 * Each call adds its whole array as one group. Groups are searched in call order.
	 */
	public void setFilterSerial(String[] s)
	{
		if(serials==null)serials=new ArrayList();
		serials.add(s);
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

		String ser=res.getVendorSerialNum();

		//to match, the string in this list must match the entire element
		int ilim=serials.size();
		for(int i=0;i<ilim;i++)
		{
			String[] sh=(String[])serials.get(i);

			// The first matching group reports once and ends the check. With no match, the earlier
			// result is returned.
			if(Util.inList(ser,sh))
			{
				result=resultPromote(result,HAS_PROBLEM);
				//run generic reporting
				if(terminal)Report(result,hr,re,res);
				return result;
			}
		}
		return result;
	}

}
