package RalriTia;

import java.util.Vector;

//
// The extra fields of a chart or layer: arrays of texts referred to in
// labels and image maps as {fieldN} (element for the data item),
// {dsFieldN} (element for the data set) and {dsdiFieldN} (field N plus the
// data set index, element for the data item).
//
class ExtraFieldSet
{
    private Vector fields = new Vector();

    void addFields(String[] texts)
    {
        fields.add((texts == null) ? new String[0] : texts);
    }

    //
    // Append the value of a field parameter. Returns false if the key is not
    // a field of this set.
    //
    boolean handleField(ParamReader p, ValueFormatter f, int dataItem, int dataSet, String key)
    {
        int field;
        int index;
        if (key.startsWith("dsdiField"))
        {
            field = StringUtil.parseInt(key.substring(9), -1) + dataSet;
            index = dataItem;
        }
        else if (key.startsWith("dsField"))
        {
            field = StringUtil.parseInt(key.substring(7), -1);
            index = dataSet;
        }
        else if (key.startsWith("field"))
        {
            field = StringUtil.parseInt(key.substring(5), -1);
            index = dataItem;
        }
        else
            return false;

        if ((field < 0) || (field >= fields.size()))
            return false;
        String[] texts = (String[])fields.elementAt(field);
        p.append((index >= 0) && (index < texts.length) && (texts[index] != null) ? texts[index] : "");
        return true;
    }
}
