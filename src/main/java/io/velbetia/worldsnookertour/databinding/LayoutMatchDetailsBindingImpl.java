/*
 * Binds a match and its tournament to the match-details layout, turning model values into text,
 * flag images and player photos. Each setter stores its model, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views tied to the changed model. Bit 0x1 marks the tournament, 0x2 the match and 0x4 a
 * full invalidation, so masks 0x5 and 0x6 each catch their own model or a full refresh. Views that
 * only need an id, not a value, are found through a static id table.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

/**
 * Holds six bound views that have no public field, next to those the superclass exposes; every
 * view lookup happens once, in the constructor.
 */
public class LayoutMatchDetailsBindingImpl extends LayoutMatchDetailsBinding {

	/**
	 * No included layouts, so none are passed to mapBindings.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;


	@NonNull
	private final LinearLayoutCompat mboundView0;

	/**
	 * Name text and flag views for the away side (slots 13 to 15) and the home side (slots 6 to
	 * 8), reached only through this class.
	 */
	@NonNull
	private final AppCompatTextView mboundView13;

	@NonNull
	private final AppCompatTextView mboundView14;

	@NonNull
	private final SVGImageView mboundView15;

	@NonNull
	private final AppCompatTextView mboundView6;

	@NonNull
	private final AppCompatTextView mboundView7;

	@NonNull
	private final SVGImageView mboundView8;

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	static {
		sIncludes = null;

		// Maps ids of views that are only referenced by id to array slots 16 to 29, after the
		// bound views in slots 0 to 15.
		sViewsWithIds = new SparseIntArray();

		// Slot numbers here must agree with the indexes the constructor casts; match_complete in
		// slot 16, for example, is passed on as an AppCompatTextView.
		sViewsWithIds.put(R.id.match_complete, 16);

		sViewsWithIds.put(R.id.frame_details, 17);

		sViewsWithIds.put(R.id.frame_details_current, 18);

		sViewsWithIds.put(R.id.frame_details_total, 19);

		sViewsWithIds.put(R.id.frame_time_label, 20);

		sViewsWithIds.put(R.id.frame_time, 21);

		sViewsWithIds.put(R.id.player_home_card, 22);

		sViewsWithIds.put(R.id.points_container, 23);

		sViewsWithIds.put(R.id.points_home, 24);

		sViewsWithIds.put(R.id.points_away, 25);

		sViewsWithIds.put(R.id.current_break_container, 26);

		sViewsWithIds.put(R.id.current_break_home, 27);

		sViewsWithIds.put(R.id.current_break_away, 28);

		sViewsWithIds.put(R.id.player_away_card, 29);

	}

	/**
	 * Lays the root's views into a 30-slot array (indexes 0 to 29) and hands it to the private
	 * constructor.
	 */
	public LayoutMatchDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
	}

	private LayoutMatchDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Each slot is cast to its view's type and passed in the superclass's parameter order; a
		// wrong index throws ClassCastException or wires the wrong view.
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[28], (MaterialCardView) bindings[26], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[1], (LinearLayoutCompat) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[16], (MaterialCardView) bindings[29], (MaterialCardView) bindings[22], (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[12], (AppCompatTextView) bindings[25], (MaterialCardView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
		// Once a bound view is stored, its lookup tag is cleared.
		this.date.setTag(null);
		this.frameTotal.setTag(null);
		this.framesAway.setTag(null);
		this.framesHome.setTag(null);
		this.location.setTag(null);
		this.mboundView0 = (LinearLayoutCompat) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView13 = (AppCompatTextView) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView14 = (AppCompatTextView) bindings[14];
		this.mboundView14.setTag(null);
		this.mboundView15 = (SVGImageView) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView6 = (AppCompatTextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (AppCompatTextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (SVGImageView) bindings[8];
		this.mboundView8.setTag(null);
		this.playerImage1.setTag(null);
		this.playerImage2.setTag(null);
		this.round.setTag(null);
		this.time.setTag(null);
		// Links the root back to this binding so a later bind on the same root can find it.
		setRootTag(root);
		// Schedules the first bind, so the views fill even if no setter is ever called; with null
		// models they get null text, "0" scores and "(0)" as frame total.
		invalidateAll();
	}

	/**
	 * Overwrites the flags with 0x4, which both masks in executeBindings include, so the next pass
	 * rewrites every bound view.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	/**
	 * True while any dirty bit is set, that is between a setter or invalidateAll and the next
	 * executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Dispatches by variable id, 19 for the tournament and 7 for the match, the same ids the
	 * setters report to notifyPropertyChanged; any other id returns false and changes nothing.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (19 == variableId) {
			setTournament((TournamentData) variable);
		} else if (7 == variableId) {
			setMatch((MatchData) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the tournament before setting bit 0x1, so a pass that sees the bit reads the new
	 * value; a null tournament clears the location text.
	 */
	@Override
	public void setTournament(@Nullable TournamentData Tournament) {
		this.mTournament = Tournament;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	/**
	 * Same pattern with bit 0x2; a null match resets date, round, time, names and flags to null
	 * and scores to "0".
	 */
	@Override
	public void setMatch(@Nullable MatchData Match) {
		this.mMatch = Match;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	/**
	 * Always false: no model fields are observed, so changes inside a model show only after a
	 * setter or invalidateAll runs again.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		// Taking and zeroing the flags under the lock means a setter running during this pass sets
		// fresh bits and causes another pass rather than being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// field mTournament
		TournamentData Tournament = mTournament;
		// field mMatch
		MatchData Match = mMatch;

		// Each derived value starts at null or 0, and that is what the views get when the match,
		// tournament or a nested object is absent.
		String MatchTime = null;
		int MatchNumberOfFrames = 0;
		String framesTotal = null;
		String framesTotalConcatString = null;
		String framesAway = null;
		boolean hasMatchUnallocatedAwayPlayerFixtureNumber = false;
		MatchPlayer MatchAwayPlayer = null;
		MatchPlayer MatchHomePlayer = null;
		boolean hasMatchUnallocatedHomePlayerFixtureNumber = false;
		String framesHome = null;
		TournamentAttributes TournamentAttributes = null;
		String TournamentAttributesLocation = null;
		Integer matchUnallocatedAwayPlayerFixtureNumber = null;
		Integer matchUnallocatedHomePlayerFixtureNumber = null;
		PlayerMedia MatchAwayPlayerMedia = null;
		String MatchAwayPlayerCountryCode = null;
		String Matchdate = null;
		String MatchHomePlayerCountryCode = null;
		PlayerMedia MatchHomePlayerMedia = null;
		String Matchround = null;
		String awayFirstNameText = null;
		String awaySurnameText = null;
		String homeFirstNameText = null;
		String homeSurnameText = null;
		int MatchAwayPlayerScore = 0;
		int MatchHomePlayerScore = 0;

		// Runs when the tournament changed or on full invalidation; a null tournament or null
		// attributes leave the location null.
		if ((dirtyFlags & 0x5L) != 0) {


			if (Tournament != null) {
				// read Tournament.attributes
				TournamentAttributes = Tournament.getAttributes();
			}


			if (TournamentAttributes != null) {
				// read Tournament.attributes.location
				TournamentAttributesLocation = TournamentAttributes.getLocation();
			}
		}
		// Each nested read is guarded, so a missing player only leaves that player's values null.
		if ((dirtyFlags & 0x6L) != 0) {


			if (Match != null) {
				// read Match.time
				MatchTime = Match.getTime();
				// read Match.numberOfFrames
				MatchNumberOfFrames = Match.getNumberOfFrames();
				// read Match.date
				Matchdate = Match.getDate();
				// read Match.awayPlayerScore
				MatchAwayPlayerScore = Match.getAwayPlayerScore();
				// read Match.round
				Matchround = Match.getRound();
				// read Match.unallocatedAwayPlayerFixtureNumber
				matchUnallocatedAwayPlayerFixtureNumber = Match.getUnallocatedAwayPlayerFixtureNumber();
				// read Match.awayPlayer
				MatchAwayPlayer = Match.getAwayPlayer();
				// read Match.homePlayer
				MatchHomePlayer = Match.getHomePlayer();
				// read Match.unallocatedHomePlayerFixtureNumber
				matchUnallocatedHomePlayerFixtureNumber = Match.getUnallocatedHomePlayerFixtureNumber();
				// read Match.homePlayerScore
				MatchHomePlayerScore = Match.getHomePlayerScore();
			}


			// read (Match.numberOfFrames).toString()
			framesTotal = String.valueOf(MatchNumberOfFrames);
			// read (Match.awayPlayerScore).toString()
			framesAway = String.valueOf(MatchAwayPlayerScore);


			// Fixture numbers are boxed Integers; here only their presence is tested, and their
			// value feeds the placeholder text below.
			if (matchUnallocatedAwayPlayerFixtureNumber != null) {
				// read Match.unallocatedAwayPlayerFixtureNumber != null
				hasMatchUnallocatedAwayPlayerFixtureNumber = true;
			}
			if (matchUnallocatedHomePlayerFixtureNumber != null) {
				// read Match.unallocatedHomePlayerFixtureNumber != null
				hasMatchUnallocatedHomePlayerFixtureNumber = true;
			}
			// read (Match.homePlayerScore).toString()
			framesHome = String.valueOf(MatchHomePlayerScore);
			if (MatchAwayPlayer != null) {
				// read Match.awayPlayer.countryCode
				MatchAwayPlayerCountryCode = MatchAwayPlayer.getCountryCode();
				// read Match.awayPlayer.media
				MatchAwayPlayerMedia = MatchAwayPlayer.getMedia();
			}
			if (MatchHomePlayer != null) {
				// read Match.homePlayer.countryCode
				MatchHomePlayerCountryCode = MatchHomePlayer.getCountryCode();
				// read Match.homePlayer.media
				MatchHomePlayerMedia = MatchHomePlayer.getMedia();
			}
			// read ("(") + (framesTotal)
			framesTotalConcatString = ("(") + (framesTotal);
			// read ((("(") + (framesTotal))) + (")")
			framesTotal = ((framesTotalConcatString)) + (")");

			// a slot still waiting for the winner of another match shows that match instead of a name
			boolean awayPlayerPending = hasMatchUnallocatedAwayPlayerFixtureNumber && MatchAwayPlayer == null;
			boolean homePlayerPending = hasMatchUnallocatedHomePlayerFixtureNumber && MatchHomePlayer == null;

			// A real player takes precedence over a fixture number, and with neither both name
			// views get null. Example: no away player and fixture 42 give "Winner of" above "Match
			// 42".
			if (awayPlayerPending) {
				awayFirstNameText = "Winner of";
				// read ("Match ") + (Match.unallocatedAwayPlayerFixtureNumber)
				awaySurnameText = ("Match ") + (matchUnallocatedAwayPlayerFixtureNumber);
			} else if (MatchAwayPlayer != null) {
				// read Match.awayPlayer.firstName
				awayFirstNameText = MatchAwayPlayer.getFirstName();
				// read Match.awayPlayer.surname
				awaySurnameText = MatchAwayPlayer.getSurname();
			}

			// Home side follows the same rule as the away side.
			if (homePlayerPending) {
				homeFirstNameText = "Winner of";
				// read ("Match ") + (Match.unallocatedHomePlayerFixtureNumber)
				homeSurnameText = ("Match ") + (matchUnallocatedHomePlayerFixtureNumber);
			} else if (MatchHomePlayer != null) {
				// read Match.homePlayer.firstName
				homeFirstNameText = MatchHomePlayer.getFirstName();
				// read Match.homePlayer.surname
				homeSurnameText = MatchHomePlayer.getSurname();
			}
		}

		// All match-driven views are rewritten together, even when only one value changed.
		if ((dirtyFlags & 0x6L) != 0) {
			// batch finished
			TextViewBindingAdapter.setText(this.date, Matchdate);
			// Set directly rather than through TextViewBindingAdapter, which skips unchanged text;
			// the value is the frame count in brackets, so 19 frames give "(19)".
			this.frameTotal.setText(framesTotal);
			TextViewBindingAdapter.setText(this.framesAway, framesAway);
			TextViewBindingAdapter.setText(this.framesHome, framesHome);
			TextViewBindingAdapter.setText(this.mboundView13, awayFirstNameText);
			TextViewBindingAdapter.setText(this.mboundView14, awaySurnameText);
			// Flag comes from the country code, null when the player is absent.
			MatchData.mSetFlagSVG(this.mboundView15, MatchAwayPlayerCountryCode);
			TextViewBindingAdapter.setText(this.mboundView6, homeFirstNameText);
			TextViewBindingAdapter.setText(this.mboundView7, homeSurnameText);
			MatchData.mSetFlagSVG(this.mboundView8, MatchHomePlayerCountryCode);
			// Home and away photos differ only in the seventh argument: null for home, "away" for
			// away.
			PlayerData.setPlayerImage(this.playerImage1, MatchHomePlayerMedia, "profile", "140", "104", ImageView.ScaleType.FIT_END, null, null);
			PlayerData.setPlayerImage(this.playerImage2, MatchAwayPlayerMedia, "profile", "140", "104", ImageView.ScaleType.FIT_END, "away", null);
			TextViewBindingAdapter.setText(this.round, Matchround);
			TextViewBindingAdapter.setText(this.time, MatchTime);
		}
		// Location is the only tournament-driven view, so a tournament change alone skips every
		// match view.
		if ((dirtyFlags & 0x5L) != 0) {
			// batch finished
			TextViewBindingAdapter.setText(this.location, TournamentAttributesLocation);
		}
	}
}
