/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding classes for the
 * androidx data binding runtime. getDataBinder first turns a resource id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string to pick the binding
 * class, and throws when the tag is missing or does not match. getLayoutId works the other way,
 * from tag string back to resource id, and convertBrIdToString turns small integer ids into names.
 * All lookup tables are static, filled once during class initialization and only read afterwards,
 * and collectDependencies returns one further mapper for the caller to consult.
 */
package io.velbetia.worldsnookertour;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.databinding.ActivityAccountBindingImpl;
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBindingImpl;
import io.velbetia.worldsnookertour.databinding.ActivityMatchesBindingImpl;
import io.velbetia.worldsnookertour.databinding.ActivityNewsArticleBindingImpl;
import io.velbetia.worldsnookertour.databinding.ActivityPlayerProfileBindingImpl;
import io.velbetia.worldsnookertour.databinding.FragmentOnboardingStepBindingImpl;
import io.velbetia.worldsnookertour.databinding.FragmentPlayerBioBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemHomeAggregatedNewsBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemHomeAggregatedPromoBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemHomeFavouritePlayerBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemHomeMatchHeaderBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemHomeMatchHeaderFixtureBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemHomePromotionBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreCommentaryBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreStatsH2hBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreStatsPlayersBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemMatchNextBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemMatchPastBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemMatchUpcomingBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemNewsDarkBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemNewsFeaturedBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemNewsHorizontalDarkBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemNewsLightBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemNewsSmallBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemNotificationsTopicBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemNotificationsTopicCategoryBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemPlayerBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemPlayerStatsStatBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemRankingsFirstBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemRankingsPositionBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemSocialLinkBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemTournamentEventNextBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemTournamentEventPastBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemTournamentEventUpcomingBindingImpl;
import io.velbetia.worldsnookertour.databinding.ItemYoutubeBindingImpl;
import io.velbetia.worldsnookertour.databinding.LayoutMatchDetailsBindingImpl;
import io.velbetia.worldsnookertour.databinding.LayoutMatchEventsBindingImpl;
import io.velbetia.worldsnookertour.databinding.LayoutMatchEventsBindingLandImpl;
import io.velbetia.worldsnookertour.databinding.Videos2BrowsePlaylistHeaderBindingImpl;
import io.velbetia.worldsnookertour.databinding.Videos2PlaylistFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance gives the same answers and separate instances share
 * the same static tables. The per-layout knowledge is spread over four places: a local constant,
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the first getDataBinder, and one or more tag
 * entries in InnerLayoutIdLookup. Adding or renaming a layout without updating all four leaves the
 * lookups disagreeing. For example, getLayoutId could return a resource id for which getDataBinder
 * then returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 to 39, and every one is positive. This matters because
   * getDataBinder treats a lookup result of 0 as unknown layout. A constant set to 0 would make
   * its layout unreachable, and two constants sharing a value would send two layouts to the same
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYMATCHCENTRE = 2;

  private static final int LAYOUT_ACTIVITYMATCHES = 3;

  private static final int LAYOUT_ACTIVITYNEWSARTICLE = 4;

  private static final int LAYOUT_ACTIVITYPLAYERPROFILE = 5;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEP = 6;

  private static final int LAYOUT_FRAGMENTPLAYERBIO = 7;

  private static final int LAYOUT_ITEMHOMEAGGREGATEDNEWS = 8;

  private static final int LAYOUT_ITEMHOMEAGGREGATEDPROMO = 9;

  private static final int LAYOUT_ITEMHOMEFAVOURITEPLAYER = 10;

  private static final int LAYOUT_ITEMHOMEMATCHHEADER = 11;

  private static final int LAYOUT_ITEMHOMEMATCHHEADERFIXTURE = 12;

  private static final int LAYOUT_ITEMHOMEPROMOTION = 13;

  private static final int LAYOUT_ITEMMATCHCENTRECOMMENTARY = 14;

  private static final int LAYOUT_ITEMMATCHCENTRESTATSH2H = 15;

  private static final int LAYOUT_ITEMMATCHCENTRESTATSPLAYERS = 16;

  private static final int LAYOUT_ITEMMATCHNEXT = 17;

  private static final int LAYOUT_ITEMMATCHPAST = 18;

  private static final int LAYOUT_ITEMMATCHUPCOMING = 19;

  private static final int LAYOUT_ITEMNEWSDARK = 20;

  private static final int LAYOUT_ITEMNEWSFEATURED = 21;

  private static final int LAYOUT_ITEMNEWSHORIZONTALDARK = 22;

  private static final int LAYOUT_ITEMNEWSLIGHT = 23;

  private static final int LAYOUT_ITEMNEWSSMALL = 24;

  private static final int LAYOUT_ITEMNOTIFICATIONSTOPIC = 25;

  private static final int LAYOUT_ITEMNOTIFICATIONSTOPICCATEGORY = 26;

  private static final int LAYOUT_ITEMPLAYER = 27;

  private static final int LAYOUT_ITEMPLAYERSTATSSTAT = 28;

  private static final int LAYOUT_ITEMRANKINGSFIRST = 29;

  private static final int LAYOUT_ITEMRANKINGSPOSITION = 30;

  private static final int LAYOUT_ITEMSOCIALLINK = 31;

  private static final int LAYOUT_ITEMTOURNAMENTEVENTNEXT = 32;

  private static final int LAYOUT_ITEMTOURNAMENTEVENTPAST = 33;

  private static final int LAYOUT_ITEMTOURNAMENTEVENTUPCOMING = 34;

  private static final int LAYOUT_ITEMYOUTUBE = 35;

  private static final int LAYOUT_LAYOUTMATCHDETAILS = 36;

  private static final int LAYOUT_LAYOUTMATCHEVENTS = 37;

  private static final int LAYOUT_VIDEOS2BROWSEPLAYLISTHEADER = 38;

  private static final int LAYOUT_VIDEOS2PLAYLISTFRAGMENT = 39;

  /**
   * Keys are the app's R.layout resource ids and values are the local constants above. The initial
   * capacity of 39 equals the number of entries put into it, so the array does not need to grow
   * while it is filled. Resource ids are large, sparse integers, which is why a SparseIntArray is
   * used rather than an array indexed by id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Runs once when the class is initialized, before any method can read the table, so lookups
    // never see a partly filled map. Each layout appears exactly once here, including
    // layout_match_events, which has two orientation variants but only one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.activity_match_centre, LAYOUT_ACTIVITYMATCHCENTRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.activity_matches, LAYOUT_ACTIVITYMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.activity_news_article, LAYOUT_ACTIVITYNEWSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.activity_player_profile, LAYOUT_ACTIVITYPLAYERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.fragment_onboarding_step, LAYOUT_FRAGMENTONBOARDINGSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.fragment_player_bio, LAYOUT_FRAGMENTPLAYERBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_home_aggregated_news, LAYOUT_ITEMHOMEAGGREGATEDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_home_aggregated_promo, LAYOUT_ITEMHOMEAGGREGATEDPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_home_favourite_player, LAYOUT_ITEMHOMEFAVOURITEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_home_match_header, LAYOUT_ITEMHOMEMATCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_home_match_header_fixture, LAYOUT_ITEMHOMEMATCHHEADERFIXTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_home_promotion, LAYOUT_ITEMHOMEPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_match_centre_commentary, LAYOUT_ITEMMATCHCENTRECOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_match_centre_stats_h2h, LAYOUT_ITEMMATCHCENTRESTATSH2H);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_match_centre_stats_players, LAYOUT_ITEMMATCHCENTRESTATSPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_match_next, LAYOUT_ITEMMATCHNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_match_past, LAYOUT_ITEMMATCHPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_match_upcoming, LAYOUT_ITEMMATCHUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_news_dark, LAYOUT_ITEMNEWSDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_news_featured, LAYOUT_ITEMNEWSFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_news_horizontal_dark, LAYOUT_ITEMNEWSHORIZONTALDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_news_light, LAYOUT_ITEMNEWSLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_news_small, LAYOUT_ITEMNEWSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_notifications_topic, LAYOUT_ITEMNOTIFICATIONSTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_notifications_topic_category, LAYOUT_ITEMNOTIFICATIONSTOPICCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_player, LAYOUT_ITEMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_player_stats_stat, LAYOUT_ITEMPLAYERSTATSSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_rankings_first, LAYOUT_ITEMRANKINGSFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_rankings_position, LAYOUT_ITEMRANKINGSPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_social_link, LAYOUT_ITEMSOCIALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_tournament_event_next, LAYOUT_ITEMTOURNAMENTEVENTNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_tournament_event_past, LAYOUT_ITEMTOURNAMENTEVENTPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_tournament_event_upcoming, LAYOUT_ITEMTOURNAMENTEVENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.item_youtube, LAYOUT_ITEMYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.layout_match_details, LAYOUT_LAYOUTMATCHDETAILS);
    // The portrait and landscape variants of this layout share one resource id, so one local id
    // covers both. The switch in getDataBinder tells them apart later by their tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.layout_match_events, LAYOUT_LAYOUTMATCHEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.videos2_browse_playlist_header, LAYOUT_VIDEOS2BROWSEPLAYLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.worldsnookertour.R.layout.videos2_playlist_fragment, LAYOUT_VIDEOS2PLAYLISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. A resource id from outside this
    // table, for example a layout without data binding or one handled by a dependency mapper,
    // therefore yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is read only after the layout is known. A view whose layout this
      // mapper does not handle never has its tag inspected, even if that tag is null.
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error rather than as "not mine". The
      // method throws a RuntimeException instead of returning null, so the caller does not
      // silently go on without a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with the expected "folder/name_0"
      // string, build the matching binding on a hit, otherwise throw. No case falls through and
      // none returns null, so for a known layout the result is always either a new binding or an
      // exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The string literal is the receiver of equals, so a tag that is not a String, such as
          // an Integer, simply fails the test. It reaches the IllegalArgumentException, whose
          // message includes the tag's toString, rather than causing a ClassCastException.
          if ("layout/activity_account_0".equals(tag)) {
            // A new binding object is built on every call and nothing is cached here. Calling
            // getDataBinder twice for the same view gives two distinct binding instances.
            return new ActivityAccountBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names something else. For example, an
          // activity_account root tagged "layout/activity_matches_0" throws, even though that tag
          // is valid for another layout.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHCENTRE: {
          if ("layout/activity_match_centre_0".equals(tag)) {
            return new ActivityMatchCentreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_centre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHES: {
          if ("layout/activity_matches_0".equals(tag)) {
            return new ActivityMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSARTICLE: {
          if ("layout/activity_news_article_0".equals(tag)) {
            return new ActivityNewsArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERPROFILE: {
          if ("layout/activity_player_profile_0".equals(tag)) {
            return new ActivityPlayerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTEP: {
          if ("layout/fragment_onboarding_step_0".equals(tag)) {
            return new FragmentOnboardingStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERBIO: {
          if ("layout/fragment_player_bio_0".equals(tag)) {
            return new FragmentPlayerBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEAGGREGATEDNEWS: {
          if ("layout/item_home_aggregated_news_0".equals(tag)) {
            return new ItemHomeAggregatedNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_aggregated_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEAGGREGATEDPROMO: {
          if ("layout/item_home_aggregated_promo_0".equals(tag)) {
            return new ItemHomeAggregatedPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_aggregated_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFAVOURITEPLAYER: {
          if ("layout/item_home_favourite_player_0".equals(tag)) {
            return new ItemHomeFavouritePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_favourite_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMATCHHEADER: {
          if ("layout/item_home_match_header_0".equals(tag)) {
            return new ItemHomeMatchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_match_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMATCHHEADERFIXTURE: {
          if ("layout/item_home_match_header_fixture_0".equals(tag)) {
            return new ItemHomeMatchHeaderFixtureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_match_header_fixture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROMOTION: {
          if ("layout/item_home_promotion_0".equals(tag)) {
            return new ItemHomePromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHCENTRECOMMENTARY: {
          if ("layout/item_match_centre_commentary_0".equals(tag)) {
            return new ItemMatchCentreCommentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_centre_commentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHCENTRESTATSH2H: {
          if ("layout/item_match_centre_stats_h2h_0".equals(tag)) {
            return new ItemMatchCentreStatsH2hBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_centre_stats_h2h is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHCENTRESTATSPLAYERS: {
          if ("layout/item_match_centre_stats_players_0".equals(tag)) {
            return new ItemMatchCentreStatsPlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_centre_stats_players is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHNEXT: {
          if ("layout/item_match_next_0".equals(tag)) {
            return new ItemMatchNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHPAST: {
          if ("layout/item_match_past_0".equals(tag)) {
            return new ItemMatchPastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_past is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHUPCOMING: {
          if ("layout/item_match_upcoming_0".equals(tag)) {
            return new ItemMatchUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSDARK: {
          if ("layout/item_news_dark_0".equals(tag)) {
            return new ItemNewsDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFEATURED: {
          if ("layout/item_news_featured_0".equals(tag)) {
            return new ItemNewsFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSHORIZONTALDARK: {
          if ("layout/item_news_horizontal_dark_0".equals(tag)) {
            return new ItemNewsHorizontalDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_horizontal_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLIGHT: {
          if ("layout/item_news_light_0".equals(tag)) {
            return new ItemNewsLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSSMALL: {
          if ("layout/item_news_small_0".equals(tag)) {
            return new ItemNewsSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSTOPIC: {
          if ("layout/item_notifications_topic_0".equals(tag)) {
            return new ItemNotificationsTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSTOPICCATEGORY: {
          if ("layout/item_notifications_topic_category_0".equals(tag)) {
            return new ItemNotificationsTopicCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications_topic_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYER: {
          if ("layout/item_player_0".equals(tag)) {
            return new ItemPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERSTATSSTAT: {
          if ("layout/item_player_stats_stat_0".equals(tag)) {
            return new ItemPlayerStatsStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_stats_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGSFIRST: {
          if ("layout/item_rankings_first_0".equals(tag)) {
            return new ItemRankingsFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rankings_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGSPOSITION: {
          if ("layout/item_rankings_position_0".equals(tag)) {
            return new ItemRankingsPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rankings_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCIALLINK: {
          if ("layout/item_social_link_0".equals(tag)) {
            return new ItemSocialLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOURNAMENTEVENTNEXT: {
          if ("layout/item_tournament_event_next_0".equals(tag)) {
            return new ItemTournamentEventNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tournament_event_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOURNAMENTEVENTPAST: {
          if ("layout/item_tournament_event_past_0".equals(tag)) {
            return new ItemTournamentEventPastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tournament_event_past is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOURNAMENTEVENTUPCOMING: {
          if ("layout/item_tournament_event_upcoming_0".equals(tag)) {
            return new ItemTournamentEventUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tournament_event_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOUTUBE: {
          if ("layout/item_youtube_0".equals(tag)) {
            return new ItemYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATCHDETAILS: {
          if ("layout/layout_match_details_0".equals(tag)) {
            return new LayoutMatchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_match_details is invalid. Received: " + tag);
        }
        // This layout has two accepted tags, one per resource folder, and each selects a different
        // binding class although both come from the same resource id.
        case  LAYOUT_LAYOUTMATCHEVENTS: {
          // Example: a root tagged "layout-land/layout_match_events_0" returns
          // LayoutMatchEventsBindingLandImpl, while "layout/layout_match_events_0" falls through
          // to the next test and returns LayoutMatchEventsBindingImpl. The two strings differ, so
          // the order of the two tests does not change which class is built.
          if ("layout-land/layout_match_events_0".equals(tag)) {
            return new LayoutMatchEventsBindingLandImpl(component, view);
          }
          if ("layout/layout_match_events_0".equals(tag)) {
            return new LayoutMatchEventsBindingImpl(component, view);
          }
          // Any other tag, including one from a different folder qualifier not listed here, throws
          // even though the layout id itself was recognized.
          throw new IllegalArgumentException("The tag for layout_match_events is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2BROWSEPLAYLISTHEADER: {
          if ("layout/videos2_browse_playlist_header_0".equals(tag)) {
            return new Videos2BrowsePlaylistHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_playlist_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2PLAYLISTFRAGMENT: {
          if ("layout/videos2_playlist_fragment_0".equals(tag)) {
            return new Videos2PlaylistFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_playlist_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given resource id. It is returned only when
    // the id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known id either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Overload for layouts whose root produces several views. A null or empty array returns null
   * before any lookup, so views[0] below is never read out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the rest of the array is not read by this
      // method.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view lacks a tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout in the table a tagged first view ends at the
      // return null below. The only other outcome of this overload is the exception for a missing
      // tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag string into the R.layout resource id. It
   * returns 0 both for a null tag and for an unknown one, so callers cannot tell those two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first loads that nested class and runs its static
    // block. The tag map is therefore built on the first call to getLayoutId, not when this outer
    // class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly for a missing key would
    // throw a NullPointerException while converting null to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small integer id to its name string through InnerBrLookup, which is loaded on the first
   * call. Example: 12 gives "player" and 0 gives "_all". An id outside 0 to 22 is not in the
   * SparseArray, so get returns null and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new mapper from the androidx base adapters
   * package. The initial capacity of 1 matches the single element added. Callers can mutate the
   * returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its table is filled only when sKeys is first read, which happens only
   * from convertBrIdToString. Keys are dense from 0 to 22, matching the capacity of 23, and each
   * key appears once, so every id in that range has exactly one name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is reserved for the name "_all", and the remaining names follow in alphabetical order
      // from 1 upward. Inserting a new name into that order would shift the numbers after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "aggregatedItem");
      sKeys.put(2, "awayPlayer");
      sKeys.put(3, "cognitoAuth");
      sKeys.put(4, "darkTheme");
      sKeys.put(5, "homePlayer");
      sKeys.put(6, "label");
      sKeys.put(7, "match");
      sKeys.put(8, "matchData");
      sKeys.put(9, "matchEvent");
      sKeys.put(10, "newsItem");
      sKeys.put(11, "onboardingStep");
      sKeys.put(12, "player");
      sKeys.put(13, "promo");
      sKeys.put(14, "rankingPosition");
      sKeys.put(15, "socialLink");
      sKeys.put(16, "statistics");
      sKeys.put(17, "topic");
      sKeys.put(18, "topicCategory");
      sKeys.put(19, "tournament");
      sKeys.put(20, "tournamentAttributes");
      sKeys.put(21, "value");
      sKeys.put(22, "youtubeItem");
    }
  }

  /**
   * Nested holder class for the tag-to-resource-id table, loaded only by getLayoutId. It has 40
   * entries against the 39 layouts above because layout_match_events has two tags. A HashMap
   * created with capacity 40 rounds its table up to 64 buckets with a resize threshold of 48, so
   * all 40 keys fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is the exact tag string that the matching case in getDataBinder accepts, and each
      // value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Keeping these in
      // step means a tag resolved here always leads to a binding in getDataBinder rather than an
      // exception.
      sKeys.put("layout/activity_account_0", io.velbetia.worldsnookertour.R.layout.activity_account);
      sKeys.put("layout/activity_match_centre_0", io.velbetia.worldsnookertour.R.layout.activity_match_centre);
      sKeys.put("layout/activity_matches_0", io.velbetia.worldsnookertour.R.layout.activity_matches);
      sKeys.put("layout/activity_news_article_0", io.velbetia.worldsnookertour.R.layout.activity_news_article);
      sKeys.put("layout/activity_player_profile_0", io.velbetia.worldsnookertour.R.layout.activity_player_profile);
      sKeys.put("layout/fragment_onboarding_step_0", io.velbetia.worldsnookertour.R.layout.fragment_onboarding_step);
      sKeys.put("layout/fragment_player_bio_0", io.velbetia.worldsnookertour.R.layout.fragment_player_bio);
      sKeys.put("layout/item_home_aggregated_news_0", io.velbetia.worldsnookertour.R.layout.item_home_aggregated_news);
      sKeys.put("layout/item_home_aggregated_promo_0", io.velbetia.worldsnookertour.R.layout.item_home_aggregated_promo);
      sKeys.put("layout/item_home_favourite_player_0", io.velbetia.worldsnookertour.R.layout.item_home_favourite_player);
      sKeys.put("layout/item_home_match_header_0", io.velbetia.worldsnookertour.R.layout.item_home_match_header);
      sKeys.put("layout/item_home_match_header_fixture_0", io.velbetia.worldsnookertour.R.layout.item_home_match_header_fixture);
      sKeys.put("layout/item_home_promotion_0", io.velbetia.worldsnookertour.R.layout.item_home_promotion);
      sKeys.put("layout/item_match_centre_commentary_0", io.velbetia.worldsnookertour.R.layout.item_match_centre_commentary);
      sKeys.put("layout/item_match_centre_stats_h2h_0", io.velbetia.worldsnookertour.R.layout.item_match_centre_stats_h2h);
      sKeys.put("layout/item_match_centre_stats_players_0", io.velbetia.worldsnookertour.R.layout.item_match_centre_stats_players);
      sKeys.put("layout/item_match_next_0", io.velbetia.worldsnookertour.R.layout.item_match_next);
      sKeys.put("layout/item_match_past_0", io.velbetia.worldsnookertour.R.layout.item_match_past);
      sKeys.put("layout/item_match_upcoming_0", io.velbetia.worldsnookertour.R.layout.item_match_upcoming);
      sKeys.put("layout/item_news_dark_0", io.velbetia.worldsnookertour.R.layout.item_news_dark);
      sKeys.put("layout/item_news_featured_0", io.velbetia.worldsnookertour.R.layout.item_news_featured);
      sKeys.put("layout/item_news_horizontal_dark_0", io.velbetia.worldsnookertour.R.layout.item_news_horizontal_dark);
      sKeys.put("layout/item_news_light_0", io.velbetia.worldsnookertour.R.layout.item_news_light);
      sKeys.put("layout/item_news_small_0", io.velbetia.worldsnookertour.R.layout.item_news_small);
      sKeys.put("layout/item_notifications_topic_0", io.velbetia.worldsnookertour.R.layout.item_notifications_topic);
      sKeys.put("layout/item_notifications_topic_category_0", io.velbetia.worldsnookertour.R.layout.item_notifications_topic_category);
      sKeys.put("layout/item_player_0", io.velbetia.worldsnookertour.R.layout.item_player);
      sKeys.put("layout/item_player_stats_stat_0", io.velbetia.worldsnookertour.R.layout.item_player_stats_stat);
      sKeys.put("layout/item_rankings_first_0", io.velbetia.worldsnookertour.R.layout.item_rankings_first);
      sKeys.put("layout/item_rankings_position_0", io.velbetia.worldsnookertour.R.layout.item_rankings_position);
      sKeys.put("layout/item_social_link_0", io.velbetia.worldsnookertour.R.layout.item_social_link);
      sKeys.put("layout/item_tournament_event_next_0", io.velbetia.worldsnookertour.R.layout.item_tournament_event_next);
      sKeys.put("layout/item_tournament_event_past_0", io.velbetia.worldsnookertour.R.layout.item_tournament_event_past);
      sKeys.put("layout/item_tournament_event_upcoming_0", io.velbetia.worldsnookertour.R.layout.item_tournament_event_upcoming);
      sKeys.put("layout/item_youtube_0", io.velbetia.worldsnookertour.R.layout.item_youtube);
      sKeys.put("layout/layout_match_details_0", io.velbetia.worldsnookertour.R.layout.layout_match_details);
      // Both orientation tags map to the same resource id, so getLayoutId returns one value for
      // either variant. Which binding class to build is decided later from the tag itself, not
      // from the id returned here.
      sKeys.put("layout-land/layout_match_events_0", io.velbetia.worldsnookertour.R.layout.layout_match_events);
      sKeys.put("layout/layout_match_events_0", io.velbetia.worldsnookertour.R.layout.layout_match_events);
      sKeys.put("layout/videos2_browse_playlist_header_0", io.velbetia.worldsnookertour.R.layout.videos2_browse_playlist_header);
      // Last entry of the table. Since HashMap.put replaces on a duplicate key, any repeated tag
      // string added here would silently keep only the later resource id.
      sKeys.put("layout/videos2_playlist_fragment_0", io.velbetia.worldsnookertour.R.layout.videos2_playlist_fragment);
    }
  }
}
