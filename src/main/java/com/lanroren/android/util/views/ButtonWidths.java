/*
 * Adds up the widths of a list of SwipeMenu.SwipeAction items and returns 0 for an empty list.
 * Every element must be a SwipeAction, or the cast throws ClassCastException.
 */
package com.lanroren.android.util.views;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ButtonWidths {
  public static final float sum(List series) {
    return sumValues(series);
  }

  private static final float sumValues(List actions) {
    if (!actions.isEmpty()) {
      Iterable actionIterable = (Iterable)actions;
      // The list is first mapped to its widths in a list sized to match, then reduced by summing.
      Collection widths = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(actionIterable, 10)));
      Iterator actionIterator = actionIterable.iterator();

      while(actionIterator.hasNext()) {
        Object item = actionIterator.next();
        SwipeMenu.SwipeAction action = (SwipeMenu.SwipeAction)item;
        float width = action.getWidth();
        widths.add(width);
      }

      Iterable widthIterable = (Iterable)((List)widths);
      Iterator widthIterator = widthIterable.iterator();
      if (!widthIterator.hasNext()) {
        throw new UnsupportedOperationException("Empty collection can't be reduced.");
      } else {
        Object total = widthIterator.next();

        while(widthIterator.hasNext()) {
          float element = ((Number)widthIterator.next()).floatValue();
          float current = ((Number)total).floatValue();
          // Widths 48, 64 and 32 give a running total of 48, then 112, then 144.
          total = current + element;
        }

        return ((Number)total).floatValue();
      }
    } else {
      return 0.0F;
    }
  }
}
