package splat;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;

import java.util.Date;

/**
 * One time bucket of the interval display: its start and (exclusive) end date and the log
 * entries that fall into it.
 */
public class Interval
{
    private Date startDate;
    private Date endDate;
    private EntryListModel log = new EntryListModel();

    public Interval(Date startDate, Date endDate)
    {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public EntryListModel getLog()
    {
        return log;
    }
}
