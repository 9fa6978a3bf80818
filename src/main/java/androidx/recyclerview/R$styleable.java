/*
 * Pairs an attribute id array with index constants. Each RecyclerView_* int is a slot number in
 * the RecyclerView array. For example, RecyclerView_spanCount is 10, and slot 10 holds 2130969046,
 * the same value as R$attr.spanCount.
 */
package androidx.recyclerview;

public final class R$styleable {
  private R$styleable() {
  }

  /**
   * The three framework ids come first, so this package's own attributes start at index 3.
   */
  public static int[] RecyclerView = new int[] {
      16842948,
      16842987,
      16842993,
      2130968826,
      2130968827,
      2130968828,
      2130968829,
      2130968830,
      2130968896,
      2130969020,
      2130969046,
      2130969052
    };

  public static int RecyclerView_android_clipToPadding = 1;

  public static int RecyclerView_android_descendantFocusability = 2;

  /**
   * Orientation is slot 0 even though its constant is declared after the other two framework
   * indices.
   */
  public static int RecyclerView_android_orientation = 0;

  public static int RecyclerView_fastScrollEnabled = 3;

  public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

  public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

  public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

  public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

  public static int RecyclerView_layoutManager = 8;

  public static int RecyclerView_reverseLayout = 9;

  public static int RecyclerView_spanCount = 10;

  public static int RecyclerView_stackFromEnd = 11;
}
