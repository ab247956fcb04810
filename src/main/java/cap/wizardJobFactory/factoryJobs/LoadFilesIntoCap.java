/*
 * Builds a CapObject from the SP collect files plus matching host files and switch files in the
 * array files directory, then adds FBI, HA and report data. Its XML is copied to the parent
 * directory and reloaded from there as _data's CapObject. A static lock shared by all instances
 * lets only one instance do this at a time. Any exception is logged, the lock is released in
 * finally, and the job reports completion whether or not the build succeeded.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;
import cap.wizardJobFactory.HostFileFilter;
import cap.wizardJobFactory.SwitchFileFilter;

import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.capdata.CapHaReport;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleLock;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class LoadFilesIntoCap extends FactoryJobAdapter
{
	private static final String RLS_REPORT_LOG = "RlsReportLog.txt";
	private static final String JOB_DESCRIPTION = "Loading files info CAP";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public long getExpectedDuration() {return 2000;}

	/**
	 * Static, so it is shared across every instance of this job.
	 */
	private static SimpleLock capGenerateLock = new SimpleLock();

	public boolean isProcessComplete() throws Exception
	{
		// If swap fails the job returns false and is retried. Once it succeeds, the finally block
		// releases the lock with clear.
		if (!capGenerateLock.swap(this))
		{
			return false;
		}

		try
		{
			CapObject capObject = null;
			Vector filesVector = _data.getSPCollects();
			// Null collects are treated as an empty list.
			if (filesVector == null)
			{
				filesVector = new Vector();
			}

			File srcDir = _data.getArrayFilesDirectory();
			SpArrayInfo spInfo = null;

			Vector arrayList = _data.getSpArrays();
			int size = arrayList.size();
			for (int i = 0; i < size; i++)
			{
				SpArrayInfo info = (SpArrayInfo)arrayList.get(i);
				// The array is matched by serial number, and host files are added only when an
				// array matches.
				if (info.getSerialNo().equals(_data.getSerial()))
				{
					spInfo = info;
					break;
				}
			}

			if (spInfo != null)
			{
				String[] hostList = srcDir.list(new HostFileFilter(spInfo.getHostList()));
				for (int i = 0; i < hostList.length; i++)
				{
					filesVector.add(new File(srcDir,hostList[i]));
				}
			}

			String[] swList = srcDir.list(new SwitchFileFilter());
			for (int i = 0; i < swList.length; i++)
			{
				filesVector.add(new File(srcDir,swList[i]));
			}


			// With no files at all, the existing CapObject from _data is used, and it may be null.
			if (filesVector.size() > 0)
			{
				try
				{
					File[] spFiles = new File[filesVector.size()];
					filesVector.toArray(spFiles);
					capObject = CapObject.factory(spFiles);
				}
				catch (Exception e)
				{
					// A load failure leaves capObject null, which skips every remaining step.
					Logger.report("\t> Unable to load SPCollect files.");
					Logger.report(e);
				}
			}
			else
			{
				capObject = _data.getCapObject();
			}

			if (capObject != null)
			{
				// The FBI report is added only below revision 16, where FBIAutoStart runs the
				// process locally. A missing file is only logged.
				if (_data.getRevision() < 16 && _data.getFbiRunProcess())
				{
				 	File fbiReport = new File(_data.getArrayFilesDirectory(),RLS_REPORT_LOG);
					if(fbiReport.exists())
					{
						Logger.report("Loading FBI Report...");
						CapObject.addFbiData(capObject,new File(_data.getArrayFilesDirectory(),RLS_REPORT_LOG));
					}
					else
					{
						Logger.report("FBI Report File could not be found (" + fbiReport.getAbsolutePath() + ").");
					}
				}

				ArrayList reportList = new ArrayList();
				// Collects the HA report stored by GetHaHostInformationFromNst plus any host HA
				// report files found in the directory.
				File arrayReport = _data.getHaToolsReport();
				if (arrayReport != null)
				{
					reportList.add(arrayReport);
				}

				File[] files = _data.getArrayFilesDirectory().listFiles();
				for (int i = 0; i < files.length; i++)
				{
					if (CapHaReport.isHostHaReport(files[i]))
					{
						reportList.add(files[i]);
					}
				}

				if (reportList.size() > 0)
				{
					File[] reportFiles = new File[reportList.size()];
					reportList.toArray(reportFiles);
					CapObject.addHostHaReports(capObject,reportFiles);
				}

				// Points at the report named by getReportName inside the array files directory.
				File[] report = new File[1];
				report[0] = new File(_data.getArrayFilesDirectory(), _data.getReportName());


				// The completion line is written before that report is attached.
				_data.WREPORT(".",false);
				_data.WREPORT(".",false);
				_data.WREPORT(_data.getWizardName() +
							  " completed successfully for " + _data.getSerial() +
							  " on " + utils.getDateTime(_data.getFinishTime()),true);

				CapObject.addReports(capObject, report);

				// Copies the CapObject's XML file from the array files directory into its parent
				// directory.
				utils.copyFile(
								capObject.getXml().getName(),
								_data.getArrayFilesDirectory().getPath(),
								_data.getArrayFilesDirectory().getParent()
							  );

				// Reloaded from the copied file, so _data holds an object built from the parent
				// directory's XML.
				capObject =
						CapObject.factory(
								new File(
										_data.getArrayFilesDirectory().getParent(),
										capObject.getXml().getName()
								)
						);
				_data.setCapObject(capObject);
			}
		}
		catch (Exception e)
		{
			Logger.report(e);
		}
		finally
		{
			capGenerateLock.clear();
		}
		return true;
	}
}
