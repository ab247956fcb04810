package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.IssueManagement.Category;
import com.emc.clariion.svcframework.Framework;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Base of the FCO scan tests: feature gating, fix-release tracking, result merging and the padded
 * report line and CAP issue output.
 */
public class FcoscanTest
{
	/**
	 * HAS_PROBLEM, HAS_PROBLEM_FIXED_IN_FLARE and NO_PROBLEM_FOUND end evaluation. The NO_RESULT
	 * codes leave the decision to later steps.
	 */
	public static final int NO_RESULT=1;
	public static final int NO_RESULT_FIXED_IN_FLARE=2;
	public static final int HAS_PROBLEM=3;
	public static final int HAS_PROBLEM_FIXED_IN_FLARE=4;
	public static final int NO_PROBLEM_FOUND=5;

	public static final int SPA=1;
	public static final int SPB=2;
 
	public boolean resultTerminal(int i)
	{
		return i==HAS_PROBLEM 
		|| i==HAS_PROBLEM_FIXED_IN_FLARE
		|| i==NO_PROBLEM_FOUND;
	}

	public boolean resultReportable(int i)
	{
		return i==HAS_PROBLEM
		|| (i==HAS_PROBLEM_FIXED_IN_FLARE && Framework.hasFeature(512) && featureAvailable(512));
	}

	/**
	 * Merges two results. NO_RESULT yields to anything, and NO_PROBLEM_FOUND wins over any other
	 * differing result.
	 */
	public static int resultPromote(int result,int update)
	{
		if(result==NO_RESULT)return update;
		if(update==NO_RESULT)return result;

		//both have a result
		if(result==update)return result;

		//conflicting results are catastrophy
		if(result==NO_PROBLEM_FOUND || update==NO_PROBLEM_FOUND)return NO_PROBLEM_FOUND;

		//conflicting results never happen on the fly since
		//a first result causes the component to be skipped
		if(result==HAS_PROBLEM_FIXED_IN_FLARE
		|| update==HAS_PROBLEM_FIXED_IN_FLARE)return HAS_PROBLEM_FIXED_IN_FLARE;

		return HAS_PROBLEM_FIXED_IN_FLARE;
	}

	//declarations
	private String diag_code;
	private String remediation;
	private String primus_cases;
	private String fco_cases;
	private String cap_severity;
	private String cap_problem;
	private Category cap_category;
	private int cap_id;
	private ArrayList fix_releases=null;
	/**
	 * Feature bit 16 adds the diag code column to report lines and is set by default.
	 */
	private int Features=16;
	private int Restrictions=0;
	private int health=Health.FAILURE;
	private boolean default_fail;
	private boolean inhibit_report=false;

	public void setDiagCode(String s){ diag_code=s; }
	public void setRemediation(String s){ remediation=s; }
	public void setPrimusCases(String s){ primus_cases=s; }
	public void setFcoCases(String s){ fco_cases=s; }
	public void setCapProblem(String s)
	{ 
		cap_problem=s;
	}
	public void setCapSeverity(String s){ cap_severity=s; }
	public void setCapCategory(int i,String s){ cap_category=new Category(i,s); }
	public void setCapIssueId(int i){ cap_id=i; }
	public void setRequiredFeature(int i){ Restrictions|=i; }
	public void setAvailableFeature(int i){ Features|=i; }
	public void setHealthLevel(int i){ health=i; }
	public void setInhibitReport(){ inhibit_report=true; }
	/**
	 * Releases are stored as base*1000+patch, so a patch must stay below 1000.
	 * setFixedInPatch(26,5) stores 26005.
	 */
	public void setFixedInBase(int b){
		 if(fix_releases==null)fix_releases=new ArrayList();
		 fix_releases.add(new Integer(b*1000));
	}
	public void setFixedInPatch(int b,int p){
		if(fix_releases==null)fix_releases=new ArrayList();
		fix_releases.add(new Integer(b*1000+p));
	}
	public void setDefaultFail(){ default_fail=true; }

	public int getHealthLevel(){ return health; }
	public String getDiagCode(){ return diag_code; }
	public boolean featureAvailable(int f){
		return (Features&f)!=0;
	}

	public int Evaluate(Object o){ return NO_RESULT; }

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o)
	{
		return Check(hr,re,fr,o,true);
	}

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o,boolean terminal)
	{
		//first, double-check that diagnostics able to test
		if(Restrictions!=0 && Restrictions!=(Framework.getFeatureLevel()&Restrictions))
		{
			// Every required feature bit must be present in the framework level, not just one of
			// them.
			return NO_PROBLEM_FOUND;
		}

		//now check if there is no report created
		//then check if forcing code to run without
		//  producing report
		//then check if is version report
		if(primus_cases==null && fco_cases==null && remediation==null
		&& !inhibit_report
		&& (Features&16384)==0
		&& !Framework.hasFeature(16384))
		{
			// With no remediation text, no cases, no inhibit flag and no version-report bit 16384,
			// nothing would be written, so the component is skipped.
			return NO_PROBLEM_FOUND;
		}

		// Default-fail tests report a problem without Evaluate. The result is downgraded when the
		// running Flare already holds the fix.
		if(default_fail)
		{
			if(fr==null)
			{
				return HAS_PROBLEM;
			}
			else
			{
				return fixedInFlare(fr.getMajor(),fr.getMinor())
						?HAS_PROBLEM_FIXED_IN_FLARE:HAS_PROBLEM;
			}
		}

		if(fr==null)return NO_RESULT;
		return fixedInFlare(fr.getMajor(),fr.getMinor())
						?NO_RESULT_FIXED_IN_FLARE:NO_RESULT;
	}

	/**
	 * Entries are scanned in insertion order and the first decisive one wins. With 26005 stored,
	 * 26.3 is not fixed and 26.7 is. A base-only entry 24000 marks base 24 and every later base
	 * fixed.
	 */
	public boolean fixedInFlare(int base,int patch)
	{
		if(fix_releases==null)return false;
		int ilim=fix_releases.size();
		for(int i=0;i<ilim;i++)
		{
			int rel=((Integer)fix_releases.get(i)).intValue();
			int rbase=rel/1000;
			int rpatch=rel%1000;
			//base match, patch match means fixed
			if(base==rbase && patch>=rpatch)return true;
			//base match, patch mismatch means found
			if(base==rbase && patch<rpatch)return false;
			//base higher than found, patch 0 implies everything else fixed
			if(base>=rbase && rpatch==0)return true;
		}
		return false;
	}

	//common method using custom stuff to generate remediation
	private String get_remediation(boolean for_cap){
		String rstr;
		if(remediation!=null)
		{
			rstr=remediation+" ";
		}
		else
		{
			rstr="";
		}

		//FCO Cases
		if(fco_cases!=null){
			// In CAP text the references start with "See ". FCO comes before the knowledgebase
			// article, joined by a comma.
			if(for_cap)rstr+="See ";
			rstr+="FCO "+fco_cases;
		}
		//Primus Orbit Knowledgebase Articles
		if(primus_cases!=null){
			if(fco_cases!=null){
				rstr+=", ";
			}else{
				if(for_cap)rstr+="See ";
			}
			rstr+="EMC Knowledgebase article "+primus_cases;
		}

		//decide whether to end with period
		if(fco_cases!=null || primus_cases!=null){
			rstr+=".";
		}

		return rstr;
	}

	//err, in particular this is really not supposed to be used,
	//but here to fix a common case. Clients with better info
	//should write their own.
	public void Report(int result,Cap array,ReportEntry ent,
	String devtype,String device,String rg,String rgt,
	String vendor,String fw,String serial,Hashtable map)
	{
		if(inhibit_report)return;
		if(!resultReportable(result))return;

		// Each field is appended and then padded, so the columns end at 8, 13, 21, 32, 37 and 52
		// characters (59 with the diag code).
		String s=Util.pad(device,' ',8);
		s=Util.pad(s+rg,' ',13);
		s=Util.pad(s+rgt,' ',21);
		s=Util.pad(s+vendor,' ',32);
		s=Util.pad(s+fw,' ',37);
		s=Util.pad(s+serial,' ',52);
		if(Framework.hasFeature(16)
		&& featureAvailable(16))
		{
			s=Util.pad(s+diag_code,' ',59);
		}
		if(result==HAS_PROBLEM_FIXED_IN_FLARE)
		{
			ent.addData(s+"Informational. (Flare up-to-rev)");
		}
		else
		{
			ent.addData(s+get_remediation(false));
		}

		// Every occurrence of each %letter in the problem text is replaced from map.
		s=cap_problem;

		//Use Property map to replace %letter field with specified data 
		if(map!=null)
		{
		
			Object[] mapobjs = map.keySet().toArray();
			for(int i=0;i<mapobjs.length;i++)
			{
				Character c = (Character)mapobjs[i];
				String val = (String)map.get(c);
			
				s = s.replace("%"+c, val);				
			}
		}

		//convert config report to a CAP event
		if(cap_severity!=null && result==HAS_PROBLEM)
		{
			// Only a plain HAS_PROBLEM with a severity becomes a CAP issue. Fixed-in-Flare results
			// add just the informational line.
			String d;
			if(devtype==null)
			{
				d=device;
			}
			else
			{
				d=devtype+" "+device;
			}
			array.addIssue(new CapIssue(cap_category,cap_id,cap_severity,d,
			s,get_remediation(true)));
		}
	}
}
