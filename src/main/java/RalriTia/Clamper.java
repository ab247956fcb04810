/*
 * Moves a value by time steps through MathHelper.addTime, either once or repeatedly down to a
 * lower bound.
 */
package RalriTia;

//
//	Clamper
//
class Clamper extends TickBuilder
{
	double adjustValue(double value, double step)
	{
		return MathHelper.addTime(value, step);
	}

	double stepDown(double minor, double major, double value, double step)
	{
		// Stops at the first stepped value not above minor; a value already at or below minor is
		// returned unchanged.
		while (minor < value)
		{
			value = MathHelper.addTime(value, -step);
		}

		return value;
	}
}
