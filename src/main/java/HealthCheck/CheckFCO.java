package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapCrus;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapSp;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Runs the FCO scan tests over the disks, SPs and enclosures of the report's Cap. Each test adds
 * its own report line and CAP issue; a component with a problem is skipped by the later tests.
 */
public class CheckFCO
{
	private static ArrayList disk_tests=new ArrayList();
	private static ArrayList flare_tests=new ArrayList();
	private static ArrayList enclosure_tests=new ArrayList();

	static
	{
		// The drives the DOS report looks at, reported here with their fix releases.
		FcoscanDiskTest dt=new FcoscanDiskTest()
		{
			public int Evaluate(Object o)
			{
				CapDisk d=(CapDisk)o;
				if(d.getSize()==235689
				|| (d.getSize()==304169 && d.getSerialNumber().compareTo("A82DLYJE")<0))
					return HAS_PROBLEM;
				return NO_PROBLEM_FOUND;
			}
		};
		dt.setDiagCode("DOS");
		dt.setFilterVendor("ATA-MXTR");
		dt.setFixedInBase(20);
		dt.setFixedInPatch(19,27);
		dt.setRemediation("Run the DOS report (-dos) for the raidgroups of this disk.");
		dt.setCapSeverity("CAP_Warning");
		disk_tests.add(dt);

		// An SP below the revision of its peer needs the software update of the peer.
		FcoscanFlareTest ft=new FcoscanFlareTest()
		{
			public int Evaluate(Object o,Cap array)
			{
				CapSp sp=(CapSp)o;
				CapSp peer=(sp==array.getSpA())?array.getSpB():array.getSpA();
				if(peer==null || peer.getRevision()==null || sp.getRevision()==null)
					return NO_PROBLEM_FOUND;
				FlareRevision mine=new FlareRevision(sp.getRevision());
				FlareRevision other=new FlareRevision(peer.getRevision());
				if(mine.getPlatform()<=0 || other.getPlatform()<=0)
					return NO_PROBLEM_FOUND;
				if(mine.getMajor()<other.getMajor()
				|| (mine.getMajor()==other.getMajor() && mine.getMinor()<other.getMinor()))
					return HAS_PROBLEM;
				return NO_PROBLEM_FOUND;
			}
		};
		ft.setDiagCode("REV");
		ft.setPassArrayToEvaluate();
		ft.setRemediation("Update the SP to the base software release of its peer SP.");
		ft.setCapSeverity("CAP_Critical");
		flare_tests.add(ft);

		// Both LCCs of an enclosure should run the same firmware; the older side is reported.
		FcoscanEnclosureTest et=new FcoscanEnclosureTest()
		{
			public int Evaluate(Object o,int spid)
			{
				CapCrus enc=(CapCrus)o;
				String a=enc.getLccRevA();
				String b=enc.getLccRevB();
				if(a==null || b==null || a.length()==0 || b.length()==0 || a.equals(b))
					return NO_PROBLEM_FOUND;
				String mine=(spid==SPA)?a:b;
				String other=(spid==SPA)?b:a;
				return mine.compareTo(other)<0?HAS_PROBLEM:NO_PROBLEM_FOUND;
			}
		};
		et.setDiagCode("LCC");
		et.setTestEachSide();
		et.setSubpart("Lcc");
		et.setRemediation("Update the LCC firmware to the revision of the other side.");
		et.setCapSeverity("CAP_Warning");
		enclosure_tests.add(et);
	}

	/**
	 * Problems found raise the report health to the test's level.
	 */
	private static boolean done(HealthReport hr,FcoscanTest t,int result)
	{
		if(result==FcoscanTest.HAS_PROBLEM)hr.setHealth(t.getHealthLevel());
		return result==FcoscanTest.HAS_PROBLEM || result==FcoscanTest.HAS_PROBLEM_FIXED_IN_FLARE;
	}

	public static void Disks(HealthReport hr,ReportEntry re)
	{
		Cap array=hr.getCap();
		if(array==null || array.getDisks()==null)return;
		FlareRevision fr=hr.getFlareRevision();
		Vector disks=array.getDisks();
		for(int i=0;i<disks.size();i++)
		{
			Object d=disks.get(i);
			if(d==null)continue;
			for(int j=0;j<disk_tests.size();j++)
			{
				FcoscanTest t=(FcoscanTest)disk_tests.get(j);
				if(done(hr,t,t.Check(hr,re,fr,d)))break;
			}
		}
	}

	public static void Flare(HealthReport hr,ReportEntry re)
	{
		Cap array=hr.getCap();
		if(array==null)return;
		FlareRevision fr=hr.getFlareRevision();
		CapSp[] sps={array.getSpA(),array.getSpB()};
		for(int i=0;i<sps.length;i++)
		{
			if(sps[i]==null)continue;
			for(int j=0;j<flare_tests.size();j++)
			{
				FcoscanTest t=(FcoscanTest)flare_tests.get(j);
				if(done(hr,t,t.Check(hr,re,fr,sps[i])))break;
			}
		}
	}

	/**
	 * Enclosure tests see the CapCrus entries, once per SP side when they test each side; resume
	 * tests see the LCC resume entries of the same list.
	 */
	public static void Enclosures(HealthReport hr,ReportEntry re)
	{
		Cap array=hr.getCap();
		if(array==null || array.getCrus()==null)return;
		FlareRevision fr=hr.getFlareRevision();
		Vector crus=array.getCrus();
		for(int i=0;i<crus.size();i++)
		{
			Object o=crus.get(i);
			if(o==null)continue;
			for(int j=0;j<enclosure_tests.size();j++)
			{
				FcoscanTest t=(FcoscanTest)enclosure_tests.get(j);
				int result;
				if(t instanceof FcoscanEnclosureTest)
				{
					FcoscanEnclosureTest et=(FcoscanEnclosureTest)t;
					result=et.Check(hr,re,fr,o,FcoscanTest.SPA);
					if(et.getTestEachSide() && !done(hr,t,result))
						result=et.Check(hr,re,fr,o,FcoscanTest.SPB);
				}
				else
				{
					result=t.Check(hr,re,fr,o);
				}
				if(done(hr,t,result))break;
			}
		}
	}
}
