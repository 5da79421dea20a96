/*
 * Declares the data-binding holder for a next-event tournament card: nine view references plus the
 * bindable TournamentData that drives them. The concrete subclass supplies setTournament and the
 * rebinding logic. This class only stores the views that the subclass constructor hands up and
 * offers static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * item_tournament_event_next layout, and every bind overload ends in ViewDataBinding.bind. Both
 * use DataBindingUtil's default component when the caller gives none.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

public abstract class ItemTournamentEventNextBinding extends ViewDataBinding {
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
  public final AppCompatTextView labelNextEvent;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Read back by getTournament and by the subclass's executeBindings. It is null until
   * setTournament is called, and in that state the subclass hides all three optional buttons.
   */
  @Bindable
  protected TournamentData mTournament;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
   * 0, followed by the views it cast out of its binding array.
   */
  protected ItemTournamentEventNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView buttonBuyTickets, LinearLayout buttonContainer,
      MaterialButton buttonInformation, MaterialButton buttonText, MaterialButton buttonViewEvent,
      AppCompatTextView date, ShapeableImageView image, AppCompatTextView labelNextEvent,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuyTickets = buttonBuyTickets;
    this.buttonContainer = buttonContainer;
    this.buttonInformation = buttonInformation;
    this.buttonText = buttonText;
    this.buttonViewEvent = buttonViewEvent;
    this.date = date;
    this.image = image;
    this.labelNextEvent = labelNextEvent;
    this.title = title;
  }

  public abstract void setTournament(@Nullable TournamentData tournament);

  @Nullable
  public TournamentData getTournament() {
    return mTournament;
  }

  @NonNull
  public static ItemTournamentEventNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTournamentEventNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated card. attachToRoot decides whether the card is also
    // added to root.
    return ViewDataBinding.<ItemTournamentEventNextBinding>inflateInternal(inflater, R.layout.item_tournament_event_next, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTournamentEventNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTournamentEventNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so no parent-derived layout params are applied and the card comes back
    // detached.
    return ViewDataBinding.<ItemTournamentEventNextBinding>inflateInternal(inflater, R.layout.item_tournament_event_next, null, false, component);
  }

  public static ItemTournamentEventNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTournamentEventNextBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by the item_tournament_event_next layout id,
    // and the result is cast to this type.
    return (ItemTournamentEventNextBinding)bind(component, view, R.layout.item_tournament_event_next);
  }
}
