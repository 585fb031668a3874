/*
 * An autocomplete text field whose text is not frozen into saved instance state.
 */
package com.miravex.sat28tech.footballalmanac;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class myMaterialAutoCompleteTextView extends MaterialAutoCompleteTextView {

  public myMaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * EditText returns true here. Returning false stops this flag from keeping the text across
   * recreation.
   */
  @Override
  public boolean getFreezesText() {
    return false;
  }
}
