package RalriTia;

abstract class IntCombiner {
  // Combine two integer values.
  abstract int combine(int i0, int i1);

}
