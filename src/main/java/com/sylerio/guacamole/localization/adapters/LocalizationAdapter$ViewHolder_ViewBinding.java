/*
 * Fills and clears the two view fields of an adapter row holder. The constructor looks up the name
 * text view and the state toggle in the row's view. unbind nulls them once, so the holder stops
 * keeping those views.
 */
package com.sylerio.guacamole.localization.adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerio.guacamole.R;

public class LocalizationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalizationAdapter.ViewHolder target;

  public LocalizationAdapter$ViewHolder_ViewBinding(LocalizationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateView'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    LocalizationAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.stateView = null;
  }
}
