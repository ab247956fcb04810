package RalriTia;

//
// Expands a text template with parameters in braces, such as
// "{value|2} GB" or "{field0}". The caller reads the parameters one by one
// with nextToken and appends the text that replaces each.
//
class ParamReader
{
    private String template;
    private int pos = 0;
    private String format = "";
    private StringBuffer result = new StringBuffer();

    ParamReader(String template)
    {
        this.template = (template == null) ? "" : template;
    }

    //
    // Copy the text up to the next parameter and return its name, or null
    // at the end of the template. The part after '|' is the format.
    //
    String nextToken()
    {
        int start = template.indexOf('{', pos);
        int end = (start < 0) ? -1 : template.indexOf('}', start + 1);
        if (end < 0)
        {
            result.append(template.substring(pos));
            pos = template.length();
            return null;
        }
        result.append(template.substring(pos, start));
        pos = end + 1;
        String token = template.substring(start + 1, end);
        int bar = token.indexOf('|');
        format = (bar < 0) ? "" : token.substring(bar + 1);
        return ((bar < 0) ? token : token.substring(0, bar)).trim();
    }

    // The format of the current parameter
    String getFormat()
    {
        return format;
    }

    void append(String s)
    {
        if (s != null)
            result.append(s);
    }

    void setText(String s)
    {
        append(s);
    }

    String getResult(ValueFormatter f)
    {
        return result.toString();
    }
}
