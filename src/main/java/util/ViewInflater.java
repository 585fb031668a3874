/*
 * Takes the LayoutInflater from parent's context but inflates into root. With attach true it
 * returns root itself; otherwise it returns the inflated layout's top view.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row from the context of its parent.
 */
public final class ViewInflater {
  public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
    return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
  }
}
