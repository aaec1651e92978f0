/*
 * Robolectric tests check that the installed package's version matches BuildConfig, and that every
 * generated R id resolves to a resource whose type and entry name match its class and field.
 */
package com.galbeno;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void runningAppIsTheBuildThatBuildConfigNames() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    // Joining name and code compares both in one assertion, e.g. "1.0" with code 3 becomes "1.03".
    assertEquals(BuildConfig.VERSION_NAME + BuildConfig.VERSION_CODE, info.versionName + info.versionCode);
  }

  @Test
  public void everyIdInRFindsItsResource() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Throws if the id resolves to no resource, failing before the name check.
        res.getValue(id, new TypedValue(), true);
        // Entry names may contain dots where R fields use underscores, so "Theme.App" becomes
        // "Theme_App" to match style/Theme_App.
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }
}
