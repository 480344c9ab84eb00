package com.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.mxw.sjtdzt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.cache.kv.KvDao;
import app.cache.kv.KvEntity;
import app.tips.model.TipEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabasesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void keyValueStoreUpsertsAndKeepsTheFirstCreationTime() {
        KvDatabase db = Room.inMemoryDatabaseBuilder(context, KvDatabase.class).allowMainThreadQueries().build();
        KvDao dao = db.kvDao();
        KvEntity first = new KvEntity("key", "one", 0, 0L, 100L, 100L);
        dao.upsert(first);
        dao.upsert(new KvEntity("key", "two", 1, 0L, 0L, 0L));

        KvEntity stored = dao.findByKey("key");
        assertEquals("two", stored.getText());
        assertEquals(100L, stored.getCreatedAt());
        assertEquals(1, dao.count());
        assertNull(dao.findByKey("other"));
        db.close();
    }

    @Test
    public void tipsDatabaseIsSeededFromItsRawFile() {
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "tips-test.db")
                .allowMainThreadQueries()
                .createFromInputStream(() -> context.getResources().openRawResource(R.raw.tip_seed))
                .build();
        // the tips page asks for type 8 and the topic's label; each tip's body is in source
        List<TipEntity> tips = db.getTipDao().findByTitleAndType(8, "topic 1");
        assertEquals(2, tips.size());
        assertEquals("Tip 1", tips.get(0).getSource());
        assertEquals("Tip 2", tips.get(1).getSource());
        db.close();
    }
}
