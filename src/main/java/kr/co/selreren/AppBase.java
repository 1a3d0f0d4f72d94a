/*
 * Application subclass that, on creation, stores itself as a static singleton, loads or creates a
 * stored device id, and starts the SDK and crash reporting. It also offers string preference and
 * resource id lookups. onCreate must run before getInstance, getResourceId or the pref methods are
 * used, because instance and prefs are only set there.
 */
package kr.co.selreren;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;

import kr.co.selreren.net.SdkInitializer;
import kr.co.selreren.util.AppInfo;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "", formUri = "http://api.service.example/v2/error_log.html")
public class AppBase extends Application {
	private static String SHARED_NAME = "appData";
	protected SharedPreferences prefs;
	protected Context appContext;

	protected static AppBase instance = null;
	public static boolean initialized = false;

	public static AppBase getInstance() {
		return instance;
	}

	private void initApp() {
		AppInfo.init(getBaseContext());
		prefs = getSharedPreferences(SHARED_NAME, MODE_PRIVATE);
		// An empty stored id means no id was saved yet, so a new one is created and persisted for
		// later launches to reuse.
		String did = getPrefWithDefault("did", "");
		if (did.equals("")) {
			did = AppInfo.createDeviceId();
			putPref("did", did);
		}
		SdkInitializer.init(this);

		ACRA.init(this);
		ACRA.getErrorReporter().putCustomData("appcode", "saying_v2");
		ACRA.getErrorReporter().putCustomData("did", did);
	}

    public String getPref(String key) {
    	return prefs.getString(key, "");
    }
    public String getPrefWithDefault(String key, String defaultVal) {
    	return prefs.getString(key, defaultVal);
    }
    public void putPref(String key, String val) {
    	Editor edit = prefs.edit();
    	edit.putString(key, val);
    	// commit writes the change synchronously before returning.
    	edit.commit();
    }
	/**
	 * Delegates to the singleton, so before onCreate getInstance returns null and this call
	 * throws.
	 */
	public static int getResourceId(String path) {
		return getInstance().getResourceIdByPath(path);
	}

	public int getResourceIdByName(String resType, String resName) {
		Resources r = getResources();
		return r.getIdentifier(resName, resType, getPackageName());
	}

	// Resolves a path like "R.string.name" to its resource id, 0 if not found
	public int getResourceIdByPath(String path) {
		int id = 0;
		try {
			// For "R.string.name" the parts are R, string and name. A path with fewer than three
			// parts throws, the catch swallows it and 0 is returned.
			String[] parts = path.split("\\.");
			Resources r = getResources();
			id = r.getIdentifier(parts[2], parts[1], getPackageName());
		} catch (Exception e) {
		}
		return id;
	}

    @Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getBaseContext();

		initApp();
	}
}
