/*
 * Declares the data-binding holder for a past-event tournament card: six view references plus the
 * bindable TournamentData they display. The concrete subclass implements setTournament and the
 * binding pass. This class keeps the views its constructor receives and provides static factories.
 * The inflate overloads route to ViewDataBinding.inflateInternal with item_tournament_event_past,
 * and the bind overloads route to ViewDataBinding.bind. Each one uses DataBindingUtil's default
 * component when none is given.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

public abstract class ItemTournamentEventPastBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonInformation;

  @NonNull
  public final MaterialButton buttonViewEvent;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass takes this container from slot 9 of its binding array and sets no values on it
   * during binding.
   */
  @NonNull
  public final LinearLayoutCompat winnerContainer;

  /**
   * Null until setTournament runs; getTournament returns the last stored value unchanged.
   */
  @Bindable
  protected TournamentData mTournament;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes no fields, followed by the views
   * taken from its binding array.
   */
  protected ItemTournamentEventPastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonInformation, MaterialButton buttonViewEvent,
      AppCompatTextView date, ShapeableImageView image, AppCompatTextView title,
      LinearLayoutCompat winnerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInformation = buttonInformation;
    this.buttonViewEvent = buttonViewEvent;
    this.date = date;
    this.image = image;
    this.title = title;
    this.winnerContainer = winnerContainer;
  }

  public abstract void setTournament(@Nullable TournamentData tournament);

  @Nullable
  public TournamentData getTournament() {
    return mTournament;
  }

  @NonNull
  public static ItemTournamentEventPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTournamentEventPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root, and the returned binding
    // wraps the card in either case.
    return ViewDataBinding.<ItemTournamentEventPastBinding>inflateInternal(inflater, R.layout.item_tournament_event_past, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTournamentEventPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTournamentEventPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card comes back detached and without parent-derived layout
    // params.
    return ViewDataBinding.<ItemTournamentEventPastBinding>inflateInternal(inflater, R.layout.item_tournament_event_past, null, false, component);
  }

  public static ItemTournamentEventPastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTournamentEventPastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the item_tournament_event_past layout
    // id, so the view must come from that layout for the cast to hold.
    return (ItemTournamentEventPastBinding)bind(component, view, R.layout.item_tournament_event_past);
  }
}
