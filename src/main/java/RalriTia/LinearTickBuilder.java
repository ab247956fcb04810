package RalriTia;

//
// Ticks at equal steps of a linear axis.
//
class LinearTickBuilder extends TickBuilder
{
}
