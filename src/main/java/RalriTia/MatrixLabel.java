package RalriTia;

//
//	MatrixLabel - represents a label that can be drawn using a matrix
//
class MatrixLabel extends BaseLabel
{
	private String label;

	private int offset;

	MatrixLabel(int offset, double a, double b,
		double c, double d, double e, double f)
	{
		label = buildMatrixString(a, b, c, d, e, f);
		this.offset = offset;
	}

	//
	// The label holds the inverse of the affine transform
	//
	//    x' = a*x + b*y + c
	//    y' = d*x + e*y + f
	//
	//    det = (ae - bd)
	//    i00 = e/det
	//    i01 = -b/det
	//    i02 = (fb - ce) / det
	//    i10 = -d/det
	//    i11 = a/det
	//    i12 = (cd - fa) / det
	//
	private String buildMatrixString(double a, double b, double c, double d, double e, double f)
	{
		double det = (a * e) - (b * d);
		if (det == 0)
		{
			return null;
		}

		double i00 = e / det;
		double i01 = -b / det;
		double i02 = ((f * b) - (c * e)) / det;
		double i10 = -d / det;
		double i11 = a / det;
		double i12 = ((c * d) - (f * a)) / det;

		DrawParams p = new DrawParams();
		p.append(matrixPrefix).append(i00, 4).append(',').append(i10, 4).append(',').append(i01, 4).append(',');
		p.append(i11, 4).append(',').append(i02, 4).append(',').append(i12, 4).append(')');
		return p.toString();
	}

	void draw(Renderer r, DrawParams p, long directive, String transform)
	{
		String s;

		// The given transform is appended after the matrix.
		s = label;
		if (transform != null)
		{
			s += " " + transform;
		}

		r.render(p, directive, offset, s, 0);
	}

	private static final String matrixPrefix = decode("");

	//
	//	Decode an embedded string
	//
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		for (int n = 0; n < chars.length; ++n)
		{
			int key;
			switch (n % 5)
			{
			case 0:
				key = 104;
				break;

			case 1:
				key = 80;
				break;

			case 2:
				key = 19;
				break;

			case 3:
				key = 53;
				break;

			default:
				key = 125;
				break;
			}
			chars[n] = (char)(chars[n] ^ key);
		}
		return new String(chars).intern();
	}
}
