package com.norravo.krushik.handler;

/**
 * One row of the DBHelper tables, all fields as text. Each group of fields belongs to one table:
 * weather (LocationMaster), city (CityMaster0), profile (ProfileMaster), news (NewsMaster) and
 * crop advisory (CropMaster). A row uses only the fields of its own table.
 */
public class YojanaData {

    // weather: dt, PR, pp, ppn, wsx, wn, rhm, tx, tn, s, loc_Id
    public String dt;
    public String pr;
    public String pp;
    public String ppn;
    public String wsx;
    public String wn;
    public String rhm;
    public String tx;
    public String tn;
    public String sValue;
    public String locId;

    // city
    public String cityCode;
    public String englishName;
    public String marathiName;
    public String districtName;

    // profile
    public String deviceId;
    public String mobileNo;
    public String firstName;
    public String lastName;
    public String cityName;
    public String profileCityCode;
    public String taluka;

    // news
    public String newsId;
    public String cityId;
    public String date;
    public String newsDesc;
    public String data;
    public String newsType;
    public String newsReference;
    public String newsDate;

    // crop advisory
    public String cropId;
    public String cropAdvId;
    public String cropName;
    public String createdOn;
    public String cropAdvisoryDesc;
    public String column1;
}
