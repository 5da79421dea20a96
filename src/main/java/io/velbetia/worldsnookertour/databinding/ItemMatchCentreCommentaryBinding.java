/*
 * Declares the data-binding holder for the item_match_centre_commentary layout: an icon, a minute
 * text view and three bindable variables (match data, statistics and a match event). The setters
 * are abstract, so a concrete subclass records which variable changed and schedules a rebind; the
 * getters only return the stored fields. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil, which map the layout ID to a concrete binding, so callers
 * never construct one directly.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.StatisticsSubscription;
import io.velbetia.worldsnookertour.data.models.app.MatchEvent;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;

public abstract class ItemMatchCentreCommentaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView minute;

  /**
   * The subclass in ItemMatchCentreCommentaryBindingImpl passes this, together with mStatistics,
   * to MatchEvent.getEventTitle when it computes the title text.
   */
  @Bindable
  protected MatchData mMatchData;

  @Bindable
  protected MatchEvent mMatchEvent;

  @Bindable
  protected StatisticsSubscription.Statistics mStatistics;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; icon and minute are
   * views the subclass has already found in the layout.
   */
  protected ItemMatchCentreCommentaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatTextView minute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.minute = minute;
  }

  /**
   * In ItemMatchCentreCommentaryBindingImpl this stores the value, sets its dirty bit and requests
   * a rebind, so the views update on the next binding pass rather than at once.
   */
  public abstract void setMatchData(@Nullable MatchData matchData);

  @Nullable
  public MatchData getMatchData() {
    return mMatchData;
  }

  public abstract void setStatistics(@Nullable StatisticsSubscription.Statistics statistics);

  @Nullable
  public StatisticsSubscription.Statistics getStatistics() {
    return mStatistics;
  }

  public abstract void setMatchEvent(@Nullable MatchEvent matchEvent);

  @Nullable
  public MatchEvent getMatchEvent() {
    return mMatchEvent;
  }

  @NonNull
  public static ItemMatchCentreCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchCentreCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the binding that matches this
    // layout ID.
    return (ItemMatchCentreCommentaryBinding)ViewDataBinding.<ItemMatchCentreCommentaryBinding>inflateInternal(inflater, R.layout.item_match_centre_commentary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchCentreCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchCentreCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMatchCentreCommentaryBinding)ViewDataBinding.<ItemMatchCentreCommentaryBinding>inflateInternal(inflater, R.layout.item_match_centre_commentary, null, false, component);
  }

  public static ItemMatchCentreCommentaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchCentreCommentaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the view must come from item_match_centre_commentary,
    // because that layout ID selects the binding class.
    return (ItemMatchCentreCommentaryBinding)bind(component, view, R.layout.item_match_centre_commentary);
  }
}
