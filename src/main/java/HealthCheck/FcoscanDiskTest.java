/*
 * Decides whether a CapDisk needs attention. Check first runs the base FcoscanTest gate and then
 * Evaluate, stopping on NO_PROBLEM_FOUND. It then narrows the match by an optional vendor,
 * firmware list and capacity range, and when terminal it passes the disk to Report. Report fills a
 * map whose letters match the placeholders in the constructor's problem template, then hands the
 * fields to the base Report.
 */
package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;

import java.util.ArrayList;
import java.util.Hashtable;

public class FcoscanDiskTest extends FcoscanTest
{
	//filter
	private String vendor=null;
	private ArrayList firmwares=null;
	private int low_capacity=0;
	/**
	 * With the defaults lo 0 and hi -1, lo exceeds hi, so the capacity filter stays off until
	 * setFilterCapacity is called.
	 */
	private int high_capacity=-1;

	public FcoscanDiskTest()
	{
		super();
		setCapProblem("Disk %b (rg %g) (vendor %v firmware %f serial %s) may require attention.");
	}

	public void setFilterVendor(String s)
	{
		vendor=s;
	}
	public void setFilterFirmware(String s)
	{
		if(firmwares==null)firmwares=new ArrayList();
		firmwares.add(s);
	}
	public void setFilterCapacity(int lo,int hi)
	{
		low_capacity=lo;
		high_capacity=hi;
	}

	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o){
		return Check(hr,re,fr,o,true);
	}

	/**
	 * Any filter mismatch returns NO_PROBLEM_FOUND, which resultPromote lets win over every other
	 * result. A disk that passes keeps the promoted result from super and Evaluate.
	 */
	public int Check(HealthReport hr,ReportEntry re,FlareRevision fr,Object o,boolean terminal)
	{
		int result=NO_RESULT;

		if(!(o instanceof com.emc.clariion.capdata.CapDisk))return result;

		//first, run stuff from super class
		result=resultPromote(result,super.Check(hr,re,fr,o,false));
		if(result==NO_PROBLEM_FOUND)return result;

		//now Disk-specific run Evaluate
		result=resultPromote(result,Evaluate(o));
		if(result==NO_PROBLEM_FOUND)return result;

		CapDisk d=(CapDisk)o;

		if(vendor!=null)
		{
			if(!vendor.equalsIgnoreCase(d.getDriveVendor()))
			{
				return NO_PROBLEM_FOUND;
			}
		}
		if(firmwares!=null)
		{
			boolean found=false;
			int ilim=firmwares.size();
			for(int i=0;i<ilim;i++)
			{
				String s=(String)firmwares.get(i);
				if(s.equalsIgnoreCase(d.getRevision()))
				{
					found=true;
					break;
				}
			}
			if(!found)
			{
				return NO_PROBLEM_FOUND;
			}
		}
		// Bounds are inclusive: with setFilterCapacity(100,200), a size of 200 passes and a size
		// of 201 returns NO_PROBLEM_FOUND.
		if(low_capacity<=high_capacity)
		{
			if(d.getSize()<low_capacity
			|| d.getSize()>high_capacity)
			{
				return NO_PROBLEM_FOUND;
			}
		}

		if(terminal)Report(result,hr,re,d);
		return result;
	}

	public void Report(int result,HealthReport hr,ReportEntry re,CapDisk d)
	{
		Cap array=hr.getCap();
		int base=hr.getFormatDecimal()?10:16;
		Hashtable map=new Hashtable();

		map.put(new Character('b'),Util.getBed(d,base));
		map.put(new Character('g'),d.getRaidGroupID());
		map.put(new Character('v'),d.getDriveVendor());
		map.put(new Character('f'),d.getRevision());
		map.put(new Character('s'),d.getSerialNumber());

		Report(result,array,re,"Disk",Util.getBed(d,base),Util.getRg(d),Util.getRgType(d,hr),
		d.getDriveVendor(),d.getRevision(),d.getSerialNumber(),map);
	}
}
