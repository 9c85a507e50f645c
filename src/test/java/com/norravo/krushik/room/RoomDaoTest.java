package com.norravo.krushik.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravo.krushik.entity.marketData.ResponseMarket;
import com.norravo.krushik.entity.npk.NPKDetailsItem;
import com.norravo.krushik.entity.npk.NPKRateItem;
import com.norravo.krushik.entity.productStocks.ViewTalukaItem;
import com.norravo.krushik.entity.soiltesting.SoilInputDetailsItem;
import com.norravo.krushik.entity.soiltesting.SoilTestingRateItem;
import com.norravo.krushik.room.db.AppDatabase;
import com.norravo.krushik.room.db.dao.ResponseMarketDao;
import com.norravo.krushik.room.db.dao.SoilInputDetailsItemDao;
import com.norravo.krushik.room.db.dao.ViewTalukaItemDao;
import com.norravo.krushik.video.model.Video;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each DAO of the Room cache stores the rows the web service sends and gives them back. */
@RunWith(RobolectricTestRunner.class)
public class RoomDaoTest {

    private static <T> List<T> parse(String json, Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return new Gson().fromJson(json, listType);
    }

    private final AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void marketRatesAndTalukasAreStoredAndFound() {
        ResponseMarketDao markets = db.getResponseMarketDao();
        markets.deleteAll();
        markets.insertAll(parse("[{\"apmc_name\":\"Pune\",\"comm_name\":\"Onion\",\"min\":\"900\",\"max\":\"1500\",\"date\":\"/Date(1600000000000)/\"},"
                + "{\"apmc_name\":\"Pune\",\"comm_name\":\"Potato\",\"date\":\"/Date(1600086400000)/\"},"
                + "{\"apmc_name\":\"Nashik\",\"comm_name\":\"Grapes\",\"date\":\"/Date(1600000000000)/\"}]", ResponseMarket.class));
        List<String> names = markets.getMarketNames();
        Collections.sort(names);
        assertEquals(Arrays.asList("Nashik", "Pune"), names);
        assertEquals(2, markets.getMarketNamesByKey("Pune").size());
        List<ResponseMarket> onion = markets.getMarketsByKeys("Pune", "/Date(1600000000000)/");
        assertEquals(1, onion.size());
        assertEquals("Onion", onion.get(0).getCommName());
        assertEquals("1500", onion.get(0).getMax());
        markets.deleteAll();
        assertTrue(markets.getMarketNames().isEmpty());

        ViewTalukaItemDao talukas = db.getViewTalukaItemDao();
        talukas.deleteAll();
        talukas.insertAll(parse("[{\"DistName\":\"Pune\",\"TalName\":\"Haveli\",\"DistID\":1,\"TalID\":11},"
                + "{\"DistName\":\"Pune\",\"TalName\":\"Baramati\",\"DistID\":1,\"TalID\":12},"
                + "{\"DistName\":\"Satara\",\"TalName\":\"Wai\",\"DistID\":2,\"TalID\":21}]", ViewTalukaItem.class));
        assertEquals(2, talukas.getDistinctDistrictNames().size());
        List<String> puneTalukas = talukas.getTalukaNamesByDistrict("Pune");
        Collections.sort(puneTalukas);
        assertEquals(Arrays.asList("Baramati", "Haveli"), puneTalukas);
        assertEquals(21, talukas.getTalukaIdByName("Wai"));
        assertEquals(0, talukas.getTalukaIdByName("Nowhere"));
    }

    @Test
    public void soilNpkAndVideoRowsComeBack() {
        SoilInputDetailsItemDao inputs = db.getSoilInputDetailsItemDao();
        inputs.deleteAll();
        inputs.insertAll(parse("[{\"DIST_ID\":5,\"DIST_NAME\":\"Pune\",\"input_loh\":\"4.5\"},"
                + "{\"DIST_ID\":6,\"DIST_NAME\":\"Satara\",\"input_loh\":\"3.1\"}]", SoilInputDetailsItem.class));
        assertEquals(2, inputs.getAll().size());
        assertEquals("4.5", inputs.findAllByKey("Pune").get(0).getInputLoh());
        assertEquals("Satara", inputs.findByKey("6").getDistName());

        db.getSoilTestingRateItemDao().deleteAll();
        db.getSoilTestingRateItemDao().insertAll(parse("[{\"ID\":3,\"rate_dap\":\"1200\"}]", SoilTestingRateItem.class));
        SoilTestingRateItem rate = db.getSoilTestingRateItemDao().getAll().get(0);
        assertEquals(3, rate.getRecordId());
        assertEquals("1200", rate.getRateDap());

        db.getNpkDetailsItemDao().deleteAll();
        db.getNpkDetailsItemDao().insertAll(parse("[{\"DIST_ID\":5,\"DIST_NAME\":\"Pune\",\"CROP_ID\":7,\"N\":100,\"P\":50,\"K\":50},"
                + "{\"DIST_ID\":5,\"DIST_NAME\":\"Pune\",\"CROP_ID\":8,\"N\":80}]", NPKDetailsItem.class));
        assertEquals(2, db.getNpkDetailsItemDao().getItemsByDistId(5).size());
        assertEquals(100, db.getNpkDetailsItemDao().getItemsByDistAndCrop("5", "7").get(0).getN());
        assertEquals("Pune", db.getNpkDetailsItemDao().getDistItems().get(0).getDistName());

        db.getNpkRateItemDao().deleteAll();
        db.getNpkRateItemDao().insertAll(parse("[{\"ID\":9,\"rate_19_19_19\":\"1450\"}]", NPKRateItem.class));
        assertEquals("1450", db.getNpkRateItemDao().getAll().get(0).getRate19());

        db.getVideoDao().insertAll(Collections.singletonList(new Video(0, 4, "http://v/1", "Krushik")));
        assertEquals("Krushik", db.getVideoDao().getVideosByLink("http://v/1").get(0).getCompanyName());
    }
}
