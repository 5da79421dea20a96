/*
 * Fills a ranking card with a player's first name, surname, position number, formatted ranking
 * value and profile image, and tints the card and its three texts for a dark or light theme. Each
 * setter stores its variable, ORs a dirty bit and requests a rebind. executeBindings later copies
 * and clears the bits under the object's lock, then updates only the view groups those bits
 * select. Bit 0x1 is the ranking, 0x2 the theme and 0x4 a full refresh, so mask 0x5 picks the data
 * group and 0x6 the colour group. The constructor locates seven views with mapBindings and ends
 * with invalidateAll, so the first pass writes every view.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingPosition;

public class ItemRankingsFirstBindingImpl extends ItemRankingsFirstBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds every bound view through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 3, 4 and 5 hold the first name, surname and ranking-value texts; only card,
     * playerImage and position are exposed through the base class.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ItemRankingsFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots: 0 is the root layout, 1 the card, 2 the position text,
        // 6 the player image and 3 to 5 the private texts; the casts in the super call must match
        // these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRankingsFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags used to locate the views are cleared once each view is held in a field.
        this.card.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.playerImage.setTag(null);
        this.position.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests writes to
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 falls inside both 0x5 and 0x6, so the next pass
                // writes texts and colours. With no variables set, that pass shows "0" as the
                // position and uses light colours.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; no view is touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes an untyped variable by id: 14 goes to the ranking setter and 4 to the theme
        // setter. Any other id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (14 == variableId) {
            setRankingPosition((io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingPosition) variable);
        }
        else if (4 == variableId) {
            setDarkTheme((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankingPosition(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingPosition RankingPosition) {
        this.mRankingPosition = RankingPosition;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings swaps
            // mDirtyFlags to zero.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners on this binding; the view update itself waits for the
        // rebind that follows.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDarkTheme(@Nullable java.lang.Boolean DarkTheme) {
        this.mDarkTheme = DarkTheme;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so a theme change recolours the views and leaves the
            // texts and image alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass marks a
        // fresh bit and causes another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works on one consistent value even if a
        // setter replaces it meanwhile.
        io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingPosition rankingPosition = mRankingPosition;
        java.lang.Boolean darkTheme = mDarkTheme;
        int darkThemeColorCardBg = 0;
        int darkThemeColorT1 = 0;
        int darkThemeColorT2 = 0;
        int darkThemeColorRanking = 0;

        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia playerMedia = null;
        java.lang.String tourCardName = null;
        java.lang.String tourCardSurname = null;
        java.lang.String tourCardPosition = null;
        int tourCardPositionNo = 0;

        // Runs for 0x1 or 0x4. A null ranking leaves the player null and the number 0, so both
        // names stay null and the position text becomes "0". A ranking at position 3 gives "3".
        if ((dirtyFlags & 0x5L) != 0) {
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes tourCardPlayer = null;
            // Rankings position data model instance exists
            if (rankingPosition != null) {
                // Retrieve data model objects & values
                tourCardPlayer = rankingPosition.getPlayer();
                tourCardPositionNo = rankingPosition.getPosition();
            }
            // Separately guards a ranking that has no player; the image then receives null media.
            if (tourCardPlayer != null) {
                playerMedia = tourCardPlayer.getMedia();
                tourCardName = tourCardPlayer.getFirstName();
                tourCardSurname = tourCardPlayer.getSurname();
            }

            // Convert ranking position number to string
            tourCardPosition = Integer.toString(tourCardPositionNo);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read darkTheme
            boolean darkThemeJavaLangObjectNull = false;
            // safeUnbox maps a null Boolean to false, so an unset theme resolves to the light
            // colours.
            darkThemeJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(darkTheme));
            if((dirtyFlags & 0x6L) != 0) {
                if(darkThemeJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


            // read darkTheme ? @color/text_colour_dark : @color/text_colour_light
            darkThemeColorT2 = ((darkThemeJavaLangObjectNull) ? (getColorFromResource(mboundView4, R.color.text_colour_dark)) : (getColorFromResource(mboundView4, R.color.text_colour_light)));
            // read darkTheme ? @color/text_colour_dark : @color/text_colour_light
            darkThemeColorRanking = ((darkThemeJavaLangObjectNull) ? (getColorFromResource(mboundView5, R.color.text_colour_dark)) : (getColorFromResource(mboundView5, R.color.text_colour_light)));
            // read darkTheme ? @color/rankings_card_dark : @color/card_background_light
            darkThemeColorCardBg = ((darkThemeJavaLangObjectNull) ? (getColorFromResource(card, R.color.rankings_card_dark)) : (getColorFromResource(card, R.color.card_background_light)));
            // read darkTheme ? @color/subtle_text_colour_dark : @color/subtle_text_colour_light
            darkThemeColorT1 = ((darkThemeJavaLangObjectNull) ? (getColorFromResource(mboundView3, R.color.subtle_text_colour_dark)) : (getColorFromResource(mboundView3, R.color.subtle_text_colour_light)));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists from API 21; on older builds the card keeps its layout
            // background while the texts are still recoloured.
            if (getBuildSdkInt() >= 21) {
                this.card.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(darkThemeColorCardBg));
            }
            this.mboundView3.setTextColor(darkThemeColorT1);
            this.mboundView4.setTextColor(darkThemeColorT2);
            this.mboundView5.setTextColor(darkThemeColorRanking);
        }
        // Slot 5 gets its colour above, but its text comes from formatRankingValue, which receives
        // the whole ranking, possibly null, rather than a string built here.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tourCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tourCardSurname);
            RankingPosition.formatRankingValue(this.mboundView5, rankingPosition);
            // The image comes from playerMedia with the fixed arguments "profile", "104", "104"
            // and FIT_END; the position card passes "48" and CENTER_CROP instead.
            PlayerData.setPlayerImage(this.playerImage, playerMedia, "profile", "104", "104", android.widget.ImageView.ScaleType.FIT_END, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, tourCardPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
