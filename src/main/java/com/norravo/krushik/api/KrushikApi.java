/*
 * Declares the app's remote HTTP endpoints as a Retrofit interface, where each method is a GET
 * whose path is resolved against the client's base URL. Each call returns an RxJava Observable
 * that emits the parsed response entity. Arguments marked with @Query are appended to the request
 * URL as query parameters. Endpoints live under two service paths, GetData.asmx and Service1.asmx.
 */
package com.norravo.krushik.api;

import com.norravo.krushik.entity.ResponseVillageDetails;
import com.norravo.krushik.entity.checkMobile.ResponseCheckMobile;
import com.norravo.krushik.entity.marketData.ResponseMarket;
import com.norravo.krushik.entity.npk.ResponseNPKDetails;
import com.norravo.krushik.entity.productStocks.ResTalukaMaster;
import com.norravo.krushik.entity.productStocks.Trans.ResProductStocks;
import com.norravo.krushik.entity.soiltesting.ResponseSoilTestingDist;
import com.norravo.krushik.entity.trainning.ResponseTrainning;
import com.norravo.krushik.entity.villageData.ResponseDistTal;
import com.norravo.krushik.entity.weather.watherString.ResponseWeatherString;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KrushikApi {

    @GET("GetData.asmx/getWeatherNew")
    Observable<ResponseWeatherString> getWeather(@Query(value = "villageID") String villageId);


    /**
     * Shares the getProductStock path with getTalukaProductStocks. The two differ only in the
     * response type the body is parsed into, so the task value sent decides which shape the server
     * returns.
     */
    @GET("GetData.asmx/getProductStock")
    Observable<ResProductStocks> getProductStocks(@Query(value = "task") String taskid, @Query(value = "talid") String talid);

    @GET("GetData.asmx/getMasters")
    Observable<ResponseDistTal> getDistTalMasters();

    @GET("GetData.asmx/getVillageProfile")
    Observable<ResponseVillageDetails> getVillageProfile(@Query(value = "talid") String talid);

    /**
     * Same endpoint as getProductStocks, parsed as a taluka master list instead of stock rows.
     */
    @GET("GetData.asmx/getProductStock")
    Observable<ResTalukaMaster> getTalukaProductStocks(@Query(value = "task") String taskid, @Query(value = "talid") String talid);


    @GET("GetData.asmx/getNPKDetails")
    Observable<ResponseNPKDetails> getNpkDetails();

    /**
     * Sends the mobile number and device identifier as two query parameters.
     */
    @GET("GetData.asmx/getCheckMobile")
    Observable<ResponseCheckMobile> checkMobile(@Query(value = "mobile") String mobile,@Query(value = "imei") String imei);

    @GET("GetData.asmx/getSoilInputDetails")
    Observable<ResponseSoilTestingDist> getSoilInputDetails();

    @GET("Service1.asmx/getTrainning")
    Observable<ResponseTrainning> getTrainings();

    /**
     * The body is expected to be a JSON array at the top level, so it is parsed straight into a
     * list rather than a wrapper object.
     */
    @GET("Service1.asmx/getRateNew")
    Observable<List<ResponseMarket>> getMarketRates();

}
