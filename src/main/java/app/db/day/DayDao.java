/*
 * Room DAO declaring a single query that returns every DayRecord row.
 */
package app.db.day;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.almanac.db.DayRecord;

@Dao
public interface DayDao {
    @Query("SELECT * FROM day")
    List<DayRecord> getDays();
}
