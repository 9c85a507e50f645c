/*
 * Stand-in for the organisation's web service (stubs/server): what each path and SOAP method
 * answers. One routing table maps the .asmx HTTP methods (GET or POST, parameters from the query
 * string or the form body) to small handlers over the Store; SOAP calls to Service1.asmx are
 * dispatched by method name; the weather files, QR images, pictures, company pages, the old
 * registration form and the route service have their own paths. Anything else answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import standin.StandInServer.Reply;
import standin.StandInServer.Request;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Service {

    private interface Endpoint {
        Reply answer(Request r) throws Exception;
    }

    static final String TEMPURI = "http://tempuri.org/";
    private static final List<String> ADVISORY = Arrays.asList("CropAdvId", "CropId", "cropname", "CreatedOn", "CropAdvisoryDesc", "Column1");
    private static final List<String> NEWS = Arrays.asList("NewsId", "Date", "News", "CityId", "NewsDesc", "NewsTYpe", "NewsReference", "newsdate");
    private static final List<String> WEATHER = Arrays.asList("dt", "pr", "pp", "ppn", "wsx", "wn", "rhm", "tx", "tn", "s", "loc_Id");
    private static final String[] USER = {"id", "FirstName", "LastName", "MobNo", "DeviceId", "Taluka", "CityId", "RegId",
            "promo_code", "veryfy", "OTP", "OTPDATETIME", "Created_Date"};
    private static final String[] MASTER = {"ID", "Name", "Address", "Mobile_No", "IMEI", "Amount", "Rupees", "Members",
            "PaymentStatus", "QRImageName", "CreatedOn", "CreatedOnDevice", "TEMP_TIME"};
    private static final String[] MEMBER = {"ID", "GroupID", "Name", "Mobile", "CreatedOn", "CreatedOnDevice", "TEMP_TIME"};

    private final Store store;
    private final String base;
    private final Map<String, Endpoint> methods = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final SecureRandom random = new SecureRandom();

    Service(Store store, String base) {
        this.store = store;
        this.base = base;

        // Service1.asmx (url1): orders
        s1("insertbalorder", r -> insertOrder("balOrders", r, null));
        s1("getbalorder", r -> orders("balOrders", r.p("device"), null));
        s1("insertCompany", r -> insertOrder("companyOrders", r, r.p("id")));
        s1("getOtherOrders", r -> orders("companyOrders", r.p("device"), r.p("CompanyId")));
        s1("getKVKproduct", r -> Reply.json(arr(
                obj("Category", pick(store.rows("kvkCategories"), "cat_id", "name")),
                obj("Sub_category", pick(store.rows("kvkProducts"), "sub_cat_id", "cat_id", "price", "sub_name", "unit_name")))));
        s1("insertkvkorder", this::insertKvkOrder);
        s1("getkvkorder", this::kvkOrders);
        s1("getCompanyName", r -> Reply.json(obj("Campany", pick(store.rows("companies"), "ID", "Company_name", "Company_logo"))));
        s1("getCompanyDetails", r -> Reply.json(obj("CampanyDetails", pick(store.where("companies", "ID", r.p("id")),
                "ID", "Company_name", "Company_contact", "Product_details", "Company_logo", "Company_Address",
                "Company_ads_photo", "Created_Date", "IS_DELETE", "ShareMsg"))));

        // advisories and feedback
        s1("getCropAdvisory2", r -> Reply.json(toArray(advisories(r.p("cropid")))));
        s1("insertAdvisopryFeedback", this::insertFeedback);
        s1("getAnimalFeedback", this::feedback);
        s1("getCroListData", r -> Reply.json(toArray(cropList())));
        s1("getCroListData1", r -> Reply.json(toArray(pick(store.where("crops", "folder_id", r.p("s")),
                "Cropid", "CropName_English", "CropName_Marathi", "CropImage_Path"))));
        s1("getCropFolder", r -> Reply.json(obj("Cargo", pick(store.rows("cropFolders"), "folder_id", "foldername", "imagepath"))));

        // sign-in and profile
        s1("insertprofile", r -> insertProfile(r, false));
        s1("insertprofile2", r -> insertProfile(r, true));
        s1("checkOtp", this::checkOtp);
        s1("UpdateProfileData", this::updateProfile);
        gd("getCheckMobile", this::checkMobile);

        // home, gallery, radio, usage counts
        s1("AppVersionNew", r -> Reply.json(arr(obj("Cargo", arr(pickOne(store.object("settings"), "version_code"))),
                obj("Banner", olderHomeBanners()))));
        s1("AppVersionNew_3_banners", r -> Reply.json(arr(obj("Cargo", arr(store.object("settings").deepCopy())),
                obj("Banner", pick(store.rows("banners"), "banner_id", "banner_name", "banner_url")),
                obj("BannerOneMaster", pick(store.rows("sliderBanners"), "ImageURL", "Title", "Description", "Reference")),
                obj("BannerTwoMaster", pick(store.rows("marqueeBanners"), "Description", "ImageURL", "Title")))));
        s1("InsertKrushikActivityCount", this::insertActivityCount);
        s1("ImageData", r -> Reply.json(obj("Cargo", pick(store.rows("gallery"), "name", "photo_path"))));
        s1("getRadioinfo", r -> Reply.json(obj("Cargo", pick(store.rows("radio"), "link", "description1"))));

        // farm-fair passes
        s1("InsertPassentry_Marathi", r -> insertPassEntry(r, "Marathi"));
        s1("InsertPassentry_English", r -> insertPassEntry(r, "English"));
        s1("getRegistrationDataSingle", r -> registrationData(store.where("passEntries", "IMEI", r.p("imei")), new ArrayList<>()));
        s1("updatePaymentStatusSingle", r -> updatePayment("passEntries", r));
        s1("insertRegistration", this::insertRegistration);
        s1("getRegistrationData", this::registrations);
        s1("updatePaymentStatus", r -> updatePayment("registrations", r));

        // news, weather, cities, trainings, market rates
        s1("getnews1", r -> Reply.json(toArray(pick(store.where("news", "CityId", r.p("cityid")), NEWS.toArray(new String[0])))));
        s1("getWeatherdate1", r -> Reply.json(toArray(weatherRows(r.p("location")))));
        s1("getdata", r -> Reply.json(obj("Cargo", pick(store.rows("cities"), "City_Code", "City_EngName", "City_MrtName", "City_DistictName"))));
        s1("getTrainning", r -> Reply.json(obj("Trainning", arr(trainings()))));
        s1("getRateNew", r -> Reply.json(toArray(marketRates())));

        // calculators
        s1("getSHETTALE_SANCHAYCalData", r -> Reply.json(obj("SHETTALE_SANCHAY", store.rows("SHETTALE_SANCHAY"))));
        s1("getCROP_COVER_CALCULATORCalData", r -> Reply.json(obj("CROP_COVER_CALCULATOR", store.rows("CROP_COVER_CALCULATOR"))));
        s1("getMulchingCalData", r -> Reply.json(obj("MULCHING_CALCULATOR", store.rows("MULCHING_CALCULATOR"))));
        s1("getPlantPopulationCalculations", r -> Reply.json(arr(
                obj("Plant_Population_Nagadi_Pike", store.rows("Plant_Population_Nagadi_Pike")),
                obj("Plant_Population_Kaddhanye", store.rows("Plant_Population_Kaddhanye")))));
        s1("getDripCalculations", r -> {
            JsonArray a = new JsonArray();
            for (String t : new String[]{"Pik", "Irrigation", "Drip_all_cal", "Drip_Sand_Filter", "Drip_Screen_Filter",
                    "Drip_submen_pipe", "DripPiktoLataral"}) {
                a.add(obj(t, store.rows(t)));
            }
            return Reply.json(a);
        });
        s1("getDriplataral", r -> Reply.json(arr(obj("DripPiktoLataral", store.where("DripPiktoLataral", "pikid", r.p("pikid"))))));

        // GetData.asmx (the Retrofit service)
        gd("getWeatherNew", this::weatherNew);
        gd("getMasters", r -> Reply.json(masters()));
        gd("getVillageProfile", r -> Reply.json(obj("VillageMaster", store.where("villages", "Tal_ID", r.p("talid")))));
        gd("getProductStock", this::productStock);
        gd("getNPKDetails", r -> Reply.json(obj2("NPKRate", store.rows("NPKRate"), "NPKDetails", store.rows("NPKDetails"))));
        gd("getSoilInputDetails", r -> Reply.json(obj2("SoilInputDetails", store.rows("SoilInputDetails"),
                "SoilTestingRate", store.rows("SoilTestingRate"))));
    }

    private void s1(String name, Endpoint e) {
        methods.put("Service1.asmx/" + name, e);
    }

    private void gd(String name, Endpoint e) {
        methods.put("GetData.asmx/" + name, e);
    }

    Reply answer(Request r) throws Exception {
        synchronized (store) {
            String path = r.path;
            Endpoint e = methods.get(path.substring(1));
            if (e != null) {
                return e.answer(r);
            }
            if (path.equalsIgnoreCase("/Service1.asmx") || path.equalsIgnoreCase("/GetData.asmx")) {
                return r.method.equals("POST") && r.isXml() ? soap(r) : Reply.notFound(path);
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            String lower = name.toLowerCase(Locale.ROOT);
            if (path.startsWith("/pdf/Weather/") && lower.endsWith(".png")) {
                return new Reply(200, "image/png", Formats.png(name));
            }
            if (path.startsWith("/pdf/Weather/") && lower.endsWith(".pdf")) {
                return new Reply(200, "application/pdf", Formats.pdf(forecastLines()));
            }
            if (path.startsWith("/images/") && lower.matches(".+\\.(png|jpe?g|gif)")) {
                return new Reply(200, "image/png", Formats.png(name));
            }
            if (path.startsWith("/QR/") && (store.first("registrations", "QRImageName", name) != null
                    || store.first("passEntries", "QRImageName", name) != null)) {
                return new Reply(200, "image/png", Formats.png(name));
            }
            if (path.matches("/company/\\d+\\.html") && store.first("companies", "ID", lower.replace(".html", "")) != null) {
                return companyPage(lower.replace(".html", ""));
            }
            if (path.equalsIgnoreCase("/myrhm/WebForm1.aspx")) {
                return oldRegistration(r);
            }
            // This stub reads only origin and destination and ignores the key. Google's Directions
            // API requires a key, answers REQUEST_DENIED without a valid one, and also uses
            // options such as the travel mode.
            if (path.equals("/maps/api/directions/json")) {
                return directions(r);
            }
            return Reply.notFound(path);
        }
    }

    /**
     * The stored banners as the older home binds them: two quote banners, then the milk and KVK
     * orders and the companies. The rows start with the newer home's three quote banners, so the
     * third is left out.
     */
    private List<JsonObject> olderHomeBanners() {
        List<JsonObject> banners = pick(store.rows("banners"), "banner_id", "banner_name", "banner_url");
        if (banners.size() > 2) {
            banners.remove(2);
        }
        return banners;
    }

    // ---------------------------------------------------------------- SOAP

    private Reply soap(Request r) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(r.body)));
        Element body = child(doc.getDocumentElement(), "Body");
        Element call = body == null ? null : child(body, null);
        if (call == null) {
            return Reply.xml(500, Formats.soapFault("No SOAP body"));
        }
        String method = call.getLocalName();
        String ns = call.getNamespaceURI() == null ? TEMPURI : call.getNamespaceURI();
        Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                p.put(n.getLocalName(), n.getTextContent().trim());
            }
        }
        switch (method) {
            case "getCropAdvisory":
                return Reply.xml(200, Formats.soapDataSet(ns, method, ADVISORY, advisories(value(p, "cropid"))));
            case "getnews":
                return Reply.xml(200, Formats.soapDataSet(ns, method, NEWS, store.where("news", "CityId", value(p, "cityid"))));
            case "getWeatherdate":
                return Reply.xml(200, Formats.soapDataSet(ns, method, WEATHER, weatherRows(value(p, "location"))));
            case "getdata":
                List<JsonObject> cities = pick(store.rows("cities"), "City_Code", "City_EngName", "City_MrtName", "City_DistictName");
                return cities.isEmpty() ? Reply.xml(500, Formats.soapFault("No cities"))
                        : Reply.xml(200, Formats.soapObject(ns, method, cities.get(0)));
            default:
                return Reply.xml(500, Formats.soapFault("Unknown method " + method));
        }
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String value(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v;
    }

    // ---------------------------------------------------------------- orders and companies

    private Reply insertOrder(String table, Request r, String companyId) {
        if (r.p("device").isEmpty() || r.p("order_details").isEmpty()) {
            return Reply.text("0");
        }
        JsonObject o = copyParams(r, "device", "name", "mobile", "address", "order_details");
        if (companyId != null) {
            o.addProperty("CompanyId", companyId);
        }
        o.addProperty("DATE", now());
        o.addProperty("reply", "");
        store.insert(table, "id", o);
        return Reply.text("1");
    }

    private Reply orders(String table, String device, String companyId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.where(table, "device", device)) {
            if (companyId == null || Store.str(o, "CompanyId").equals(companyId)) {
                list.add(o);
            }
        }
        return Reply.json(obj("balorder", pick(list, "id", "DATE", "name", "mobile", "order_details", "address", "reply")));
    }

    /** The cart as the json field: {total_amount, qty, orders:[{products:[...]}], address:{userid, name, mobile, address, post}}. */
    private Reply insertKvkOrder(Request r) {
        JsonObject j;
        try {
            j = JsonParser.parseString(r.p("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.text("0");
        }
        JsonObject address = j.has("address") && j.get("address").isJsonObject() ? j.getAsJsonObject("address") : new JsonObject();
        List<JsonObject> products = new ArrayList<>();
        if (j.has("orders") && j.get("orders").isJsonArray()) {
            for (JsonElement order : j.getAsJsonArray("orders")) {
                if (order.isJsonObject() && order.getAsJsonObject().has("products")) {
                    for (JsonElement p : order.getAsJsonObject().getAsJsonArray("products")) {
                        products.add(p.getAsJsonObject());
                    }
                }
            }
        }
        if (products.isEmpty() || Store.str(address, "userid").isEmpty()) {
            return Reply.text("0");
        }
        JsonObject m = new JsonObject();
        m.addProperty("device", Store.str(address, "userid"));
        m.addProperty("qty", Store.str(j, "qty"));
        m.addProperty("total_price", Store.str(j, "total_amount"));
        m.addProperty("name", Store.str(address, "name"));
        m.addProperty("mobile", Store.str(address, "mobile"));
        m.addProperty("address", Store.str(address, "address"));
        m.addProperty("post_type", Store.str(address, "post"));
        m.addProperty("DATE", now());
        m.addProperty("reply", "");
        int orderId = store.insert("kvkOrders", "order_id", m).get("order_id").getAsInt();
        for (JsonObject p : products) {
            JsonObject d = new JsonObject();
            d.addProperty("order_id", orderId);
            d.addProperty("product_id", Store.str(p, "CartProductId"));
            d.addProperty("product_name", Store.str(p, "CartProduct"));
            d.addProperty("qty", Store.str(p, "CartQty"));
            d.addProperty("price", Store.str(p, "CartPrice"));
            store.insert("kvkOrderDetails", "id", d);
        }
        return Reply.text(String.valueOf(orderId));
    }

    private Reply kvkOrders(Request r) {
        List<JsonObject> masters = store.where("kvkOrders", "device", r.p("device"));
        Set<String> ids = new HashSet<>();
        for (JsonObject m : masters) {
            ids.add(Store.str(m, "order_id"));
        }
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject d : store.rows("kvkOrderDetails")) {
            if (ids.contains(Store.str(d, "order_id"))) {
                details.add(d);
            }
        }
        return Reply.json(arr(
                obj("ordermaster", pick(masters, "order_id", "qty", "total_price", "address", "post_type", "DATE", "name", "mobile", "reply")),
                obj("orderdetails", pick(details, "id", "order_id", "product_name", "qty", "price"))));
    }

    private Reply companyPage(String id) {
        JsonObject c = store.first("companies", "ID", id);
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(Formats.esc(Store.str(c, "Company_name"))).append("</h3><p>")
                .append(Formats.esc(Store.str(c, "Company_Address"))).append("<br>")
                .append(Formats.esc(Store.str(c, "Company_contact"))).append("</p><ul>");
        for (JsonObject p : store.where("products", "CompanyId", id)) {
            sb.append("<li>").append(Formats.esc(Store.str(p, "name"))).append(" : ₹ ")
                    .append(Formats.esc(Store.str(p, "price"))).append(" / ").append(Formats.esc(Store.str(p, "unit"))).append("</li>");
        }
        return Reply.html(sb.append("</ul></body></html>").toString());
    }

    // ---------------------------------------------------------------- advisories and feedback

    /** Advisories of a crop, each with the crop's (Marathi) name as cropname. */
    private List<JsonObject> advisories(String cropId) {
        JsonObject crop = store.first("crops", "Cropid", cropId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.where("advisories", "CropId", cropId)) {
            JsonObject o = pickOne(a, "CropAdvId", "CropId", "CreatedOn", "CropAdvisoryDesc", "Column1");
            o.addProperty("cropname", crop == null ? "" : Store.str(crop, "CropName_Marathi"));
            list.add(o);
        }
        return list;
    }

    /** The crops (not animals) that have advisories, each with its id and (Marathi) name. */
    private List<JsonObject> cropList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.rows("crops")) {
            String id = Store.str(c, "Cropid");
            if (!c.get("IsAnimal").getAsBoolean() && !store.where("advisories", "CropId", id).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("Cropid", id);
                o.addProperty("cropname", Store.str(c, "CropName_Marathi"));
                list.add(o);
            }
        }
        return list;
    }

    /** "1" when stored; "0" when the same question was already asked (or nothing was asked). */
    private Reply insertFeedback(Request r) {
        if (r.p("msg").isEmpty()) {
            return Reply.text("0");
        }
        for (JsonObject f : store.where("feedback", "imei", r.p("imei"))) {
            if (Store.str(f, "adv_id").equals(r.p("adv_id")) && Store.str(f, "msg").equals(r.p("msg"))) {
                return Reply.text("0");
            }
        }
        JsonObject f = copyParams(r, "imei", "msg", "adv_id", "IsAnimal", "FileName", "FILE_PATH");
        f.addProperty("reply", "");
        f.addProperty("DATE", now());
        store.insert("feedback", "id", f);
        return Reply.text("1");
    }

    private Reply feedback(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : store.where("feedback", "imei", r.p("imei"))) {
            if (r.p("IsAnimal").isEmpty() || Store.str(f, "IsAnimal").equals(r.p("IsAnimal"))) {
                JsonObject o = pickOne(f, "id", "msg", "reply", "DATE");
                JsonObject crop = store.first("crops", "Cropid", Store.str(f, "adv_id"));
                o.addProperty("CropName_Marathi", crop == null ? "" : Store.str(crop, "CropName_Marathi"));
                list.add(o);
            }
        }
        return Reply.json(obj("feedback", list));
    }

    // ---------------------------------------------------------------- sign-in and profile

    /** Match: known mobile on its registered device. Yes (+ a new OTP): known mobile elsewhere. NEW: unknown mobile. */
    private Reply checkMobile(Request r) {
        String mobile = r.p("mobile");
        JsonObject u = mobile.isEmpty() ? null : store.first("users", "MobNo", mobile);
        JsonObject item;
        if (u == null) {
            item = new JsonObject();
            item.addProperty("MSG", "NEW");
            item.addProperty("MobNo", mobile);
        } else if (!r.p("imei").isEmpty() && r.p("imei").equals(Store.str(u, "DeviceId"))) {
            item = pickOne(u, USER);
            item.addProperty("MSG", "Match");
        } else {
            issueOtp(u, r.p("imei"), "");
            item = pickOne(u, USER);
            item.addProperty("MSG", "Yes");
        }
        return Reply.json(obj("CheckMobile", arr(item)));
    }

    /** insertprofile (mobile, imei, regid) and insertprofile2 (the same plus the profile): keeps an OTP. */
    private Reply insertProfile(Request r, boolean withProfile) {
        String mobile = r.p("mobile");
        JsonObject status = new JsonObject();
        if (mobile.isEmpty()) {
            status.addProperty("Staus", 0);
            return Reply.json(status);
        }
        JsonObject u = store.first("users", "MobNo", mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("MobNo", mobile);
            for (String f : new String[]{"FirstName", "LastName", "DeviceId", "Taluka", "RegId"}) {
                u.addProperty(f, "");
            }
            u.add("CityId", null);
            u.addProperty("promo_code", "0");
            u.addProperty("veryfy", "0");
            u.addProperty("Created_Date", now());
            store.insert("users", "id", u);
        }
        if (withProfile) {
            for (String f : new String[]{"FirstName", "LastName", "Taluka", "promo_code"}) {
                if (!r.p(f).isEmpty()) {
                    u.addProperty(f, r.p(f));
                }
            }
            if (!r.p("citycode").isEmpty()) {
                u.addProperty("CityId", r.p("citycode"));
            }
        }
        issueOtp(u, r.p("imei"), r.p("regid"));
        status.addProperty("Staus", 1);
        return Reply.json(status);
    }

    private void issueOtp(JsonObject u, String device, String regId) {
        u.addProperty("OTP", String.valueOf(1000 + random.nextInt(9000)));
        u.addProperty("OTPDATETIME", now());
        u.addProperty("PendingDeviceId", device);
        u.addProperty("PendingRegId", regId);
        // the real service sends the OTP by SMS; when the server runs by hand, the console shows it
        System.out.println("[stand-in] OTP for " + Store.str(u, "MobNo") + ": " + Store.str(u, "OTP"));
    }

    /** Checks the kept OTP; on success the device that asked for it becomes the user's device. */
    private Reply checkOtp(Request r) {
        JsonObject u = store.first("users", "MobNo", r.p("mobile"));
        JsonObject item = new JsonObject();
        if (u == null || r.p("otp").isEmpty() || !r.p("otp").equals(Store.str(u, "OTP"))) {
            item.addProperty("Success", "Fail");
            return Reply.json(obj("Cargo", arr(item)));
        }
        if (!Store.str(u, "PendingDeviceId").isEmpty()) {
            u.addProperty("DeviceId", Store.str(u, "PendingDeviceId"));
        }
        if (!Store.str(u, "PendingRegId").isEmpty()) {
            u.addProperty("RegId", Store.str(u, "PendingRegId"));
        }
        u.addProperty("veryfy", "1");
        u.addProperty("OTP", "");
        item.addProperty("Success", "Success");
        item.addProperty("id", u.get("id").getAsInt());
        for (String f : new String[]{"FirstName", "LastName", "DeviceId", "MobNo", "Taluka"}) {
            item.addProperty(f, Store.str(u, f));
        }
        // the service writes a missing city as the text "null"
        item.addProperty("CityId", Store.str(u, "CityId").isEmpty() ? "null" : Store.str(u, "CityId"));
        return Reply.json(obj("Cargo", arr(item)));
    }

    private Reply updateProfile(Request r) {
        JsonObject u = store.first("users", "MobNo", r.p("MobNo"));
        if (u == null) {
            return Reply.text("0");
        }
        if (!r.p("Taluka").isEmpty()) {
            u.addProperty("Taluka", r.p("Taluka"));
        }
        if (!r.p("cityid").isEmpty()) {
            u.addProperty("CityId", r.p("cityid"));
        }
        return Reply.text("1");
    }

    /** json: the screen-visit log, an array of {date, imei, activityName}. "1" tells the app to clear its log. */
    private Reply insertActivityCount(Request r) {
        JsonArray visits;
        try {
            visits = JsonParser.parseString(r.p("json")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.text("0");
        }
        for (JsonElement v : visits) {
            if (v.isJsonObject()) {
                JsonObject o = v.getAsJsonObject().deepCopy();
                o.addProperty("reg_id", r.p("reg_id"));
                o.addProperty("received", now());
                store.insert("activityCounts", "id", o);
            }
        }
        return Reply.text("1");
    }

    // ---------------------------------------------------------------- farm-fair passes

    /** One person's pass: "0" when name or mobile is missing, "1" when stored. */
    private Reply insertPassEntry(Request r, String language) {
        if (r.p("name").isEmpty() || r.p("mobile").isEmpty()) {
            return Reply.text("0");
        }
        JsonObject e = new JsonObject();
        int id = store.nextId("passEntries", "ID");
        e.addProperty("Name", r.p("name"));
        e.addProperty("Address", r.p("add"));
        e.addProperty("Mobile_No", r.p("mobile"));
        e.addProperty("IMEI", r.p("imei"));
        e.addProperty("Amount", r.p("Amount"));
        e.addProperty("Rupees", r.p("Amount"));
        e.addProperty("Members", 1);
        e.addProperty("PaymentStatus", "Pending");
        e.addProperty("QRImageName", "QR_S" + id + ".png");
        e.addProperty("CreatedOn", now());
        e.addProperty("CreatedOnDevice", now());
        e.addProperty("TEMP_TIME", String.valueOf(System.currentTimeMillis()));
        e.addProperty("Language", language);
        store.insert("passEntries", "ID", e);
        return Reply.text("1");
    }

    /** json: {RegistrationMaster:[...], RegistrationDetails:[...]}. "0" bad data, "2" a group mobile already registered, "1" stored. */
    private Reply insertRegistration(Request r) {
        JsonArray masters, details;
        try {
            JsonObject j = JsonParser.parseString(r.p("json")).getAsJsonObject();
            masters = j.getAsJsonArray("RegistrationMaster");
            details = j.has("RegistrationDetails") ? j.getAsJsonArray("RegistrationDetails") : new JsonArray();
        } catch (RuntimeException e) {
            return Reply.text("0");
        }
        if (masters == null || masters.size() == 0) {
            return Reply.text("0");
        }
        for (JsonElement m : masters) {
            String mobile = Store.str(m.getAsJsonObject(), "Mobile");
            if (mobile.isEmpty()) {
                return Reply.text("0");
            }
            if (store.first("registrations", "Mobile_No", mobile) != null) {
                return Reply.text("2");
            }
        }
        for (JsonElement el : masters) {
            JsonObject m = el.getAsJsonObject();
            String localId = Store.str(m, "ID");
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement d : details) {
                if (Store.str(d.getAsJsonObject(), "GroupID").equals(localId)) {
                    members.add(d.getAsJsonObject());
                }
            }
            int id = store.nextId("registrations", "ID");
            int amount = parseInt(Store.str(m, "Amount"));
            JsonObject g = new JsonObject();
            g.addProperty("Name", Store.str(m, "Name"));
            g.addProperty("Address", Store.str(m, "Address"));
            g.addProperty("Mobile_No", Store.str(m, "Mobile"));
            g.addProperty("IMEI", Store.str(m, "IMEI"));
            g.addProperty("Amount", String.valueOf(amount));
            g.addProperty("Rupees", amount * members.size());
            g.addProperty("Members", members.size());
            g.addProperty("PaymentStatus", Store.str(m, "PaymentStatus").isEmpty() ? "Pending" : Store.str(m, "PaymentStatus"));
            g.addProperty("QRImageName", "QR_G" + id + ".png");
            g.addProperty("CreatedOn", now());
            g.addProperty("CreatedOnDevice", Store.str(m, "CreatedOnDevice"));
            g.addProperty("TEMP_TIME", Store.str(m, "TEMP_TIME"));
            store.insert("registrations", "ID", g);
            for (JsonObject d : members) {
                JsonObject p = new JsonObject();
                p.addProperty("GroupID", id);
                p.addProperty("Name", Store.str(d, "Name"));
                p.addProperty("Mobile", Store.str(d, "Mobile"));
                p.addProperty("CreatedOn", now());
                p.addProperty("CreatedOnDevice", Store.str(d, "CreatedOnDevice"));
                p.addProperty("TEMP_TIME", Store.str(d, "TEMP_TIME"));
                store.insert("registrationMembers", "ID", p);
            }
        }
        return Reply.text("1");
    }

    private Reply registrations(Request r) {
        List<JsonObject> groups = store.where("registrations", "IMEI", r.p("imei"));
        Set<String> ids = new HashSet<>();
        for (JsonObject g : groups) {
            ids.add(Store.str(g, "ID"));
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject m : store.rows("registrationMembers")) {
            if (ids.contains(Store.str(m, "GroupID"))) {
                members.add(m);
            }
        }
        return registrationData(groups, members);
    }

    private Reply registrationData(List<JsonObject> masters, List<JsonObject> members) {
        JsonObject item = obj2("RegistrationMaster", pick(masters, MASTER), "RegistrationDetails", pick(members, MEMBER));
        return Reply.json(obj("RegistrationData", arr(item)));
    }

    /** Records the payment-app reply; only a reply saying SUCCESS marks the pass paid ("Done") and answers "1". */
    private Reply updatePayment(String table, Request r) {
        JsonObject row = null;
        for (JsonObject o : store.where(table, "ID", r.p("GroupID"))) {
            if (Store.str(o, "IMEI").equals(r.p("imei"))) {
                row = o;
            }
        }
        if (row == null) {
            return Reply.text("0");
        }
        JsonObject pay = copyParams(r, "imei", "GroupID", "Amount", "TotalMembers", "Remark", "TansactionString");
        pay.addProperty("table", table);
        pay.addProperty("DATE", now());
        store.insert("payments", "id", pay);
        if (!r.p("TansactionString").toLowerCase(Locale.ROOT).contains("success")) {
            return Reply.text("0");
        }
        row.addProperty("PaymentStatus", "Done");
        return Reply.text("1");
    }

    // ---------------------------------------------------------------- weather, places, trainings, markets

    /** Forecast rows of a location (a city code or a village id), dated from today. */
    private List<JsonObject> weatherRows(String location) {
        List<JsonObject> days = store.where("weather", "loc", location);
        days.sort(Comparator.comparingInt(d -> d.get("day").getAsInt()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("dt", date(d.get("day").getAsInt(), "yyyy-MM-dd"));
            for (String f : new String[]{"pr", "pp", "ppn", "wsx", "wn", "rhm", "tx", "tn", "s"}) {
                o.addProperty(f, Store.str(d, f));
            }
            o.addProperty("loc_Id", location);
            list.add(o);
        }
        return list;
    }

    /** {WeatherData:[{json: "<daily forecast>"}]}: the forecast as a JSON string, in the OpenWeatherMap daily layout. */
    private Reply weatherNew(Request r) {
        String loc = r.p("villageID");
        List<JsonObject> rows = weatherRows(loc);
        JsonArray data = new JsonArray();
        if (!rows.isEmpty()) {
            JsonObject item = new JsonObject();
            item.addProperty("json", forecastJson(rows).toString());
            data.add(item);
        }
        return Reply.json(obj("WeatherData", data));
    }

    private JsonObject forecastJson(List<JsonObject> rows) {
        // This is only part of OpenWeatherMap's daily layout. Each day lacks temp.day, night, eve
        // and morn, pressure and deg, and its weather entry lacks main and description. The top
        // level has no city, cod or cnt, and dayOfWeek is not an OpenWeatherMap field.
        JsonArray list = new JsonArray();
        JsonArray dayOfWeek = new JsonArray();
        int[] cloudsByBand = {5, 20, 45, 70, 95};
        int[] idByBand = {800, 801, 802, 803, 804};
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            String s = Store.str(row, "s");
            int band = s.length() > 1 && Character.isDigit(s.charAt(1)) ? Math.min(4, s.charAt(1) - '0') : 0;
            double rain = Double.parseDouble(Store.str(row, "pr"));
            int owmId = rain > 0 ? 500 : idByBand[band];
            JsonObject icon = store.first("weatherIcons", "ID", String.valueOf(owmId));
            JsonObject temp = new JsonObject();
            temp.addProperty("min", Double.parseDouble(Store.str(row, "tn")));
            temp.addProperty("max", Double.parseDouble(Store.str(row, "tx")));
            JsonObject weather = new JsonObject();
            weather.addProperty("id", owmId);
            weather.addProperty("icon", icon == null ? "01d" : Store.str(icon, "Icon"));
            JsonObject d = new JsonObject();
            // seconds since 1970 at noon UTC of the day, which the list's GMT-4 format shows as that day
            d.addProperty("dt", LocalDate.now().plusDays(i).atTime(12, 0).toEpochSecond(ZoneOffset.UTC));
            d.add("temp", temp);
            d.addProperty("humidity", parseInt(Store.str(row, "rhm")));
            d.add("weather", arr(weather));
            d.addProperty("speed", Double.parseDouble(Store.str(row, "wsx")));
            d.addProperty("clouds", cloudsByBand[band]);
            d.addProperty("pop", parseInt(Store.str(row, "pp")) / 100.0);
            if (rain > 0) {
                d.addProperty("rain", rain);
            }
            list.add(d);
            dayOfWeek.add(date(i, "EEEE"));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        // the days' names, which HawamanFragment reads
        o.add("dayOfWeek", dayOfWeek);
        return o;
    }

    private List<String> forecastLines() {
        List<String> lines = new ArrayList<>();
        lines.add("Krushik weather forecast - issued " + date(0, "dd MMM yyyy"));
        lines.add("");
        for (JsonObject c : store.rows("cities")) {
            lines.add(Store.str(c, "City_EngName") + " (" + Store.str(c, "City_DistictName") + ")");
            for (JsonObject w : weatherRows(Store.str(c, "City_Code"))) {
                lines.add("    " + Store.str(w, "dt") + "   max " + Store.str(w, "tx") + " C   min " + Store.str(w, "tn")
                        + " C   rain " + Store.str(w, "pr") + " mm (" + Store.str(w, "pp") + "%)   humidity "
                        + Store.str(w, "rhm") + "%   wind " + Store.str(w, "wsx") + " km/h");
            }
            lines.add("");
        }
        return lines;
    }

    private JsonObject masters() {
        JsonObject o = new JsonObject();
        o.add("DistMaster", toArray(pick(store.rows("districts"), "DistID", "DistName", "DistNameMarathi", "SatateID")));
        o.add("TalMaster", toArray(pick(store.rows("talukas"), "TalID", "DistID", "TalName", "TalNameMarathi")));
        o.add("Weather_Icon_Master", toArray(store.rows("weatherIcons")));
        return o;
    }

    /** task GetTaluka: every taluka with its district; task GetProductStock: the stock of taluka talid. */
    private Reply productStock(Request r) {
        if (r.p("task").equalsIgnoreCase("GetTaluka")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : store.rows("talukas")) {
                JsonObject d = store.first("districts", "DistID", Store.str(t, "DistID"));
                JsonObject o = pickOne(t, "DistID", "TalID", "TalName", "TalNameMarathi");
                o.addProperty("DistName", d == null ? "" : Store.str(d, "DistName"));
                list.add(o);
            }
            return Reply.json(obj("View_Taluka", list));
        }
        if (r.p("task").equalsIgnoreCase("GetProductStock")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : store.where("stock", "TALUKA_ID", r.p("talid"))) {
                JsonObject t = store.first("talukas", "TalID", Store.str(s, "TALUKA_ID"));
                JsonObject d = t == null ? null : store.first("districts", "DistID", Store.str(t, "DistID"));
                JsonObject o = s.deepCopy();
                o.addProperty("TalName", t == null ? "" : Store.str(t, "TalName"));
                o.addProperty("TalNameMarathi", t == null ? "" : Store.str(t, "TalNameMarathi"));
                o.addProperty("DistID", t == null ? 0 : t.get("DistID").getAsInt());
                o.addProperty("DistName", d == null ? "" : Store.str(d, "DistName"));
                o.add("ModifyOn", null);
                o.add("ModifyBy", null);
                list.add(o);
            }
            return Reply.json(obj("T_ProductStock", list));
        }
        return Reply.text(500, "Unknown task: " + r.p("task"));
    }

    private JsonObject trainings() {
        JsonObject group = new JsonObject();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store.rows("trainings")) {
            if (!t.get("IsDeleted").getAsBoolean()) {
                list.add(t);
            }
        }
        group.add("Trainning", toArray(list));
        group.addProperty("DocID", 0);
        group.addProperty("IsDeleted", false);
        group.addProperty("Name", "प्रशिक्षण");
        group.addProperty("Description", "");
        group.addProperty("CreatedDate", date(0, "yyyy-MM-dd"));
        return group;
    }

    /** Market rates with their dates in the .NET JSON form "/Date(ms)/". */
    private List<JsonObject> marketRates() throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        int order = 0;
        for (JsonObject m : store.rows("marketRates")) {
            String net = "/Date(" + in.parse(Store.str(m, "date")).getTime() + ")/";
            JsonObject o = pickOne(m, "DocID", "apmc_name", "comm_name", "variety_name", "unit", "min", "max", "Model");
            o.addProperty("id", Store.str(m, "DocID"));
            o.addProperty("rowOrder", String.valueOf(order++));
            o.addProperty("date", net);
            o.addProperty("r_date", net);
            o.addProperty("CreatedDate", net);
            o.addProperty("UpdatedDate", net);
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- old registration form, routes

    /** WebForm1.aspx?flag=101&getstock=<user name>,<password>: stores the registration and answers its number and "@". */
    private Reply oldRegistration(Request r) {
        String payload = r.p("getstock");
        if (!r.p("flag").equals("101") || payload.isEmpty()) {
            return Reply.text("0");
        }
        int comma = payload.indexOf(',');
        JsonObject o = new JsonObject();
        o.addProperty("UserName", comma < 0 ? payload : payload.substring(0, comma));
        o.addProperty("Password", comma < 0 ? "" : payload.substring(comma + 1));
        o.addProperty("DATE", now());
        return Reply.text(store.insert("webFormRegistrations", "id", o).get("id").getAsInt() + "@");
    }

    /** A Directions-shaped route from origin to destination ("lat,lng"): five points on a gentle curve. */
    private Reply directions(Request r) {
        // Google's Directions API follows the road network and also returns a status, a numeric
        // value beside each distance and duration text, start and end addresses and an
        // overview_polyline. This stub draws five points on a bent straight line and gives only
        // the text of distance and duration.
        double[] from = latLng(r.p("origin")), to = latLng(r.p("destination"));
        JsonObject reply = new JsonObject();
        // An origin or destination that is not "lat,lng" ends here with an empty routes list.
        // Google's API also accepts addresses and place names, and it states why no route came
        // back in its status field, which this reply lacks.
        if (from == null || to == null) {
            reply.add("routes", new JsonArray());
            return Reply.json(reply);
        }
        List<double[]> points = new ArrayList<>();
        double dLat = to[0] - from[0], dLng = to[1] - from[1];
        for (int i = 0; i <= 4; i++) {
            double t = i / 4.0, bend = Math.sin(Math.PI * t) * 0.1;
            points.add(new double[]{from[0] + dLat * t - dLng * bend, from[1] + dLng * t + dLat * bend});
        }
        JsonArray steps = new JsonArray();
        long metres = 0;
        for (int i = 0; i < 4; i++) {
            metres += Math.round(haversine(points.get(i), points.get(i + 1)));
            steps.add(obj("polyline", Formats.points(Formats.polyline(points.subList(i, i + 2)))));
        }
        JsonObject leg = new JsonObject();
        leg.add("distance", Formats.text(km(metres)));
        // The real API estimates travel time from roads and traffic, while this stub assumes 30
        // km/h. For 5000 m: 5000 / 8.33 is about 600.2, which rounds to 600 s; 600 / 60 gives "10
        // mins".
        leg.add("duration", Formats.text(Math.max(1, Math.round(metres / 8.33) / 60) + " mins")); // 30 km/h
        leg.add("steps", steps);
        reply.add("routes", arr(obj("legs", arr(leg))));
        return Reply.json(reply);
    }

    private static double[] latLng(String s) {
        String[] parts = s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String km(long metres) {
        return String.format(Locale.ROOT, "%.1f km", metres / 1000.0);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject copyParams(Request r, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            o.addProperty(n, r.p(n));
        }
        return o;
    }

    /** Copies of the rows with just the given fields (those the row has). */
    private static List<JsonObject> pick(List<JsonObject> rows, String... fields) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            list.add(pickOne(row, fields));
        }
        return list;
    }

    private static JsonObject pickOne(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                o.add(f, row.get(f).deepCopy());
            }
        }
        return o;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row);
        }
        return a;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    private static JsonObject obj(String key, List<JsonObject> rows) {
        return obj(key, toArray(rows));
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject obj2(String k1, List<JsonObject> v1, String k2, List<JsonObject> v2) {
        JsonObject o = obj(k1, v1);
        o.add(k2, toArray(v2));
        return o;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
    }

    private static String date(int daysFromToday, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(c.getTime());
    }}
