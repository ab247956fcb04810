/*
 * Flags storage processors whose revision string falls inside a configured release window. Check
 * runs the base gate and an Evaluate variant chosen by setPassArrayToEvaluate. It then parses the
 * SP revision with FlareRevision and keeps only product 2 releases. It promotes HAS_PROBLEM when
 * major equals the filter and minor lies within the inclusive bounds. Report labels the device
 * "SP" plus its id and fills %s and %v.
 */
package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapSp;

import java.util.Hashtable;

public class FcoscanFlareTest extends FcoscanTest
{
	//filter release
	private int major=-1;
	private int min_minor=0;
	/**
	 * The defaults (major -1, and max_minor below min_minor) keep the release filter off, so Check
	 * adds no HAS_PROBLEM until setFilterRelease is called.
	 */
	private int max_minor=-1;

	//flags
	private boolean passArrayToEvaluate=false;

	public FcoscanFlareTest()
	{
		super();
		setCapProblem("Array is running base software release %v.");
	}

	public void setFilterRelease(int maj,int lmin,int hmin)
	{
		major=maj;
		min_minor=lmin;
		max_minor=hmin;
	}

	public void setPassArrayToEvaluate(){ passArrayToEvaluate=true; }

	public int Evaluate(Object o,Cap array)
	{
		return NO_RESULT;
	}

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o)
	{
		return Check(hr,re,fr,o,true);
	}

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o,boolean terminal)
	{
		int result=NO_RESULT;

		if(!(o instanceof com.emc.clariion.capdata.CapSp))return result;

		//first, run stuff from super class
		result=resultPromote(result,super.Check(hr,re,fr,o,false));
		if(result==NO_PROBLEM_FOUND)return result;

		//now run Evaluate
		if(passArrayToEvaluate)
		{
			result=resultPromote(result,Evaluate(o,hr.getCap()));
		}
		else
		{
			result=resultPromote(result,Evaluate(o));
		}
		if(result==NO_PROBLEM_FOUND)return result;

		CapSp sp=(CapSp)o;

		String rstr=sp.getRevision();
		if(rstr==null)return NO_RESULT;
		FlareRevision release=new FlareRevision(rstr);

		//revision string did not parse
		if(release.getPlatform()<=0)
		{
			return NO_PROBLEM_FOUND;
		}

		//only product 2 releases are checked
		if(release.getProduct()!=2)
		{
			return NO_PROBLEM_FOUND;
		}

		// Example: with filter (4,5,7), revision "2.4.1.0.7" gives major 4 and minor 7, so the
		// result becomes HAS_PROBLEM. If super returned NO_RESULT_FIXED_IN_FLARE, resultPromote
		// yields HAS_PROBLEM_FIXED_IN_FLARE instead.
		if(major>0 && min_minor<=max_minor)
		{
			if(release.getMajor()==major
			&& release.getMinor()>=min_minor && release.getMinor()<=max_minor)
			{
			   result=resultPromote(result,HAS_PROBLEM);
			}
		}

		//run generic reporting
		if(terminal)Report(result,hr,re,sp);
		return result;
	}

	public void Report(int result,HealthReport hr,ReportEntry re,CapSp sp)
	{
		Cap array=hr.getCap();
		Hashtable map=new Hashtable();

		map.put(new Character('s'),sp.getSerialNumber());
		map.put(new Character('v'),sp.getRevision());

		Report(result,array,re,null,"SP"+String.valueOf(sp.getSpId()),"","","",
		sp.getRevision(),"",map);
	}
}
