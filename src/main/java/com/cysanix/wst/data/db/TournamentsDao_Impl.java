/*
 * Stores and loads tournament records in the SQLite table tournaments, flattening each
 * DbTournament into one 39-column row. Its winner and runner-up DbPlayer values are spread over
 * thirteen prefixed columns each, while the match list, roll of honour and player statistics pass
 * through Converters as Strings. The constructor builds five helpers around the shared __db: three
 * bind a whole DbTournament to insert, delete or update SQL, and two hold fixed statements for
 * clearing the table and for a partial update. Every write method wraps its statement in a
 * beginTransaction/endTransaction pair, and the two queries rebuild DbTournament objects from a
 * Cursor by looking up columns by name.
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
import com.cysanix.wst.data.db.entities.DbRollOfHonour;
import com.cysanix.wst.data.db.entities.DbTournament;

import e1.k_2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TournamentsDao_Impl extends TournamentsDao {
  // Database handle given to the constructor and shared by all five helpers and every method; all
  // transaction calls in this class go through it, so the helpers and the methods act on the same
  // connection object.
  private final u0_2 __db;

  // Helper holding the INSERT OR IGNORE text and the binding routine for a full DbTournament;
  // insertTournaments hands it the whole list through j.
  private final t_2<DbTournament> __insertionAdapterOfDbTournament;

  // Helper for removing one tournament; its binding routine uses only the id of the object passed,
  // so every other field of that object is ignored.
  private final s_2<DbTournament> __deletionAdapterOfDbTournament;

  // Declared with the same type as the deletion helper; only the SQL from d() and the binding
  // routine in g() differ, which is why the two behave differently.
  private final s_2<DbTournament> __updateAdapterOfDbTournament;

  // Fixed statement with no placeholders, used only by clear().
  private final c1_2 __preparedStmtOfClear;

  // Fixed statement with nine placeholders, used only by updateTournament; it touches eight
  // columns and leaves the rest of the row as it was.
  private final c1_2 __preparedStmtOfUpdateTournament;

  // Builds each helper once, passing the same __db to all of them, so the SQL text and binding
  // order are fixed for the life of this object and later calls only supply values.
  public TournamentsDao_Impl(u0_2 __db) {
    this.__db = __db;
    // Insertion helper; d() supplies the SQL and g() fills its placeholders from one DbTournament,
    // and the positions used in g() must line up with the column order in d().
    this.__insertionAdapterOfDbTournament = new t_2<DbTournament>(__db) {
      @Override
      public String d() {
        // Thirty-nine columns and thirty-nine placeholders; OR IGNORE is the SQLite conflict
        // clause that skips a row which would break a uniqueness or other constraint instead of
        // failing the whole statement, so re-inserting a stored tournament leaves the stored row
        // untouched.
        return "INSERT OR IGNORE INTO `tournaments` (`tournament_uid`,`data_provider_id`,`web_provider_id`,`name`,`start_date`,`end_date`,`status`,`location`,`banner_url`,`draw_url`,`colour`,`matches`,`roll_of_honour`,`winnerplayer_uid`,`winnerdata_provider_id`,`winnerfirst_name`,`winnerlast_name`,`winnerabbreviation`,`winnermain_image_url`,`winneralt_image_url`,`winnerworld_rank`,`winnerone_year_rank`,`winnerworld_ranking_money`,`winnerone_year_ranking_money`,`winnerscore`,`winnerstatistics`,`runner_upplayer_uid`,`runner_updata_provider_id`,`runner_upfirst_name`,`runner_uplast_name`,`runner_upabbreviation`,`runner_upmain_image_url`,`runner_upalt_image_url`,`runner_upworld_rank`,`runner_upone_year_rank`,`runner_upworld_ranking_money`,`runner_upone_year_ranking_money`,`runner_upscore`,`runner_upstatistics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt,
          DbTournament value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.y(1, value.getId());
        }
        // data_provider_id has no null branch, unlike its neighbours, so the getter's value always
        // reaches k0 at position 2.
        stmt.k0(2, value.getDataProviderId());
        if (value.getWebProviderId() == null) {
          stmt.I(3);
        } else {
          stmt.k0(3, value.getWebProviderId());
        }
        if (value.getName() == null) {
          stmt.I(4);
        } else {
          stmt.y(4, value.getName());
        }
        if (value.getStartDate() == null) {
          stmt.I(5);
        } else {
          stmt.y(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.I(6);
        } else {
          stmt.y(6, value.getEndDate());
        }
        if (value.getStatus() == null) {
          stmt.I(7);
        } else {
          stmt.y(7, value.getStatus());
        }
        if (value.getLocation() == null) {
          stmt.I(8);
        } else {
          stmt.y(8, value.getLocation());
        }
        if (value.getBannerUrl() == null) {
          stmt.I(9);
        } else {
          stmt.y(9, value.getBannerUrl());
        }
        if (value.getDrawUrl() == null) {
          stmt.I(10);
        } else {
          stmt.y(10, value.getDrawUrl());
        }
        if (value.getColour() == null) {
          stmt.I(11);
        } else {
          stmt.y(11, value.getColour());
        }
        final String _tmp;
        _tmp = Converters.matchesToJson(value.getMatches());
        if (_tmp == null) {
          stmt.I(12);
        } else {
          stmt.y(12, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.rollOfHonourToJson(value.getRollOfHonour());
        if (_tmp_1 == null) {
          stmt.I(13);
        } else {
          stmt.y(13, _tmp_1);
        }
        // The winner occupies positions 14 to 26, thirteen slots that follow the winner-prefixed
        // columns in d() one for one: id, data provider id, first and last name, abbreviation, two
        // image URLs, two ranks, two ranking-money Strings, score and statistics.
        final DbPlayer _tmpWinner = value.getWinner();
        if (_tmpWinner != null) {
          if (_tmpWinner.getId() == null) {
            stmt.I(14);
          } else {
            stmt.y(14, _tmpWinner.getId());
          }
          // The winner's data provider id, like the tournament's, has no null branch and always
          // goes to k0 at position 15.
          stmt.k0(15, _tmpWinner.getDataProviderId());
          if (_tmpWinner.getFirstName() == null) {
            stmt.I(16);
          } else {
            stmt.y(16, _tmpWinner.getFirstName());
          }
          if (_tmpWinner.getLastName() == null) {
            stmt.I(17);
          } else {
            stmt.y(17, _tmpWinner.getLastName());
          }
          if (_tmpWinner.getAbbreviation() == null) {
            stmt.I(18);
          } else {
            stmt.y(18, _tmpWinner.getAbbreviation());
          }
          if (_tmpWinner.getMainImageUrl() == null) {
            stmt.I(19);
          } else {
            stmt.y(19, _tmpWinner.getMainImageUrl());
          }
          if (_tmpWinner.getAltImageUrl() == null) {
            stmt.I(20);
          } else {
            stmt.y(20, _tmpWinner.getAltImageUrl());
          }
          // The two ranks and the score are numeric and go to k0 when present, while the two
          // ranking-money values are Strings and go to y, so the type used per position must stay
          // as it is if the column types are kept.
          if (_tmpWinner.getWorldRank() == null) {
            stmt.I(21);
          } else {
            stmt.k0(21, _tmpWinner.getWorldRank());
          }
          if (_tmpWinner.getOneYearRank() == null) {
            stmt.I(22);
          } else {
            stmt.k0(22, _tmpWinner.getOneYearRank());
          }
          if (_tmpWinner.getWorldRankingMoney() == null) {
            stmt.I(23);
          } else {
            stmt.y(23, _tmpWinner.getWorldRankingMoney());
          }
          if (_tmpWinner.getOneYearRankingMoney() == null) {
            stmt.I(24);
          } else {
            stmt.y(24, _tmpWinner.getOneYearRankingMoney());
          }
          if (_tmpWinner.getScore() == null) {
            stmt.I(25);
          } else {
            stmt.k0(25, _tmpWinner.getScore());
          }
          final String _tmp_2;
          // Player statistics are turned into a String before the null check, just like matches
          // and roll of honour above.
          _tmp_2 = Converters.playerStatisticsToJson(_tmpWinner.getStatistics());
          if (_tmp_2 == null) {
            stmt.I(26);
          } else {
            stmt.y(26, _tmp_2);
          }
        } else {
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
          stmt.I(24);
          stmt.I(25);
          stmt.I(26);
        }
        // The runner-up block mirrors the winner block thirteen positions later: winner first name
        // is position 16, runner-up first name is 29; winner statistics 26, runner-up statistics
        // 39.
        final DbPlayer _tmpRunnerUp = value.getRunnerUp();
        if (_tmpRunnerUp != null) {
          if (_tmpRunnerUp.getId() == null) {
            stmt.I(27);
          } else {
            stmt.y(27, _tmpRunnerUp.getId());
          }
          stmt.k0(28, _tmpRunnerUp.getDataProviderId());
          if (_tmpRunnerUp.getFirstName() == null) {
            stmt.I(29);
          } else {
            stmt.y(29, _tmpRunnerUp.getFirstName());
          }
          if (_tmpRunnerUp.getLastName() == null) {
            stmt.I(30);
          } else {
            stmt.y(30, _tmpRunnerUp.getLastName());
          }
          if (_tmpRunnerUp.getAbbreviation() == null) {
            stmt.I(31);
          } else {
            stmt.y(31, _tmpRunnerUp.getAbbreviation());
          }
          if (_tmpRunnerUp.getMainImageUrl() == null) {
            stmt.I(32);
          } else {
            stmt.y(32, _tmpRunnerUp.getMainImageUrl());
          }
          if (_tmpRunnerUp.getAltImageUrl() == null) {
            stmt.I(33);
          } else {
            stmt.y(33, _tmpRunnerUp.getAltImageUrl());
          }
          if (_tmpRunnerUp.getWorldRank() == null) {
            stmt.I(34);
          } else {
            stmt.k0(34, _tmpRunnerUp.getWorldRank());
          }
          if (_tmpRunnerUp.getOneYearRank() == null) {
            stmt.I(35);
          } else {
            stmt.k0(35, _tmpRunnerUp.getOneYearRank());
          }
          if (_tmpRunnerUp.getWorldRankingMoney() == null) {
            stmt.I(36);
          } else {
            stmt.y(36, _tmpRunnerUp.getWorldRankingMoney());
          }
          if (_tmpRunnerUp.getOneYearRankingMoney() == null) {
            stmt.I(37);
          } else {
            stmt.y(37, _tmpRunnerUp.getOneYearRankingMoney());
          }
          if (_tmpRunnerUp.getScore() == null) {
            stmt.I(38);
          } else {
            stmt.k0(38, _tmpRunnerUp.getScore());
          }
          final String _tmp_3;
          _tmp_3 = Converters.playerStatisticsToJson(_tmpRunnerUp.getStatistics());
          if (_tmp_3 == null) {
            stmt.I(39);
          } else {
            stmt.y(39, _tmp_3);
          }
        } else {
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
          stmt.I(37);
          stmt.I(38);
          stmt.I(39);
        }
      }
    };
    // Deletion helper; the WHERE clause matches on tournament_uid alone, so an object whose other
    // fields differ from the stored row still removes that row.
    this.__deletionAdapterOfDbTournament = new s_2<DbTournament>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `tournaments` WHERE `tournament_uid` = ?";
      }

      @Override
      public void g(k_2 stmt,
          DbTournament value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.y(1, value.getId());
        }
      }
    };
    // Update helper; d() writes all 39 columns and selects the row by tournament_uid through a
    // fortieth placeholder.
    this.__updateAdapterOfDbTournament = new s_2<DbTournament>(__db) {
      @Override
      public String d() {
        // OR REPLACE is the SQLite conflict clause that removes rows conflicting with the new
        // values before applying the update, rather than aborting; the SET list is in exactly the
        // same order as the insert's column list.
        return "UPDATE OR REPLACE `tournaments` SET `tournament_uid` = ?,`data_provider_id` = ?,`web_provider_id` = ?,`name` = ?,`start_date` = ?,`end_date` = ?,`status` = ?,`location` = ?,`banner_url` = ?,`draw_url` = ?,`colour` = ?,`matches` = ?,`roll_of_honour` = ?,`winnerplayer_uid` = ?,`winnerdata_provider_id` = ?,`winnerfirst_name` = ?,`winnerlast_name` = ?,`winnerabbreviation` = ?,`winnermain_image_url` = ?,`winneralt_image_url` = ?,`winnerworld_rank` = ?,`winnerone_year_rank` = ?,`winnerworld_ranking_money` = ?,`winnerone_year_ranking_money` = ?,`winnerscore` = ?,`winnerstatistics` = ?,`runner_upplayer_uid` = ?,`runner_updata_provider_id` = ?,`runner_upfirst_name` = ?,`runner_uplast_name` = ?,`runner_upabbreviation` = ?,`runner_upmain_image_url` = ?,`runner_upalt_image_url` = ?,`runner_upworld_rank` = ?,`runner_upone_year_rank` = ?,`runner_upworld_ranking_money` = ?,`runner_upone_year_ranking_money` = ?,`runner_upscore` = ?,`runner_upstatistics` = ? WHERE `tournament_uid` = ?";
      }

      @Override
      public void g(k_2 stmt,
          DbTournament value) {
        // Positions 1 to 39 are filled exactly as in the insertion helper, so a change to one
        // binding routine must be made in the other as well or the columns will drift apart.
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.y(1, value.getId());
        }
        stmt.k0(2, value.getDataProviderId());
        if (value.getWebProviderId() == null) {
          stmt.I(3);
        } else {
          stmt.k0(3, value.getWebProviderId());
        }
        if (value.getName() == null) {
          stmt.I(4);
        } else {
          stmt.y(4, value.getName());
        }
        if (value.getStartDate() == null) {
          stmt.I(5);
        } else {
          stmt.y(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.I(6);
        } else {
          stmt.y(6, value.getEndDate());
        }
        if (value.getStatus() == null) {
          stmt.I(7);
        } else {
          stmt.y(7, value.getStatus());
        }
        if (value.getLocation() == null) {
          stmt.I(8);
        } else {
          stmt.y(8, value.getLocation());
        }
        if (value.getBannerUrl() == null) {
          stmt.I(9);
        } else {
          stmt.y(9, value.getBannerUrl());
        }
        if (value.getDrawUrl() == null) {
          stmt.I(10);
        } else {
          stmt.y(10, value.getDrawUrl());
        }
        if (value.getColour() == null) {
          stmt.I(11);
        } else {
          stmt.y(11, value.getColour());
        }
        final String _tmp;
        _tmp = Converters.matchesToJson(value.getMatches());
        if (_tmp == null) {
          stmt.I(12);
        } else {
          stmt.y(12, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.rollOfHonourToJson(value.getRollOfHonour());
        if (_tmp_1 == null) {
          stmt.I(13);
        } else {
          stmt.y(13, _tmp_1);
        }
        final DbPlayer _tmpWinner = value.getWinner();
        if (_tmpWinner != null) {
          if (_tmpWinner.getId() == null) {
            stmt.I(14);
          } else {
            stmt.y(14, _tmpWinner.getId());
          }
          stmt.k0(15, _tmpWinner.getDataProviderId());
          if (_tmpWinner.getFirstName() == null) {
            stmt.I(16);
          } else {
            stmt.y(16, _tmpWinner.getFirstName());
          }
          if (_tmpWinner.getLastName() == null) {
            stmt.I(17);
          } else {
            stmt.y(17, _tmpWinner.getLastName());
          }
          if (_tmpWinner.getAbbreviation() == null) {
            stmt.I(18);
          } else {
            stmt.y(18, _tmpWinner.getAbbreviation());
          }
          if (_tmpWinner.getMainImageUrl() == null) {
            stmt.I(19);
          } else {
            stmt.y(19, _tmpWinner.getMainImageUrl());
          }
          if (_tmpWinner.getAltImageUrl() == null) {
            stmt.I(20);
          } else {
            stmt.y(20, _tmpWinner.getAltImageUrl());
          }
          if (_tmpWinner.getWorldRank() == null) {
            stmt.I(21);
          } else {
            stmt.k0(21, _tmpWinner.getWorldRank());
          }
          if (_tmpWinner.getOneYearRank() == null) {
            stmt.I(22);
          } else {
            stmt.k0(22, _tmpWinner.getOneYearRank());
          }
          if (_tmpWinner.getWorldRankingMoney() == null) {
            stmt.I(23);
          } else {
            stmt.y(23, _tmpWinner.getWorldRankingMoney());
          }
          if (_tmpWinner.getOneYearRankingMoney() == null) {
            stmt.I(24);
          } else {
            stmt.y(24, _tmpWinner.getOneYearRankingMoney());
          }
          if (_tmpWinner.getScore() == null) {
            stmt.I(25);
          } else {
            stmt.k0(25, _tmpWinner.getScore());
          }
          final String _tmp_2;
          _tmp_2 = Converters.playerStatisticsToJson(_tmpWinner.getStatistics());
          if (_tmp_2 == null) {
            stmt.I(26);
          } else {
            stmt.y(26, _tmp_2);
          }
        } else {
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
          stmt.I(24);
          stmt.I(25);
          stmt.I(26);
        }
        final DbPlayer _tmpRunnerUp = value.getRunnerUp();
        if (_tmpRunnerUp != null) {
          if (_tmpRunnerUp.getId() == null) {
            stmt.I(27);
          } else {
            stmt.y(27, _tmpRunnerUp.getId());
          }
          stmt.k0(28, _tmpRunnerUp.getDataProviderId());
          if (_tmpRunnerUp.getFirstName() == null) {
            stmt.I(29);
          } else {
            stmt.y(29, _tmpRunnerUp.getFirstName());
          }
          if (_tmpRunnerUp.getLastName() == null) {
            stmt.I(30);
          } else {
            stmt.y(30, _tmpRunnerUp.getLastName());
          }
          if (_tmpRunnerUp.getAbbreviation() == null) {
            stmt.I(31);
          } else {
            stmt.y(31, _tmpRunnerUp.getAbbreviation());
          }
          if (_tmpRunnerUp.getMainImageUrl() == null) {
            stmt.I(32);
          } else {
            stmt.y(32, _tmpRunnerUp.getMainImageUrl());
          }
          if (_tmpRunnerUp.getAltImageUrl() == null) {
            stmt.I(33);
          } else {
            stmt.y(33, _tmpRunnerUp.getAltImageUrl());
          }
          if (_tmpRunnerUp.getWorldRank() == null) {
            stmt.I(34);
          } else {
            stmt.k0(34, _tmpRunnerUp.getWorldRank());
          }
          if (_tmpRunnerUp.getOneYearRank() == null) {
            stmt.I(35);
          } else {
            stmt.k0(35, _tmpRunnerUp.getOneYearRank());
          }
          if (_tmpRunnerUp.getWorldRankingMoney() == null) {
            stmt.I(36);
          } else {
            stmt.y(36, _tmpRunnerUp.getWorldRankingMoney());
          }
          if (_tmpRunnerUp.getOneYearRankingMoney() == null) {
            stmt.I(37);
          } else {
            stmt.y(37, _tmpRunnerUp.getOneYearRankingMoney());
          }
          if (_tmpRunnerUp.getScore() == null) {
            stmt.I(38);
          } else {
            stmt.k0(38, _tmpRunnerUp.getScore());
          }
          final String _tmp_3;
          _tmp_3 = Converters.playerStatisticsToJson(_tmpRunnerUp.getStatistics());
          if (_tmp_3 == null) {
            stmt.I(39);
          } else {
            stmt.y(39, _tmp_3);
          }
        } else {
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
          stmt.I(37);
          stmt.I(38);
          stmt.I(39);
        }
        // Position 40 is the WHERE value and uses the same id as position 1. For example, a
        // tournament with id T1 sets tournament_uid to T1 on the row whose tournament_uid is T1,
        // so the key never changes through this path.
        if (value.getId() == null) {
          stmt.I(40);
        } else {
          stmt.y(40, value.getId());
        }
      }
    };
    // Statement for clear(); it has no placeholders, so nothing is filled before it runs.
    this.__preparedStmtOfClear = new c1_2(__db) {
      @Override
      public String d() {
        // No WHERE clause, so every row of tournaments is removed.
        final String _query = "DELETE FROM tournaments";
        return _query;
      }
    };
    // Statement for updateTournament; it rewrites the id and seven descriptive columns and does
    // not touch data_provider_id, web_provider_id, draw_url, matches, roll_of_honour or any winner
    // or runner-up column.
    this.__preparedStmtOfUpdateTournament = new c1_2(__db) {
      @Override
      public String d() {
        // The leading newline and indentation inside the string are whitespace to SQLite; what
        // counts is the nine placeholders, the ninth being the WHERE value.
        final String _query = "\n"
                + "            UPDATE tournaments SET tournament_uid=?, \n"
                + "            name=?, start_date=?, end_date=?, status=?, location=?,\n"
                + "            banner_url=?, colour=? WHERE tournament_uid=?\n"
                + "            ";
        return _query;
      }
    };
  }

  // Full overwrite of one stored tournament through the update helper, run synchronously on the
  // calling thread.
  @Override
  public void forceUpdateTournament(final DbTournament tournament) {
    // Called before beginTransaction on every synchronous write here, ahead of any transaction
    // work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // h() receives the single tournament; the update helper's g() routine is the one that
      // supplies the forty values for its SQL.
      __updateAdapterOfDbTournament.h(tournament);
      // Reached only when h() returned without throwing; the finally block runs endTransaction on
      // both paths, so a failure leaves the transaction without this mark.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so the batch is marked successful only after
  // j() has returned for every item.
  @Override
  public List<Long> insertTournaments(final List<DbTournament> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list of Long values comes straight from j(items) and is returned as is; rows skipped
      // by OR IGNORE are still part of that call.
      List<Long> _result = __insertionAdapterOfDbTournament.j(items);
      __db.setTransactionSuccessful();
      // The return value is captured before the finally block runs endTransaction, so the caller
      // gets the result only after the transaction has been closed.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a b_2 built from a Callable; this method body itself runs no SQL, and the delete
  // happens only when that Callable's call() runs.
  @Override
  public b_2 deleteTournament(final DbTournament tournament) {
    return b_2.g(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike the synchronous writes, this path calls beginTransaction without
        // assertNotSuspendingTransaction first.
        __db.beginTransaction();
        try {
          // h() gets the tournament and the deletion helper binds only its id; the Callable
          // returns null because its type is Void.
          __deletionAdapterOfDbTournament.h(tournament);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same deferred shape as deleteTournament: the table is emptied only when the Callable handed to
  // b_2.g runs.
  @Override
  public b_2 clear() {
    return b_2.g(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken from the helper before the transaction opens and handed back
        // through f() in the finally block, after endTransaction, whether or not C() threw.
        final k_2 _stmt = __preparedStmtOfClear.a();
        __db.beginTransaction();
        try {
          // C() runs the DELETE with no bound values; on an empty table it finds nothing to
          // remove.
          _stmt.C();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.f(_stmt);
        }
      }
    });
  }

  @Override
  public void updateTournament(final String tournamentId, final String name, final String startDate,
      final String endDate, final String status, final String location, final String bannerUrl,
      final String colour) {
    __db.assertNotSuspendingTransaction();
    // The statement comes from the helper before any values are set; all nine positions are filled
    // on every call, so none keeps a value from an earlier use.
    final k_2 _stmt = __preparedStmtOfUpdateTournament.a();
    if (tournamentId == null) {
      _stmt.I(1);
    } else {
      _stmt.y(1, tournamentId);
    }
    if (name == null) {
      _stmt.I(2);
    } else {
      _stmt.y(2, name);
    }
    if (startDate == null) {
      _stmt.I(3);
    } else {
      _stmt.y(3, startDate);
    }
    if (endDate == null) {
      _stmt.I(4);
    } else {
      _stmt.y(4, endDate);
    }
    if (status == null) {
      _stmt.I(5);
    } else {
      _stmt.y(5, status);
    }
    if (location == null) {
      _stmt.I(6);
    } else {
      _stmt.y(6, location);
    }
    if (bannerUrl == null) {
      _stmt.I(7);
    } else {
      _stmt.y(7, bannerUrl);
    }
    if (colour == null) {
      _stmt.I(8);
    } else {
      _stmt.y(8, colour);
    }
    // Second use of tournamentId, for the WHERE clause; it must stay equal to position 1,
    // otherwise the matched row would have its key rewritten to a different value.
    if (tournamentId == null) {
      _stmt.I(9);
    } else {
      _stmt.y(9, tournamentId);
    }
    // Filling the placeholders happens before the transaction; only C() runs inside it.
    __db.beginTransaction();
    try {
      _stmt.C();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // f() receives the same statement object that a() returned, after endTransaction, on both
      // the success and the exception path.
      __preparedStmtOfUpdateTournament.f(_stmt);
    }
  }

  // Looks up one tournament by id and returns it as a Single; a missing row ends in an exception
  // rather than a null value.
  @Override
  public Single<DbTournament> getTournament(final String id) {
    final String _sql = "SELECT * FROM tournaments WHERE tournament_uid=?";
    // The statement is created with one argument slot and the id is set right here, when
    // getTournament is called, not later when the Callable runs.
    final y0_2 _statement = y0_2.c(_sql, 1);
    if (id == null) {
      _statement.I(1);
    } else {
      _statement.y(1, id);
    }
    // All cursor work sits inside the Callable given to z0_2.a, so no query is made by this method
    // body itself.
    return z0_2.a(new Callable<DbTournament>() {
      @Override
      public DbTournament call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before any row is read; the reads below
          // use these indexes, so the physical column order of the table does not matter.
          final int _cursorIndexOfId = c1.b_2.e(_cursor, "tournament_uid");
          final int _cursorIndexOfDataProviderId = c1.b_2.e(_cursor, "data_provider_id");
          final int _cursorIndexOfWebProviderId = c1.b_2.e(_cursor, "web_provider_id");
          final int _cursorIndexOfName = c1.b_2.e(_cursor, "name");
          final int _cursorIndexOfStartDate = c1.b_2.e(_cursor, "start_date");
          final int _cursorIndexOfEndDate = c1.b_2.e(_cursor, "end_date");
          final int _cursorIndexOfStatus = c1.b_2.e(_cursor, "status");
          final int _cursorIndexOfLocation = c1.b_2.e(_cursor, "location");
          final int _cursorIndexOfBannerUrl = c1.b_2.e(_cursor, "banner_url");
          final int _cursorIndexOfDrawUrl = c1.b_2.e(_cursor, "draw_url");
          final int _cursorIndexOfColour = c1.b_2.e(_cursor, "colour");
          final int _cursorIndexOfMatches = c1.b_2.e(_cursor, "matches");
          final int _cursorIndexOfRollOfHonour = c1.b_2.e(_cursor, "roll_of_honour");
          final int _cursorIndexOfId_1 = c1.b_2.e(_cursor, "winnerplayer_uid");
          final int _cursorIndexOfDataProviderId_1 = c1.b_2.e(_cursor, "winnerdata_provider_id");
          final int _cursorIndexOfFirstName = c1.b_2.e(_cursor, "winnerfirst_name");
          final int _cursorIndexOfLastName = c1.b_2.e(_cursor, "winnerlast_name");
          final int _cursorIndexOfAbbreviation = c1.b_2.e(_cursor, "winnerabbreviation");
          final int _cursorIndexOfMainImageUrl = c1.b_2.e(_cursor, "winnermain_image_url");
          final int _cursorIndexOfAltImageUrl = c1.b_2.e(_cursor, "winneralt_image_url");
          final int _cursorIndexOfWorldRank = c1.b_2.e(_cursor, "winnerworld_rank");
          final int _cursorIndexOfOneYearRank = c1.b_2.e(_cursor, "winnerone_year_rank");
          final int _cursorIndexOfWorldRankingMoney = c1.b_2.e(_cursor, "winnerworld_ranking_money");
          final int _cursorIndexOfOneYearRankingMoney = c1.b_2.e(_cursor, "winnerone_year_ranking_money");
          final int _cursorIndexOfScore = c1.b_2.e(_cursor, "winnerscore");
          final int _cursorIndexOfStatistics = c1.b_2.e(_cursor, "winnerstatistics");
          final int _cursorIndexOfId_2 = c1.b_2.e(_cursor, "runner_upplayer_uid");
          final int _cursorIndexOfDataProviderId_2 = c1.b_2.e(_cursor, "runner_updata_provider_id");
          final int _cursorIndexOfFirstName_1 = c1.b_2.e(_cursor, "runner_upfirst_name");
          final int _cursorIndexOfLastName_1 = c1.b_2.e(_cursor, "runner_uplast_name");
          final int _cursorIndexOfAbbreviation_1 = c1.b_2.e(_cursor, "runner_upabbreviation");
          final int _cursorIndexOfMainImageUrl_1 = c1.b_2.e(_cursor, "runner_upmain_image_url");
          final int _cursorIndexOfAltImageUrl_1 = c1.b_2.e(_cursor, "runner_upalt_image_url");
          final int _cursorIndexOfWorldRank_1 = c1.b_2.e(_cursor, "runner_upworld_rank");
          final int _cursorIndexOfOneYearRank_1 = c1.b_2.e(_cursor, "runner_upone_year_rank");
          final int _cursorIndexOfWorldRankingMoney_1 = c1.b_2.e(_cursor, "runner_upworld_ranking_money");
          final int _cursorIndexOfOneYearRankingMoney_1 = c1.b_2.e(_cursor, "runner_upone_year_ranking_money");
          final int _cursorIndexOfScore_1 = c1.b_2.e(_cursor, "runner_upscore");
          final int _cursorIndexOfStatistics_1 = c1.b_2.e(_cursor, "runner_upstatistics");
          final DbTournament _result;
          // Only the first row is read; with no rows moveToFirst returns false and _result becomes
          // null, which leads to the exception below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpDataProviderId;
            _tmpDataProviderId = _cursor.getLong(_cursorIndexOfDataProviderId);
            final Long _tmpWebProviderId;
            // web_provider_id is checked with isNull so it can come back as a null Long;
            // data_provider_id above is read with getLong and no such check.
            if (_cursor.isNull(_cursorIndexOfWebProviderId)) {
              _tmpWebProviderId = null;
            } else {
              _tmpWebProviderId = _cursor.getLong(_cursorIndexOfWebProviderId);
            }
            final String _tmpName;
            // String columns are read with getString and no isNull check, since a String field can
            // carry null directly.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpBannerUrl;
            _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
            final String _tmpDrawUrl;
            _tmpDrawUrl = _cursor.getString(_cursorIndexOfDrawUrl);
            final String _tmpColour;
            _tmpColour = _cursor.getString(_cursorIndexOfColour);
            final List<DbMatch> _tmpMatches;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMatches);
            // The stored String is turned back into a List of DbMatch by Converters, the reverse
            // of matchesToJson on the write side.
            _tmpMatches = Converters.jsonToMatches(_tmp);
            final List<DbRollOfHonour> _tmpRollOfHonour;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRollOfHonour);
            _tmpRollOfHonour = Converters.jsonToRollOfHonour(_tmp_1);
            final DbPlayer _tmpWinner;
            // The winner is rebuilt unless all thirteen winner columns are NULL; one non-null
            // column is enough. For example, a row with only winnerscore set yields a DbPlayer
            // with that score and null names, image URLs and ranks.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDataProviderId_1) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAbbreviation) && _cursor.isNull(_cursorIndexOfMainImageUrl) && _cursor.isNull(_cursorIndexOfAltImageUrl) && _cursor.isNull(_cursorIndexOfWorldRank) && _cursor.isNull(_cursorIndexOfOneYearRank) && _cursor.isNull(_cursorIndexOfWorldRankingMoney) && _cursor.isNull(_cursorIndexOfOneYearRankingMoney) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfStatistics))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              final long _tmpDataProviderId_1;
              // The winner's data provider id is read with getLong and no isNull check, matching
              // the write side where it has no null branch.
              _tmpDataProviderId_1 = _cursor.getLong(_cursorIndexOfDataProviderId_1);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpAbbreviation;
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
              final String _tmpMainImageUrl;
              _tmpMainImageUrl = _cursor.getString(_cursorIndexOfMainImageUrl);
              final String _tmpAltImageUrl;
              _tmpAltImageUrl = _cursor.getString(_cursorIndexOfAltImageUrl);
              final Integer _tmpWorldRank;
              // Ranks and score are checked with isNull so they come back as null Integer values
              // rather than numbers read from a NULL column.
              if (_cursor.isNull(_cursorIndexOfWorldRank)) {
                _tmpWorldRank = null;
              } else {
                _tmpWorldRank = _cursor.getInt(_cursorIndexOfWorldRank);
              }
              final Integer _tmpOneYearRank;
              if (_cursor.isNull(_cursorIndexOfOneYearRank)) {
                _tmpOneYearRank = null;
              } else {
                _tmpOneYearRank = _cursor.getInt(_cursorIndexOfOneYearRank);
              }
              final String _tmpWorldRankingMoney;
              _tmpWorldRankingMoney = _cursor.getString(_cursorIndexOfWorldRankingMoney);
              final String _tmpOneYearRankingMoney;
              _tmpOneYearRankingMoney = _cursor.getString(_cursorIndexOfOneYearRankingMoney);
              final Integer _tmpScore;
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
              }
              final DbPlayerStatistics _tmpStatistics;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfStatistics);
              // Statistics are rebuilt from their String column by Converters, mirroring
              // playerStatisticsToJson on the write side.
              _tmpStatistics = Converters.jsonToPlayerStatistics(_tmp_2);
              // Constructor arguments follow the same thirteen-field order as the winner columns:
              // id, data provider id, names, abbreviation, image URLs, ranks, ranking money,
              // score, statistics.
              _tmpWinner = new DbPlayer(_tmpId_1,_tmpDataProviderId_1,_tmpFirstName,_tmpLastName,_tmpAbbreviation,_tmpMainImageUrl,_tmpAltImageUrl,_tmpWorldRank,_tmpOneYearRank,_tmpWorldRankingMoney,_tmpOneYearRankingMoney,_tmpScore,_tmpStatistics);
            } else {
              _tmpWinner = null;
            }
            final DbPlayer _tmpRunnerUp;
            // Runner-up uses the same all-thirteen-NULL rule over the runner_up-prefixed columns,
            // independent of the winner; either player can be present without the other.
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfDataProviderId_2) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAbbreviation_1) && _cursor.isNull(_cursorIndexOfMainImageUrl_1) && _cursor.isNull(_cursorIndexOfAltImageUrl_1) && _cursor.isNull(_cursorIndexOfWorldRank_1) && _cursor.isNull(_cursorIndexOfOneYearRank_1) && _cursor.isNull(_cursorIndexOfWorldRankingMoney_1) && _cursor.isNull(_cursorIndexOfOneYearRankingMoney_1) && _cursor.isNull(_cursorIndexOfScore_1) && _cursor.isNull(_cursorIndexOfStatistics_1))) {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfId_2);
              final long _tmpDataProviderId_2;
              _tmpDataProviderId_2 = _cursor.getLong(_cursorIndexOfDataProviderId_2);
              final String _tmpFirstName_1;
              _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
              final String _tmpLastName_1;
              _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
              final String _tmpAbbreviation_1;
              _tmpAbbreviation_1 = _cursor.getString(_cursorIndexOfAbbreviation_1);
              final String _tmpMainImageUrl_1;
              _tmpMainImageUrl_1 = _cursor.getString(_cursorIndexOfMainImageUrl_1);
              final String _tmpAltImageUrl_1;
              _tmpAltImageUrl_1 = _cursor.getString(_cursorIndexOfAltImageUrl_1);
              final Integer _tmpWorldRank_1;
              if (_cursor.isNull(_cursorIndexOfWorldRank_1)) {
                _tmpWorldRank_1 = null;
              } else {
                _tmpWorldRank_1 = _cursor.getInt(_cursorIndexOfWorldRank_1);
              }
              final Integer _tmpOneYearRank_1;
              if (_cursor.isNull(_cursorIndexOfOneYearRank_1)) {
                _tmpOneYearRank_1 = null;
              } else {
                _tmpOneYearRank_1 = _cursor.getInt(_cursorIndexOfOneYearRank_1);
              }
              final String _tmpWorldRankingMoney_1;
              _tmpWorldRankingMoney_1 = _cursor.getString(_cursorIndexOfWorldRankingMoney_1);
              final String _tmpOneYearRankingMoney_1;
              _tmpOneYearRankingMoney_1 = _cursor.getString(_cursorIndexOfOneYearRankingMoney_1);
              final Integer _tmpScore_1;
              if (_cursor.isNull(_cursorIndexOfScore_1)) {
                _tmpScore_1 = null;
              } else {
                _tmpScore_1 = _cursor.getInt(_cursorIndexOfScore_1);
              }
              final DbPlayerStatistics _tmpStatistics_1;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfStatistics_1);
              _tmpStatistics_1 = Converters.jsonToPlayerStatistics(_tmp_3);
              _tmpRunnerUp = new DbPlayer(_tmpId_2,_tmpDataProviderId_2,_tmpFirstName_1,_tmpLastName_1,_tmpAbbreviation_1,_tmpMainImageUrl_1,_tmpAltImageUrl_1,_tmpWorldRank_1,_tmpOneYearRank_1,_tmpWorldRankingMoney_1,_tmpOneYearRankingMoney_1,_tmpScore_1,_tmpStatistics_1);
            } else {
              _tmpRunnerUp = null;
            }
            // Argument order here differs from column order: winner and runner-up come before
            // matches and roll of honour, so the constructor call and the column list must be
            // changed separately when fields are added.
            _result = new DbTournament(_tmpId,_tmpDataProviderId,_tmpWebProviderId,_tmpName,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpLocation,_tmpBannerUrl,_tmpDrawUrl,_tmpColour,_tmpWinner,_tmpRunnerUp,_tmpMatches,_tmpRollOfHonour);
          } else {
            _result = null;
          }
          // Turning a null result into r_2 means the Single never gets a null value; the message
          // adds _statement.a() to the fixed text.
          if(_result == null) {
            throw new r_2("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          // The cursor is closed in the finally block, so it is released both after a normal
          // return and after the empty-result exception.
          _cursor.close();
        }
      }

      // finalize() calls s() on the statement created in getTournament when this Callable object
      // is finalized, not when call() finishes, so the statement stays in use across repeated runs
      // of call().
      @Override
      protected void finalize() {
        _statement.s();
      }
    });
  }

  // Loads every stored tournament as a list inside a Single, using the same column-to-object
  // mapping as getTournament applied to each row.
  @Override
  public Single<List<DbTournament>> getAllTournaments() {
    final String _sql = "SELECT * FROM tournaments";
    // Zero argument slots, since the query has no placeholders.
    final y0_2 _statement = y0_2.c(_sql, 0);
    return z0_2.a(new Callable<List<DbTournament>>() {
      @Override
      public List<DbTournament> call() throws Exception {
        // The cursor is opened only when call() runs, so each run of the Callable reads the table
        // as it is at that moment.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = c1.b_2.e(_cursor, "tournament_uid");
          final int _cursorIndexOfDataProviderId = c1.b_2.e(_cursor, "data_provider_id");
          final int _cursorIndexOfWebProviderId = c1.b_2.e(_cursor, "web_provider_id");
          final int _cursorIndexOfName = c1.b_2.e(_cursor, "name");
          final int _cursorIndexOfStartDate = c1.b_2.e(_cursor, "start_date");
          final int _cursorIndexOfEndDate = c1.b_2.e(_cursor, "end_date");
          final int _cursorIndexOfStatus = c1.b_2.e(_cursor, "status");
          final int _cursorIndexOfLocation = c1.b_2.e(_cursor, "location");
          final int _cursorIndexOfBannerUrl = c1.b_2.e(_cursor, "banner_url");
          final int _cursorIndexOfDrawUrl = c1.b_2.e(_cursor, "draw_url");
          final int _cursorIndexOfColour = c1.b_2.e(_cursor, "colour");
          final int _cursorIndexOfMatches = c1.b_2.e(_cursor, "matches");
          final int _cursorIndexOfRollOfHonour = c1.b_2.e(_cursor, "roll_of_honour");
          final int _cursorIndexOfId_1 = c1.b_2.e(_cursor, "winnerplayer_uid");
          final int _cursorIndexOfDataProviderId_1 = c1.b_2.e(_cursor, "winnerdata_provider_id");
          final int _cursorIndexOfFirstName = c1.b_2.e(_cursor, "winnerfirst_name");
          final int _cursorIndexOfLastName = c1.b_2.e(_cursor, "winnerlast_name");
          final int _cursorIndexOfAbbreviation = c1.b_2.e(_cursor, "winnerabbreviation");
          final int _cursorIndexOfMainImageUrl = c1.b_2.e(_cursor, "winnermain_image_url");
          final int _cursorIndexOfAltImageUrl = c1.b_2.e(_cursor, "winneralt_image_url");
          final int _cursorIndexOfWorldRank = c1.b_2.e(_cursor, "winnerworld_rank");
          final int _cursorIndexOfOneYearRank = c1.b_2.e(_cursor, "winnerone_year_rank");
          final int _cursorIndexOfWorldRankingMoney = c1.b_2.e(_cursor, "winnerworld_ranking_money");
          final int _cursorIndexOfOneYearRankingMoney = c1.b_2.e(_cursor, "winnerone_year_ranking_money");
          final int _cursorIndexOfScore = c1.b_2.e(_cursor, "winnerscore");
          final int _cursorIndexOfStatistics = c1.b_2.e(_cursor, "winnerstatistics");
          final int _cursorIndexOfId_2 = c1.b_2.e(_cursor, "runner_upplayer_uid");
          final int _cursorIndexOfDataProviderId_2 = c1.b_2.e(_cursor, "runner_updata_provider_id");
          final int _cursorIndexOfFirstName_1 = c1.b_2.e(_cursor, "runner_upfirst_name");
          final int _cursorIndexOfLastName_1 = c1.b_2.e(_cursor, "runner_uplast_name");
          final int _cursorIndexOfAbbreviation_1 = c1.b_2.e(_cursor, "runner_upabbreviation");
          final int _cursorIndexOfMainImageUrl_1 = c1.b_2.e(_cursor, "runner_upmain_image_url");
          final int _cursorIndexOfAltImageUrl_1 = c1.b_2.e(_cursor, "runner_upalt_image_url");
          final int _cursorIndexOfWorldRank_1 = c1.b_2.e(_cursor, "runner_upworld_rank");
          final int _cursorIndexOfOneYearRank_1 = c1.b_2.e(_cursor, "runner_upone_year_rank");
          final int _cursorIndexOfWorldRankingMoney_1 = c1.b_2.e(_cursor, "runner_upworld_ranking_money");
          final int _cursorIndexOfOneYearRankingMoney_1 = c1.b_2.e(_cursor, "runner_upone_year_ranking_money");
          final int _cursorIndexOfScore_1 = c1.b_2.e(_cursor, "runner_upscore");
          final int _cursorIndexOfStatistics_1 = c1.b_2.e(_cursor, "runner_upstatistics");
          // The list is sized from the cursor's row count up front; that count only sets starting
          // capacity, and the list grows from the loop below.
          final List<DbTournament> _result = new ArrayList<DbTournament>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once; an empty table
          // gives an empty list and no exception, unlike getTournament.
          while(_cursor.moveToNext()) {
            final DbTournament _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpDataProviderId;
            _tmpDataProviderId = _cursor.getLong(_cursorIndexOfDataProviderId);
            final Long _tmpWebProviderId;
            if (_cursor.isNull(_cursorIndexOfWebProviderId)) {
              _tmpWebProviderId = null;
            } else {
              _tmpWebProviderId = _cursor.getLong(_cursorIndexOfWebProviderId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpBannerUrl;
            _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
            final String _tmpDrawUrl;
            _tmpDrawUrl = _cursor.getString(_cursorIndexOfDrawUrl);
            final String _tmpColour;
            _tmpColour = _cursor.getString(_cursorIndexOfColour);
            final List<DbMatch> _tmpMatches;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMatches);
            _tmpMatches = Converters.jsonToMatches(_tmp);
            final List<DbRollOfHonour> _tmpRollOfHonour;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRollOfHonour);
            _tmpRollOfHonour = Converters.jsonToRollOfHonour(_tmp_1);
            final DbPlayer _tmpWinner;
            // Same rule as in getTournament: the winner is null only when all thirteen winner
            // columns are NULL in this row.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDataProviderId_1) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAbbreviation) && _cursor.isNull(_cursorIndexOfMainImageUrl) && _cursor.isNull(_cursorIndexOfAltImageUrl) && _cursor.isNull(_cursorIndexOfWorldRank) && _cursor.isNull(_cursorIndexOfOneYearRank) && _cursor.isNull(_cursorIndexOfWorldRankingMoney) && _cursor.isNull(_cursorIndexOfOneYearRankingMoney) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfStatistics))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              final long _tmpDataProviderId_1;
              _tmpDataProviderId_1 = _cursor.getLong(_cursorIndexOfDataProviderId_1);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpAbbreviation;
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
              final String _tmpMainImageUrl;
              _tmpMainImageUrl = _cursor.getString(_cursorIndexOfMainImageUrl);
              final String _tmpAltImageUrl;
              _tmpAltImageUrl = _cursor.getString(_cursorIndexOfAltImageUrl);
              final Integer _tmpWorldRank;
              if (_cursor.isNull(_cursorIndexOfWorldRank)) {
                _tmpWorldRank = null;
              } else {
                _tmpWorldRank = _cursor.getInt(_cursorIndexOfWorldRank);
              }
              final Integer _tmpOneYearRank;
              if (_cursor.isNull(_cursorIndexOfOneYearRank)) {
                _tmpOneYearRank = null;
              } else {
                _tmpOneYearRank = _cursor.getInt(_cursorIndexOfOneYearRank);
              }
              final String _tmpWorldRankingMoney;
              _tmpWorldRankingMoney = _cursor.getString(_cursorIndexOfWorldRankingMoney);
              final String _tmpOneYearRankingMoney;
              _tmpOneYearRankingMoney = _cursor.getString(_cursorIndexOfOneYearRankingMoney);
              final Integer _tmpScore;
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
              }
              final DbPlayerStatistics _tmpStatistics;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfStatistics);
              _tmpStatistics = Converters.jsonToPlayerStatistics(_tmp_2);
              _tmpWinner = new DbPlayer(_tmpId_1,_tmpDataProviderId_1,_tmpFirstName,_tmpLastName,_tmpAbbreviation,_tmpMainImageUrl,_tmpAltImageUrl,_tmpWorldRank,_tmpOneYearRank,_tmpWorldRankingMoney,_tmpOneYearRankingMoney,_tmpScore,_tmpStatistics);
            } else {
              _tmpWinner = null;
            }
            final DbPlayer _tmpRunnerUp;
            // The runner-up check is evaluated per row, so each tournament in the list can differ
            // in which players are present.
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfDataProviderId_2) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAbbreviation_1) && _cursor.isNull(_cursorIndexOfMainImageUrl_1) && _cursor.isNull(_cursorIndexOfAltImageUrl_1) && _cursor.isNull(_cursorIndexOfWorldRank_1) && _cursor.isNull(_cursorIndexOfOneYearRank_1) && _cursor.isNull(_cursorIndexOfWorldRankingMoney_1) && _cursor.isNull(_cursorIndexOfOneYearRankingMoney_1) && _cursor.isNull(_cursorIndexOfScore_1) && _cursor.isNull(_cursorIndexOfStatistics_1))) {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfId_2);
              final long _tmpDataProviderId_2;
              _tmpDataProviderId_2 = _cursor.getLong(_cursorIndexOfDataProviderId_2);
              final String _tmpFirstName_1;
              _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
              final String _tmpLastName_1;
              _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
              final String _tmpAbbreviation_1;
              _tmpAbbreviation_1 = _cursor.getString(_cursorIndexOfAbbreviation_1);
              final String _tmpMainImageUrl_1;
              _tmpMainImageUrl_1 = _cursor.getString(_cursorIndexOfMainImageUrl_1);
              final String _tmpAltImageUrl_1;
              _tmpAltImageUrl_1 = _cursor.getString(_cursorIndexOfAltImageUrl_1);
              final Integer _tmpWorldRank_1;
              if (_cursor.isNull(_cursorIndexOfWorldRank_1)) {
                _tmpWorldRank_1 = null;
              } else {
                _tmpWorldRank_1 = _cursor.getInt(_cursorIndexOfWorldRank_1);
              }
              final Integer _tmpOneYearRank_1;
              if (_cursor.isNull(_cursorIndexOfOneYearRank_1)) {
                _tmpOneYearRank_1 = null;
              } else {
                _tmpOneYearRank_1 = _cursor.getInt(_cursorIndexOfOneYearRank_1);
              }
              final String _tmpWorldRankingMoney_1;
              _tmpWorldRankingMoney_1 = _cursor.getString(_cursorIndexOfWorldRankingMoney_1);
              final String _tmpOneYearRankingMoney_1;
              _tmpOneYearRankingMoney_1 = _cursor.getString(_cursorIndexOfOneYearRankingMoney_1);
              final Integer _tmpScore_1;
              if (_cursor.isNull(_cursorIndexOfScore_1)) {
                _tmpScore_1 = null;
              } else {
                _tmpScore_1 = _cursor.getInt(_cursorIndexOfScore_1);
              }
              final DbPlayerStatistics _tmpStatistics_1;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfStatistics_1);
              _tmpStatistics_1 = Converters.jsonToPlayerStatistics(_tmp_3);
              _tmpRunnerUp = new DbPlayer(_tmpId_2,_tmpDataProviderId_2,_tmpFirstName_1,_tmpLastName_1,_tmpAbbreviation_1,_tmpMainImageUrl_1,_tmpAltImageUrl_1,_tmpWorldRank_1,_tmpOneYearRank_1,_tmpWorldRankingMoney_1,_tmpOneYearRankingMoney_1,_tmpScore_1,_tmpStatistics_1);
            } else {
              _tmpRunnerUp = null;
            }
            // Built with the same argument order as in getTournament, winner and runner-up ahead
            // of matches and roll of honour.
            _item = new DbTournament(_tmpId,_tmpDataProviderId,_tmpWebProviderId,_tmpName,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpLocation,_tmpBannerUrl,_tmpDrawUrl,_tmpColour,_tmpWinner,_tmpRunnerUp,_tmpMatches,_tmpRollOfHonour);
            _result.add(_item);
          }
          // Returned only after the loop has consumed every row; the cursor is closed by the
          // finally block afterwards.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getTournament, s() is called on the statement only when this Callable object is
      // finalized.
      @Override
      protected void finalize() {
        _statement.s();
      }
    });
  }
}
