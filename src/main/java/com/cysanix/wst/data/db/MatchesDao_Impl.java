/*
 * Maps DbMatch objects to and from the matches table. Each match row carries two players flattened
 * into player1-prefixed and player2-prefixed columns, and the frame list and player statistics are
 * stored as JSON text through Converters. The constructor builds three statement holders that
 * share one db: an INSERT OR REPLACE adapter whose g fills 36 positions, a DELETE keyed by
 * match_uid, and a fixed DELETE of every row. insertMatch does its work at once on the calling
 * thread. deleteMatch, clear and getMatch put their database work inside Callables handed to b_2.g
 * or z0_2.a, so that work runs only when the Callable is invoked.
 */
package com.cysanix.wst.data.db;

import android.database.Cursor;

import androidx.room.c1_2;
import androidx.room.r_2;
import androidx.room.s_2;
import androidx.room.t_2;
import androidx.room.u0_2;
import androidx.room.y0_2;
import androidx.room.z0_2;

import c1.c_2;

import cd.b_2;

import com.cysanix.wst.data.db.entities.DbMatch;
import com.cysanix.wst.data.db.entities.DbPlayer;
import com.cysanix.wst.data.db.entities.DbPlayerStatistics;
import com.cysanix.wst.data.db.entities.DbSnookerFrame;

import e1.k_2;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class MatchesDao_Impl implements MatchesDao {
  /**
   * Database handle shared by all three statement holders and used for every transaction in this
   * class.
   */
  private final u0_2 db;

  /**
   * Insert holder: its d() supplies the INSERT OR REPLACE text, and its g() fills the 36 positions
   * from one DbMatch.
   */
  private final t_2<DbMatch> __insertionAdapterOfDbMatch;

  /**
   * Delete holder keyed by match_uid alone, so every other field of the DbMatch passed in is
   * ignored.
   */
  private final s_2<DbMatch> __deletionAdapterOfDbMatch;

  /**
   * Holds the parameterless DELETE FROM matches that clear() runs.
   */
  private final c1_2 __preparedStmtOfClear;

  /**
   * All three holders are built once here from the same database, so each DAO instance reuses them
   * across calls.
   */
  public MatchesDao_Impl(u0_2 __db) {
    this.db = __db;
    this.__insertionAdapterOfDbMatch = new t_2<DbMatch>(__db) {
      @Override
      public String d() {
        // The column order here fixes the position numbers used in g below: 1-10 are match
        // columns, 11-23 are player1 and 24-36 are player2. Adding a column means shifting every
        // later position in g. INSERT OR REPLACE makes SQLite drop any existing row that clashes
        // on a unique or primary key and write this one in its place.
        return "INSERT OR REPLACE INTO `matches` (`match_uid`,`data_provider_id`,`date`,`status`,`round`,`bestOf`,`session`,`winner`,`frames`,`onTable`,`player1player_uid`,`player1data_provider_id`,`player1first_name`,`player1last_name`,`player1abbreviation`,`player1main_image_url`,`player1alt_image_url`,`player1world_rank`,`player1one_year_rank`,`player1world_ranking_money`,`player1one_year_ranking_money`,`player1score`,`player1statistics`,`player2player_uid`,`player2data_provider_id`,`player2first_name`,`player2last_name`,`player2abbreviation`,`player2main_image_url`,`player2alt_image_url`,`player2world_rank`,`player2one_year_rank`,`player2world_ranking_money`,`player2one_year_ranking_money`,`player2score`,`player2statistics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt, DbMatch value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.y(1, value.getId());
        }
        stmt.k0(2, value.getDataProviderId());
        if (value.getDate() == null) {
          stmt.I(3);
        } else {
          stmt.y(3, value.getDate());
        }
        if (value.getStatus() == null) {
          stmt.I(4);
        } else {
          stmt.y(4, value.getStatus());
        }
        if (value.getRound() == null) {
          stmt.I(5);
        } else {
          stmt.y(5, value.getRound());
        }
        // bestOf is an Integer, so a present value goes through k0 rather than y.
        if (value.getBestOf() == null) {
          stmt.I(6);
        } else {
          stmt.k0(6, value.getBestOf());
        }
        if (value.getSession() == null) {
          stmt.I(7);
        } else {
          stmt.y(7, value.getSession());
        }
        if (value.getWinner() == null) {
          stmt.I(8);
        } else {
          stmt.y(8, value.getWinner());
        }
        // Frames are stored as one JSON string; when Converters returns null for them, position 9
        // takes the null branch.
        final String _tmp = Converters.snookerFramesToJson(value.getFrames());
        if (_tmp == null) {
          stmt.I(9);
        } else {
          stmt.y(9, _tmp);
        }
        if (value.getOnTable() == null) {
          stmt.I(10);
        } else {
          stmt.y(10, value.getOnTable());
        }
        // A null player sends all 13 of its positions through I, including the data provider id
        // that a present player always passes to k0. getMatch relies on this all-null group to
        // rebuild player1 as null.
        final DbPlayer _tmpPlayer1 = value.getPlayer1();
        if (_tmpPlayer1 != null) {
          if (_tmpPlayer1.getId() == null) {
            stmt.I(11);
          } else {
            stmt.y(11, _tmpPlayer1.getId());
          }
          stmt.k0(12, _tmpPlayer1.getDataProviderId());
          if (_tmpPlayer1.getFirstName() == null) {
            stmt.I(13);
          } else {
            stmt.y(13, _tmpPlayer1.getFirstName());
          }
          if (_tmpPlayer1.getLastName() == null) {
            stmt.I(14);
          } else {
            stmt.y(14, _tmpPlayer1.getLastName());
          }
          if (_tmpPlayer1.getAbbreviation() == null) {
            stmt.I(15);
          } else {
            stmt.y(15, _tmpPlayer1.getAbbreviation());
          }
          if (_tmpPlayer1.getMainImageUrl() == null) {
            stmt.I(16);
          } else {
            stmt.y(16, _tmpPlayer1.getMainImageUrl());
          }
          if (_tmpPlayer1.getAltImageUrl() == null) {
            stmt.I(17);
          } else {
            stmt.y(17, _tmpPlayer1.getAltImageUrl());
          }
          // Ranks and score are Integers and go through k0; the ranking money fields are strings
          // and go through y.
          if (_tmpPlayer1.getWorldRank() == null) {
            stmt.I(18);
          } else {
            stmt.k0(18, _tmpPlayer1.getWorldRank());
          }
          if (_tmpPlayer1.getOneYearRank() == null) {
            stmt.I(19);
          } else {
            stmt.k0(19, _tmpPlayer1.getOneYearRank());
          }
          if (_tmpPlayer1.getWorldRankingMoney() == null) {
            stmt.I(20);
          } else {
            stmt.y(20, _tmpPlayer1.getWorldRankingMoney());
          }
          if (_tmpPlayer1.getOneYearRankingMoney() == null) {
            stmt.I(21);
          } else {
            stmt.y(21, _tmpPlayer1.getOneYearRankingMoney());
          }
          if (_tmpPlayer1.getScore() == null) {
            stmt.I(22);
          } else {
            stmt.k0(22, _tmpPlayer1.getScore());
          }
          // Statistics are a nested object, so like the frames they go through Converters as JSON.
          final String _tmp_1 = Converters.playerStatisticsToJson(_tmpPlayer1.getStatistics());
          if (_tmp_1 == null) {
            stmt.I(23);
          } else {
            stmt.y(23, _tmp_1);
          }
        } else {
          stmt.I(11);
          stmt.I(12);
          stmt.I(13);
          stmt.I(14);
          stmt.I(15);
          stmt.I(16);
          stmt.I(17);
          stmt.I(18);
          stmt.I(19);
          stmt.I(20);
          stmt.I(21);
          stmt.I(22);
          stmt.I(23);
        }
        // Same 13-field layout as player1, shifted by 13 to positions 24-36.
        final DbPlayer _tmpPlayer2 = value.getPlayer2();
        if (_tmpPlayer2 != null) {
          if (_tmpPlayer2.getId() == null) {
            stmt.I(24);
          } else {
            stmt.y(24, _tmpPlayer2.getId());
          }
          stmt.k0(25, _tmpPlayer2.getDataProviderId());
          if (_tmpPlayer2.getFirstName() == null) {
            stmt.I(26);
          } else {
            stmt.y(26, _tmpPlayer2.getFirstName());
          }
          if (_tmpPlayer2.getLastName() == null) {
            stmt.I(27);
          } else {
            stmt.y(27, _tmpPlayer2.getLastName());
          }
          if (_tmpPlayer2.getAbbreviation() == null) {
            stmt.I(28);
          } else {
            stmt.y(28, _tmpPlayer2.getAbbreviation());
          }
          if (_tmpPlayer2.getMainImageUrl() == null) {
            stmt.I(29);
          } else {
            stmt.y(29, _tmpPlayer2.getMainImageUrl());
          }
          if (_tmpPlayer2.getAltImageUrl() == null) {
            stmt.I(30);
          } else {
            stmt.y(30, _tmpPlayer2.getAltImageUrl());
          }
          if (_tmpPlayer2.getWorldRank() == null) {
            stmt.I(31);
          } else {
            stmt.k0(31, _tmpPlayer2.getWorldRank());
          }
          if (_tmpPlayer2.getOneYearRank() == null) {
            stmt.I(32);
          } else {
            stmt.k0(32, _tmpPlayer2.getOneYearRank());
          }
          if (_tmpPlayer2.getWorldRankingMoney() == null) {
            stmt.I(33);
          } else {
            stmt.y(33, _tmpPlayer2.getWorldRankingMoney());
          }
          if (_tmpPlayer2.getOneYearRankingMoney() == null) {
            stmt.I(34);
          } else {
            stmt.y(34, _tmpPlayer2.getOneYearRankingMoney());
          }
          if (_tmpPlayer2.getScore() == null) {
            stmt.I(35);
          } else {
            stmt.k0(35, _tmpPlayer2.getScore());
          }
          final String _tmp_2 = Converters.playerStatisticsToJson(_tmpPlayer2.getStatistics());
          if (_tmp_2 == null) {
            stmt.I(36);
          } else {
            stmt.y(36, _tmp_2);
          }
        } else {
          stmt.I(24);
          stmt.I(25);
          stmt.I(26);
          stmt.I(27);
          stmt.I(28);
          stmt.I(29);
          stmt.I(30);
          stmt.I(31);
          stmt.I(32);
          stmt.I(33);
          stmt.I(34);
          stmt.I(35);
          stmt.I(36);
        }
      }
    };
    this.__deletionAdapterOfDbMatch = new s_2<DbMatch>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `matches` WHERE `match_uid` = ?";
      }

      // Only the id is bound, at the single position of the WHERE clause.
      @Override
      public void g(k_2 stmt, DbMatch value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.y(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new c1_2(__db) {
      @Override
      public String d() {
        // Fixed text with no positions, so nothing is bound before clear() runs it.
        final String _query = "DELETE FROM matches";
        return _query;
      }
    };
  }

  /**
   * Runs synchronously on the caller's thread, unlike the other three methods, which defer their
   * work into Callables.
   */
  @Override
  public void insertMatch(DbMatch match) {
    db.assertNotSuspendingTransaction();
    // The insert sits between beginTransaction and endTransaction. If i throws,
    // setTransactionSuccessful is skipped, and the finally block still ends the transaction.
    db.beginTransaction();
    try {
      __insertionAdapterOfDbMatch.i(match);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public b_2 deleteMatch(final DbMatch match) {
    // Nothing touches the database here; the delete runs, inside its own transaction, each time
    // the Callable given to b_2.g is invoked.
    return b_2.g(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The delete adapter receives the whole DbMatch and binds its id itself through g.
        db.beginTransaction();
        try {
          __deletionAdapterOfDbMatch.h(match);
          db.setTransactionSuccessful();
          // Callable<Void> needs a return value, and null is the only Void value.
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public b_2 clear() {
    // Same deferred pattern as deleteMatch: nothing runs until the Callable is invoked.
    return b_2.g(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is fetched before the transaction opens. It is handed back through f in
        // the finally block only after endTransaction, whether C succeeded or threw.
        final k_2 _stmt = __preparedStmtOfClear.a();
        db.beginTransaction();
        try {
          // The DELETE has no WHERE clause, so every row goes; on an empty table it simply changes
          // nothing.
          _stmt.C();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          __preparedStmtOfClear.f(_stmt);
        }
      }
    });
  }

  @Override
  public Single<DbMatch> getMatch(String matchId) {
    // The match id is bound now, at call time, so every later run of the Callable reuses this same
    // bound statement.
    final String _sql = "SELECT * FROM matches WHERE match_uid=?";
    // y0_2.c is given the SQL and 1, matching the single ? in the WHERE clause.
    final y0_2 _statement = y0_2.c(_sql, 1);
    int _argIndex = 1;
    if (matchId == null) {
      _statement.I(_argIndex);
    } else {
      _statement.y(_argIndex, matchId);
    }
    // z0_2.a receives the Callable; the query itself runs only when call() is invoked.
    return z0_2.a(new Callable<DbMatch>() {
      @Override
      public DbMatch call() throws Exception {
        // The positions below are looked up by column name through c1.b_2.e rather than assumed
        // from the order of SELECT *.
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = c1.b_2.e(_cursor, "match_uid");
          final int _cursorIndexOfDataProviderId = c1.b_2.e(_cursor, "data_provider_id");
          final int _cursorIndexOfDate = c1.b_2.e(_cursor, "date");
          final int _cursorIndexOfStatus = c1.b_2.e(_cursor, "status");
          final int _cursorIndexOfRound = c1.b_2.e(_cursor, "round");
          final int _cursorIndexOfBestOf = c1.b_2.e(_cursor, "bestOf");
          final int _cursorIndexOfSession = c1.b_2.e(_cursor, "session");
          final int _cursorIndexOfWinner = c1.b_2.e(_cursor, "winner");
          final int _cursorIndexOfFrames = c1.b_2.e(_cursor, "frames");
          final int _cursorIndexOfOnTable = c1.b_2.e(_cursor, "onTable");
          final int _cursorIndexOfPlayer1Id = c1.b_2.e(_cursor, "player1player_uid");
          final int _cursorIndexOfPlayer1DataProviderId = c1.b_2.e(_cursor, "player1data_provider_id");
          final int _cursorIndexOfPlayer1FirstName = c1.b_2.e(_cursor, "player1first_name");
          final int _cursorIndexOfPlayer1LastName = c1.b_2.e(_cursor, "player1last_name");
          final int _cursorIndexOfPlayer1Abbreviation = c1.b_2.e(_cursor, "player1abbreviation");
          final int _cursorIndexOfPlayer1MainImageUrl = c1.b_2.e(_cursor, "player1main_image_url");
          final int _cursorIndexOfPlayer1AltImageUrl = c1.b_2.e(_cursor, "player1alt_image_url");
          final int _cursorIndexOfPlayer1WorldRank = c1.b_2.e(_cursor, "player1world_rank");
          final int _cursorIndexOfPlayer1OneYearRank = c1.b_2.e(_cursor, "player1one_year_rank");
          final int _cursorIndexOfPlayer1WorldRankingMoney = c1.b_2.e(_cursor, "player1world_ranking_money");
          final int _cursorIndexOfPlayer1OneYearRankingMoney = c1.b_2.e(_cursor, "player1one_year_ranking_money");
          final int _cursorIndexOfPlayer1Score = c1.b_2.e(_cursor, "player1score");
          final int _cursorIndexOfPlayer1Statistics = c1.b_2.e(_cursor, "player1statistics");
          final int _cursorIndexOfPlayer2Id = c1.b_2.e(_cursor, "player2player_uid");
          final int _cursorIndexOfPlayer2DataProviderId = c1.b_2.e(_cursor, "player2data_provider_id");
          final int _cursorIndexOfPlayer2FirstName = c1.b_2.e(_cursor, "player2first_name");
          final int _cursorIndexOfPlayer2LastName = c1.b_2.e(_cursor, "player2last_name");
          final int _cursorIndexOfPlayer2Abbreviation = c1.b_2.e(_cursor, "player2abbreviation");
          final int _cursorIndexOfPlayer2MainImageUrl = c1.b_2.e(_cursor, "player2main_image_url");
          final int _cursorIndexOfPlayer2AltImageUrl = c1.b_2.e(_cursor, "player2alt_image_url");
          final int _cursorIndexOfPlayer2WorldRank = c1.b_2.e(_cursor, "player2world_rank");
          final int _cursorIndexOfPlayer2OneYearRank = c1.b_2.e(_cursor, "player2one_year_rank");
          final int _cursorIndexOfPlayer2WorldRankingMoney = c1.b_2.e(_cursor, "player2world_ranking_money");
          final int _cursorIndexOfPlayer2OneYearRankingMoney = c1.b_2.e(_cursor, "player2one_year_ranking_money");
          final int _cursorIndexOfPlayer2Score = c1.b_2.e(_cursor, "player2score");
          final int _cursorIndexOfPlayer2Statistics = c1.b_2.e(_cursor, "player2statistics");
          final DbMatch _result;
          // Only the first row is mapped; any further rows the query returns are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpDataProviderId;
            _tmpDataProviderId = _cursor.getLong(_cursorIndexOfDataProviderId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpRound;
            _tmpRound = _cursor.getString(_cursorIndexOfRound);
            final Integer _tmpBestOf;
            // isNull is checked first so that a stored NULL stays null in the Integer instead of
            // becoming a number from getInt.
            if (_cursor.isNull(_cursorIndexOfBestOf)) {
              _tmpBestOf = null;
            } else {
              _tmpBestOf = _cursor.getInt(_cursorIndexOfBestOf);
            }
            final String _tmpSession;
            _tmpSession = _cursor.getString(_cursorIndexOfSession);
            final String _tmpWinner;
            _tmpWinner = _cursor.getString(_cursorIndexOfWinner);
            final List<DbSnookerFrame> _tmpFrames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFrames);
            // Frames come back from JSON through Converters, mirroring snookerFramesToJson in the
            // insert adapter.
            _tmpFrames = Converters.jsonToSnookerFrames(_tmp);
            final String _tmpOnTable;
            _tmpOnTable = _cursor.getString(_cursorIndexOfOnTable);
            final DbPlayer _tmpPlayer1;
            // player1 is rebuilt unless every one of its 13 columns is NULL. For example, a match
            // inserted with player1 null wrote NULL to positions 11-23, so all 13 checks pass and
            // player1 reads back as null. A row where just one of those columns holds a value
            // still yields a DbPlayer, with its other fields null.
            if (! (_cursor.isNull(_cursorIndexOfPlayer1Id) && _cursor.isNull(_cursorIndexOfPlayer1DataProviderId) && _cursor.isNull(_cursorIndexOfPlayer1FirstName) && _cursor.isNull(_cursorIndexOfPlayer1LastName) && _cursor.isNull(_cursorIndexOfPlayer1Abbreviation) && _cursor.isNull(_cursorIndexOfPlayer1MainImageUrl) && _cursor.isNull(_cursorIndexOfPlayer1AltImageUrl) && _cursor.isNull(_cursorIndexOfPlayer1WorldRank) && _cursor.isNull(_cursorIndexOfPlayer1OneYearRank) && _cursor.isNull(_cursorIndexOfPlayer1WorldRankingMoney) && _cursor.isNull(_cursorIndexOfPlayer1OneYearRankingMoney) && _cursor.isNull(_cursorIndexOfPlayer1Score) && _cursor.isNull(_cursorIndexOfPlayer1Statistics))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfPlayer1Id);
              final long _tmpDataProviderId_1;
              // Read as a primitive long with no null check, unlike the rank and score columns.
              _tmpDataProviderId_1 = _cursor.getLong(_cursorIndexOfPlayer1DataProviderId);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfPlayer1FirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfPlayer1LastName);
              final String _tmpAbbreviation;
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfPlayer1Abbreviation);
              final String _tmpMainImageUrl;
              _tmpMainImageUrl = _cursor.getString(_cursorIndexOfPlayer1MainImageUrl);
              final String _tmpAltImageUrl;
              _tmpAltImageUrl = _cursor.getString(_cursorIndexOfPlayer1AltImageUrl);
              final Integer _tmpWorldRank;
              if (_cursor.isNull(_cursorIndexOfPlayer1WorldRank)) {
                _tmpWorldRank = null;
              } else {
                _tmpWorldRank = _cursor.getInt(_cursorIndexOfPlayer1WorldRank);
              }
              final Integer _tmpOneYearRank;
              if (_cursor.isNull(_cursorIndexOfPlayer1OneYearRank)) {
                _tmpOneYearRank = null;
              } else {
                _tmpOneYearRank = _cursor.getInt(_cursorIndexOfPlayer1OneYearRank);
              }
              final String _tmpWorldRankingMoney;
              // Money values are kept as text in both directions, matching the y calls at
              // positions 20-21 and 33-34.
              _tmpWorldRankingMoney = _cursor.getString(_cursorIndexOfPlayer1WorldRankingMoney);
              final String _tmpOneYearRankingMoney;
              _tmpOneYearRankingMoney = _cursor.getString(_cursorIndexOfPlayer1OneYearRankingMoney);
              final Integer _tmpScore;
              if (_cursor.isNull(_cursorIndexOfPlayer1Score)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getInt(_cursorIndexOfPlayer1Score);
              }
              final DbPlayerStatistics _tmpStatistics;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfPlayer1Statistics);
              // Statistics JSON is turned back into DbPlayerStatistics by Converters, the reverse
              // of playerStatisticsToJson at positions 23 and 36.
              _tmpStatistics = Converters.jsonToPlayerStatistics(_tmp_1);
              _tmpPlayer1 = new DbPlayer(_tmpId_1,_tmpDataProviderId_1,_tmpFirstName,_tmpLastName,_tmpAbbreviation,_tmpMainImageUrl,_tmpAltImageUrl,_tmpWorldRank,_tmpOneYearRank,_tmpWorldRankingMoney,_tmpOneYearRankingMoney,_tmpScore,_tmpStatistics);
            } else  {
              _tmpPlayer1 = null;
            }
            final DbPlayer _tmpPlayer2;
            // Same all-null rule as player1, applied to the player2 columns.
            if (! (_cursor.isNull(_cursorIndexOfPlayer2Id) && _cursor.isNull(_cursorIndexOfPlayer2DataProviderId) && _cursor.isNull(_cursorIndexOfPlayer2FirstName) && _cursor.isNull(_cursorIndexOfPlayer2LastName) && _cursor.isNull(_cursorIndexOfPlayer2Abbreviation) && _cursor.isNull(_cursorIndexOfPlayer2MainImageUrl) && _cursor.isNull(_cursorIndexOfPlayer2AltImageUrl) && _cursor.isNull(_cursorIndexOfPlayer2WorldRank) && _cursor.isNull(_cursorIndexOfPlayer2OneYearRank) && _cursor.isNull(_cursorIndexOfPlayer2WorldRankingMoney) && _cursor.isNull(_cursorIndexOfPlayer2OneYearRankingMoney) && _cursor.isNull(_cursorIndexOfPlayer2Score) && _cursor.isNull(_cursorIndexOfPlayer2Statistics))) {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfPlayer2Id);
              final long _tmpDataProviderId_2;
              _tmpDataProviderId_2 = _cursor.getLong(_cursorIndexOfPlayer2DataProviderId);
              final String _tmpFirstName_1;
              _tmpFirstName_1 = _cursor.getString(_cursorIndexOfPlayer2FirstName);
              final String _tmpLastName_1;
              _tmpLastName_1 = _cursor.getString(_cursorIndexOfPlayer2LastName);
              final String _tmpAbbreviation_1;
              _tmpAbbreviation_1 = _cursor.getString(_cursorIndexOfPlayer2Abbreviation);
              final String _tmpMainImageUrl_1;
              _tmpMainImageUrl_1 = _cursor.getString(_cursorIndexOfPlayer2MainImageUrl);
              final String _tmpAltImageUrl_1;
              _tmpAltImageUrl_1 = _cursor.getString(_cursorIndexOfPlayer2AltImageUrl);
              final Integer _tmpWorldRank_1;
              if (_cursor.isNull(_cursorIndexOfPlayer2WorldRank)) {
                _tmpWorldRank_1 = null;
              } else {
                _tmpWorldRank_1 = _cursor.getInt(_cursorIndexOfPlayer2WorldRank);
              }
              final Integer _tmpOneYearRank_1;
              if (_cursor.isNull(_cursorIndexOfPlayer2OneYearRank)) {
                _tmpOneYearRank_1 = null;
              } else {
                _tmpOneYearRank_1 = _cursor.getInt(_cursorIndexOfPlayer2OneYearRank);
              }
              final String _tmpWorldRankingMoney_1;
              _tmpWorldRankingMoney_1 = _cursor.getString(_cursorIndexOfPlayer2WorldRankingMoney);
              final String _tmpOneYearRankingMoney_1;
              _tmpOneYearRankingMoney_1 = _cursor.getString(_cursorIndexOfPlayer2OneYearRankingMoney);
              final Integer _tmpScore_1;
              if (_cursor.isNull(_cursorIndexOfPlayer2Score)) {
                _tmpScore_1 = null;
              } else {
                _tmpScore_1 = _cursor.getInt(_cursorIndexOfPlayer2Score);
              }
              final DbPlayerStatistics _tmpStatistics_1;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPlayer2Statistics);
              _tmpStatistics_1 = Converters.jsonToPlayerStatistics(_tmp_2);
              _tmpPlayer2 = new DbPlayer(_tmpId_2,_tmpDataProviderId_2,_tmpFirstName_1,_tmpLastName_1,_tmpAbbreviation_1,_tmpMainImageUrl_1,_tmpAltImageUrl_1,_tmpWorldRank_1,_tmpOneYearRank_1,_tmpWorldRankingMoney_1,_tmpOneYearRankingMoney_1,_tmpScore_1,_tmpStatistics_1);
            } else  {
              _tmpPlayer2 = null;
            }
            // The DbMatch constructor takes the players before frames and onTable, an order that
            // differs from the column order in the table.
            _result = new DbMatch(_tmpId,_tmpDataProviderId,_tmpDate,_tmpStatus,_tmpRound,_tmpBestOf,_tmpSession,_tmpWinner,_tmpPlayer1,_tmpPlayer2,_tmpFrames,_tmpOnTable);
          } else {
            // With no row, _result stays null, and the check below turns that into an exception.
            _result = null;
          }
          // An absent row is never returned as null: the call ends with r_2, whose message begins
          // "Query returned empty result set:".
          if (_result == null) {
            throw new r_2("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is closed even when mapping fails or the
          // empty-result exception is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.s();
      }
    });
  }
}
