package com.belbevik.core.channeldao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belbevik.core.base.BaseApp;

/**
 * The channels' page cache. The feed reads it on the main thread when the network fails.
 */
@Database(entities = TopCacheData.class, version = 1, exportSchema = false)
public abstract class TopDatabase extends RoomDatabase {
    private static TopDatabase instance;

    public static synchronized TopDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(BaseApp.getAppContext(), TopDatabase.class, "top_cache")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract TopCacheDao topCacheDao();
}
