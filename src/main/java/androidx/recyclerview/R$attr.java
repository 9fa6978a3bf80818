/*
 * Lists attribute resource ids as public static ints in a class whose private constructor blocks
 * instantiation. Nine of these ten values reappear, in this order, in R$styleable.RecyclerView.
 */
package androidx.recyclerview;

public final class R$attr {
  private R$attr() {
  }

  public static int fastScrollEnabled = 2130968826;

  public static int fastScrollHorizontalThumbDrawable = 2130968827;

  public static int fastScrollHorizontalTrackDrawable = 2130968828;

  public static int fastScrollVerticalThumbDrawable = 2130968829;

  public static int fastScrollVerticalTrackDrawable = 2130968830;

  public static int layoutManager = 2130968896;

  /**
   * This value is the only one here that is absent from the RecyclerView styleable array.
   */
  public static int recyclerViewStyle = 2130969019;

  public static int reverseLayout = 2130969020;

  public static int spanCount = 2130969046;

  public static int stackFromEnd = 2130969052;
}
