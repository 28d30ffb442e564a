/*
 * Room access to TopCacheData rows keyed by param. It offers a lookup and an insert that
 * overwrites any row with the same param.
 */
package com.belbevik.core.channeldao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface TopCacheDao {

    /** null when the channel has no cached page. */
    @Query("SELECT * FROM TopCacheData WHERE param = :param")
    TopCacheData findTopCacheDataByParam(String param);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TopCacheData data);
}
