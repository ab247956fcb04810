/*
 * Holds a label's copied stop array, segment count, angle converted to radians, and start point.
 * drawLabel prepares the renderer with the segment count and then renders using the two decoded
 * keys.
 */
package RalriTia;

class RotatedText extends BaseLabel
{
	private double angleRad;
	private double startX, startY;
	private int[] stops;
	private int segments;

	RotatedText(int[] stops, int segments, double angle, double startX, double startY)
	{
		this.stops = Util.copyOf(stops);
		this.segments = segments;
		this.angleRad = Math.toRadians(angle);
		this.startX = startX;
		this.startY = startY;		
	}

	/**
	 * Both keys are decoded once at class load with the same five-key XOR cycle, and drawLabel
	 * passes keys[1] before keys[0].
	 */
	private static final String[] keys = new String[]{ decode(""), decode("") };

	private static String decode(String s)
	{
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; ++i)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 7;
					break;
				case 1:
					key = 82;
					break;
				case 2:
					key = 103;
					break;
				case 3:
					key = 40;
					break;
				default:
					key = 62;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}

	void drawLabel(Renderer r, DrawParams p, long flags, String alignment)
	{
		r.prepareLabel(p, flags, segments, alignment, 0);
		renderLabel(r, p, flags, alignment, keys[1], keys[0]);
	}
}
