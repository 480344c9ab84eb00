/*
 * Holds one int constant, fixed when the class is initialized.
 */
package app.binding.mapper.secondary;

public final class ViewIds
{
  public static final int contentId;
  
  static
  {
    contentId = 2131298041;
  }
}
