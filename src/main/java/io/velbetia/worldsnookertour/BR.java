/*
 * Gives each data-binding variable name a fixed int id, listed alphabetically from 1 after _all at
 * 0. Binding classes compare incoming ids against these, as ActivityAccountBindingImpl does in
 * setVariable and notifyPropertyChanged.
 */
package io.velbetia.worldsnookertour;

public class BR {
  public static final int _all = 0;

  public static final int aggregatedItem = 1;

  public static final int awayPlayer = 2;

  /**
   * The only id that ActivityAccountBindingImpl.setVariable accepts; the same id is passed to
   * notifyPropertyChanged when that variable is set.
   */
  public static final int cognitoAuth = 3;

  public static final int darkTheme = 4;

  public static final int homePlayer = 5;

  public static final int label = 6;

  public static final int match = 7;

  public static final int matchData = 8;

  public static final int matchEvent = 9;

  public static final int newsItem = 10;

  public static final int onboardingStep = 11;

  public static final int player = 12;

  public static final int promo = 13;

  public static final int rankingPosition = 14;

  public static final int socialLink = 15;

  public static final int statistics = 16;

  public static final int topic = 17;

  public static final int topicCategory = 18;

  public static final int tournament = 19;

  public static final int tournamentAttributes = 20;

  public static final int value = 21;

  public static final int youtubeItem = 22;
}
