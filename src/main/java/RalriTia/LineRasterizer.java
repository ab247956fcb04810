package RalriTia;

class LineRasterizer extends PixelEdge
{
	LineRasterizer(int centerX, int centerY, IntSpan[] table,
		int startX, int startY, int endX, int endY, int pattern, boolean fill)
	{
		init(centerX, centerY, table, startX, startY, endX, endY, pattern, fill);
	}

	LineRasterizer()
	{
	}

	PixelEdge init(int centerX, int centerY, IntSpan[] table,
		int startX, int startY, int endX, int endY, int pattern, boolean fill)
	{
		this.color = pattern;
		this.centerX = centerX;
		this.centerY = centerY;

		this.startX = Math.abs(startX);
		this.startY = startY;
		this.endX = Math.abs(endX);
		this.endY = endY;

		this.table = table;

		this.fill = fill;

		reversed = (startX < 0) || (endX < 0) || (startX == 0 && endX == 0 && endY > startY);

		maxY = centerY - Math.min(startY, endY);
		minY = centerY - Math.max(startY, endY);

		return this;
	}

	int getMinY()
	{
		return minY;
	}

	int getMaxY()
	{
		return maxY;
	}

	boolean coversY(int y)
	{
		return (minY <= y) && (maxY > y);
	}

	IntSpan getPointAt(int y)
	{
		IntSpan p = table[Math.abs(centerY - y)];
		return reversed ?
			new IntSpan(centerX - IntSpan.right(p), centerX - IntSpan.left(p)) :
			new IntSpan(centerX + IntSpan.left(p), centerX + IntSpan.right(p));
	}

	//
	//	Save rendered line data to the given PixelBuffer
	//
	void draw(DrawArea d)
	{
		if (fill)
		{
			drawFilled(d);
		}
		else
		{
			drawOutline(d);
		}
	}

	private void drawOutline(DrawArea d)
	{
		int p = color;
		if (p == 0xFF000000)
		{
			return;
		}

		IntSpan c;
		int i;

		//If it is horizontal, just draw a line and return
		if (startY == endY)
		{
			if (startX == endX)
			{
				return;
			}
			if (startX < endX)
			{
				drawSpan(d, startX, endX - 1, startY, p);
				return;
			}
			drawSpan(d, startX, endX + 1, startY, p);
			return;
		}

		//Draw the start row. The line join point is at (startX, startY).
		c = table[Math.abs(startY)];
		if (reversed && (startY > 0) || !reversed && (startY < 0))
		{
			//upper half, draw from the table point to startX
			drawSpan(d, IntSpan.left(c), startX, startY, p);
		}
		else
		{
			//lower half, draw from startX to the table point
			drawSpan(d, startX, IntSpan.right(c), startY, p);
		}
		i = Math.min(startY, endY) + 1;

		//Draw all the table entries
		int j = Math.max(startY, endY) - 1;
		while (i <= j)
		{
			c = table[Math.abs(i)];
			drawSpan(d, IntSpan.left(c), IntSpan.right(c), i, p);
			++i;
		}

		//draw the end row separately
		c = table[Math.abs(endY)];
		if (reversed && (endY > 0) || !reversed && (endY < 0))
		{
			//upper part, draw from endX to the table point
			if (endX == IntSpan.right(c))
			{
				return;
			}
			drawSpan(d, endX + 1, IntSpan.right(c), endY, p);
			return;
		}
		if (endX == IntSpan.left(c))
		{
			return;
		}
		drawSpan(d, IntSpan.left(c), endX - 1, endY, p);
	}

	private void drawFilled(DrawArea d)
	{
		int p = color;
		if (p == 0xFF000000)
		{
			return;
		}

		IntSpan c;
		int i;

		//If it is horizontal, just draw a line and return
		if (startY == endY)
		{
			if (startX == endX)
			{
				return;
			}
			if (startX < endX)
			{
				drawSpan(d, startX + 1, endX, startY, p);
				return;
			}
			drawSpan(d, startX - 1, endX, startY, p);
			return;
		}

		//Draw the start row. The line join point is at (startX, startY)
		c = table[Math.abs(startY)];
		if (reversed && (startY > 0) || !reversed && (startY < 0))
		{
			//upper half
			if (startX != IntSpan.left(c))
			{
				drawSpan(d, IntSpan.left(c), startX - 1, startY, p);
			}
		}
		else
		{
			//lower half
			if (startX != IntSpan.right(c))
			{
				drawSpan(d, startX + 1, IntSpan.right(c), startY, p);
			}
		}
		i = Math.min(startY, endY) + 1;

		//Draw all the table entries
		int j = Math.max(startY, endY) - 1;
		while (i <= j)
		{
			c = table[Math.abs(i)];
			drawSpan(d, IntSpan.left(c), IntSpan.right(c), i, p);
			++i;
		}

		//draw the end row separately
		c = table[Math.abs(endY)];
		if (reversed && (endY > 0) || !reversed && (endY < 0))
		{
			//upper half
			drawSpan(d, endX, IntSpan.right(c), endY, p);
			return;
		}
		drawSpan(d, IntSpan.left(c), endX, endY, p);
	}

	//
	//	Render a single horizontal line span
	//
	void drawSpan(DrawArea d, int left, int right, int row, int pattern)
	{
		if (left > right)
		{
			//swap the left and right variables
			int t = left;
			left = right;
			right = t;
		}

		//If reversed, draw the mirror image with respect to centerX
		int x = left;
		while (x <= right)
		{
			if (reversed)
			{
				d.pixel(centerX - x, centerY - row, pattern);
			}
			else
			{
				d.pixel(centerX + x, centerY - row, pattern);
			}
			++x;
		}
	}

	//
	//	data fields
	//
	private int centerX;

	private int centerY;

	private IntSpan[] table;

	private int startX;

	private int startY;

	private int endX;

	private int endY;

	private boolean reversed;

	private int color;

	private boolean fill;

	private int minY;

	private int maxY;
}
