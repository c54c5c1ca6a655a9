/*
 * Wraps one private SharedPreferences file named USER_PREFS with string getters and setters. Each
 * setter writes one key through a shared editor and commits at once. Each getter reads the same
 * key back with a fixed default, such as "grey" for the bottom image colour or "2" for the slide
 * show timer. The key names live in instance fields, so a getter and its setter stay linked only
 * while both use the same field.
 */
package com.easy.new_year_hindi;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs
{
    private static final String USER_PREFS 	= "USER_PREFS";
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * These fields hold preference keys, not stored values; for example, docstatus names the key
     * "docstatus_pref".
     */
    private String access_token, docuploadlastdate = "docuploadlastdate_pref", docisvalid = "docisvalid_pref",
            docisuploded = "docisuploded_pref", docstatus = "docstatus_pref", photographertag = "photographertag_pref",
            usertag = "usertag_pref", whouser = "whouser_pref";
    /**
     * These are key fields too: time is the key string "2" and textview_size the key "20", and the
     * getters below use the same strings as their defaults.
     */
    private String bimagecolor="",time = "2",textview_size="20";

    
    public AppPrefs(Context context)
    {
        // The access token is stored under "access_token_pref". Every other value is stored under
        // the key its field holds, one key each.
        this.access_token = "access_token_pref";
  
        this.appSharedPrefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor is created here and reused by every setter; each put is followed by commit,
        // so writes reach storage synchronously and in call order.
        this.prefsEditor = appSharedPrefs.edit();
    }
   
    public void setAccess_Token(String _access_token) {
        prefsEditor.putString(access_token, _access_token).commit();
    }
    public String getAccess_Token() {
        return appSharedPrefs.getString(access_token, "");
    }
    public void setbottomimagecolor(String _bcolor) {
        prefsEditor.putString(bimagecolor, _bcolor).commit();
    }
    public String getbottomimagecolor() {
        return appSharedPrefs.getString(bimagecolor, "grey");
    }
    public void setSlideShowTimer(String _time) {
        prefsEditor.putString(time, _time).commit();
    }
    public String getSlideShowTimer() {
        return appSharedPrefs.getString(time, "2"); 
    }
   
    public void setMessageTextViewSize(String _textview_size) {
        prefsEditor.putString(textview_size, _textview_size).commit();
    }
    /**
     * The size comes back as a string that callers must parse; "20" is returned when nothing has
     * been stored.
     */
    public String getMessageTextViewSize() {
        return appSharedPrefs.getString(textview_size, "20");
    }
   
    public void setusertag(String _user) {
        prefsEditor.putString(usertag, _user).commit();
    }
    public String getusertag() {
        return appSharedPrefs.getString(usertag, "");
    }
    
    /**
     * Stores six values with a separate commit per key, so a failure partway through can leave the
     * earlier keys written and the later ones unchanged.
     */
    public void setmaintag(String _docstatus,String _docuploadlastdate,String _docvalid,String _docupload,String _photographertag,String _whouser) {

        
        prefsEditor.putString(docstatus, _docstatus).commit();
        prefsEditor.putString(docuploadlastdate, _docuploadlastdate).commit();
        prefsEditor.putString(docisvalid, _docvalid).commit();
        prefsEditor.putString(docisuploded, _docupload).commit();
        prefsEditor.putString(photographertag, _photographertag).commit();
        prefsEditor.putString(whouser, _whouser).commit();
        
    }
    public String getdocstatus() {
        return appSharedPrefs.getString(docstatus, "");
    }
    public String getdocuploadlastdate() {
        return appSharedPrefs.getString(docuploadlastdate, "");
    }
    public String getdocisvalid() {
        return appSharedPrefs.getString(docisvalid, "");
    }
    public String getdocisuploded() {
        return appSharedPrefs.getString(docisuploded, "");
    }
    public String getphotographertag() {
        return appSharedPrefs.getString(photographertag, "");
    }
    public String getwhouser() {
        return appSharedPrefs.getString(whouser, "");
    }
   
}
