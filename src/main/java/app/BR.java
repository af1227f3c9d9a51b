/*
 * Integer ids for bindable properties, which the app mapper turns back into names through
 * InnerBrLookup.
 */
package app;

public class BR {
  public static final int _all = 0;

  public static final int theme = 1;
}
