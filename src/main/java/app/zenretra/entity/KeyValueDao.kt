package app.zenretra.entity

import androidx.room.Dao

/** DAO of the key-value table; the app calls none of its queries. */
@Dao
interface KeyValueDao
