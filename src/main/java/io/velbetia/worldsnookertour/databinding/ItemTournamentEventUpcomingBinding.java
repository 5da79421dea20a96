/*
 * Declares the data-binding holder for an upcoming-event tournament card: nine view references,
 * including an add-to-calendar image and a buy-tickets card, plus the bindable TournamentData they
 * show. setTournament is left abstract for a concrete subclass, which also owns the rebinding
 * logic. This class stores the views passed to its constructor and offers static factories. The
 * inflate overloads end in ViewDataBinding.inflateInternal with item_tournament_event_upcoming,
 * and the bind overloads end in ViewDataBinding.bind. Both use DataBindingUtil's default component
 * when the caller passes none.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

public abstract class ItemTournamentEventUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonAddToCalendar;

  @NonNull
  public final MaterialCardView buttonBuyTickets;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton buttonInformation;

  @NonNull
  public final MaterialButton buttonText;

  @NonNull
  public final MaterialButton buttonViewEvent;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stays null until a value is assigned; getTournament returns whatever was last stored.
   */
  @Bindable
  protected TournamentData mTournament;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
   * view arguments are assigned to the fields below purely by position.
   */
  protected ItemTournamentEventUpcomingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView buttonAddToCalendar,
      MaterialCardView buttonBuyTickets, LinearLayout buttonContainer,
      MaterialButton buttonInformation, MaterialButton buttonText, MaterialButton buttonViewEvent,
      AppCompatTextView date, ShapeableImageView image, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddToCalendar = buttonAddToCalendar;
    this.buttonBuyTickets = buttonBuyTickets;
    this.buttonContainer = buttonContainer;
    this.buttonInformation = buttonInformation;
    this.buttonText = buttonText;
    this.buttonViewEvent = buttonViewEvent;
    this.date = date;
    this.image = image;
    this.title = title;
  }

  /**
   * Abstract: the concrete subclass decides how a new tournament, or null, reaches the views.
   */
  public abstract void setTournament(@Nullable TournamentData tournament);

  @Nullable
  public TournamentData getTournament() {
    return mTournament;
  }

  @NonNull
  public static ItemTournamentEventUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTournamentEventUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated card is also added to root, and the binding for
    // the card is returned either way.
    return ViewDataBinding.<ItemTournamentEventUpcomingBinding>inflateInternal(inflater, R.layout.item_tournament_event_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTournamentEventUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTournamentEventUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the card comes back detached and without layout params from a parent.
    return ViewDataBinding.<ItemTournamentEventUpcomingBinding>inflateInternal(inflater, R.layout.item_tournament_event_upcoming, null, false, component);
  }

  public static ItemTournamentEventUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTournamentEventUpcomingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by the item_tournament_event_upcoming layout id,
    // and the result is cast to this type.
    return (ItemTournamentEventUpcomingBinding)bind(component, view, R.layout.item_tournament_event_upcoming);
  }
}
