/*
 * Key-value store for app-wide user and content state in the private "krushik" preferences file.
 * Every setter opens a new editor, writes one key and commits synchronously. Every getter returns
 * the stored value or a fixed default: usually the key's own name, but "0", "", false, 0 or
 * another literal for some keys. Other classes use those defaults as "not set" markers: Splash
 * compares getUserForTra with "UserIDForTra" to choose its route, and RadioActivity relies on the
 * empty defaults of the radio link and description. Stored key strings sometimes differ in case or
 * spelling from the method names, so code reading this file directly must use the exact keys.
 */
package com.norravo.krushik;

import android.content.Context;
import android.content.SharedPreferences;

public class Sharedpreferances {

	SharedPreferences preferences;
	/**
	 * Scratch field replaced by each setter; nothing is batched between calls.
	 */
	SharedPreferences.Editor editor;
	Context context;
	
	public Sharedpreferances(Context context)
	{
		this.context=context;
		// Mode 0 is private; instances built from any Context in the app see the same data.
		preferences=context.getSharedPreferences("krushik", 0);
	}
	
//for set mobile
	public void setUser(String user)
	{
		editor=preferences.edit();
		editor.putString("user", user);
		// commit writes synchronously on the calling thread, so the value is stored when the call
		// returns.
		editor.commit();
	}
	
	//for get mobile
	public String getUser()
	{
		// An unset user reads as "Mobile", not as the key name.
		return preferences.getString("user", "Mobile");
	}
	//setAppVersion
	public void setAppVersion(String AppVersion)
	{
		editor=preferences.edit();
		editor.putString("AppVersion", AppVersion);
		editor.commit();
	}
	
	//for get AppVersion
	public String getAppVersion()
	{
		// Unset reads as the literal "AppVersion".
		return preferences.getString("AppVersion", "AppVersion");
	}
	//for set userForTra
		public void setUserForTra(String user)
		{
			editor=preferences.edit();
			editor.putString("userForTra", user);
			editor.commit();
		}
		
		//for get userForTra
		public String getUserForTra()
		{
			// Splash treats this default as "no user stored"; any other value takes its 3-second
			// path.
			return preferences.getString("userForTra", "UserIDForTra");
		}
	
	// set registration data
	public void setRegistrationData(String registrationData)
	{
		editor=preferences.edit();
		editor.putString("RegistrationData", registrationData);
		editor.commit();
	}
	
	// get registration data
	public String getRegistrationData()
	{
		// An unset value reads as "RegistrationData", so callers compare against that string to
		// detect absence.
		return preferences.getString("RegistrationData", "RegistrationData");
	}
	
	
	// for set flag
	public void setFlag(String flag)
	{
		editor=preferences.edit();
		editor.putString("flag", flag);
		editor.commit();
	}
	public String getFlag()
	{
		// Defaults to "0"; city, news id, crop id, fragment id, result and UPI number use the same
		// "0" default.
		return preferences.getString("flag", "0");
	}

	// for set fname
		public void setFName(String fName)
		{
			editor=preferences.edit();
			editor.putString("fName", fName);
			editor.commit();
		}
		
		// for get fName
		public String getFName()
		{
			return preferences.getString("fName", "fName");
		}
	
		// for set lname
				public void setLName(String lName)
				{
					editor=preferences.edit();
					editor.putString("lName", lName);
					editor.commit();
				}
				
				// for get lName
				public String getLName()
				{
					return preferences.getString("lName", "lName");
				}
// for set GroupId
				public void setGroupId(String GroupId)
				{
					editor=preferences.edit();
					// Stored under "GroupID", not "GroupId".
					editor.putString("GroupID", GroupId);
					editor.commit();
				}
				
				// for get GroupId
				public String getGroupId()
				{
					return preferences.getString("GroupID", "GroupID");
				}
	
				// for set Amount
				public void setAmount(String Amount)
				{
					editor=preferences.edit();
					editor.putString("Amount", Amount);
					editor.commit();
				}
				
				// for get Amount
				public String getAmount()
				{
					return preferences.getString("Amount", "Amount");
				}
				// for set PashuOrNot
				public void setPashuOrNot(String PashuOrNot)
				{
					editor=preferences.edit();
					editor.putString("PashuOrNot", PashuOrNot);
					editor.commit();
				}
				
				// for get PashuOrNot
				public String getPashuOrNot()
				{
					return preferences.getString("PashuOrNot", "PashuOrNot");
				}
				
				// for set TotalMembers
				public void setTotalMembers(String TotalMembers)
				{
					editor=preferences.edit();
					editor.putString("TotalMembers", TotalMembers);
					editor.commit();
				}
				
				// for get TotalMembers
				public String getTotalMembers()
				{
					return preferences.getString("TotalMembers", "TotalMembers");
				}
				
	//set cityname
				public void setCityName(String cityName)
				{
					editor=preferences.edit();
					editor.putString("cityName", cityName);
					editor.commit();
				}
				//get cityname
				public String getCityName()
				{
					return preferences.getString("cityName", "cityName");
				}
						
	//set weatherdata
		public void setWeatherData(String weatherData)
		{
			editor=preferences.edit();
			editor.putString("weatherData", weatherData);
			editor.commit();
		}
		//get weatherdata
		public String getWeatherData()
		{
			// Unset weather data reads as "weatherData".
			return preferences.getString("weatherData", "weatherData");
		}
	// set reg id
		public void setRegId(String regId)
		{
			// regId has no getter in this class.
			editor=preferences.edit();
			editor.putString("regId", regId);
			editor.commit();
		}
	// for set city
public void setCity(String city)
{
	editor=preferences.edit();
	editor.putString("city", city);
	editor.commit();
}
public String getCity()
{
	return preferences.getString("city", "0");
}	

public String getNewsId()
{
	return preferences.getString("newsid", "0");
}
public void setNewsId(String newsid)
{
	editor=preferences.edit();
	editor.putString("newsid", newsid);
	editor.commit();
}	

// for set crop id
public void setCropId(String cropnid)
{
	editor=preferences.edit();
	editor.putString("cropid", cropnid);
	editor.commit();
}
public String getCropId()
{
	return preferences.getString("cropid", "0");
}

/**
 * The crop name is stored under "CropName", while the crop id uses lowercase "cropid"; there is no
 * getter for the name here.
 */
public void setCropName(String cropName)
{
	editor=preferences.edit();
	editor.putString("CropName", cropName);
	editor.commit();
}

// for set sharemsg
public void setShareMsg(String shareMsg)
{
	editor=preferences.edit();
	editor.putString("ShareMsg", shareMsg);
	editor.commit();
}
public String getShareMsg()
{
	return preferences.getString("ShareMsg", "ShareMsg");
}
//set fragmentid
public void setFragmentId(String fragment_id)
{
	editor=preferences.edit();
	editor.putString("Fragment_id", fragment_id);
	editor.commit();
}
public String getFragmentId()
{
	return preferences.getString("Fragment_id", "0");
}


public void setResult(String result)
{
	editor=preferences.edit();
	editor.putString("result", result);
	editor.commit();
}
public String getResult() {
	return preferences.getString("result", "0");

}
public void setSetUrl(String SetUrl)
{
	editor=preferences.edit();
	// Key is "SetURL".
	editor.putString("SetURL", SetUrl);
	editor.commit();
}
public String getSetUrl() {
	return preferences.getString("SetURL", "SetURL");

}

	
	public void setPdfUrl(String PdfUrl)
	{
		editor=preferences.edit();
		// Key is "PDFURL"; the title below uses "PDFTitle" and has no getter here.
		editor.putString("PDFURL", PdfUrl);
		editor.commit();
	}
	public String getPdfUrl() {
		return preferences.getString("PDFURL", "PDFURL");

	}
	
	public void setPdfTitle(String PdfTitle)
	{
		editor=preferences.edit();
		editor.putString("PDFTitle", PdfTitle);
		editor.commit();
	}
	//set LinkOfRadio
	public void setLinkOfRadio(String linkOfRadio)
	{
		editor=preferences.edit();
		editor.putString("linkOfRadio", linkOfRadio);
		editor.commit();
	}

	//get linkOfRadio
	public String getLinkOfRadio()
	{
		// Defaults to empty rather than the key name, so a link that was never fetched stays
		// empty.
		return preferences.getString("linkOfRadio", "");
	}
	//set DescOfRadio
	public void setDescOfRadio(String DescOfRadio)
	{
		editor=preferences.edit();
		editor.putString("DescOfRadio", DescOfRadio);
		editor.commit();
	}

	//get DescOfRadio
	public String getDescOfRadio()
	{
		// With this empty default, the radio page shows only the styled head until a fetch
		// succeeds.
		return preferences.getString("DescOfRadio", "");
	}
	//set getFragment1
	public void setFragment1(String fragment1)
	{
		editor=preferences.edit();
		editor.putString("Fragment1", fragment1);
		editor.commit();
	}

	//get getFragment1
	public String getFragment1()
	{
		return preferences.getString("Fragment1", "Fragment1");
	}

	//set FeedOrPoltry
	public void setFeedOrPoltry(String FeedOrPoltry)
	{
		editor=preferences.edit();
		// Key is spelled "FeedOrPoltry", and the getter uses the same spelling.
		editor.putString("FeedOrPoltry", FeedOrPoltry);
		editor.commit();
	}
	//get FeedOrPoltry
	public String getFeedOrPoltry()
	{
		return preferences.getString("FeedOrPoltry", "FeedOrPoltry");
	}

	//set CompanyId
	public void setCompanyId(String CompanyId)
	{
		editor=preferences.edit();
		editor.putString("CompanyId", CompanyId);
		editor.commit();
	}
	//get CompanyId
	public String getCompanyId()
	{
		return preferences.getString("CompanyId", "CompanyId");
	}
	//set FragmentCompany
	public void setFragmentCompany(String Fragment)
	{
		editor=preferences.edit();
		editor.putString("FragmentCompany", Fragment);
		editor.commit();
	}
	//get FragmentCompany
	public String getFragmentCompany()
	{
		return preferences.getString("FragmentCompany", "FragmentCompany");
	}
	//set Banner
	public void setBanner(String Banner)
	{
		editor=preferences.edit();
		editor.putString("Banner", Banner);
		editor.commit();
	}
	//get Banner
	public String getBanner()
	{
		return preferences.getString("Banner", "Banner");
	}
	//set IsPassEntry
	public void setIsPassEntry(boolean IsPassEntry)
	{
		editor=preferences.edit();
		// Stored as a boolean; reading this key with getString would throw ClassCastException.
		editor.putBoolean("IsPassEntry", IsPassEntry);
		editor.commit();
	}
	//get IsPassEntry
	public boolean getIsPassEntry()
	{
		return preferences.getBoolean("IsPassEntry",false);
	}

	public void setIsShowAds(boolean IsShoAds)
	{
		editor=preferences.edit();
		// The key is spelled "IsShoAds" in both setter and getter, so they stay consistent.
		editor.putBoolean("IsShoAds", IsShoAds);
		editor.commit();
	}
	//get IsShoAds
	public boolean getIsShowAds()
	{
		return preferences.getBoolean("IsShoAds",false);
	}
	//set AppUnitId
	public void setAppUnitId(String AppUnitId)
	{
		// No getter for "AppUnitId" in this class.
		editor=preferences.edit();
		editor.putString("AppUnitId", AppUnitId);
		editor.commit();
	}
	//set UpiNo
	public void setUpiNo(String UpiNo)
	{
		editor=preferences.edit();
		editor.putString("UPI_No", UpiNo);
		editor.commit();
	}

	public String getUpiNo() {
		return preferences.getString("UPI_No", "0");
	}
	public void setWeather(String Weather)
	{
		editor=preferences.edit();
		editor.putString("Weather", Weather);
		editor.commit();
	}

	public String getWeather() {
		// Unset weather reads as "pdf".
		return preferences.getString("Weather", "pdf");

	}
	public void setAmountPassEntry(int AmountPassEntry)
	{
		editor=preferences.edit();
		// Stored with putInt and read back with getInt, default 0.
		editor.putInt("AmountPassEntry", AmountPassEntry);
		editor.commit();
	}

	public int getAmountPassEntry() {
		return preferences.getInt("AmountPassEntry", 0);

	}
	public void setTemp(String temp)
	{
		editor=preferences.edit();
		editor.putString("Temp", temp);
		editor.commit();
	}

	public String getTemp() {
		return preferences.getString("Temp", "Temp");

	}
	public void setDistId(String distId)
	{
		editor=preferences.edit();
		editor.putString("DistID", distId);
		editor.commit();
	}
	public String getDistId() {
		// Key is "DistID"; unset reads as that same string.
		return preferences.getString("DistID", "DistID");
	}
	//for remarks
	public String getRemark() {
		// Reads "Remark", which no setter in this class writes, so it returns "Remark" unless the
		// key is written elsewhere.
		return preferences.getString("Remark", "Remark");
	}
	//set HavamanVillages
	public void setHavamanVillages(String HavamanVillages)
	{
		editor=preferences.edit();
		editor.putString("HavamanVillages", HavamanVillages);
		editor.commit();
	}
	//get HavamanVillages
	public String getHavamanVillages()
	{
		return preferences.getString("HavamanVillages", "HavamanVillages");
	}
	public void setPhotoUri(String PhotoUri)
	{
		editor=preferences.edit();
		editor.putString("PhotoURI", PhotoUri);
		editor.commit();
	}
	//get PhotoUri
	public String getPhotoUri()
	{
		// An unset photo reads as "No_Photo.jpg".
		return preferences.getString("PhotoURI", "No_Photo.jpg");
	}
}
