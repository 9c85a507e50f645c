package com.norravo.krushik;

import static org.junit.Assert.assertEquals;

import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private DBHelper db;

    @Before
    public void setUp() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void profileRowComesBackAndUpdates() {
        YojanaData p = new YojanaData();
        p.deviceId = "dev1";
        p.mobileNo = "9876543210";
        p.firstName = "Ram";
        p.lastName = "Patil";
        p.cityName = "Baramati";
        p.profileCityCode = "4420";
        db.insertProfile(p);

        assertEquals("4420", db.getProfileCityCode());
        assertEquals("dev1", db.getProfileDeviceId());
        db.updateProfile("9876543210", "4421", "Shyam", "Pawar", "Indapur");
        YojanaData row = db.getProfiles().get(0);
        assertEquals("9876543210", row.mobileNo);
        assertEquals("Shyam", row.firstName);
        assertEquals("Pawar", row.lastName);
        assertEquals("Indapur", row.cityName);
        assertEquals("4421", row.profileCityCode);
    }

    @Test
    public void weatherRowsComeBackAndListSkipsToday() {
        for (String day : new String[]{"2024-06-01", "2024-06-02"}) {
            YojanaData w = new YojanaData();
            w.dt = day;
            w.pr = "1.5";
            w.pp = "40";
            w.wsx = "12";
            w.rhm = "80";
            w.tx = "31";
            w.tn = "22";
            w.sValue = "d200";
            w.locId = "4420";
            db.insertLocation(w);
        }
        List<YojanaData> rows = db.getLocationRows();
        assertEquals(2, rows.size());
        YojanaData today = rows.get(0);
        assertEquals("2024-06-01", today.dt);
        assertEquals("1.5", today.pr);
        assertEquals("40", today.pp);
        assertEquals("31", today.tx);
        assertEquals("d200", today.sValue);
        assertEquals("4420", today.locId);
        assertEquals("2024-06-02", db.getLocations().get(0).dt);
        db.clearLocations();
        assertEquals(0, db.getLocationRows().size());
    }

    @Test
    public void cityRowIsFoundByMarathiName() {
        YojanaData c = new YojanaData();
        c.cityCode = "4420";
        c.englishName = "Baramati";
        c.marathiName = "बारामती";
        c.districtName = "Pune";
        db.insertCity(c);

        assertEquals("बारामती", db.getCities().get(0).marathiName);
        assertEquals("4420,Baramati", db.findCityByMarathiName("बारा"));
    }

    @Test
    public void newsRowKeepsItsCity() {
        YojanaData n = new YojanaData();
        n.newsId = "15";
        n.cityId = "1";
        n.date = "2024-06-01";
        n.data = "Rain expected";
        n.newsDesc = "<p>Details</p>";
        n.newsType = "n1";
        n.newsReference = "KVK";
        n.newsDate = "01/06/2024";
        db.insertNews(n);

        YojanaData row = db.getNews().get(0);
        assertEquals("1", row.cityId);
        assertEquals("Rain expected", row.data);
        assertEquals("n1", row.newsType);
        assertEquals(15, db.findNewsIdById(15));
        assertEquals("<p>Details</p>@Rain expected@KVK@01/06/2024", db.getNewsDetails("15"));
        db.deleteNewsRows();
        assertEquals(0, db.getNews().size());
    }

    @Test
    public void advisoryRowComesBackForItsCrop() {
        YojanaData a = new YojanaData();
        a.cropId = "13";
        a.cropAdvId = "301";
        a.cropName = "Goat";
        a.createdOn = "2024-06-01";
        a.cropAdvisoryDesc = "Vaccinate";
        a.column1 = "a.jpg~b.jpg";
        db.insertCrop(a);

        YojanaData row = db.getCropsFor13().get(0);
        assertEquals("301", row.cropAdvId);
        assertEquals("Vaccinate", row.cropAdvisoryDesc);
        assertEquals("a.jpg~b.jpg", row.column1);
        assertEquals(0, db.getCropsFor7().size());
        assertEquals(301, db.findCropAdvIdById(301));
        assertEquals("Vaccinate@Goat", db.getCropAdvisory("301"));
    }
}
