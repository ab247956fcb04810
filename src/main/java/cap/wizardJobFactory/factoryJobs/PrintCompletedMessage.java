/*
 * Writes a completion line to the report with the wizard name, the finish time and the serial when
 * there is one. If no finish time was recorded yet, it sets one now, so the printed time is the
 * moment of this call.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.utils;

import java.util.Calendar;

public class PrintCompletedMessage extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Collection completed";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public boolean isProcessComplete() throws Exception
	{
		Calendar endTime = _data.getFinishTime();
		if (endTime == null)
		{
			_data.setFinishTime();
			endTime = _data.getFinishTime();
		}

		String finishedAt = utils.getDateTime(endTime);
		String serial = _data.getSerial();
		// A null or empty serial leaves the "for <serial>" part out of the line.
		if (serial != null && serial.length() > 0)
		{
			_data.WREPORT("\n\n"+_data.getWizardName()+" for "+serial+" completed at "+finishedAt+"\n\n",true);
		}
		else
		{
			_data.WREPORT("\n\n"+_data.getWizardName()+" completed at "+finishedAt+"\n\n",true);
		}
		return true;
	}
}
