/*
 * Declares the twenty-three view references and two bindable variables, a MatchData and a
 * TournamentData, for the layout_match_details layout. A concrete binding passes the views in
 * through the constructor and implements the abstract setMatch and setTournament; the getters
 * return the stored values. The static inflate and bind methods go through the data binding
 * library with the default component to produce that concrete binding for
 * R.layout.layout_match_details.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

public abstract class LayoutMatchDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView currentBreakAway;

  @NonNull
  public final MaterialCardView currentBreakContainer;

  @NonNull
  public final AppCompatTextView currentBreakHome;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LinearLayoutCompat frameDetails;

  @NonNull
  public final AppCompatTextView frameDetailsCurrent;

  @NonNull
  public final AppCompatTextView frameDetailsTotal;

  @NonNull
  public final AppCompatTextView frameTime;

  @NonNull
  public final AppCompatTextView frameTimeLabel;

  @NonNull
  public final AppCompatTextView frameTotal;

  @NonNull
  public final AppCompatTextView framesAway;

  @NonNull
  public final AppCompatTextView framesHome;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView matchComplete;

  @NonNull
  public final MaterialCardView playerAwayCard;

  @NonNull
  public final MaterialCardView playerHomeCard;

  @NonNull
  public final ShapeableImageView playerImage1;

  @NonNull
  public final ShapeableImageView playerImage2;

  @NonNull
  public final AppCompatTextView pointsAway;

  @NonNull
  public final MaterialCardView pointsContainer;

  @NonNull
  public final AppCompatTextView pointsHome;

  @NonNull
  public final AppCompatTextView round;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Both variables start null, so getMatch and getTournament can return null until a value is set.
   */
  @Bindable
  protected MatchData mMatch;

  @Bindable
  protected TournamentData mTournament;

  /**
   * The view parameters come in alphabetical order of their field names, and a concrete binding
   * must pass them in that order. Swapping two views of the same type would still compile but
   * would wire the wrong view to the field.
   */
  protected LayoutMatchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView currentBreakAway, MaterialCardView currentBreakContainer,
      AppCompatTextView currentBreakHome, AppCompatTextView date,
      LinearLayoutCompat frameDetails, AppCompatTextView frameDetailsCurrent,
      AppCompatTextView frameDetailsTotal, AppCompatTextView frameTime,
      AppCompatTextView frameTimeLabel, AppCompatTextView frameTotal, AppCompatTextView framesAway,
      AppCompatTextView framesHome, AppCompatTextView location, AppCompatTextView matchComplete,
      MaterialCardView playerAwayCard, MaterialCardView playerHomeCard,
      ShapeableImageView playerImage1, ShapeableImageView playerImage2,
      AppCompatTextView pointsAway, MaterialCardView pointsContainer, AppCompatTextView pointsHome,
      AppCompatTextView round, AppCompatTextView time) {
    // _localFieldCount tells the base class how many observable fields the concrete binding will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentBreakAway = currentBreakAway;
    this.currentBreakContainer = currentBreakContainer;
    this.currentBreakHome = currentBreakHome;
    this.date = date;
    this.frameDetails = frameDetails;
    this.frameDetailsCurrent = frameDetailsCurrent;
    this.frameDetailsTotal = frameDetailsTotal;
    this.frameTime = frameTime;
    this.frameTimeLabel = frameTimeLabel;
    this.frameTotal = frameTotal;
    this.framesAway = framesAway;
    this.framesHome = framesHome;
    this.location = location;
    this.matchComplete = matchComplete;
    this.playerAwayCard = playerAwayCard;
    this.playerHomeCard = playerHomeCard;
    this.playerImage1 = playerImage1;
    this.playerImage2 = playerImage2;
    this.pointsAway = pointsAway;
    this.pointsContainer = pointsContainer;
    this.pointsHome = pointsHome;
    this.round = round;
    this.time = time;
  }

  /**
   * Abstract: storing the match and scheduling the rebind are left to the concrete binding.
   */
  public abstract void setMatch(@Nullable MatchData match);

  @Nullable
  public MatchData getMatch() {
    return mMatch;
  }

  /**
   * Abstract like setMatch; the value ends up in mTournament, which getTournament returns.
   */
  public abstract void setTournament(@Nullable TournamentData tournament);

  @Nullable
  public TournamentData getTournament() {
    return mTournament;
  }

  @NonNull
  public static LayoutMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default DataBindingComponent to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<LayoutMatchDetailsBinding>inflateInternal(inflater, R.layout.layout_match_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is a detached view.
    return ViewDataBinding.<LayoutMatchDetailsBinding>inflateInternal(inflater, R.layout.layout_match_details, null, false, component);
  }

  public static LayoutMatchDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from layout_match_details, since the layout id
    // selects the binding class.
    return (LayoutMatchDetailsBinding)bind(component, view, R.layout.layout_match_details);
  }
}
