/*
 * Defines the SQLite schema behind WstDatabase as three tables, matches, players and tournaments,
 * and fills in the superclass hooks around them: a wipe of all rows, a change tracker over the
 * three tables, an open helper whose callback creates, drops and checks those tables, and lazily
 * built DAOs. The three table names are written out literally in clearAllTables, the tracker, the
 * CREATE and DROP statements and the checks in g, so adding or renaming a table or column means
 * editing each place in step. The column maps in g must mirror the CREATE TABLE text column for
 * column, or g reports a mismatch. The three DAO getters share one lock on this and hand each DAO
 * the database itself.
 */
package com.cysanix.wst.data.db;

import androidx.room.p_2;
import androidx.room.x0_2;
import androidx.room.z_2;

import e1.g_2;
import e1.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class WstDatabase_Impl extends WstDatabase {
  /**
   * Volatile because matchesDao reads it outside the lock; under the Java memory model the write
   * made inside synchronized is then seen by later unlocked reads together with the fully
   * constructed DAO.
   */
  private volatile MatchesDao _matchesDao;

  /**
   * Same lazy, volatile pattern as _matchesDao, filled only by playersDao.
   */
  private volatile PlayersDao _playersDao;

  /**
   * Same lazy, volatile pattern as _matchesDao, filled only by tournamentsDao.
   */
  private volatile TournamentsDao _tournamentsDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // One handle from the open helper is used for both the deletes and the cleanup in finally.
    final g_2 _db = super.getOpenHelper().B0();
    try {
      // The three DELETE statements sit between beginTransaction and setTransactionSuccessful, so
      // the success mark is reached only if none of them throws; otherwise endTransaction runs
      // without it.
      super.beginTransaction();
      _db.x("DELETE FROM `matches`");
      _db.x("DELETE FROM `players`");
      _db.x("DELETE FROM `tournaments`");
      // Only rows are removed here; the tables and room_master_table stay in place.
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a failed DELETE, so the checkpoint and the conditional
      // VACUUM still happen before the exception propagates.
      super.endTransaction();
      _db.E0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is issued only when T() returns false, and only after endTransaction, since SQLite
      // refuses VACUUM inside an open transaction.
      if (!_db.T()) {
        _db.x("VACUUM");
      }
    }
  }

  @Override
  protected z_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Neither map gets any entries, so the tracker receives just the three table names, the same
    // three that the CREATE statements in a build.
    return new z_2(this, _shadowTablesMap, _viewTables, "matches","players","tournaments");
  }

  @Override
  protected h_2 createOpenHelper(p_2 configuration) {
    // The first string passed after this anonymous class, at the close of the constructor call, is
    // the same identity_hash that a writes into room_master_table, so the two must be changed
    // together.
    final x0_2 _openCallback = new x0_2(configuration, new x0_2.a_2(5) {
      @Override
      public void a(g_2 _db) {
        // Each embedded player takes the players table's 13 column names behind a prefix (player1,
        // player2), and all of those prefixed columns are nullable, even where the players table
        // marks the same name NOT NULL. SQLite therefore accepts a match row in which every
        // prefixed column is null.
        _db.x("CREATE TABLE IF NOT EXISTS `matches` (`match_uid` TEXT NOT NULL, `data_provider_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `status` TEXT NOT NULL, `round` TEXT NOT NULL, `bestOf` INTEGER, `session` TEXT NOT NULL, `winner` TEXT NOT NULL, `frames` TEXT, `onTable` TEXT, `player1player_uid` TEXT, `player1data_provider_id` INTEGER, `player1first_name` TEXT, `player1last_name` TEXT, `player1abbreviation` TEXT, `player1main_image_url` TEXT, `player1alt_image_url` TEXT, `player1world_rank` INTEGER, `player1one_year_rank` INTEGER, `player1world_ranking_money` TEXT, `player1one_year_ranking_money` TEXT, `player1score` INTEGER, `player1statistics` TEXT, `player2player_uid` TEXT, `player2data_provider_id` INTEGER, `player2first_name` TEXT, `player2last_name` TEXT, `player2abbreviation` TEXT, `player2main_image_url` TEXT, `player2alt_image_url` TEXT, `player2world_rank` INTEGER, `player2one_year_rank` INTEGER, `player2world_ranking_money` TEXT, `player2one_year_ranking_money` TEXT, `player2score` INTEGER, `player2statistics` TEXT, PRIMARY KEY(`match_uid`))");
        _db.x("CREATE TABLE IF NOT EXISTS `players` (`player_uid` TEXT NOT NULL, `data_provider_id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `abbreviation` TEXT NOT NULL, `main_image_url` TEXT NOT NULL, `alt_image_url` TEXT NOT NULL, `world_rank` INTEGER, `one_year_rank` INTEGER, `world_ranking_money` TEXT, `one_year_ranking_money` TEXT, `score` INTEGER, `statistics` TEXT, PRIMARY KEY(`player_uid`))");
        // Same prefix scheme as matches, with winner and runner_up each adding 13 nullable columns
        // to the table's own 13 columns, 39 in all.
        _db.x("CREATE TABLE IF NOT EXISTS `tournaments` (`tournament_uid` TEXT NOT NULL, `data_provider_id` INTEGER NOT NULL, `web_provider_id` INTEGER, `name` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `status` TEXT NOT NULL, `location` TEXT NOT NULL, `banner_url` TEXT NOT NULL, `draw_url` TEXT NOT NULL, `colour` TEXT NOT NULL, `matches` TEXT, `roll_of_honour` TEXT, `winnerplayer_uid` TEXT, `winnerdata_provider_id` INTEGER, `winnerfirst_name` TEXT, `winnerlast_name` TEXT, `winnerabbreviation` TEXT, `winnermain_image_url` TEXT, `winneralt_image_url` TEXT, `winnerworld_rank` INTEGER, `winnerone_year_rank` INTEGER, `winnerworld_ranking_money` TEXT, `winnerone_year_ranking_money` TEXT, `winnerscore` INTEGER, `winnerstatistics` TEXT, `runner_upplayer_uid` TEXT, `runner_updata_provider_id` INTEGER, `runner_upfirst_name` TEXT, `runner_uplast_name` TEXT, `runner_upabbreviation` TEXT, `runner_upmain_image_url` TEXT, `runner_upalt_image_url` TEXT, `runner_upworld_rank` INTEGER, `runner_upone_year_rank` INTEGER, `runner_upworld_ranking_money` TEXT, `runner_upone_year_ranking_money` TEXT, `runner_upscore` INTEGER, `runner_upstatistics` TEXT, PRIMARY KEY(`tournament_uid`))");
        // room_master_table is keyed on id, and INSERT OR REPLACE overwrites the row with the same
        // id, so running a again leaves one row rather than adding a duplicate.
        _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b84522d8100a53234a6dc6f8731b956')");
      }

      @Override
      public void b(g_2 _db) {
        // IF EXISTS lets b run on a database where some or all of the tables are absent. It drops
        // only the three data tables, not room_master_table.
        _db.x("DROP TABLE IF EXISTS `matches`");
        _db.x("DROP TABLE IF EXISTS `players`");
        _db.x("DROP TABLE IF EXISTS `tournaments`");
        // Each registered callback receives the handle through its own b after the drops. A null
        // mCallbacks skips the loop, and the list size is read once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(g_2 _db) {
        // Here each registered callback receives the handle through its a, not its c.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // mDatabase is assigned before the tracker is initialised and before the callbacks run, so
        // both see the field already set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        c1.c_2.a(_db);
      }

      @Override
      protected x0_2.b_2 g(g_2 _db) {
        // The capacity of 36 equals the matches column count: 10 own columns plus 13 for each of
        // player1 and player2. In each entry the third argument is true exactly where the CREATE
        // TABLE text says NOT NULL, and the fourth is 1 only for match_uid, the PRIMARY KEY. For
        // example, bestOf is declared as bare INTEGER, so it gets "INTEGER", false, 0.
        final HashMap<String, c1.g_2.a_2> _columnsMatches = new HashMap<String, c1.g_2.a_2>(36);
        _columnsMatches.put("match_uid", new c1.g_2.a_2("match_uid", "TEXT", true, 1, null, 1));
        _columnsMatches.put("data_provider_id", new c1.g_2.a_2("data_provider_id", "INTEGER", true, 0, null, 1));
        _columnsMatches.put("date", new c1.g_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsMatches.put("status", new c1.g_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsMatches.put("round", new c1.g_2.a_2("round", "TEXT", true, 0, null, 1));
        _columnsMatches.put("bestOf", new c1.g_2.a_2("bestOf", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("session", new c1.g_2.a_2("session", "TEXT", true, 0, null, 1));
        _columnsMatches.put("winner", new c1.g_2.a_2("winner", "TEXT", true, 0, null, 1));
        _columnsMatches.put("frames", new c1.g_2.a_2("frames", "TEXT", false, 0, null, 1));
        _columnsMatches.put("onTable", new c1.g_2.a_2("onTable", "TEXT", false, 0, null, 1));
        // Every player1 and player2 entry carries false, matching the prefixed columns declared
        // without NOT NULL in a.
        _columnsMatches.put("player1player_uid", new c1.g_2.a_2("player1player_uid", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1data_provider_id", new c1.g_2.a_2("player1data_provider_id", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player1first_name", new c1.g_2.a_2("player1first_name", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1last_name", new c1.g_2.a_2("player1last_name", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1abbreviation", new c1.g_2.a_2("player1abbreviation", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1main_image_url", new c1.g_2.a_2("player1main_image_url", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1alt_image_url", new c1.g_2.a_2("player1alt_image_url", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1world_rank", new c1.g_2.a_2("player1world_rank", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player1one_year_rank", new c1.g_2.a_2("player1one_year_rank", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player1world_ranking_money", new c1.g_2.a_2("player1world_ranking_money", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1one_year_ranking_money", new c1.g_2.a_2("player1one_year_ranking_money", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player1score", new c1.g_2.a_2("player1score", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player1statistics", new c1.g_2.a_2("player1statistics", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2player_uid", new c1.g_2.a_2("player2player_uid", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2data_provider_id", new c1.g_2.a_2("player2data_provider_id", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player2first_name", new c1.g_2.a_2("player2first_name", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2last_name", new c1.g_2.a_2("player2last_name", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2abbreviation", new c1.g_2.a_2("player2abbreviation", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2main_image_url", new c1.g_2.a_2("player2main_image_url", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2alt_image_url", new c1.g_2.a_2("player2alt_image_url", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2world_rank", new c1.g_2.a_2("player2world_rank", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player2one_year_rank", new c1.g_2.a_2("player2one_year_rank", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player2world_ranking_money", new c1.g_2.a_2("player2world_ranking_money", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2one_year_ranking_money", new c1.g_2.a_2("player2one_year_ranking_money", "TEXT", false, 0, null, 1));
        _columnsMatches.put("player2score", new c1.g_2.a_2("player2score", "INTEGER", false, 0, null, 1));
        _columnsMatches.put("player2statistics", new c1.g_2.a_2("player2statistics", "TEXT", false, 0, null, 1));
        // The foreign-key and index sets stay empty because the CREATE statement declares neither,
        // and they must stay so for equals to match.
        final HashSet<c1.g_2.b_2> _foreignKeysMatches = new HashSet<c1.g_2.b_2>(0);
        final HashSet<c1.g_2.d_2> _indicesMatches = new HashSet<c1.g_2.d_2>(0);
        final c1.g_2 _infoMatches = new c1.g_2("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches);
        // The description read back from _db is compared as a whole with the expected one. The
        // first table that differs ends g with false and an Expected/Found message, so later
        // tables are not checked on that call.
        final c1.g_2 _existingMatches = c1.g_2.a(_db, "matches");
        if (!_infoMatches.equals(_existingMatches)) {
          return new x0_2.b_2(false, "matches(com.cysanix.wst.data.db.entities.DbMatch).\n"
                  + " Expected:\n" + _infoMatches + "\n"
                  + " Found:\n" + _existingMatches);
        }
        // The capacity of 13 equals the players column count: player_uid through alt_image_url are
        // NOT NULL (true), and the last six, from world_rank to statistics, are nullable (false).
        // These are the same 13 names that the prefixed columns in matches and tournaments repeat.
        final HashMap<String, c1.g_2.a_2> _columnsPlayers = new HashMap<String, c1.g_2.a_2>(13);
        _columnsPlayers.put("player_uid", new c1.g_2.a_2("player_uid", "TEXT", true, 1, null, 1));
        _columnsPlayers.put("data_provider_id", new c1.g_2.a_2("data_provider_id", "INTEGER", true, 0, null, 1));
        _columnsPlayers.put("first_name", new c1.g_2.a_2("first_name", "TEXT", true, 0, null, 1));
        _columnsPlayers.put("last_name", new c1.g_2.a_2("last_name", "TEXT", true, 0, null, 1));
        _columnsPlayers.put("abbreviation", new c1.g_2.a_2("abbreviation", "TEXT", true, 0, null, 1));
        _columnsPlayers.put("main_image_url", new c1.g_2.a_2("main_image_url", "TEXT", true, 0, null, 1));
        _columnsPlayers.put("alt_image_url", new c1.g_2.a_2("alt_image_url", "TEXT", true, 0, null, 1));
        _columnsPlayers.put("world_rank", new c1.g_2.a_2("world_rank", "INTEGER", false, 0, null, 1));
        _columnsPlayers.put("one_year_rank", new c1.g_2.a_2("one_year_rank", "INTEGER", false, 0, null, 1));
        _columnsPlayers.put("world_ranking_money", new c1.g_2.a_2("world_ranking_money", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("one_year_ranking_money", new c1.g_2.a_2("one_year_ranking_money", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("score", new c1.g_2.a_2("score", "INTEGER", false, 0, null, 1));
        _columnsPlayers.put("statistics", new c1.g_2.a_2("statistics", "TEXT", false, 0, null, 1));
        final HashSet<c1.g_2.b_2> _foreignKeysPlayers = new HashSet<c1.g_2.b_2>(0);
        final HashSet<c1.g_2.d_2> _indicesPlayers = new HashSet<c1.g_2.d_2>(0);
        final c1.g_2 _infoPlayers = new c1.g_2("players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers);
        // Checked only once matches has passed, so a players mismatch is reported only when
        // matches already agrees.
        final c1.g_2 _existingPlayers = c1.g_2.a(_db, "players");
        if (!_infoPlayers.equals(_existingPlayers)) {
          return new x0_2.b_2(false, "players(com.cysanix.wst.data.db.entities.DbPlayer).\n"
                  + " Expected:\n" + _infoPlayers + "\n"
                  + " Found:\n" + _existingPlayers);
        }
        // 39 entries: 13 own columns, of which web_provider_id, matches and roll_of_honour are
        // nullable, then 13 winner and 13 runner_up columns, all nullable.
        final HashMap<String, c1.g_2.a_2> _columnsTournaments = new HashMap<String, c1.g_2.a_2>(39);
        _columnsTournaments.put("tournament_uid", new c1.g_2.a_2("tournament_uid", "TEXT", true, 1, null, 1));
        _columnsTournaments.put("data_provider_id", new c1.g_2.a_2("data_provider_id", "INTEGER", true, 0, null, 1));
        _columnsTournaments.put("web_provider_id", new c1.g_2.a_2("web_provider_id", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("name", new c1.g_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("start_date", new c1.g_2.a_2("start_date", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("end_date", new c1.g_2.a_2("end_date", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("status", new c1.g_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("location", new c1.g_2.a_2("location", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("banner_url", new c1.g_2.a_2("banner_url", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("draw_url", new c1.g_2.a_2("draw_url", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("colour", new c1.g_2.a_2("colour", "TEXT", true, 0, null, 1));
        _columnsTournaments.put("matches", new c1.g_2.a_2("matches", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("roll_of_honour", new c1.g_2.a_2("roll_of_honour", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnerplayer_uid", new c1.g_2.a_2("winnerplayer_uid", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnerdata_provider_id", new c1.g_2.a_2("winnerdata_provider_id", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("winnerfirst_name", new c1.g_2.a_2("winnerfirst_name", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnerlast_name", new c1.g_2.a_2("winnerlast_name", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnerabbreviation", new c1.g_2.a_2("winnerabbreviation", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnermain_image_url", new c1.g_2.a_2("winnermain_image_url", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winneralt_image_url", new c1.g_2.a_2("winneralt_image_url", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnerworld_rank", new c1.g_2.a_2("winnerworld_rank", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("winnerone_year_rank", new c1.g_2.a_2("winnerone_year_rank", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("winnerworld_ranking_money", new c1.g_2.a_2("winnerworld_ranking_money", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnerone_year_ranking_money", new c1.g_2.a_2("winnerone_year_ranking_money", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("winnerscore", new c1.g_2.a_2("winnerscore", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("winnerstatistics", new c1.g_2.a_2("winnerstatistics", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_upplayer_uid", new c1.g_2.a_2("runner_upplayer_uid", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_updata_provider_id", new c1.g_2.a_2("runner_updata_provider_id", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("runner_upfirst_name", new c1.g_2.a_2("runner_upfirst_name", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_uplast_name", new c1.g_2.a_2("runner_uplast_name", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_upabbreviation", new c1.g_2.a_2("runner_upabbreviation", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_upmain_image_url", new c1.g_2.a_2("runner_upmain_image_url", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_upalt_image_url", new c1.g_2.a_2("runner_upalt_image_url", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_upworld_rank", new c1.g_2.a_2("runner_upworld_rank", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("runner_upone_year_rank", new c1.g_2.a_2("runner_upone_year_rank", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("runner_upworld_ranking_money", new c1.g_2.a_2("runner_upworld_ranking_money", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_upone_year_ranking_money", new c1.g_2.a_2("runner_upone_year_ranking_money", "TEXT", false, 0, null, 1));
        _columnsTournaments.put("runner_upscore", new c1.g_2.a_2("runner_upscore", "INTEGER", false, 0, null, 1));
        _columnsTournaments.put("runner_upstatistics", new c1.g_2.a_2("runner_upstatistics", "TEXT", false, 0, null, 1));
        final HashSet<c1.g_2.b_2> _foreignKeysTournaments = new HashSet<c1.g_2.b_2>(0);
        final HashSet<c1.g_2.d_2> _indicesTournaments = new HashSet<c1.g_2.d_2>(0);
        final c1.g_2 _infoTournaments = new c1.g_2("tournaments", _columnsTournaments, _foreignKeysTournaments, _indicesTournaments);
        // Checked last, so this comparison is reached only when both matches and players agree
        // with their expected descriptions.
        final c1.g_2 _existingTournaments = c1.g_2.a(_db, "tournaments");
        if (!_infoTournaments.equals(_existingTournaments)) {
          return new x0_2.b_2(false, "tournaments(com.cysanix.wst.data.db.entities.DbTournament).\n"
                  + " Expected:\n" + _infoTournaments + "\n"
                  + " Found:\n" + _existingTournaments);
        }
        // Reached only when all three tables matched, so true carries no message.
        return new x0_2.b_2(true, null);
      }
    }, "4b84522d8100a53234a6dc6f8731b956", "65ba45682bad956a5b901660bc45e9e6");
    // The config is built from configuration.b and configuration.c with _openCallback attached, so
    // every schema hook above reaches the helper through this object.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
            .c(configuration.c)
            .b(_openCallback)
            .a();
    // configuration.a turns the finished config into the h_2 that this method returns; nothing
    // else is kept on the instance here.
    final h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public MatchesDao matchesDao() {
    // Fast path with no lock. Once the field is set, every call returns the same MatchesDao_Impl.
    if (_matchesDao != null) {
      return _matchesDao;
    } else {
      // The lock is this, shared with playersDao and tournamentsDao. The second null check stops
      // two threads that both saw null from each building a DAO, so at most one is created per
      // database instance.
      synchronized(this) {
        if(_matchesDao == null) {
          _matchesDao = new MatchesDao_Impl(this);
        }
        return _matchesDao;
      }
    }
  }

  @Override
  public PlayersDao playersDao() {
    // Same double-checked pattern as matchesDao, with the same lock on this.
    if (_playersDao != null) {
      return _playersDao;
    } else {
      synchronized(this) {
        if(_playersDao == null) {
          _playersDao = new PlayersDao_Impl(this);
        }
        return _playersDao;
      }
    }
  }

  @Override
  public TournamentsDao tournamentsDao() {
    // Same double-checked pattern as matchesDao, so the three getters never build their DAOs
    // concurrently with each other.
    if (_tournamentsDao != null) {
      return _tournamentsDao;
    } else {
      synchronized(this) {
        if(_tournamentsDao == null) {
          _tournamentsDao = new TournamentsDao_Impl(this);
        }
        return _tournamentsDao;
      }
    }
  }
}
