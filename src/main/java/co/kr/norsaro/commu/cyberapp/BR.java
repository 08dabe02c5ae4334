/*
 * Binding variable ids 0 to 2, which InnerBrLookup maps back to their names.
 */
package co.kr.norsaro.commu.cyberapp;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewModel = 2;
}
