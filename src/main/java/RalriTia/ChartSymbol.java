package RalriTia;

//
// What a legend entry stands for; it gives the text of the entry.
//
abstract class ChartSymbol
{
    abstract String getLabel();
}
