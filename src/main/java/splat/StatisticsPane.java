/*
 * Shows three statistics labels beside a spinner and a Day/Week/Month/Year combo that together
 * choose a date interval. The interval starts from a "count:mode" string, and
 * getDateRangePropertyValue writes it back in the same form. getRangeInDays turns the interval
 * into days using rangeMultiple. Changes to either control are announced through two Observable
 * objects, so listeners register through getModeObserver and getIntervalObserver rather than on
 * the Swing models.
 */
package splat;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class StatisticsPane extends JPanel
{
	public static final String DAYVALUE = "Day";
	public static final String WEEKVALUE = "Week";
	public static final String MONTHVALUE = "Month";
	public static final String YEARVALUE =  "Year";

	public static String [] dateRangeModes = {DAYVALUE, WEEKVALUE, MONTHVALUE, YEARVALUE};
//	                                          {Day,   Week,        Month,       Year}
	public static int [] rangeMultiple = {1, 7, 30, 365};


	private JLabel total      = new JLabel("");
	private JLabel window       = new JLabel("");
	private JLabel filtered    = new JLabel();


	private ChangeObserver dateRangeObserver = new ChangeObserver();
	private ChangeObserver modeObserver      = new ChangeObserver();

	private SpinnerNumberModel spinnerNumberModel;
	private JSpinner dateRangeSpinner = new JSpinner();
	private JPanel dateRange = new JPanel();
	private DefaultComboBoxModel dateRangeModel;
	private JComboBox dateModeCombo;


	private static Debuggable debug = new Debuggable( StatisticsPane.class.getName(),false);
	public StatisticsPane(String deltaSettingProperty)
	{
		super();
		setLayout(new GridLayout(1,5,5,10));

		add(total);
		add(window);
		add(filtered);

		// The property must look like count:mode, for example 3:Week; without a colon, props[1]
		// throws ArrayIndexOutOfBoundsException, and a non-numeric count throws
		// NumberFormatException.
		String [] props = deltaSettingProperty.split(":");
		int delta = Integer.parseInt(props[0]);
		String mode = props[1];






		dateRangeModel = new DefaultComboBoxModel(dateRangeModes);
		// The listener is added after the initial selection, so setting the starting mode notifies
		// no observer. A mode outside the list can still be selected; the combo's index is then
		// -1, and getModeMultiple treats that as Day.
		dateRangeModel.setSelectedItem(mode);
		dateRangeModel.addListDataListener( new ListDataListener() {
			public void contentsChanged(ListDataEvent e) {
				modeObserver.set(this);
			}


			public void intervalAdded(ListDataEvent e) {
			}
			public void intervalRemoved(ListDataEvent e) {
			}

		});
		dateModeCombo = new JComboBox( dateRangeModel );

		// The spinner starts capped at 365, so a stored count of 500 shows as 365.
		updateInterval( delta, 365);


		dateRange.add(dateRangeSpinner);
		dateRange.add( dateModeCombo );
		add(dateRange);
	}

	private void updateInterval(int delta, int max)
	{

		// The value is clamped only from above; a negative delta makes the SpinnerNumberModel
		// constructor throw IllegalArgumentException because it lies below the minimum of 0.
		delta = Math.min(delta, max);
		debug.debugMessage("New Max is " + max);
		debug.debugMessage("updateInputGauge: new model " + delta + ", " + 0  + ", " + max +  ", 1");

		// A fresh model replaces the old one along with its listener, so only the newest model
		// reports changes.
		spinnerNumberModel =  new SpinnerNumberModel(delta, 0, max, 1);
		dateRangeSpinner.setModel( spinnerNumberModel );
		spinnerNumberModel.addChangeListener( new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				int dateDelta  = ((SpinnerNumberModel)dateRangeSpinner.getModel()).getNumber().intValue();
				debug.debugMessage("Spinner returned " + dateDelta );
				dateRangeObserver.set( this );}

		} );
	}

    public void updateInterval( int max )
    {
		// Keeps the current count but caps it at the new maximum; for example, 200 with a max of
		// 90 becomes 90.
		updateInterval( spinnerNumberModel.getNumber().intValue(), max );
    }

	public int getInterval()
	{
		return spinnerNumberModel.getNumber().intValue();
	}
	public String getModeString()
	{
		return (String) dateRangeModel.getSelectedItem();
	}

	public String getDateRangePropertyValue()
	{
		return Integer.toString(getInterval()) + ":" + getModeString();
	}


	public Observable getModeObserver()
	{
		return modeObserver;
	}

	public Observable getIntervalObserver()
	{
		return dateRangeObserver;
	}
	/**
	 * For example, 3 with Week gives 3 * 7 = 21 days.
	 */
	public int getRangeInDays () {
		return getInterval() * getModeMultiple();
	}


	public int getModeMultiple()
	{
		int modeIndex = dateModeCombo.getSelectedIndex();

		if (modeIndex == -1) return 1;
		else
		return rangeMultiple[ modeIndex ];
	}

	public void updateStatistics(String totalString, String windowString, String filteredString )
	{
		total.setText(totalString);
		window.setText(windowString);
		filtered.setText(filteredString);
	}

	private static class ChangeObserver extends Observable
	{
		public void set( Object report)
		{
			// setChanged is protected in Observable and notifyObservers does nothing without it,
			// which is why this subclass exists; the report object passed on is the Swing listener
			// that fired.
			setChanged();
			notifyObservers( report );
		}


	}
}
