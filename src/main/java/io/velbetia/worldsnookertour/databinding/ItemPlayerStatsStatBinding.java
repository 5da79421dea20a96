/*
 * Declares the data-bound holder for one label/value stat row. It keeps the two text views and the
 * bindable label and value strings. A concrete subclass implements the setters, which record a
 * change and schedule a rebind; the getters here only return the last stored value. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads. Those give the layout id to ViewDataBinding, which creates the concrete
 * instance.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

/**
 * UI for a single stat item on the Player Stats screen.
 */
public abstract class ItemPlayerStatsStatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView statLabel;

  @NonNull
  public final AppCompatTextView statValue;

  /**
   * Backing value for getLabel. It stays null until the subclass's setLabel stores a string.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  protected ItemPlayerStatsStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView statLabel, AppCompatTextView statValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statLabel = statLabel;
    this.statValue = statValue;
  }

  /**
   * An implementation must store the label in mLabel for getLabel to return it, and must mark it
   * changed so the text view updates on the next binding pass.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static ItemPlayerStatsStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload, so both entry points share one inflateInternal
    // call with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerStatsStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_player_stats_stat through data binding. It returns
    // the binding object for that layout rather than a plain view.
    return ViewDataBinding.<ItemPlayerStatsStatBinding>inflateInternal(inflater, R.layout.item_player_stats_stat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerStatsStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerStatsStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload, with no parent and no attach.
    return ViewDataBinding.<ItemPlayerStatsStatBinding>inflateInternal(inflater, R.layout.item_player_stats_stat, null, false, component);
  }

  @NonNull
  public static ItemPlayerStatsStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerStatsStatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps an already inflated view to its binding for this layout id. The
    // cast relies on that layout producing this type.
    return (ItemPlayerStatsStatBinding)bind(component, view, R.layout.item_player_stats_stat);
  }
}
