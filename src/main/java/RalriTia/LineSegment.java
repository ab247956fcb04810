package RalriTia;

//
//	LineSegment
//
class LineSegment extends Edge
{
	LineSegment(double x1, double y1, double x2, double y2, int lineWidth, boolean ultra)
	{
		this.lineWidth = lineWidth;
		startX = x1;
		endX = x2;
		startY = y1;
		endY = y2;

		if (!ultra)
		{
			//if the coord is very close to one another, round it to the same value. This deals
			//with floating point error where two nearly identical floating point values are
			//used.
			double r = 0.001;
			x1 = StringUtil.round(x1, r);
			y1 = StringUtil.round(y1, r);
			x2 = StringUtil.round(x2, r);
			y2 = StringUtil.round(y2, r);

			if (Math.abs(y2 - y1) <= r)
			{
				y2 = y1;
			}
			if (Math.abs(x2 - x1) <= r)
			{
				x2 = x1;
			}
		}

		//find the bounding box
		minX = Math.min(x1, x2);
		maxX = Math.max(x1, x2);
		minY = Math.min(y1, y2);
		maxY = Math.max(y1, y2);

		//prepare for calculating x = my + c
		if (y1 == y2)
		{
			//horizontal line: keep y as the intercept and mark it with a zero cosine
			intercept = y1;
			cosine = 0;
		}
		else
		{
			slope = (x1 - x2) / (y1 - y2);
			intercept = x1 - (slope * y1);

			cosine = 1 / Math.sqrt(1 + slope * slope);
		}
	}

	double getMinY()
	{
		return minY;
	}

	double getMaxY()
	{
		return maxY;
	}

	boolean coversY(int y)
	{
		return (minY <= y) && (maxY > y);
	}

	Span intersectAt(int y)
	{
		return (cosine <= 0) ? new Span(intercept, cosine, minX, maxX) :
			new Span(StringUtil.round(slope * y + intercept, 0.001), cosine, minX, maxX);
	}

	void draw(DrawArea d)
	{
		DrawArea.drawLine(d, startX, startY, endX, endY, lineWidth);
	}

	//
	//	data fields
	//
	private int lineWidth;

	private double startX;

	private double startY;

	private double endX;

	private double endY;

	private double minX;

	private double maxX;

	private double minY;

	private double maxY;

	private double slope;

	private double intercept;

	private double cosine;
}
