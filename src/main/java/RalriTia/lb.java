package RalriTia;

//
// Reads a rich text into pieces. Each call of b() returns the text up to
// the next line end or tag, and sets k to what ended it: '\n' a line end,
// '<' the start of a nested block, 'i' an image (url l), '>' the end of
// the block. The block attributes are the alignments b (vertical) and c
// (horizontal), the fixed size d x e, the maximum size f x g, the angle h,
// the background color i and the line spacing j.
//
class lb
{
    int b = 0;
    int c = 0;
    int d = 0;
    int e = 0;
    int f = 0;
    int g = 0;
    double h = 0;
    int i = 0xff000000;
    double j = 1;
    char k = ' ';
    String l = null;

    private String text;
    private int pos = 0;

    lb(String text)
    {
        this.text = (text == null) ? "" : text;
    }

    String b()
    {
        StringBuffer s = new StringBuffer();
        while (pos < text.length())
        {
            char ch = text.charAt(pos);
            if (ch == '\n')
            {
                ++pos;
                k = '\n';
                return s.toString();
            }
            if (text.startsWith("<*", pos))
            {
                int end = text.indexOf("*>", pos + 2);
                if (end < 0)
                    break;
                String tag = text.substring(pos + 2, end).trim();
                pos = end + 2;
                if (tag.equals("/"))
                {
                    k = '>';
                    return s.toString();
                }
                if (tag.startsWith("block"))
                {
                    k = '<';
                    return s.toString();
                }
                if (tag.startsWith("img="))
                {
                    l = tag.substring(4);
                    k = 'i';
                    return s.toString();
                }
                if (tag.equals("br"))
                {
                    k = '\n';
                    return s.toString();
                }
                continue;
            }
            s.append(ch);
            ++pos;
        }
        s.append(text.substring(Math.min(pos, text.length())));
        pos = text.length();
        k = '>';
        return s.toString();
    }
}
