/*
 * Wraps the "config" SharedPreferences; each save commits at once and each get returns its second
 * argument when the key is absent.
 */
package Tools;

import android.content.Context;
import android.content.SharedPreferences;

/** The game's saved values, kept in the app's SharedPreferences and written at once. */
public class ConfigUtil {
	SharedPreferences sp;

	public ConfigUtil(Context context) {
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public void saveInt(String key, int value) {
		// commit writes before it returns, so a value saved just before the screen changes can be
		// read back straight away.
		sp.edit().putInt(key, value).commit();
	}

	public void saveBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public void saveFloat(String key, float value) {
		sp.edit().putFloat(key, value).commit();
	}

	public int getInt(String key, int value) {
		return sp.getInt(key, value);
	}

	public boolean getBoolean(String key, boolean value) {
		return sp.getBoolean(key, value);
	}

	public float getFloat(String key, float value) {
		return sp.getFloat(key, value);
	}
}
