/*
 * Turns an inflated layout's root view into its typed binding class. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a private id from 1 to 52, and getDataBinder
 * switches on that id, checking the root view's tag against the one string that layout must carry
 * before it constructs the binding. TAG_LAYOUT_ID_LOOKUP runs the other way, from a tag string
 * back to the resource id, for getLayoutId. Both tables are filled once in static initializers and
 * only read afterwards; collectDataBinderMappers returns a list holding the library's base
 * adapters mapper.
 */
package com.cysanix.wst;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityMainBinding;
import databinding.ActivityOnBoardingBinding;
import databinding.CountdownViewBinding;
import databinding.FragmentAboutOptionsBinding;
import databinding.FragmentAppSettingsBinding;
import databinding.FragmentArticleBinding;
import databinding.FragmentCalendarBinding;
import databinding.FragmentContainerBinding;
import databinding.FragmentDrawBinding;
import databinding.FragmentFavouritePlayerBinding;
import databinding.FragmentFilterBinding;
import databinding.FragmentHomeBinding;
import databinding.FragmentMatchCentreBinding;
import databinding.FragmentMatchScoresBinding;
import databinding.FragmentMatchStatsBinding;
import databinding.FragmentMatchesBinding;
import databinding.FragmentMoreBinding;
import databinding.FragmentNewsBinding;
import databinding.FragmentNotificationsBinding;
import databinding.FragmentRankingsBinding;
import databinding.FragmentRollOfHonourBinding;
import databinding.FragmentTicketsBinding;
import databinding.FragmentTournamentCentreBinding;
import databinding.FragmentTournamentsBinding;
import databinding.FragmentWelcomeBinding;
import databinding.ItemCategoryBinding;
import databinding.ItemCurrentTournamentBinding;
import databinding.ItemFrameRowBinding;
import databinding.ItemLiveMatchesCarouselBinding;
import databinding.ItemMatchBinding;
import databinding.ItemNewsBinding;
import databinding.ItemNewsCompactBinding;
import databinding.ItemNewsFeaturedBinding;
import databinding.ItemNewsWideBinding;
import databinding.ItemOptionSwitchViewBinding;
import databinding.ItemOptionViewBinding;
import databinding.ItemPcbBinding;
import databinding.ItemPlayerBinding;
import databinding.ItemPlayerRankingsBinding;
import databinding.ItemRollOfHonourBinding;
import databinding.ItemStatBlockBinding;
import databinding.ItemStatHeaderBinding;
import databinding.ItemTournamentCentreHeaderBinding;
import databinding.ItemTournamentSummaryBinding;
import databinding.ItemTournamentWinnersBinding;
import databinding.ItemWinnerBinding;
import databinding.LayoutCarouselBinding;
import databinding.LayoutCurrentTournamentViewBinding;
import databinding.LayoutGenericStateViewBinding;
import databinding.LayoutLiveMatchesBinding;
import databinding.LayoutMatchesPageBinding;
import databinding.LayoutWstButtonViewBinding;

/**
 * Each of the 52 layouts appears in four places kept in step: a constant, a put in each static
 * block, and a case in the single-view getDataBinder. Leaving a layout out of
 * INTERNAL_LAYOUT_ID_LOOKUP or out of the switch makes getDataBinder return null for it, and
 * leaving it out of TAG_LAYOUT_ID_LOOKUP makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key and getDataBinder
   * treats 0 as unknown; the two activity_ layouts take 1 and 2.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYONBOARDING = 2;

  /**
   * countdown_view is the only layout without an activity_, fragment_, item_ or layout_ prefix;
   * its place at 3 follows from the alphabetical order of the layout names.
   */
  private static final int LAYOUT_COUNTDOWNVIEW = 3;

  /**
   * fragment_ layouts occupy 4 to 25 in name order; inserting one in the middle means shifting the
   * later values, which touches nothing outside this class because the constants are private.
   */
  private static final int LAYOUT_FRAGMENTABOUTOPTIONS = 4;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTARTICLE = 6;

  private static final int LAYOUT_FRAGMENTCALENDAR = 7;

  private static final int LAYOUT_FRAGMENTCONTAINER = 8;

  private static final int LAYOUT_FRAGMENTDRAW = 9;

  private static final int LAYOUT_FRAGMENTFAVOURITEPLAYER = 10;

  private static final int LAYOUT_FRAGMENTFILTER = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTMATCHCENTRE = 13;

  private static final int LAYOUT_FRAGMENTMATCHSCORES = 14;

  private static final int LAYOUT_FRAGMENTMATCHSTATS = 15;

  /**
   * fragment_matches sorts after fragment_match_stats because '_' comes before 'e' in character
   * order, which is why it is 16 and not 13.
   */
  private static final int LAYOUT_FRAGMENTMATCHES = 16;

  private static final int LAYOUT_FRAGMENTMORE = 17;

  private static final int LAYOUT_FRAGMENTNEWS = 18;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 19;

  private static final int LAYOUT_FRAGMENTRANKINGS = 20;

  private static final int LAYOUT_FRAGMENTROLLOFHONOUR = 21;

  private static final int LAYOUT_FRAGMENTTICKETS = 22;

  private static final int LAYOUT_FRAGMENTTOURNAMENTCENTRE = 23;

  private static final int LAYOUT_FRAGMENTTOURNAMENTS = 24;

  /**
   * fragment_welcome, at 25, closes the fragment_ range.
   */
  private static final int LAYOUT_FRAGMENTWELCOME = 25;

  /**
   * item_ layouts occupy 26 to 46.
   */
  private static final int LAYOUT_ITEMCATEGORY = 26;

  private static final int LAYOUT_ITEMCURRENTTOURNAMENT = 27;

  private static final int LAYOUT_ITEMFRAMEROW = 28;

  private static final int LAYOUT_ITEMLIVEMATCHESCAROUSEL = 29;

  private static final int LAYOUT_ITEMMATCH = 30;

  private static final int LAYOUT_ITEMNEWS = 31;

  private static final int LAYOUT_ITEMNEWSCOMPACT = 32;

  private static final int LAYOUT_ITEMNEWSFEATURED = 33;

  private static final int LAYOUT_ITEMNEWSWIDE = 34;

  /**
   * item_option_switch_view gets 35 and item_option_view gets 36, because 's' sorts before 'v'.
   */
  private static final int LAYOUT_ITEMOPTIONSWITCHVIEW = 35;

  private static final int LAYOUT_ITEMOPTIONVIEW = 36;

  private static final int LAYOUT_ITEMPCB = 37;

  private static final int LAYOUT_ITEMPLAYER = 38;

  private static final int LAYOUT_ITEMPLAYERRANKINGS = 39;

  private static final int LAYOUT_ITEMROLLOFHONOUR = 40;

  private static final int LAYOUT_ITEMSTATBLOCK = 41;

  private static final int LAYOUT_ITEMSTATHEADER = 42;

  private static final int LAYOUT_ITEMTOURNAMENTCENTREHEADER = 43;

  private static final int LAYOUT_ITEMTOURNAMENTSUMMARY = 44;

  private static final int LAYOUT_ITEMTOURNAMENTWINNERS = 45;

  /**
   * item_winner, at 46, closes the item_ range.
   */
  private static final int LAYOUT_ITEMWINNER = 46;

  /**
   * layout_ layouts occupy 47 to 52.
   */
  private static final int LAYOUT_LAYOUTCAROUSEL = 47;

  private static final int LAYOUT_LAYOUTCURRENTTOURNAMENTVIEW = 48;

  private static final int LAYOUT_LAYOUTGENERICSTATEVIEW = 49;

  private static final int LAYOUT_LAYOUTLIVEMATCHES = 50;

  private static final int LAYOUT_LAYOUTMATCHESPAGE = 51;

  /**
   * The highest id, 52, equals the layout count and the capacity given to both lookup tables; a
   * new layout would take 53 and would need the capacities raised to avoid growth at load.
   */
  private static final int LAYOUT_LAYOUTWSTBUTTONVIEW = 52;

  // Maps layout resource ids to the local ids handled by getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Keys are R.layout resource ids and values the local ids above; for example
    // R.layout.activity_main maps to 1, and getDataBinder then switches on that 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countdown_view, LAYOUT_COUNTDOWNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_options, LAYOUT_FRAGMENTABOUTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    // Each put must pair a layout with its own constant; a crossed pair would send the view to
    // another layout's case, whose tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw, LAYOUT_FRAGMENTDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_player, LAYOUT_FRAGMENTFAVOURITEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_centre, LAYOUT_FRAGMENTMATCHCENTRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_scores, LAYOUT_FRAGMENTMATCHSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_stats, LAYOUT_FRAGMENTMATCHSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matches, LAYOUT_FRAGMENTMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rankings, LAYOUT_FRAGMENTRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roll_of_honour, LAYOUT_FRAGMENTROLLOFHONOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets, LAYOUT_FRAGMENTTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_centre, LAYOUT_FRAGMENTTOURNAMENTCENTRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournaments, LAYOUT_FRAGMENTTOURNAMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_tournament, LAYOUT_ITEMCURRENTTOURNAMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frame_row, LAYOUT_ITEMFRAMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_matches_carousel, LAYOUT_ITEMLIVEMATCHESCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match, LAYOUT_ITEMMATCH);
    // item_news gets 31 and item_news_compact gets 32: a name sorts before any longer name it is a
    // prefix of.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_compact, LAYOUT_ITEMNEWSCOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_featured, LAYOUT_ITEMNEWSFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_wide, LAYOUT_ITEMNEWSWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_switch_view, LAYOUT_ITEMOPTIONSWITCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_view, LAYOUT_ITEMOPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pcb, LAYOUT_ITEMPCB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player, LAYOUT_ITEMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_rankings, LAYOUT_ITEMPLAYERRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roll_of_honour, LAYOUT_ITEMROLLOFHONOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stat_block, LAYOUT_ITEMSTATBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stat_header, LAYOUT_ITEMSTATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tournament_centre_header, LAYOUT_ITEMTOURNAMENTCENTREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tournament_summary, LAYOUT_ITEMTOURNAMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tournament_winners, LAYOUT_ITEMTOURNAMENTWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_winner, LAYOUT_ITEMWINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carousel, LAYOUT_LAYOUTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_tournament_view, LAYOUT_LAYOUTCURRENTTOURNAMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_generic_state_view, LAYOUT_LAYOUTGENERICSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_matches, LAYOUT_LAYOUTLIVEMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_matches_page, LAYOUT_LAYOUTMATCHESPAGE);
    // Last of the 52 puts; a layout without a put here gets 0 from the lookup and is never bound
    // by getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wst_button_view, LAYOUT_LAYOUTWSTBUTTONVIEW);
  }

  // Maps the root view tag strings back to their layout resource ids, used by getLayoutId
  private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(52);

  static {
    // Each key is the string a layout's root view carries as its tag: "layout/", the layout name,
    // then "_0". getLayoutId looks it up to recover the resource id, so activity_main's tag yields
    // R.layout.activity_main.
    TAG_LAYOUT_ID_LOOKUP.put("layout/activity_main_0", R.layout.activity_main);
    TAG_LAYOUT_ID_LOOKUP.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
    TAG_LAYOUT_ID_LOOKUP.put("layout/countdown_view_0", R.layout.countdown_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_about_options_0", R.layout.fragment_about_options);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_app_settings_0", R.layout.fragment_app_settings);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_article_0", R.layout.fragment_article);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_container_0", R.layout.fragment_container);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_draw_0", R.layout.fragment_draw);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_favourite_player_0", R.layout.fragment_favourite_player);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_filter_0", R.layout.fragment_filter);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_home_0", R.layout.fragment_home);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_match_centre_0", R.layout.fragment_match_centre);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_match_scores_0", R.layout.fragment_match_scores);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_match_stats_0", R.layout.fragment_match_stats);
    // fragment_matches has a tag distinct from those of the three fragment_match_ layouts; lookups
    // are exact, so one tag never finds another that shares its prefix.
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_matches_0", R.layout.fragment_matches);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_more_0", R.layout.fragment_more);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_news_0", R.layout.fragment_news);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_rankings_0", R.layout.fragment_rankings);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_roll_of_honour_0", R.layout.fragment_roll_of_honour);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_tickets_0", R.layout.fragment_tickets);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_tournament_centre_0", R.layout.fragment_tournament_centre);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_tournaments_0", R.layout.fragment_tournaments);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_category_0", R.layout.item_category);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_current_tournament_0", R.layout.item_current_tournament);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_frame_row_0", R.layout.item_frame_row);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_live_matches_carousel_0", R.layout.item_live_matches_carousel);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_match_0", R.layout.item_match);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_news_0", R.layout.item_news);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_news_compact_0", R.layout.item_news_compact);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_news_featured_0", R.layout.item_news_featured);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_news_wide_0", R.layout.item_news_wide);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_option_switch_view_0", R.layout.item_option_switch_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_option_view_0", R.layout.item_option_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_pcb_0", R.layout.item_pcb);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_player_0", R.layout.item_player);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_player_rankings_0", R.layout.item_player_rankings);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_roll_of_honour_0", R.layout.item_roll_of_honour);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_stat_block_0", R.layout.item_stat_block);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_stat_header_0", R.layout.item_stat_header);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_tournament_centre_header_0", R.layout.item_tournament_centre_header);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_tournament_summary_0", R.layout.item_tournament_summary);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_tournament_winners_0", R.layout.item_tournament_winners);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_winner_0", R.layout.item_winner);
    TAG_LAYOUT_ID_LOOKUP.put("layout/layout_carousel_0", R.layout.layout_carousel);
    TAG_LAYOUT_ID_LOOKUP.put("layout/layout_current_tournament_view_0", R.layout.layout_current_tournament_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/layout_generic_state_view_0", R.layout.layout_generic_state_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/layout_live_matches_0", R.layout.layout_live_matches);
    TAG_LAYOUT_ID_LOOKUP.put("layout/layout_matches_page_0", R.layout.layout_matches_page);
    // Last of the 52 tags; each string here is also the exact literal its case in getDataBinder
    // compares against, so the two must change together.
    TAG_LAYOUT_ID_LOOKUP.put("layout/layout_wst_button_view_0", R.layout.layout_wst_button_view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not in the table, so an unrelated layout id
    // fails the check and the method returns null; R.layout.item_news, by contrast, yields 31 and
    // enters the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong here, so views of unknown layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws instead of returning null; unknown layouts
        // never reach this check.
        throw new RuntimeException("view must have a tag");
      }
      // Each local id from 1 to 52 has its own case, and each case either returns a new binding or
      // throws, so the final return null is reached only for ids outside the table.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_main gives local id 1; a root tagged "layout/activity_main_0"
        // gets an ActivityMainBinding, and any other tag throws below.
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is the receiver of equals, so a tag that is not a String compares unequal
          // and falls through to the exception.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          // Thrown for any tag but the expected one, including another layout's tag, so this case
          // never builds a binding for a view tagged for a different layout.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNVIEW: {
          if ("layout/countdown_view_0".equals(tag)) {
            return new CountdownViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for countdown_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTOPTIONS: {
          if ("layout/fragment_about_options_0".equals(tag)) {
            return new FragmentAboutOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        // fragment_container follows the same match-or-throw rule; the cases differ only in their
        // literal, their message and the binding class they build.
        case  LAYOUT_FRAGMENTCONTAINER: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAW: {
          if ("layout/fragment_draw_0".equals(tag)) {
            return new FragmentDrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITEPLAYER: {
          if ("layout/fragment_favourite_player_0".equals(tag)) {
            return new FragmentFavouritePlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHCENTRE: {
          if ("layout/fragment_match_centre_0".equals(tag)) {
            return new FragmentMatchCentreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_centre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHSCORES: {
          if ("layout/fragment_match_scores_0".equals(tag)) {
            return new FragmentMatchScoresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_scores is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHSTATS: {
          if ("layout/fragment_match_stats_0".equals(tag)) {
            return new FragmentMatchStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHES: {
          if ("layout/fragment_matches_0".equals(tag)) {
            return new FragmentMatchesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGS: {
          if ("layout/fragment_rankings_0".equals(tag)) {
            return new FragmentRankingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rankings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROLLOFHONOUR: {
          if ("layout/fragment_roll_of_honour_0".equals(tag)) {
            return new FragmentRollOfHonourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roll_of_honour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETS: {
          if ("layout/fragment_tickets_0".equals(tag)) {
            return new FragmentTicketsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURNAMENTCENTRE: {
          if ("layout/fragment_tournament_centre_0".equals(tag)) {
            return new FragmentTournamentCentreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournament_centre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURNAMENTS: {
          if ("layout/fragment_tournaments_0".equals(tag)) {
            return new FragmentTournamentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournaments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // item_category opens the item_ cases, 26 through 46.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTTOURNAMENT: {
          if ("layout/item_current_tournament_0".equals(tag)) {
            return new ItemCurrentTournamentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_tournament is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAMEROW: {
          if ("layout/item_frame_row_0".equals(tag)) {
            return new ItemFrameRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frame_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEMATCHESCAROUSEL: {
          if ("layout/item_live_matches_carousel_0".equals(tag)) {
            return new ItemLiveMatchesCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_matches_carousel is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_match maps to 30 and lands here; the tag "layout/item_match_0"
        // builds an ItemMatchBinding.
        case  LAYOUT_ITEMMATCH: {
          if ("layout/item_match_0".equals(tag)) {
            return new ItemMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match is invalid. Received: " + tag);
        }
        // item_news, item_news_compact, item_news_featured and item_news_wide are four layouts
        // with four binding classes; each matches only its own full tag, so a compact row is never
        // bound as plain item_news.
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCOMPACT: {
          if ("layout/item_news_compact_0".equals(tag)) {
            return new ItemNewsCompactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_compact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFEATURED: {
          if ("layout/item_news_featured_0".equals(tag)) {
            return new ItemNewsFeaturedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSWIDE: {
          if ("layout/item_news_wide_0".equals(tag)) {
            return new ItemNewsWideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONSWITCHVIEW: {
          if ("layout/item_option_switch_view_0".equals(tag)) {
            return new ItemOptionSwitchViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_switch_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONVIEW: {
          if ("layout/item_option_view_0".equals(tag)) {
            return new ItemOptionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPCB: {
          if ("layout/item_pcb_0".equals(tag)) {
            return new ItemPcbBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pcb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYER: {
          if ("layout/item_player_0".equals(tag)) {
            return new ItemPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERRANKINGS: {
          if ("layout/item_player_rankings_0".equals(tag)) {
            return new ItemPlayerRankingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_rankings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLOFHONOUR: {
          if ("layout/item_roll_of_honour_0".equals(tag)) {
            return new ItemRollOfHonourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roll_of_honour is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATBLOCK: {
          if ("layout/item_stat_block_0".equals(tag)) {
            return new ItemStatBlockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stat_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATHEADER: {
          if ("layout/item_stat_header_0".equals(tag)) {
            return new ItemStatHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stat_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOURNAMENTCENTREHEADER: {
          if ("layout/item_tournament_centre_header_0".equals(tag)) {
            return new ItemTournamentCentreHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tournament_centre_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOURNAMENTSUMMARY: {
          if ("layout/item_tournament_summary_0".equals(tag)) {
            return new ItemTournamentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tournament_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOURNAMENTWINNERS: {
          if ("layout/item_tournament_winners_0".equals(tag)) {
            return new ItemTournamentWinnersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tournament_winners is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWINNER: {
          if ("layout/item_winner_0".equals(tag)) {
            return new ItemWinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_winner is invalid. Received: " + tag);
        }
        // layout_carousel opens the last group, 47 through 52.
        case  LAYOUT_LAYOUTCAROUSEL: {
          if ("layout/layout_carousel_0".equals(tag)) {
            return new LayoutCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCURRENTTOURNAMENTVIEW: {
          if ("layout/layout_current_tournament_view_0".equals(tag)) {
            return new LayoutCurrentTournamentViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_current_tournament_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENERICSTATEVIEW: {
          if ("layout/layout_generic_state_view_0".equals(tag)) {
            return new LayoutGenericStateViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_generic_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEMATCHES: {
          if ("layout/layout_live_matches_0".equals(tag)) {
            return new LayoutLiveMatchesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATCHESPAGE: {
          if ("layout/layout_matches_page_0".equals(tag)) {
            return new LayoutMatchesPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_page is invalid. Received: " + tag);
        }
        // Last case, id 52; a new layout needs a case after it, with a tag literal matching its
        // TAG_LAYOUT_ID_LOOKUP key.
        case  LAYOUT_LAYOUTWSTBUTTONVIEW: {
          if ("layout/layout_wst_button_view_0".equals(tag)) {
            return new LayoutWstButtonViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wst_button_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for all inputs, known
    // layouts included.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string match: "layout/item_news_0" returns R.layout.item_news, while a tag with any
    // other name or suffix is absent and gives 0; checking for null first avoids unboxing a
    // missing entry.
    Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The binding variable ids are not mapped here, so no name is known for any id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDataBinderMappers() {
    // Capacity 1 matches the single mapper added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh list and a new mapper instance are built on each call; nothing is cached between
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
