/*
 * Interface for any object that can report a title string.
 */
package com.lanroren.android.util.views;

public interface Titled {
  public String getTitle();
}
