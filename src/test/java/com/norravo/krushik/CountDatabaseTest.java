package com.norravo.krushik;

import static org.junit.Assert.assertEquals;

import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs over the shipped assets/databases/count.db. */
@RunWith(RobolectricTestRunner.class)
public class CountDatabaseTest {

    @Test
    public void visitsAreStoredReadAndCleared() {
        MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
        Data visit = new Data();
        visit.date = "2024-06-01 10:00:00";
        visit.activityName = "Main Screen";
        visit.imei = "42";
        db.insertData(visit);

        Data row = db.getAllData().get(0);
        assertEquals("2024-06-01 10:00:00", row.date);
        assertEquals("Main Screen", row.activityName);
        assertEquals("42", row.imei);
        db.clearData();
        assertEquals(0, db.getAllData().size());
    }
}
