package RalriTia;

class CurveEdge extends Edge
{
	private int color;        // The color of this edge.
	private int centerX, centerY;   // The center of this edge.
	private int radius;             // The radius of this edge.
	private int halfWidth;          // The half-width of this edge.
	private boolean reversed ;      // Whether the left and right edges inside the scan line are reversed.
	private double minY, maxY;            // The bounding (y) rectangle for the edge.
	private double startX, endX;        // The x coordinates at the maxY and minY ends of the edge.
	private boolean ascending;      // Whether this edge ascends from lower vertex to upper vertex.
	private int radiusSq;
	private double slopeFactor, slopeFactorSq;

	private final void drawTwoParts(DrawArea holder, double x1, double y1, double x2, double y2, int color, double direction)
	{
		double xx = (x1 + x2) * 0.5;
		double yy = y1 * direction + y2 * (1 - direction);
		DrawArea.drawLine (holder, x1, y1, xx, yy, color);
		DrawArea.drawLine (holder, xx, yy, x2, y2, color);
	}

	CurveEdge() {}

	CurveEdge(int centerX, int centerY, int radius, int dir, double endX0, double endY0,
		double endX1, double endY1, int color, boolean isTop)
	{
		init(centerX, centerY, radius, dir, endX0, endY0, endX1, endY1, color, isTop);
	}

	Edge init(int centerX, int centerY, int radius, int dir, double endX0, double endY0,
		double endX1, double endY1, int color, boolean isTop)
	{
		this.color = color;
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		this.halfWidth = dir;
		radiusSq = radius * radius;

		if (dir != 0)
		{
			slopeFactor = (double)radiusSq / (dir * dir);
			if (Layer.alternateFlow)
				slopeFactor = 1e100;
		}
		else
			slopeFactor = 1e100;
		slopeFactorSq = slopeFactor * slopeFactor;

		reversed = (endX0 < 0) || (endX1 < 0) || ((endX0 == 0) && (endX1 == 0) &&
			(endY1 > endY0));
		maxY = centerY - endY0;
		startX = centerX + endX0;
		minY = centerY - endY1;
		endX = centerX + endX1;

		ascending = maxY >= minY;
		if (!ascending)
		{
			double tmp = minY;
			minY = maxY;
			maxY = tmp;
			tmp = startX;
			startX = endX;
			endX = tmp;
		}

		if (isTop)
			ascending = !ascending;

		return this;
	}

	// Get the minimum y-coordinate of this edge.
	double getMinY()
	{
		return minY;
	}

	// Get the maximum y-coordinate of this edge.
	double getMaxY()
	{
		return maxY;
	}

	// Test containment of a y coordinate
	boolean containsY(int y)
	{
		return (minY <= y) && (maxY > y);
	}

	// Get the span at a given scan line
	Span spanAt(int y)
	{
		if (y <= getMinY())
			return new Span(endX, 1, centerX - radius, centerX + radius);
		else
		{
			int t1 = y - centerY;
			t1 = t1 * t1;
			double t2 = radiusSq - t1 * slopeFactor;
			double dx = Math.sqrt(t2);
			double middle = Math.sqrt(t2 / (t2 + t1 * slopeFactorSq));
			if (reversed)
				return new Span(centerX - dx, middle, centerX - radius, centerX);
			else
				return new Span(centerX + dx, middle, centerX, centerX + radius);
		}
	}

	// Draw the edge to the frame buffer
	void draw(DrawArea holder)
	{
		boolean alt = Layer.alternateFlow;
		if (color == -0x1000000)
			return;

		if (ascending)
		{
			// Process the edge from bottom to top
			double last_y_coor = maxY;
			double last_x_coor = startX;

			// Under the alternate flow the first step runs before the bound check
			boolean first = alt;
			for (int iy = (int) Math.ceil(maxY - 1); first || iy > minY; --iy)
			{
				first = false;
				double factor = Math.sqrt(radiusSq - (iy - centerY) * (iy - centerY) * slopeFactor);
				double x;
				if (reversed)
				{
					x = centerX - factor;
					if (alt)
						x = centerX + x;
				}
				else
					x = centerX + factor;

				if (last_y_coor == centerY + halfWidth)
				{
					// Segment starting at the vertical extreme of the curve
					drawTwoParts(holder, last_x_coor, last_y_coor, x, iy, color, 0.667);
					if (alt)
						DrawArea.drawLine (holder, last_x_coor, last_y_coor, x , iy, color);
				}
				else
				{
					DrawArea.drawLine (holder, last_x_coor, last_y_coor, x , iy, color);
				}

				last_y_coor = iy;
				last_x_coor = x;
			}

			if (minY == centerY - halfWidth)
			{
				// Segment ending at the vertical extreme of the curve
				drawTwoParts(holder, last_x_coor, last_y_coor, endX, minY, color, 0.333);
				if (!alt)
					return;
			}
			DrawArea.drawLine (holder, last_x_coor, last_y_coor, endX, minY, color);
			if (!alt)
				return;
		}

		// Process the edge from top to bottom
		double last_y_coor = minY;
		double last_x_coor = endX;

		boolean first = alt;
		for (int iy = (int) Math.floor(minY + 1); first || iy < maxY; ++iy)
		{
			first = false;
			double factor = Math.sqrt(radiusSq - (iy - centerY) * (iy - centerY) * slopeFactor);
			double x;
			if (reversed)
			{
				x = centerX - factor;
				if (alt)
					x = centerX + x;
			}
			else
				x = centerX + factor;

			if (last_y_coor == centerY - halfWidth)
			{
				// Segment starting at the vertical extreme of the curve
				drawTwoParts(holder, last_x_coor, last_y_coor, x, iy, color, 0.667);
				if (alt)
					DrawArea.drawLine (holder, last_x_coor, last_y_coor, x , iy, color);
			}
			else
			{
				DrawArea.drawLine (holder, last_x_coor, last_y_coor, x , iy, color);
			}

			last_y_coor = iy;
			last_x_coor = x;
		}

		if (maxY == centerY + halfWidth)
		{
			// Segment ending at the vertical extreme of the curve
			drawTwoParts(holder, last_x_coor, last_y_coor, startX, maxY, color, 0.333);
			if (!alt)
				return;
		}
		DrawArea.drawLine (holder, last_x_coor, last_y_coor, startX, maxY, color);
	}
}
