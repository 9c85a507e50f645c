/*
 * Stores the values of a calculation screen as strings in the private "calculations" preferences
 * file. Each setter takes a fresh editor, writes one key and commits synchronously. Each getter
 * returns the stored string or, when the key was never written, the key's own name as the default.
 * Several keys, such as the name entries, rate_of_pipe and submen_feet, have setters but no getter
 * in this class.
 */
package com.norravo.krushik;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferancesCalculations {

	SharedPreferences preferences;
	/**
	 * Scratch field: every setter overwrites it with a new Editor, so no edits are batched across
	 * calls.
	 */
	SharedPreferences.Editor editor;
	Context context;
	
	public SharedPreferancesCalculations(Context context)
	{
		this.context=context;
		// Mode 0 is Context.MODE_PRIVATE; the same file name gives the same shared data anywhere
		// in the app.
		preferences=context.getSharedPreferences("calculations", 0);
	}
	public void setPvcName(String pvcName)
	{
		editor=preferences.edit();
		editor.putString("PvcName", pvcName);
		// commit writes to disk on the calling thread before returning.
		editor.commit();
	}
	public void setPvc(String pvc)
	{
		editor=preferences.edit();
		editor.putString("Pvc", pvc);
		editor.commit();
	}
	public String getPvc() 
	{
		// The default equals the key name, so an unset value reads as "Pvc"; a caller can tell
		// unset apart only by that string.
		return preferences.getString("Pvc", "Pvc");
	}
	public void setPvc1(String pvc1)
	{
		editor=preferences.edit();
		editor.putString("Pvc1", pvc1);
		editor.commit();
	}
	public String getPvc1() 
	{
		return preferences.getString("Pvc1", "Pvc1");
	}
	public void setDabGhadyalName(String dabGhadyalName)
	{
		editor=preferences.edit();
		editor.putString("DabGhadyalName", dabGhadyalName);
		editor.commit();
	}
	public void setDabGhadyal(String dabGhadyal)
	{
		editor=preferences.edit();
		editor.putString("DabGhadyal", dabGhadyal);
		editor.commit();
	}
	public String getDabGhadyal() 
	{
		return preferences.getString("DabGhadyal", "DabGhadyal");
	}
	public void setVenturyName(String venturyName)
	{
		editor=preferences.edit();
		editor.putString("VenturyName", venturyName);
		editor.commit();
	}
	public void setVentury(String ventury)
	{
		editor=preferences.edit();
		editor.putString("Ventury", ventury);
		editor.commit();
	}
	public String getVentury() 
	{
		return preferences.getString("Ventury", "Ventury");
	}
	public void setDriper(String driper)
	{
		editor=preferences.edit();
		editor.putString("Driper", driper);
		editor.commit();
	}
	public String getDriper() 
	{
		return preferences.getString("Driper", "Driper");
	}
	public void setSandFilter(String sandFilter)
	{
		editor=preferences.edit();
		editor.putString("SandFilter", sandFilter);
		editor.commit();
	}
	public String getSandFilter() 
	{
		return preferences.getString("SandFilter", "SandFilter");
	}
	public void setRateOfPipe(String rate_of_pipe)
	{
		editor=preferences.edit();
		editor.putString("rate_of_pipe", rate_of_pipe);
		editor.commit();
	}
	public void setSubmenFeet(String submen_feet)
	{
		editor=preferences.edit();
		editor.putString("submen_feet", submen_feet);
		editor.commit();
	}
	public String getFitingCharge()
	{
		return preferences.getString("fitingCharge", "fitingCharge");
	}
	public void setFitingCharge(String fitingCharge)
	{
		editor=preferences.edit();
		editor.putString("fitingCharge", fitingCharge);
		editor.commit();
	}
	
	public void setFitingChargeName(String fitingChargeName)
	{
		editor=preferences.edit();
		editor.putString("fitingChargeName", fitingChargeName);
		editor.commit();
	}
	public void setVat(String vat)
	{
		editor=preferences.edit();
		editor.putString("vat", vat);
		editor.commit();
	}
	public String getVat()
	{
		// Example: before setVat is ever called this returns "vat", not null or an empty string.
		return preferences.getString("vat", "vat");
	}
	public void setYes(String yes)
	{
		editor=preferences.edit();
		editor.putString("yes", yes);
		editor.commit();
	}
	public String getYes()
	{
		// Unset reads as "yes", the key name.
		return preferences.getString("yes", "yes");
	}

}
